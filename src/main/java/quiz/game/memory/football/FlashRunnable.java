/*
 * Runs once per flash-timer tick on the UI thread, switching flashingView between green and blue,
 * and cancels the timer after FLASH_COUNT ticks.
 */
package quiz.game.memory.football;

class FlashRunnable implements Runnable{
	
	final FlashTimerTask flashTask;
	
	FlashRunnable(FlashTimerTask flashTask){
		this.flashTask = flashTask;
	}

	@Override
	public void run() {
		//flash
		if(flashTask.activity.flashCount % 2 == 0){
			flashTask.activity.flashingView.setBackgroundResource(R.drawable.green);
		}else{
			flashTask.activity.flashingView.setBackgroundResource(R.drawable.blue_button);
		}
		flashTask.activity.flashCount ++;
		// after FLASH_COUNT times stop flashing
		if(flashTask.activity.flashCount == GamePlayActivity.FLASH_COUNT){
			flashTask.activity.flashCount = 0;
			flashTask.activity.flashTimer.cancel();
		}
	}
}

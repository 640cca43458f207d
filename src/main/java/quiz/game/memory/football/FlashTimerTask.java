/*
 * Timer task that passes each flash tick to the UI thread as a FlashRunnable, because views may
 * only be changed there.
 */
package quiz.game.memory.football;

import java.util.TimerTask;

class FlashTimerTask extends TimerTask {
	
	final GamePlayActivity activity;
	
	FlashTimerTask(GamePlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new FlashRunnable(this));
	}
}

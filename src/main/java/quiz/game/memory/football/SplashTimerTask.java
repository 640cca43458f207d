/*
 * Runs once on the timer thread after the splash delay. It starts the main screen and finishes the
 * splash, so back does not return to it.
 */
package quiz.game.memory.football;

import android.content.Intent;

import java.util.TimerTask;

class SplashTimerTask extends TimerTask{
	
	final SplashScreenActivity activity;
	
	SplashTimerTask(SplashScreenActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
        Intent intent = new Intent(activity,MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
}

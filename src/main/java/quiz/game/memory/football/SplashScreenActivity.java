/*
 * Shows the splash layout and fades the logo from half to full opacity over one second. After
 * three seconds, SplashTimerTask opens the start screen.
 */
package quiz.game.memory.football;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.Timer;

public class SplashScreenActivity extends Activity {
	
	Timer timer;
	
	private void startSplashTimer(){
		timer = new Timer();
		timer.schedule(new SplashTimerTask(this), 3000);
		View logo = findViewById(R.id.logo);
		AlphaAnimation anim = new AlphaAnimation(0.5f, 1.0f);
		anim.setDuration(1000);
		logo.startAnimation(anim);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splashscreen);
		startSplashTimer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops the pending screen switch if this screen is destroyed before
		// the three seconds pass.
		timer.cancel();
	}

}

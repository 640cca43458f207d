/*
 * Opens the game screen when start is clicked. The start screen is not finished, so it stays
 * underneath and quitting the game returns to it.
 */
package quiz.game.memory.football;

import android.content.Intent;
import android.view.View;

class StartButtonListener implements View.OnClickListener{
	
	final MainActivity activity;
	
	StartButtonListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,GamePlayActivity.class);
		activity.startActivity(intent);
	}
}

/*
 * Passes clicks on the next button to the activity's answer listener, which moves to the next page
 * or shows the result.
 */
package quiz.game.memory.football;

import android.view.View;

class NextButtonListener implements View.OnClickListener{
	
	final GamePlayActivity activity;
	
	NextButtonListener(GamePlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.answerListener.onNext();
	}
}

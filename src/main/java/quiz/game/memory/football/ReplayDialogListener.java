/*
 * Replay button of the result dialog. Through resetQuiz it returns to the first page and sets the
 * score to zero, keeping the same question order.
 */
package quiz.game.memory.football;

import android.content.DialogInterface;

class ReplayDialogListener implements DialogInterface.OnClickListener{
	
	final GamePlayActivity activity;
	
	ReplayDialogListener(GamePlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.resetQuiz();
	}	
}

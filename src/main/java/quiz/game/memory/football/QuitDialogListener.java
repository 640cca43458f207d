/*
 * Home button of the result dialog. It closes the game screen without the interstitial that the
 * quit confirmation may show.
 */
package quiz.game.memory.football;

import android.content.DialogInterface;

class QuitDialogListener implements DialogInterface.OnClickListener{
	
	final GamePlayActivity activity;
	
	QuitDialogListener(GamePlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();	
	}	
}

/*
 * Handles the yes button of the quit-confirmation dialog. It finishes the game screen, then shows
 * an interstitial if at least one page was turned since the last one.
 */
package quiz.game.memory.football;

import android.content.DialogInterface;

class ConfirmQuitListener implements DialogInterface.OnClickListener{
	
	final GamePlayActivity activity;
	
	ConfirmQuitListener(GamePlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
    	activity.finish();
    	if(activity.pagesSinceAd > 0){
    		activity.showInterstitial();
    	}
	}
	
}

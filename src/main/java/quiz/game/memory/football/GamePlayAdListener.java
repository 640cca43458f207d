/*
 * Reloads the game screen's interstitial whenever d() or onAdClosed is called, so a new ad starts
 * loading after the previous one.
 */
package quiz.game.memory.football;

import com.google.android.gms.ads.AdListener;

class GamePlayAdListener extends AdListener{
	
	final GamePlayActivity activity;
	
	GamePlayAdListener(GamePlayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void d() {
	    activity.loadInterstitial();
		super.d();
	}

	
	@Override
	public void onAdClosed() {
	    activity.loadInterstitial();
		super.onAdClosed();
	}
}

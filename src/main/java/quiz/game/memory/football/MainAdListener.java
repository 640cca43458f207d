/*
 * Sets the game screen's banner holder visible once the banner ad reports that it has loaded.
 */
package quiz.game.memory.football;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener{

	final GamePlayActivity activity;
	
	MainAdListener(GamePlayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded() {
		activity.adHolder.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
	
	
}

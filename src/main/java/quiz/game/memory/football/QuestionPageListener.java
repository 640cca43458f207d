/*
 * Counts selected pages. Once CLOSE_ADS_COUNT (7) or more have been selected since the last ad, it
 * asks for an interstitial on each further page until one is actually shown.
 */
package quiz.game.memory.football;

import android.support.v4.view.ViewPager;

class QuestionPageListener implements ViewPager.OnPageChangeListener{
	
	final GamePlayActivity activity;
	
	QuestionPageListener(GamePlayActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
    	activity.pagesSinceAd ++;
    	if(activity.pagesSinceAd >= GamePlayActivity.CLOSE_ADS_COUNT){
    		activity.showInterstitial();
    	} 
	}
}

/*
 * Start screen. It clears the shared QuestionBank, starts loading questions on a background
 * thread, sets the asset font on the slogan and the start button, and opens the game on start. It
 * also loads an interstitial, which onDestroy shows if loading has finished.
 */
package quiz.game.memory.football;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	public InterstitialAd interstitialAd;

	private void setupViews() {
		
		// loadQuestionsFromJson appends to the list, so without this clear, creating this screen
		// again would add every question a second time.
		QuestionBank.reset();
		QuestionBank.loadAllQuestions(this);
		
		((TextView)findViewById(R.id.slogan)).setTypeface(Typeface.createFromAsset(getAssets(), "fontastique.ttf"));		
		((TextView)findViewById(R.id.start)).setTypeface(Typeface.createFromAsset(getAssets(), "fontastique.ttf"));
		
		findViewById(R.id.start).setOnClickListener(new StartButtonListener(this));
		
		loadInterstitial();
	}
	
	private void loadInterstitial(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setupViews();
	}
	
	@Override
	protected void onDestroy() {
		if(interstitialAd != null && interstitialAd.isLoaded()){
			interstitialAd.show();
		}
		super.onDestroy();
	}

}

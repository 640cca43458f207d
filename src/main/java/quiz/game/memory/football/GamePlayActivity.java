/*
 * Runs one quiz session. It takes the shared question list, shuffles it and pages through it with
 * a ViewPager whose pages report answers to QuestionAnswerListener. Small listener classes call
 * back into this activity's package-private fields and methods to update the score, play sounds,
 * flash the right answer and move between pages. pagesSinceAd counts page turns so an interstitial
 * is shown after CLOSE_ADS_COUNT of them or on quitting, while a banner loads into adHolder.
 * Reaching the end opens a result dialog whose replay button starts the quiz over.
 */
package quiz.game.memory.football;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

import quiz.game.memory.football.view.QuestionListener;

public class GamePlayActivity extends Activity {
	
	// constants
	
	static final int CLOSE_ADS_COUNT = 7;
	/**
	 * Number of colour changes in one flash. At 250 ms per tick, a flash of five ticks lasts about
	 * one second.
	 */
	static final int FLASH_COUNT = 5;
	
	// integer constants
	static final int DIALOG_RESULT = 1;
	/**
	 * Ids passed to showDialog; onCreateDialog builds the dialog that matches each one.
	 */
	static final int DIALOG_CONFIRM_QUIT = 2;
	
	// instance fields
	
	public InterstitialAd interstitialAd;
	
	ViewPager viewPager;
	Button nextButton;
	TextView scoreView;
	/**
	 * The same list object that QuestionBank holds, so shuffling it here also reorders the bank.
	 */
	ArrayList questions;
	QuestionPagerAdapter adapter;
	QuestionListener answerListener;
	int score = 0;
	LinearLayout adHolder;
	int correctSoundId, wrongSoundId;
	SoundPool soundPool;
	/**
	 * Drives the current flash. startFlash replaces it and FlashRunnable cancels it when the flash
	 * ends.
	 */
	Timer flashTimer;
	View flashingView;
	/**
	 * Ticks of the current flash. FlashRunnable advances it and sets it back to 0 on reaching
	 * FLASH_COUNT.
	 */
	int flashCount = 0;
	/**
	 * Page turns since the last interstitial was shown. Only showInterstitial resets it, and only
	 * when an ad is actually shown.
	 */
	int pagesSinceAd = 0;
	AdView adView;
	
	// private methods
	
	private void initialize(){
		// create sound pool
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		
		// loading sounds
		correctSoundId = soundPool.load(this, R.raw.correct, 1);
		wrongSoundId = soundPool.load(this, R.raw.wrong_selection, 1);		
		
		nextButton = (Button) findViewById(R.id.nextbutton);
		scoreView = (TextView) findViewById(R.id.score_view);
		nextButton.setOnClickListener(new NextButtonListener(this));
		viewPager = (ViewPager) findViewById(R.id.question_pager);
		// getQuestions joins the background loader thread first, so the list is complete before it
		// is shuffled and paged.
		questions = QuestionBank.getInstance().getQuestions();
		
		// shuffling questions
		long seed = System.nanoTime();
		Collections.shuffle(questions, new Random(seed));
		Collections.shuffle(questions, new Random(seed));
		
		// initializing QuestionPagerAdapter
		adapter = new QuestionPagerAdapter(this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new QuestionPageListener(this));

		answerListener = new QuestionAnswerListener(this);
		
		adHolder = (LinearLayout) findViewById(R.id.ad_holder);
		
		// Needs scoreView and questions, both set above, so it must stay after them.
		updateScore();
		loadInterstitial();
		// Adds the banner into adHolder, so it must come after adHolder is found.
		loadBannerAd();
	}
	
	// methods called from listener classes
	
	final void startFlash(View view){
		// Stops a running flash so only one timer drives flashingView at a time, leaving its view
		// green and the count at 0 as a finished flash does.
		if(flashTimer != null){
			flashTimer.cancel();
			flashCount = 0;
			flashingView.setBackgroundResource(R.drawable.green);
		}
		FlashTimerTask task = new FlashTimerTask(this);
		flashingView = view;
		flashTimer = new Timer();
		// The first tick runs at once and the rest follow every 250 ms.
		flashTimer.schedule(task, 0,250);
	}
	
	/**
	 * Shows the localized score label, then " : " and the score out of the total, e.g. "Score : 3
	 * / 20".
	 */
	final void updateScore(){
		scoreView.setText(getString(R.string.score) + " : " 
				+ score + " / " + questions.size());
	}
	
	/**
	 * Does nothing if the ad has not finished loading. pagesSinceAd then keeps growing, so the
	 * next page turn tries again.
	 */
	final void showInterstitial(){
		if(interstitialAd != null && interstitialAd.isLoaded()){
    		interstitialAd.show();
    		pagesSinceAd = 0;
    	}
	}
	
	/**
	 * Builds a new interstitial and starts loading it. GamePlayAdListener calls this again once an
	 * ad closes, so a new ad is loading for the next show.
	 */
	final void loadInterstitial(){
		interstitialAd = null;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	    interstitialAd.setAdListener(new GamePlayAdListener(this));
	}
	
	private void loadBannerAd() {
		adView = new AdView(GamePlayActivity.this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
        // Clearing the holder first means repeated calls leave only one banner in it.
        adHolder.removeAllViews();
        adHolder.addView(adView);
		adView.loadAd(adRequest);          
		// MainAdListener makes adHolder visible once this banner has loaded.
		adView.setAdListener(new MainAdListener(this));
	}

	final void playWrongSound(){
		soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
	}
	
	final void playCorrectSound(){
		soundPool.play(correctSoundId, 1, 1, 0, 0, 1);
	}
	
	/**
	 * removeDialog drops the cached result dialog, so its next showing is rebuilt with the new
	 * score. The question order is kept.
	 */
	final void resetQuiz(){
		viewPager.setCurrentItem(0);
		score = 0;
		removeDialog(DIALOG_RESULT);
		updateScore();
	}
	
	// overridden activity callbacks
	
	@Override
	public void onBackPressed(){
		// Back asks for confirmation through the quit dialog instead of closing the screen at
		// once.
		showDialog(DIALOG_CONFIRM_QUIT);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gameplay);
		initialize();
	}
	
	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id) {
		// showDialog calls this only once per id until removeDialog, so the result message keeps
		// the score from the dialog's first showing.
		Dialog dialog = null;
		switch(id){
		// score dialog
		case DIALOG_RESULT:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// part1 formats the current score and part2 the total question count; the two are
			// joined by a space.
			String part1 = String.format(getString(R.string.score_message), score);
			String part2 = String.format(getString(R.string.score_message_2), questions.size());
			dialog= builder.setTitle(getString(R.string.quiz_over))
			.setMessage(part1 + " " + part2)
			.setPositiveButton(getString(R.string.replay), 
					new ReplayDialogListener(this))
			.setNegativeButton(getString(R.string.home), 
					new QuitDialogListener(this))
			.create();
			break;
		case DIALOG_CONFIRM_QUIT:
			dialog = new AlertDialog.Builder(this)
    		.setMessage(getString(R.string.confirm_quit))
    		.setTitle(R.string.confirm_quit_title)
    		.setPositiveButton(android.R.string.yes,new ConfirmQuitListener(this))
    		.setNegativeButton(android.R.string.no, null)
    		.create();
    		break;
    	default:
    		dialog = super.onCreateDialog(id);
    		break;
		}
		return dialog;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the sound pool's resources; no sound can play after this.
		soundPool.release();
		if(adView != null){
			adView.destroy();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The banner is paused and resumed with the activity's own lifecycle.
		if(adView != null){
			adView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(adView != null){
			adView.resume();
		}
	}
}

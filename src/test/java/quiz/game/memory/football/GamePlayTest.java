/*
 * Drives GamePlayActivity under Robolectric the way a player reaches it: each test builds the
 * start screen through StartTest, waits for the question bank to load, clicks Start and builds the
 * game from the intent that Start fired. Helpers find the ViewPager page holding the current
 * question, click views and then idle the main looper so that posted work runs, and read the
 * latest AlertDialog. The field game is set by openGame and read by every helper. The QuestionBank
 * singleton is shared state, so a test that changes the questions must do so before openGame.
 */
package quiz.game.memory.football;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

	/**
	 * Maps option numbers 1 to 4 onto button ids: option(n) reads OPTIONS[n - 1], so number 1
	 * gives R.id.option1.
	 */
	static final int[] OPTIONS = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

	GamePlayActivity game;

	void startGame() throws InterruptedException {
		// startScreen returns only after the loader has filled the bank, so the game sees every
		// question.
		openGame(StartTest.startScreen().get());
	}

	/** Opens the game screen through the start screen's Start. */
	void openGame(MainActivity main) {
		main.findViewById(R.id.start).performClick();
		// setup runs the whole lifecycle through resume, so the pager and its pages exist when
		// this returns.
		game = Robolectric.buildActivity(GamePlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	Question question() {
		// The pager's current index doubles as an index into game.questions, so question() follows
		// every page change.
		return (Question) game.questions.get(game.viewPager.getCurrentItem());
	}

	static String[] options(Question question) {
		return new String[] {question.option1, question.option2, question.option3, question.option4};
	}

	/** The view of the given id on the current question's page. */
	View page(int id) {
		// The ViewPager also keeps neighbouring pages as children, and its child order does not
		// follow the question order, so the current page is picked by matching the text of its
		// first option.
		for (int i = 0; i < game.viewPager.getChildCount(); i++) {
			View page = game.viewPager.getChildAt(i);
			// The button shows option1 trimmed, so the bank value is trimmed before comparing; "
			// Celtic " matches a button reading "Celtic". If two questions share option1, the
			// first matching child wins.
			if (((Button) page.findViewById(R.id.option1)).getText().toString().equals(question().option1.trim())) {
				return page.findViewById(id);
			}
		}
		throw new AssertionError("no page for question " + question().image);
	}

	View option(int number) {
		return page(OPTIONS[number - 1]);
	}

	int answer() {
		// The answer is stored as text such as "3", which becomes option number 3.
		return Integer.parseInt(question().answer);
	}

	static void click(View view) {
		view.performClick();
		// Idling runs what the click posted to the main looper, such as dialogs or ad loads,
		// before the test checks the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits on the clock, however slow the machine, for the flash to end: only its last tick leaves the view green at count 0. */
	void awaitFlash() throws InterruptedException {
		StartTest.run(10000, () -> game.flashCount == 0 && hasBackground(game.flashingView, R.drawable.green));
	}

	boolean hasBackground(View view, int drawable) {
		// Two drawables from one resource share a ConstantState while being distinct objects, so
		// this compares resources rather than instances.
		return view.getBackground().getConstantState() == game.getDrawable(drawable).getConstantState();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void gameScreenShowsEachQuestionTheScoreAndTheBanner() throws Exception {
		MainActivity main = StartTest.startScreen().get();
		// A ninth question whose image has no drawable and whose first option is padded with
		// spaces, added to the bank before openGame so the game picks it up.
		Question noImage = new Question();
		noImage.image = "no_such_image";
		noImage.option1 = " Celtic ";
		noImage.option2 = "Rangers";
		noImage.option3 = "Hibernian";
		noImage.option4 = "Aberdeen";
		noImage.answer = "1";
		QuestionBank.getInstance().getQuestions().add(noImage);
		openGame(main);
		// The total counts the added question: 8 loaded plus 1 gives 9.
		assertEquals("Score : 0 / 9", game.scoreView.getText().toString());
		for (int i = 0; i < 9; i++) {
			for (int number = 1; number <= 4; number++) {
				assertEquals(options(question())[number - 1].trim(), ((Button) option(number)).getText().toString());
			}
			// Only the added question shows no picture; every other page must have a drawable.
			assertEquals(question() != noImage, ((ImageView) page(R.id.image)).getDrawable() != null);
			click(game.nextButton);
		}
		// The banner must be the one child of its holder and must be visible after all nine pages.
		assertEquals(1, game.adHolder.getChildCount());
		assertSame(game.adView, game.adHolder.getChildAt(0));
		assertEquals(View.VISIBLE, game.adHolder.getVisibility());
	}

	@Test
	public void gameOpenedWhileTheLoaderReadsTheFilesGetsEveryQuestion() throws Exception {
		// Start tapped before the loader has got at the assets: the game must not take the list half filled.
		CountDownLatch opened = new CountDownLatch(1);
		// Empties the singleton so that the count checked below comes from this load alone.
		QuestionBank.reset();
		QuestionBank.loadAllQuestions(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				try {
					// Holds the loader thread for up to 2 s, until the game has been built at the
					// next step; after the timeout the loader goes on regardless.
					opened.await(2, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
				return super.getAssets();
			}
		});
		game = Robolectric.buildActivity(GamePlayActivity.class).setup().get();
		opened.countDown();
		StartTest.awaitLoader();
		// The two asset files together hold 8 questions, so any lower count means the game copied
		// a partial list.
		assertEquals("Score : 0 / 8", game.scoreView.getText().toString());
		assertEquals(8, game.adapter.getCount());
	}

	@Test
	public void answerCountsOnceAndFlashesTheRightOptionAfterAWrongOne() throws Exception {
		startGame();
		ShadowSoundPool sounds = shadowOf(game.soundPool);
		View right = option(answer());
		click(right);
		// After a right answer, a further click on any option must change nothing: the others stay
		// blue and the score stays at 1.
		for (int number = 1; number <= 4; number++) {
			click(option(number));
			assertTrue(option(number) == right || hasBackground(option(number), R.drawable.blue_button));
		}
		assertEquals("Score : 1 / 8", game.scoreView.getText().toString());
		assertTrue(hasBackground(right, R.drawable.green));
		assertTrue(sounds.wasResourcePlayed(R.raw.correct));
		assertFalse(sounds.wasResourcePlayed(R.raw.wrong_selection));

		click(page(R.id.next));
		right = option(answer());
		// Picks the next option round the ring: answer 4 gives 1, and answer 2 gives 3, so it is
		// never the right one.
		View wrong = option(answer() % 4 + 1);
		click(wrong);
		assertTrue(hasBackground(wrong, R.drawable.red_button));
		awaitFlash();
		assertTrue(hasBackground(right, R.drawable.green));
		assertEquals(0, game.flashCount);
		// The wrong answer leaves the score at 1 from the first question.
		assertEquals(1, game.score);
		assertTrue(sounds.wasResourcePlayed(R.raw.wrong_selection));
	}

	@Test
	public void nextMovesOnAfterAnAnswerAndQuizOverOffersReplayAndHome() throws Exception {
		startGame();
		// Next before any answer must leave the pager on question 0.
		click(page(R.id.next));
		assertEquals(0, game.viewPager.getCurrentItem());
		for (int i = 1; i <= 8; i++) {
			click(option(answer()));
			// Alternates the activity's next button (even i) and the page's own next button (odd
			// i), so both paths are covered.
			click(i % 2 == 0 ? game.nextButton : page(R.id.next));
			// The pager stops at the last index, 7; the eighth next ends the quiz and raises the
			// result dialog.
			assertEquals(Math.min(i, 7), game.viewPager.getCurrentItem());
		}
		assertEquals("You scored 8 out of 8", message());

		// Replay must return to question 0 and reset the score.
		click(dialog().getButton(BUTTON_POSITIVE));
		assertEquals(0, game.viewPager.getCurrentItem());
		assertEquals("Score : 0 / 8", game.scoreView.getText().toString());
		for (int i = 1; i <= 8; i++) {
			click(option(answer() % 4 + 1));
			// Each wrong answer makes the right option the flashing view.
			assertSame(option(answer()), game.flashingView);
			click(page(R.id.next));
		}
		assertEquals("You scored 0 out of 8", message());
		// Each new flash stopped the one before it, so the last one ends too.
		awaitFlash();
		assertEquals(0, game.flashCount);
		click(dialog().getButton(BUTTON_NEGATIVE));
		assertTrue(game.isFinishing());
	}

	@Test
	public void quitAsksFirstAndShowsTheInterstitialWhenPagesWereViewed() throws Exception {
		startGame();
		game.onBackPressed();
		AlertDialog confirm = dialog();
		assertTrue(confirm.isShowing());
		// Cancelling the confirmation closes the dialog and keeps the game open.
		click(confirm.getButton(BUTTON_NEGATIVE));
		assertFalse(confirm.isShowing());
		assertFalse(game.isFinishing());

		// One page change, so quitting now counts as having viewed pages.
		click(game.nextButton);
		InterstitialAd interstitial = game.interstitialAd;
		click(page(R.id.home));
		assertTrue(dialog().isShowing());
		click(dialog().getButton(BUTTON_POSITIVE));
		assertTrue(game.isFinishing());
		// After show, the InterstitialAd class here reports not loaded, so this proves that
		// quitting showed it.
		assertFalse(interstitial.isLoaded());
		assertEquals(0, game.pagesSinceAd);
	}

	@Test
	public void everySeventhPageChangeShowsALoadedInterstitial() throws Exception {
		MainActivity main = StartTest.startScreen().get();
		ArrayList questions = QuestionBank.getInstance().getQuestions();
		// Doubles the bank to 16 questions so that more than 14 page changes fit.
		questions.addAll(new ArrayList(questions));
		openGame(main);
		InterstitialAd first = game.interstitialAd;
		for (int i = 0; i < 7; i++) {
			// performClick without idling, so the interstitial created after a show cannot load
			// during this loop.
			game.nextButton.performClick();
		}
		// Seven changes show the loaded interstitial and reset the count.
		assertFalse(first.isLoaded());
		assertEquals(0, game.pagesSinceAd);

		// The fresh interstitial has not loaded yet: nothing shows and the count goes on.
		InterstitialAd second = game.interstitialAd;
		assertNotSame(first, second);
		for (int i = 0; i < 7; i++) {
			game.nextButton.performClick();
		}
		// The second ad's load is still waiting on the looper, so it is not shown and the count
		// reaches 7.
		assertEquals(7, game.pagesSinceAd);
		shadowOf(Looper.getMainLooper()).idle();
		// With the second ad now loaded, the eighth change shows it at once.
		game.nextButton.performClick();
		assertFalse(second.isLoaded());
		assertEquals(0, game.pagesSinceAd);

		// Quitting with no page viewed since then shows nothing.
		shadowOf(Looper.getMainLooper()).idle();
		InterstitialAd third = game.interstitialAd;
		game.onBackPressed();
		click(dialog().getButton(BUTTON_POSITIVE));
		assertTrue(game.isFinishing());
		// No page change since the last show, so quitting leaves the third ad loaded.
		assertTrue(third.isLoaded());
	}
}

/*
 * Tests the splash screen and the start screen under Robolectric, and holds static helpers that
 * GamePlayTest also uses. run polls a condition in real time while idling the main looper, so
 * timers and background threads can finish. awaitLoader blocks until the bank loader is done, and
 * startScreen builds MainActivity and then waits for it. The splash tests check the timed hand-off
 * to MainActivity and that destroying the splash early cancels it. The start screen test checks
 * that a second start screen does not double the bank, what Start opens, and the interstitial's
 * state.
 */
package quiz.game.memory.football;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Idles the main looper while the app's timers and threads run on the clock, until done or the time is up. */
	static void run(long millis, BooleanSupplier done) throws InterruptedException {
		// The condition is checked before each pass, so a call returns at once if it already
		// holds; passes are 10 ms apart. On timeout it returns without failing, so callers assert
		// afterwards.
		for (long end = System.currentTimeMillis() + millis; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for MainActivity's loader thread to fill and shuffle the bank: getQuestions joins it. */
	static void awaitLoader() {
		QuestionBank.getInstance().getQuestions();
	}

	static ActivityController<MainActivity> startScreen() throws InterruptedException {
		// setup creates the activity, and its creation starts the loader that awaitLoader waits
		// for.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		awaitLoader();
		return main;
	}

	@Test
	public void splashOpensStartScreenAfterThreeSeconds() throws Exception {
		long created = System.currentTimeMillis();
		ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).create();
		SplashScreenActivity splash = controller.get();
		assertTrue(splash.findViewById(R.id.logo).getAnimation() instanceof AlphaAnimation);
		controller.start().resume().visible();
		// The timer runs on the clock, however slow the machine: wait for it, then check it took its 3 s.
		run(10000, splash::isFinishing);
		// Measured by wall clock from before create, so the delay is at least 3000 ms.
		assertTrue(System.currentTimeMillis() - created >= 3000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// Reset before MainActivity is built from the splash's intent, so the 8 below come from
		// one load.
		QuestionBank.reset();
		Robolectric.buildActivity(MainActivity.class, next).setup();
		awaitLoader();
		ArrayList<String> images = new ArrayList<>();
		for (Object question : QuestionBank.getInstance().getQuestions()) {
			images.add(((Question) question).image);
		}
		assertEquals(8, images.size());
		// Both image names must be present among the 8 questions.
		assertTrue(images.contains("orange") && images.contains("purple"));
	}

	@Test
	public void splashDestroyedEarlyOpensNothing() throws Exception {
		ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		splash.pause().stop().destroy();
		// The condition is always false, so this idles for the full 3.5 s, past the splash's 3 s
		// delay.
		run(3500, () -> false);
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
		// A cancelled timer leaves the splash unfinished as well as opening nothing.
		assertFalse(splash.get().isFinishing());
	}

	@Test
	public void startScreenLoadsBankOnceOpensGameAndShowsInterstitialWhenDestroyed() throws Exception {
		// A second start screen empties the bank before it loads both files again.
		startScreen();
		ActivityController<MainActivity> controller = startScreen();
		MainActivity main = controller.get();
		// Still 8 and not 16, although two start screens each loaded the files.
		assertEquals(8, QuestionBank.getInstance().getQuestions().size());
		main.findViewById(R.id.start).performClick();
		assertEquals(GamePlayActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Start opens the game on top without finishing the start screen.
		assertFalse(main.isFinishing());
		// The loaded flag is already set here, which shows that setup ran the posted load.
		assertTrue(main.interstitialAd.isLoaded());
		controller.pause().stop().destroy();
		// Destroying the start screen shows the interstitial, and show clears the flag.
		assertFalse(main.interstitialAd.isLoaded());
	}
}

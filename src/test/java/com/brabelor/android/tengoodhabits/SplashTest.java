/*
 * Starts the app the way its launcher entry does and checks the splash screen. It must show the
 * splash drawable, then, after at least two seconds, open BathActivity and finish itself.
 * waitForStart polls the shadow activity for a started intent with real Thread.sleep waits, so
 * these tests take wall-clock seconds. The second test checks that back does not close the splash
 * and that time spent paused does not lead to a start.
 */
package com.brabelor.android.tengoodhabits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Builds the manifest's launcher activity, as the app's start does. */
	private ActivityController<? extends Activity> launcher() throws Exception {
		// Resolves the launcher class from the manifest rather than naming Splash, so the test
		// follows whatever activity the manifest launches. Class.forName or asSubclass throws if
		// that class is missing or is not an Activity.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent);
	}

	private static Intent waitForStart(Activity activity, long millis) throws InterruptedException {
		// Checks every 100 ms. Peeking leaves the intent in place, so the final call returns it,
		// or null once millis has passed with nothing started.
		for (long waited = 0; waited < millis && shadowOf(activity).peekNextStartedActivity() == null; waited += 100) {
			Thread.sleep(100);
		}
		return shadowOf(activity).peekNextStartedActivity();
	}

	@Test
	public void launchShowsSplashThenOpensBathActivityAfterTwoSeconds() throws Exception {
		// A copy-on-write list, because the handler may add to it from another thread while the
		// test thread reads it.
		List<Throwable> uncaught = new CopyOnWriteArrayList<>();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
		long start = System.currentTimeMillis();
		Activity splash = launcher().setup().get();
		assertTrue(splash instanceof Splash);
		assertEquals(R.drawable.splash, shadowOf(shadowOf(splash.getWindow()).getBackgroundDrawable()).getCreatedFromResId());

		Intent started = waitForStart(splash, 8000);
		assertTrue(System.currentTimeMillis() - start >= 2000);
		assertEquals(BathActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Gives the background work time to end after the start, before the handler is removed and
		// the list is checked.
		Thread.sleep(200);
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertTrue("splash thread must end without an uncaught throwable: " + uncaught, uncaught.isEmpty());
	}

	@Test
	public void backIsIgnoredAndTimeWhilePausedDoesNotCount() throws Exception {
		ActivityController<? extends Activity> controller = launcher().create().start().resume();
		// Pausing before any start must hold the countdown. Three seconds paused exceed the
		// two-second delay, yet nothing may start.
		controller.pause();
		controller.get().onBackPressed();
		assertFalse(controller.get().isFinishing());
		assertNull(waitForStart(controller.get(), 3000));

		controller.resume();
		assertEquals(BathActivity.class.getName(), waitForStart(controller.get(), 4000).getComponent().getClassName());
	}
}

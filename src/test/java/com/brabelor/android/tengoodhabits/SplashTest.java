package com.brabelor.android.tengoodhabits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** Starts the manifest's launcher activity, as the app's start does. */
	private ActivityController<? extends Activity> launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	private static Intent waitForStart(Activity activity, long millis) throws InterruptedException {
		for (long waited = 0; waited < millis && shadowOf(activity).peekNextStartedActivity() == null; waited += 100) {
			Thread.sleep(100);
		}
		return shadowOf(activity).peekNextStartedActivity();
	}

	@Test
	public void launchShowsSplashThenOpensBathActivityAfterTwoSeconds() throws Exception {
		Activity splash = launch().get();
		assertTrue(splash instanceof Splash);
		assertEquals(R.drawable.splash, shadowOf(shadowOf(splash.getWindow()).getBackgroundDrawable()).getCreatedFromResId());

		splash.onBackPressed();
		assertFalse(splash.isFinishing());
		assertNull(waitForStart(splash, 1000));

		Intent started = waitForStart(splash, 3000);
		assertEquals(BathActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void timeWhilePausedDoesNotCount() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		controller.pause();
		assertNull(waitForStart(controller.get(), 3000));

		controller.resume();
		assertEquals(BathActivity.class.getName(), waitForStart(controller.get(), 3000).getComponent().getClassName());
	}
}

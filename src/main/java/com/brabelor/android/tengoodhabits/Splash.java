package com.brabelor.android.tengoodhabits;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Splash screen that shows the splash drawable as window background,
 * waits about 2000ms (not counting time while paused) and then
 * starts BathActivity.
 */
public class Splash extends Activity {
	Boolean splashActive = true;
	long splashEnd = 2000;
	boolean paused = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawableResource(R.drawable.splash);
		Thread splashThread = new Thread() {
			public void run() {
				try {
					long splashElapsed = 0;
					try {
						while (splashActive
								&& splashElapsed < splashEnd) {
							sleep(100);
							// Time only accumulates while not paused, so a pause lengthens the
							// splash beyond 2000ms.
							if (!paused){
								splashElapsed += 100;
							}
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
				} finally {
					// The finally block also runs after the interrupt return, so BathActivity is
					// started whether the wait completes or is interrupted.
					startActivity(new Intent(Splash.this, BathActivity.class));
					Splash.this.finish();
				}
			}
		};
		splashThread.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
	}

	@Override
	public void onBackPressed() {
		// ignore the back-button
	}
}

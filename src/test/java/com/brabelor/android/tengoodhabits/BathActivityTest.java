/*
 * Drives BathActivity through Robolectric to check that it shows one of ten habits at a time and
 * moves forward or back with wrap-around. Each test starts from a freshly set-up activity on habit
 * 0. assertHabit compares the title, background, three icons and song with the activity's own
 * arrays at the expected index, so the tests check that views and arrays agree rather than
 * checking fixed resources. Songs are checked through the shadow of the activity's MediaPlayer,
 * including that replaced or destroyed players reach END.
 */
package com.brabelor.android.tengoodhabits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class BathActivityTest {

	private ActivityController<BathActivity> controller;
	private BathActivity activity;

	@Before
	public void open() {
		// Gives every data source a 500 ms duration and no preparation delay, so the shadow player
		// can load whatever song resource the activity sets while setup runs.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(500, 0));
		controller = Robolectric.buildActivity(BathActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Reads back the resource id a drawable was created from, because a drawable cannot be
	 * compared with an id directly.
	 */
	private static int resId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	/** Checks every view and the song that show the habit at index. */
	private void assertHabit(int index) {
		assertEquals(index, activity.iCounter);
		assertEquals(activity.getString(activity.habitTitle[index]), activity.tvTitle.getText().toString());
		assertEquals((int) activity.bgImages[index], resId(activity.rlBgImage.getBackground()));
		// The left icon shows the previous habit, since (index + 9) % 10 is index - 1 wrapped.
		// Index 0 therefore shows icon 9.
		assertEquals((int) activity.iconImages[(index + 9) % 10], resId(activity.ibLeft.getDrawable()));
		assertEquals((int) activity.clickIconImages[index], resId(activity.ibMiddle.getDrawable()));
		// The right icon shows the next habit and wraps 9 to 0.
		assertEquals((int) activity.iconImages[(index + 1) % 10], resId(activity.ibRight.getDrawable()));
		assertEquals((int) activity.songs[index], shadowOf(activity.mp).getSourceResId());
		assertEquals(State.STARTED, shadowOf(activity.mp).getState());
	}

	@Test
	public void opensOnFirstHabitWithItsFontSongAndAd() {
		assertEquals(activity.getString(R.string.brush), activity.tvTitle.getText().toString());
		assertEquals("GROBOLD_0.ttf", shadowOf(activity.tvTitle.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(R.raw.first_good_habit, shadowOf(activity.mp).getSourceResId());
		assertTrue(activity.findViewById(R.id.adView1234) instanceof AdView);
		assertHabit(0);
	}

	@Test
	public void nextAndRightIconMoveOnReleasingTheOldSongAndWrapToFirst() {
		MediaPlayer first = activity.mp;
		activity.ibNext.performClick();
		assertHabit(1);
		// Moving on must release the previous player, not just start a new one.
		assertEquals(State.END, shadowOf(first).getState());

		activity.ibRight.performClick();
		assertHabit(2);
		// Seven more clicks take the counter from 2 to 9.
		for (int i = 3; i <= 9; i++) {
			activity.ibNext.performClick();
		}
		assertHabit(9);
		activity.ibNext.performClick();
		assertHabit(0);
	}

	@Test
	public void previousAndLeftIconMoveBackWrappingFromFirstToTenth() {
		MediaPlayer first = activity.mp;
		activity.ibPrev.performClick();
		assertHabit(9);
		assertEquals(State.END, shadowOf(first).getState());

		activity.ibLeft.performClick();
		assertHabit(8);
	}

	@Test
	public void middleIconChangesNothing() {
		MediaPlayer first = activity.mp;
		activity.ibMiddle.performClick();
		// The same instance shows that no new player was created.
		assertSame(first, activity.mp);
		assertHabit(0);
	}

	@Test
	public void leavingReleasesTheSong() {
		MediaPlayer song = activity.mp;
		controller.destroy();
		assertEquals(State.END, shadowOf(song).getState());
	}
}

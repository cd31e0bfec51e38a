package com.brabelor.android.tengoodhabits;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * This class represent bath activity.................. 
 *
 */
public class BathActivity extends Activity implements View.OnClickListener {

	ImageButton ibLeft, ibNext, ibMiddle, ibPrev, ibRight;
	RelativeLayout rlBgImage;
	TextView tvTitle;
	AdView adView;
	/**
	 * Instance variable of animation.
	 */
	Animation animation;
	
	/**
	 * Current habit position, 0 to 9. It indexes all five parallel arrays below, so each array
	 * must keep ten entries in the same habit order.
	 */
	int iCounter = 0;
	MediaPlayer mp;
	/**
	 * These integer array represents to resources IDS of icon images.
	 */
	Integer[] iconImages = { R.drawable.brush_your_teeth_icon,
			R.drawable.bath_icon, R.drawable.clean_clothes_icon,
			R.drawable.cover_nose_icon, R.drawable.cut_nails_icon,
			R.drawable.exercise_icon, R.drawable.wash_hands_icon,
			R.drawable.healthy_food_icon, R.drawable.plant_trees_icon,
			R.drawable.sleep_well_icon };
	/**
	 * These integer array represents to resources IDS of background images.
	 */
	Integer[] bgImages = { R.drawable.brush, R.drawable.bath,
			R.drawable.clean_clothes, R.drawable.cover_nose,
			R.drawable.cut_nails, R.drawable.fun_exercise,
			R.drawable.wash_hands, R.drawable.healthy_food,
			R.drawable.plant_trees, R.drawable.sleep_well };
	/**
	 * These Integer array represents to resources IDs of habittitle.
	 */
	Integer[] habitTitle = { R.string.brush, R.string.bath, R.string.clothes,
			R.string.cover_nose, R.string.cut_nails, R.string.fun_exercise,
			R.string.wash_hands, R.string.food, R.string.plant_trees,
			R.string.sleep };
	/**
	 * These Integer array represents to resources IDs of songs....................
	 */
	Integer[] songs = { R.raw.first_good_habit, R.raw.second_good_habit,
			R.raw.third_good_habit, R.raw.fourth_good_habit,
			R.raw.fifth_good_habit, R.raw.sixth_good_habit,
			R.raw.seventh_good_habit, R.raw.eighth_good_habit,
			R.raw.nineth_good_habits, R.raw.tenth_good_habits };
	/**
	 * These integer array represents to resource IDs of click of icons images........................
	 */
	Integer[] clickIconImages = { R.drawable.one_click, R.drawable.two_click,
			R.drawable.three_click, R.drawable.four_click,
			R.drawable.five_click, R.drawable.six_click, R.drawable.seven_click,
			R.drawable.eight_click, R.drawable.nine_click,
			R.drawable.ten_click };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_main);
		
		/**
		 * Assigning resource IDs for all UI component and assigning respective class instance variable...........
		 */
		
		tvTitle = (TextView) findViewById(R.id.textViewHabitText);
		ibLeft = (ImageButton) findViewById(R.id.imageButtonLeft);
		ibMiddle = (ImageButton) findViewById(R.id.imageButtonMiddle);
		ibRight = (ImageButton) findViewById(R.id.imageButtonRight);
		ibNext = (ImageButton) findViewById(R.id.imageButtonNext);
		ibPrev = (ImageButton) findViewById(R.id.imageButtonPrevious);
		rlBgImage = (RelativeLayout) findViewById(R.id.relativeLayout_bgImage);
		
		/**
		 * Here the GROBOLD font is applied to the title TextView........... 
		 */
		 Typeface tf = Typeface.createFromAsset(getAssets(),"GROBOLD_0.ttf");

		 tvTitle.setTypeface(tf);
		 tvTitle.setText(habitTitle[iCounter]);
		 
		 
		// Place adView
		adView = (AdView) findViewById(R.id.adView1234);
		// Request for Ads
		AdRequest adRequest = new AdRequest();

		// Load ads into Banner Ads
		adView.loadAd(adRequest);
		ibLeft.setOnClickListener(this);
		ibMiddle.setOnClickListener(this);
		ibRight.setOnClickListener(this);
		ibPrev.setOnClickListener(this);
		ibNext.setOnClickListener(this);
		
		/**
		 * Assiging song to mediaplayer at the starting of first habbit activity(bath activit  ) thru iCounter.... 
		 */
		 mp = MediaPlayer.create(this, songs[iCounter]);
	     mp.start();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mp holds the player most recently created in onCreate or onClick, so releasing it here
		// frees the song that is playing.
		mp.stop();
		mp.release();
	}
	

	/**
	 * Here implemented onClick event.......................
	 */

	public void onClick(View v) {
		
		
		/**
		 * Here checking whether the user presses the left,middle and right 
		 * image button.........................................................
		 */
		
		if (v == ibLeft) {
			// performClick re-enters onClick with ibPrev or ibNext, so the side buttons reuse the
			// previous and next branches below. The middle button does nothing.
			ibPrev.performClick();
		} else if (v == ibMiddle) {

		} else if (v == ibRight) {

			ibNext.performClick();
		}

		
		/**
		 * Here checking whether the user presses the next and previous 
		 * image button.........................................................
		 */
		if (v == ibNext) {
			
			try {
				/**
				 * Increment the counter value...............
				 *  
				 */
				iCounter++;
				
				/**
				 * Making counter equals to zero at the end.... 
				 */
				
				if (iCounter == 10)
					iCounter = 0;
				
				/**
				 * Here we use runOnUiThread to update the views on the main UI thread
				 */
				runOnUiThread(new Runnable() {
					
					/*** Here watch when user press next button.............*/
					
					public void run() {
						
						// Adding 10 before the modulo keeps the operand non-negative, since Java's
						// % keeps the sign. At iCounter 0 this gives 9, wrapping to the last icon.
						ibLeft.setImageResource(
								iconImages[(iCounter - 1 + 10) % 10]);
						// The middle shows the "click" image of the current habit, while the sides
						// show the plain icons of its neighbours.
						ibMiddle.setImageResource(clickIconImages[iCounter]);
						// At iCounter 9 this gives 0, wrapping to the first icon.
						ibRight.setImageResource(
								iconImages[(iCounter + 1) % 10]);

						try {
							rlBgImage.setBackgroundResource(bgImages[iCounter]);
							
						} catch (Exception e) {
							e.printStackTrace();
						}

						tvTitle.setText(habitTitle[iCounter]);

					}

				});
				
				/**
				 * When ever user press next button,first release the previous song and play the next song......
				 */

				if (mp != null) {
					// The old player is stopped and released before the next one is created, so
					// only one song plays and its resources are freed.
					mp.stop();
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(this, songs[iCounter]);
				mp.start();

			} catch (IllegalStateException ex) {
				ex.printStackTrace();
			}

		} else if (v == ibPrev) {
			try {
				iCounter--;
				// Stepping back from 0 wraps to the last habit, mirroring the reset from 10 to 0
				// in the next branch.
				if (iCounter == -1) {
					iCounter = 9;
				}

				runOnUiThread(new Runnable() {
					public void run() {
						
						ibLeft.setImageResource(
								iconImages[(iCounter - 1 + 10) % 10]);
						ibMiddle.setImageResource(clickIconImages[iCounter]);
						ibRight.setImageResource(
								iconImages[(iCounter + 1) % 10]);
						
						rlBgImage.setBackgroundResource(bgImages[iCounter]);

						tvTitle.setText(habitTitle[iCounter]);
					}
				});

				/**
				 * When ever user press previous button,first release the current song and play the previous song......
				 */
				if (mp != null) {
					mp.stop();
					mp.release();
					mp = null;
				}
				mp = MediaPlayer.create(this, songs[iCounter]);
				// Start mediaplayer
				mp.start();

			} catch (IllegalStateException ex) {
				ex.printStackTrace();
			}
		}

	}

}

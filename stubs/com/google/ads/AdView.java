/*
 * Stand-in for the ad SDK's banner view: a plain empty view that the layout inflates.
 * It shows no ads and asks no server, so loadAd does nothing.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}

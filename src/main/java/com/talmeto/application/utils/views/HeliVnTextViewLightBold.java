/*
 * Compat text view that shows an asset font with the bold style flag. The asset is loaded once
 * into a static field on the first construction, and each instance then applies that shared face
 * together with Typeface.BOLD, so the text view derives the bold rendering from it.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HeliVnTextViewLightBold extends AppCompatTextView {

	private static Typeface mTypeface;

	public HeliVnTextViewLightBold(Context context) {
		this(context, null);

	}

	public HeliVnTextViewLightBold(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public HeliVnTextViewLightBold(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (mTypeface == null) {
			mTypeface = Typeface
					.createFromAsset(
							context.getAssets(), "HelveticaNeueLTStd-Lt.otf");
		}

		setTypeface(mTypeface,Typeface.BOLD);
	}
}

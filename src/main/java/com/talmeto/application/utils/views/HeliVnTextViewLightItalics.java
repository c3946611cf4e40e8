/*
 * Text view that shows an asset font with the italic style flag. The face is loaded once into a
 * static field on the first construction and reused; passing the flag lets the text view slant the
 * face when it has no italic variant of its own.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeliVnTextViewLightItalics extends TextView {

	private static Typeface mTypeface;

	public HeliVnTextViewLightItalics(Context context) {
		this(context, null);

	}

	public HeliVnTextViewLightItalics(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public HeliVnTextViewLightItalics(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (mTypeface == null) {
			mTypeface = Typeface
					.createFromAsset(
							context.getAssets(), "HelveticaNeueLTStd-Lt.otf");
		}

		setTypeface(mTypeface,Typeface.ITALIC);
	}
}

/*
 * Text view that draws its text in a font file bundled in the app's assets. All three constructors
 * funnel into the three-argument one, which loads the face once into a static field shared by
 * every instance and applies it.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeliVnTextView extends TextView {

	private static Typeface mTypeface;

	public HeliVnTextView(Context context) {
		this(context, null);

	}

	public HeliVnTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public HeliVnTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (mTypeface == null) {
			mTypeface = Typeface
					.createFromAsset(
							context.getAssets(), "HelveticaNeueLTStd-Lt.ttf");
		}

		setTypeface(mTypeface);
	}

}

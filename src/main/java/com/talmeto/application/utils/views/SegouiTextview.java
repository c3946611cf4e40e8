/*
 * Text view that shows its text in a font from an asset file. The face is created once, on the
 * first construction, into a static field that all instances share, and each constructor ends by
 * applying it.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class SegouiTextview extends TextView {

	private static Typeface mTypeface;

	public SegouiTextview(Context context) {
		this(context, null);

	}

	public SegouiTextview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public SegouiTextview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (mTypeface == null) {
			mTypeface = Typeface.createFromAsset(
							context.getAssets(), "segoeui_0.ttf");
		}

		setTypeface(mTypeface);
	}

}

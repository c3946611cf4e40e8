/*
 * Text view using its own asset font file, applied with the italic style flag. Its static face is
 * loaded on the first construction and shared by all instances of this class, separately from the
 * fields held by the other font views.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeliVnTextViewUltraLight extends TextView {

	private static Typeface mTypeface;

	public HeliVnTextViewUltraLight(Context context) {
		this(context, null);

	}

	public HeliVnTextViewUltraLight(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public HeliVnTextViewUltraLight(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (mTypeface == null) {
			mTypeface = Typeface
					.createFromAsset(
							context.getAssets(), "HelveticaNeueLTStd-UltLt.otf");
		}

		setTypeface(mTypeface,Typeface.ITALIC);
	}
}

/*
 * Text view that applies a font loaded from an asset file. The face is created on the first
 * construction in the process, held in a static field and reused by all later instances; the
 * shorter constructors pass null attributes and a zero default style down.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeliVnTextViewLight extends TextView {

    private static Typeface mTypeface;

    public HeliVnTextViewLight(Context context) {
        this(context, null);
    }

    public HeliVnTextViewLight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeliVnTextViewLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeueLTStd-Lt.otf");

        }

        setTypeface(mTypeface);
    }
}

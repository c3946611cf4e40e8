/*
 * Text view that applies a font loaded from an asset file. The face is created once, on the first
 * construction in the process, stored in a static field and handed to every instance, including
 * ones inflated from layout XML through the two-argument constructor.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TimeFontTextView extends TextView {

    private static Typeface mTypeface;

    public TimeFontTextView(Context context) {
        this(context, null);

    }

    public TimeFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TimeFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (mTypeface == null) {
            mTypeface = Typeface
                    .createFromAsset(
                            context.getAssets(), "SEGOEUIL.ttf");
        }

        setTypeface(mTypeface);
    }

}

/*
 * Process-wide cache of asset fonts keyed by asset path, holding at most 12 entries and evicting
 * the least recently used. Faces are created through the application context, so cached entries
 * are not tied to any one activity.
 */
package com.talmeto.application.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

class TypefaceCache {
    private static LruCache<String, Typeface> sTypefaceCache =
        new LruCache<String, Typeface>(12);

    public static Typeface fetchTypeface(Context context, String path) {
        Typeface typeface = sTypefaceCache.get(path);

        if (typeface == null) {
            typeface = Typeface.createFromAsset(
                    context.getApplicationContext().getAssets(), path);
            sTypefaceCache.put(path, typeface);
        }

        return typeface;
    }
}

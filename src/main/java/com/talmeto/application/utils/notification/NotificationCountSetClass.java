/*
 * Keeps a red count badge layered over a menu item's icon. setAddToCart builds a BadgeDrawable on
 * the item, or reuses the one already there, through BadgeDrawable.on, and stores it in a static
 * field. setNotifyCount then updates that stored badge, and does nothing until setAddToCart has
 * run at least once. The badge asks for a redraw on every count change and draws nothing for a
 * count of zero or less.
 */
package com.talmeto.application.utils.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.talmeto.application.R;

/**
 * Draws the cart count as a badge over the toolbar's cart icon. The last badge drawn is kept, so
 * setNotifyCount updates it when the count arrives.
 */
public class NotificationCountSetClass {

    /**
     * Holds only the most recent badge, so a later setAddToCart on another menu item replaces the
     * one setNotifyCount updates.
     */
    private static BadgeDrawable badge;

    public static void setAddToCart(Context context, MenuItem item, int count) {
        badge = BadgeDrawable.on(context, item, count);
    }

    public static void setNotifyCount(int count) {
        // Guards against a count arriving before any menu item was given a badge.
        if (badge != null) {
            badge.setCount(count);
        }
    }

    /**
     * A red circle with the count at the top right of the icon; nothing is drawn at 0.
     */
    public static class BadgeDrawable extends Drawable {
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int count;

        BadgeDrawable(Context context) {
            circle.setColor(ContextCompat.getColor(context, R.color.red));
            text.setColor(ContextCompat.getColor(context, R.color.white));
            text.setTextAlign(Paint.Align.CENTER);
        }

        /**
         * Reuses the badge already layered on the item's icon, else layers a new one over it.
         */
        static BadgeDrawable on(Context context, MenuItem item, int count) {
            Drawable icon = item.getIcon();
            BadgeDrawable badge;
            // Reusing the layer tagged ic_badge keeps repeated calls on the same item from
            // stacking a new LayerDrawable around the old one each time.
            if (icon instanceof LayerDrawable && ((LayerDrawable) icon).findDrawableByLayerId(R.id.ic_badge) instanceof BadgeDrawable) {
                badge = (BadgeDrawable) ((LayerDrawable) icon).findDrawableByLayerId(R.id.ic_badge);
            } else {
                badge = new BadgeDrawable(context);
                // With no icon the layer list holds the badge alone, so the badge is always the
                // last layer in either case.
                LayerDrawable layers = new LayerDrawable(icon == null ? new Drawable[]{badge} : new Drawable[]{icon, badge});
                // The id goes on the last index, where the badge sits, so the next call's
                // findDrawableByLayerId finds it.
                layers.setId(layers.getNumberOfLayers() - 1, R.id.ic_badge);
                item.setIcon(layers);
            }
            badge.setCount(count);
            return badge;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
            // invalidateSelf asks the hosting view to redraw, so the new count shows without
            // touching the menu item.
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            if (count <= 0) {
                return;
            }
            Rect bounds = getBounds();
            // The radius is a quarter of the shorter side. For 96 by 96 bounds the radius is 24,
            // so the centre is 24 in from the right and top edges and the text size is 33.6.
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            text.setTextSize(radius * 1.4f);
            canvas.drawCircle(cx, cy, radius, circle);
            // Dropping the baseline by half the radius roughly centres the digits vertically.
            // Counts above 99 are shown as "99+" so the text fits in the circle.
            canvas.drawText(count > 99 ? "99+" : String.valueOf(count), cx, cy + radius / 2f, text);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            text.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            // Only the circle takes the filter; the text keeps its own colour.
            circle.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because everything outside the circle stays transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

package com.talmeto.application.utils.notification;

import android.content.Context;
import android.view.MenuItem;

/**
 * Draws the order count as a badge over the toolbar's orders icon, like NotificationCountSetClass
 * does for the cart.
 */
public class NotificationCountOrderSetClass {

    private static NotificationCountSetClass.BadgeDrawable badge;

    public static void setAddToCart(Context context, MenuItem item, int count) {
        badge = NotificationCountSetClass.BadgeDrawable.on(context, item, count);
    }

    public static void setNotifyCount(int count) {
        if (badge != null) {
            badge.setCount(count);
        }
    }
}

/*
 * Checks that Home's toolbar badges show the booking and order counts held by the stub server, and
 * that they pick up server changes when Home resumes. The test logs in through Session, reaches
 * Home from the launcher's forwarded intent, and reads each badge count out of the menu item's
 * layered icon. It then edits the server's JSON data in place and pauses and resumes the same
 * controller, so the changed counts must come from a fresh fetch.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.talmeto.application.activity.AuthActivity;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.utils.notification.NotificationCountSetClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Host;
import stubserver.ShopServer;

/** Issue 4, job 4: Home's toolbar badges show the booking and order counts the server holds. */
@RunWith(RobolectricTestRunner.class)
public class HomeBadgeTest {

    /**
     * The menu icon must be a LayerDrawable whose layer with id ic_badge is a BadgeDrawable; any
     * other icon makes these casts throw ClassCastException.
     */
    private static int badge(MenuItem item) {
        return ((NotificationCountSetClass.BadgeDrawable) ((LayerDrawable) item.getIcon())
                .findDrawableByLayerId(R.id.ic_badge)).getCount();
    }

    /** Session.home(), keeping the controller: the launcher hands on to Home. */
    private static ActivityController<HomeActivity> home() {
        // Home is built from the intent the launcher started, so it gets the same extras a real
        // launch would pass.
        Activity launcher = Robolectric.buildActivity(AuthActivity.class).setup().get();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        // Lets Home's server calls finish before the badges are read.
        Host.settle();
        return controller;
    }

    @Test
    public void toolbarBadgesShowTheCountsAndFollowTheServer() {
        ShopServer server = Session.server();
        Session.logIn(server, "asha@example.com");
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        // Asha holds 5 booking lines and 9 orders, of which 7 are neither shipped nor cancelled.
        assertEquals(5, badge(menu.getItem(2)));
        assertEquals(7, badge(menu.getItem(1)));

        // Dropping one booking line and one order gives 5 - 1 = 4 and, because the first order
        // counts as open, 7 - 1 = 6.
        server.data.getAsJsonArray("bookings").remove(0);
        server.data.getAsJsonArray("orders").remove(0);
        // Reusing the controller keeps the same menu, so the new counts must come from a fetch on
        // resume rather than from a new Home.
        controller.pause().resume();
        Host.settle();
        assertEquals(4, badge(menu.getItem(2)));
        assertEquals(6, badge(menu.getItem(1)));
    }
}

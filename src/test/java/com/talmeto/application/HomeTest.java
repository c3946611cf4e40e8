/*
 * Drives Home against the stub server after a login, checking what it shows, what it saves and
 * which screens it opens. Each test gets a fresh server in startServer, logs in an account, and
 * builds Home through Session.home(). Some tests edit the server's JSON data or the "Garmato"
 * shared preferences between steps to show where Home reads its values from. Started screens are
 * checked in order through the shadow's queue of started intents.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmeto.application.activity.AuthActivity;
import com.talmeto.application.activity.HelpActivity;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.activity.ProductDetailsActivity;
import com.talmeto.application.activity.ProfileSettingsActivity;
import com.talmeto.application.activity.ReferEarnActivity;
import com.talmeto.application.activity.SearchProductActivity;
import com.talmeto.application.activity.ShippingRateActivity;
import com.talmeto.application.bookinglist.activities.BookingListTabActivity;
import com.talmeto.application.bookinglist.activities.OrderListTabActivity;
import com.talmeto.application.fragments.ProductDetailsFragment;
import com.talmeto.application.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Host;
import stubserver.ShopServer;

/** Issue 4: Home as the launcher opens it when logged in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * A new stub server is made before each test, so edits to its data stay within that test.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = Session.server();
    }

    /** Lets the lists a test opened load, so that no loader stays up (BaseFragment keeps it in a static). */
    @After
    public void settle() {
        Host.settle();
    }

    @Test
    public void homeShowsTheStoreTheUserTheCategoriesAndTheTabsAndRefreshesTheAccount() {
        Session.logIn(server, "asha@example.com");
        // The account changes on the server after login, so the values at the end of this test can
        // only come from Home's account refresh.
        account("asha@example.com").addProperty("stitching", "2");
        HomeActivity home = Session.home();
        assertEquals("Asha Boutique", text(home, R.id.toolBarTitle));
        assertEquals("Asha Mehta", text(home, R.id.textViewName));
        assertEquals("asha@example.com", text(home, R.id.textViewEmail));
        RecyclerView drawer = home.findViewById(R.id.left_drawer);
        // Drawer child 1 shows the first category name; child 2 maps to pager tab 3 in the drawer
        // test below.
        assertEquals("Kurti", ((TextView) drawer.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
        PagerAdapter tabs = ((ViewPager) home.findViewById(R.id.viewPagerHome)).getAdapter();
        // New Arrival plus four category tabs, the last being Gown.
        assertEquals(5, tabs.getCount());
        assertEquals("New Arrival", tabs.getPageTitle(0));
        assertEquals("Gown", tabs.getPageTitle(4));
        for (int id : new int[]{R.id.textViewReferalBooking, R.id.textViewReferalOrders, R.id.textViewCustomerBooking,
                R.id.textViewCustomerOrders, R.id.textViewReferEarn, R.id.textViewMyProfileSettings, R.id.layoutSwitch}) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
        // The refreshed "stitching" value is saved both as an int and inside the stored account
        // JSON.
        assertEquals(2, prefs(home).getInt("stitching", 0));
        assertTrue(prefs(home).getString("PREF_USER_ACCOUNT", "").contains("\"stitching\":\"2\""));
    }

    @Test
    public void entriesForAffiliatesPastCustomersAndReferralsHideForOtherAccounts() {
        Session.logIn(server, "maya@example.com");
        // Clearing referre_benefit on the server only affects Homes built after this one has saved
        // the refreshed account.
        account("maya@example.com").addProperty("referre_benefit", "");
        HomeActivity home = Session.home();
        for (int id : new int[]{R.id.textViewReferalBooking, R.id.textViewReferalOrders, R.id.textViewCustomerBooking,
                R.id.textViewCustomerOrders, R.id.layoutSwitch}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.textViewMyProfileSettings).getVisibility());
        // The saved account still has both benefits: the refreshed one counts from the next start.
        assertEquals(View.VISIBLE, home.findViewById(R.id.textViewReferEarn).getVisibility());
        // A second Home in the same session reads the refreshed account and hides Refer & Earn.
        assertEquals(View.GONE, Session.home().findViewById(R.id.textViewReferEarn).getVisibility());
    }

    @Test
    public void aDrawerCategoryMovesThePagerToItsTab() {
        Session.logIn(server, "asha@example.com");
        HomeActivity home = Session.home();
        RecyclerView drawer = home.findViewById(R.id.left_drawer);
        // Clicking drawer child 2 moves the pager to item 3.
        drawer.getChildAt(2).performClick();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPagerHome)).getCurrentItem());
    }

    /** A second Home built with other categories (saved since) leaves the first Home's drawer its own. */
    @Test
    public void aSecondHomeLeavesTheFirstDrawersCategories() {
        Session.logIn(server, "asha@example.com");
        HomeActivity home = Session.home();
        // Keeps only category 3, Gown, so the second Home is built from a one-entry category list.
        JsonArray gown = new JsonArray();
        gown.add(server.data.getAsJsonArray("categories").get(3));
        prefs(home).edit().putString("PREF_CATEGORY_JSON", gown.toString()).commit();
        Session.home();
        ((RecyclerView) home.findViewById(R.id.left_drawer)).getChildAt(2).performClick();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPagerHome)).getCurrentItem());
    }

    @Test
    public void theUnitSwitchesStoreTheUnitStayInStepAndRebuildTheTabs() {
        Session.logIn(server, "asha@example.com");
        HomeActivity home = Session.home();
        CompoundButton set = home.findViewById(R.id.switchForFullSet);
        CompoundButton pcs = home.findViewById(R.id.switchForFullPCS);
        ViewPager pager = home.findViewById(R.id.viewPagerHome);
        PagerAdapter before = pager.getAdapter();
        assertFalse(set.isChecked());
        // Turning SET on stores "SET", turns PCS on, and replaces the pager adapter with a new one
        // that still has five tabs.
        set.performClick();
        assertEquals("SET", prefs(home).getString("PREF_UNIT", null));
        assertTrue(pcs.isChecked());
        assertNotSame(before, pager.getAdapter());
        assertEquals(5, pager.getAdapter().getCount());
        // Clicking PCS stores "PCS" and turns SET off, so the two switches stay in step in both
        // directions.
        pcs.performClick();
        assertEquals("PCS", prefs(home).getString("PREF_UNIT", null));
        assertFalse(set.isChecked());
    }

    @Test
    public void setAndPcsAccountsAreForcedToTheirUnit() {
        Session.logIn(server, "ravi@example.com");
        // Ravi's account is forced to SET when Home opens.
        assertEquals("SET", prefs(Session.home()).getString("PREF_UNIT", null));
        Session.logIn(server, "maya@example.com");
        // Maya's account is put back to PCS on the next Home even after "SET" is written to the
        // preferences.
        prefs(Session.home()).edit().putString("PREF_UNIT", "SET").commit();
        assertEquals("PCS", prefs(Session.home()).getString("PREF_UNIT", null));
    }

    @Test
    public void toolbarItemsAndDrawerEntriesStartTheirScreens() {
        Session.logIn(server, "asha@example.com");
        HomeActivity home = Session.home();
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.garmeto_dashboard_search, 0);
        assertStarted(home, SearchProductActivity.class, null, 0);
        toolbar.getMenu().performIdentifierAction(R.id.garmeto_dashboard_order, 0);
        assertStarted(home, OrderListTabActivity.class, null, 0);
        toolbar.getMenu().performIdentifierAction(R.id.garmeto_dashboard_cart, 0);
        // The cart action opens the booking list with ADD_EXTRA set to false; a missing extra
        // would read as the default true and fail.
        assertFalse(assertStarted(home, BookingListTabActivity.class, null, 0).getBooleanExtra("ADD_EXTRA", true));
        // Each row gives the view to click, the screen it must start, the int extra to check, and
        // its expected value; a null key skips the extra check.
        Object[][] entries = {
                {R.id.textViewMyCart, BookingListTabActivity.class, "Booking", 1},
                {R.id.textViewReferalBooking, BookingListTabActivity.class, "Booking", 2},
                {R.id.textViewCustomerBooking, BookingListTabActivity.class, "Booking", 3},
                {R.id.textViewMyOrders, OrderListTabActivity.class, "Orders", 1},
                {R.id.textViewReferalOrders, OrderListTabActivity.class, "Orders", 2},
                {R.id.textViewCustomerOrders, OrderListTabActivity.class, "Orders", 3},
                {R.id.textViewShippingRate, ShippingRateActivity.class, null, 0},
                {R.id.textViewHelp, HelpActivity.class, null, 0},
                {R.id.textViewReferEarn, ReferEarnActivity.class, null, 0},
                {R.id.textViewMyProfileSettings, ProfileSettingsActivity.class, null, 0},
        };
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            // Runs any work the click posted to the main looper before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertStarted(home, (Class<?>) entry[1], (String) entry[2], (Integer) entry[3]);
        }
    }

    @Test
    public void aNotificationWithAProductIdOpensItsDetails() {
        Session.logIn(server, "asha@example.com");
        // Clears the static product, so the item name checked below can only come from this
        // launch.
        ProductDetailsFragment.setItems(null);
        // A notification launch carries product id "1001" to the launcher, which passes it on in
        // the intent that starts Home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra(Constant.NOTIFICATION_FLAG, "1001");
        Intent next = shadowOf(Robolectric.buildActivity(AuthActivity.class, intent).setup().get()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Host.settle();
        // The product detail request carries cust_id "101" for the logged-in account.
        assertEquals("101", server.last("vendor_prduct_detail").param("cust_id"));
        assertStarted(home, ProductDetailsActivity.class, null, 0);
        assertEquals("Banarasi Silk Saree", ProductDetailsFragment.getItems().getItemName());
    }

    /**
     * Each call takes the next intent off the shadow's started queue, so calls must follow the
     * order in which screens were opened. If nothing was started, started is null and getComponent
     * throws. A missing int extra reads as 0. The intent is returned so that callers can check
     * other extras.
     */
    private static Intent assertStarted(HomeActivity home, Class<?> screen, String extra, int value) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        if (extra != null) {
            assertEquals(value, started.getIntExtra(extra, 0));
        }
        return started;
    }

    /**
     * Returns the live object from the server's data, so edits to it change what the server
     * answers; an unknown email fails the test with an AssertionError.
     */
    private JsonObject account(String email) {
        for (com.google.gson.JsonElement account : server.data.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("email").getAsString().equals(email)) {
                return account.getAsJsonObject();
            }
        }
        throw new AssertionError(email);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs(HomeActivity home) {
        // Home keeps its preferences in a file named "Garmato"; tests read and write that same
        // file.
        return home.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
    }
}

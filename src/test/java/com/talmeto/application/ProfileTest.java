/*
 * Robolectric tests that log a seed account into the stub shop server and open Home. Each tapped
 * drawer entry builds the activity it started, and the tests check what the profile settings,
 * refer-and-earn, shipping-rate and help screens show and send. Each test begins with
 * Session.server(), which resets the seed data, then Session.logIn writes that account into shared
 * preferences before open() launches Home. Host.settle() lets the screen's server calls answer
 * before any assertion, and idle() drains the main looper so posted work such as snackbars and the
 * click debouncer's reset has run. The helpers rows, collect, text and snackbar read back what the
 * views display.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.talmeto.application.activity.HelpActivity;
import com.talmeto.application.activity.ProfileSettingsActivity;
import com.talmeto.application.activity.ReferEarnActivity;
import com.talmeto.application.activity.ShippingRateActivity;
import com.talmeto.application.base.RootView;
import com.talmeto.application.fragments.HelpDetailsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Host;
import stubserver.ShopServer;

/** Issue 11: profile settings, refer & earn, shipping rates and help, each opened from Home's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Lets ButterKnife's click debouncer re-enable itself (a posted task) before the next test's looper is reset. */
    @After
    public void idle() {
        // Tests also call this directly between two clicks on one screen, because a second click
        // before the posted reset would be dropped by the debouncer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsShowTheAccount() {
        Session.logIn(Session.server(), "asha@example.com");
        // Asha's account is the Indian one, so the store country, currency and shipping note below
        // all come from her seed record.
        Activity settings = open(R.id.textViewMyProfileSettings, ProfileSettingsActivity.class);
        assertEquals("India", text(settings, R.id.txtStoreCountry));
        assertEquals("Indian Rupee", text(settings, R.id.txtCurrencyName));
        assertEquals("INR", text(settings, R.id.txtCurrencyCode));
        // The label is one unit of the account currency over the exchange rate, shown to two
        // places; for a rupee account that is 1.00.
        assertEquals("1 INR = 1.00\u20b9", text(settings, R.id.txtExchangeRateValue));
        assertEquals("Shipping in 3-5 days across India.", text(settings, R.id.textViewDescShippingNote));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.carViewShippingOptions).getVisibility());
        // Read from the bar's progress rather than a label, so this checks that the full-set
        // margin was loaded into the bar itself.
        assertEquals(10, ((SeekBar) settings.findViewById(R.id.skb_SET)).getProgress());
        assertEquals("15%", text(settings, R.id.txtSingalMarginValue));
    }

    @Test
    public void releasingAMarginBarSavesBothMarginsAndReloads() {
        ShopServer server = Session.server();
        Session.logIn(server, "asha@example.com");
        Activity settings = open(R.id.textViewMyProfileSettings, ProfileSettingsActivity.class);
        SeekBar set = settings.findViewById(R.id.skb_SET);
        set.setProgress(25);
        // setProgress alone does not call onStopTrackingTouch, so the listener is invoked directly
        // to stand for the finger lifting, which is what sends the save.
        shadowOf(set).getOnSeekBarChangeListener().onStopTrackingTouch(set);
        Host.settle();
        // The body carries both margins: the new full-set value 25 and the unchanged single-piece
        // 15, so releasing one bar resends the other as well.
        assertEquals("{\"cus_id\":\"101\",\"email\":\"asha@example.com\",\"set\":25,\"pcs\":15}",
                server.last("set_profit").param("body"));
        assertEquals("Profit Change Successfully!", snackbar(settings));
        assertEquals("25.0%", text(settings, R.id.txtWholesaleMarginValue));
    }

    @Test
    public void switchesStoreTheSharingSettingsAndCopyPutsTheNoteOnTheClipboard() {
        Session.logIn(Session.server(), "asha@example.com");
        Activity settings = open(R.id.textViewMyProfileSettings, ProfileSettingsActivity.class);
        // Each click flips the switch, and its listener writes the new state to the "Garmato"
        // preferences; logIn seeded PREF_CUSTOM_MARGIN as false.
        settings.findViewById(R.id.swcCustomMargin).performClick();
        settings.findViewById(R.id.swcShipping).performClick();
        assertTrue(prefs().getBoolean("PREF_CUSTOM_MARGIN", false));
        assertTrue(prefs().getBoolean("PREF_SHIPPING", false));
        assertEquals("You will need to add profit margin every time while sharing products with your customer.",
                text(settings, R.id.textViewDesc));
        // A second click turns custom margin back off, and the description switches to the
        // automatic-margin wording.
        settings.findViewById(R.id.swcCustomMargin).performClick();
        // The default here is true, so a missing key would fail rather than pass as false.
        assertEquals(false, prefs().getBoolean("PREF_CUSTOM_MARGIN", true));
        assertEquals("Profit margin set by you below will be added automatically in sharing.", text(settings, R.id.textViewDesc));

        // The copy link puts the same shipping note shown on screen onto the system clipboard and
        // confirms with a toast.
        settings.findViewById(R.id.textViewCopyShippingDetails).performClick();
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Shipping in 3-5 days across India.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Details Copied to Clipboard!", ShadowToast.getTextOfLatestToast());
    }

    /** BOTH shows both margin cards, SET the full-set card, any other unit the single-piece card; the rate label is 1/exchange_rate. */
    @Test
    public void marginCardsFollowTheUnitTypeAndTheNoteNeedsAPromisingCustomer() {
        // The three seed accounts, each paired with the expected full-set and single-piece card
        // visibility in the row of the same index below.
        String[] emails = {"asha@example.com", "ravi@example.com", "maya@example.com"};
        int[][] fullSetAndSingle = {{View.VISIBLE, View.VISIBLE}, {View.VISIBLE, View.GONE}, {View.GONE, View.VISIBLE}};
        Activity settings = null;
        for (int i = 0; i < emails.length; i++) {
            ShopServer server = Session.server();
            // The server is reset on every pass, so the cleared promising_customer flag is applied
            // again to fresh data before each login.
            server.data.getAsJsonArray("accounts").get(2).getAsJsonObject().addProperty("promising_customer", "0");
            Session.logIn(server, emails[i]);
            settings = open(R.id.textViewMyProfileSettings, ProfileSettingsActivity.class);
            // The email is the assertion message, so a failure names the account whose cards were
            // wrong.
            assertEquals(emails[i], fullSetAndSingle[i][0], settings.findViewById(R.id.carViewFullSetMargin).getVisibility());
            assertEquals(emails[i], fullSetAndSingle[i][1], settings.findViewById(R.id.carViewSingleSetMargin).getVisibility());
        }
        // The loop ends on maya's screen; with her exchange rate of 0.012, 1 / 0.012 is 83.333…,
        // shown to two places as 83.33.
        assertEquals("1 USD = 83.33\u20b9", text(settings, R.id.txtExchangeRateValue));
        // Maya's shipping-note card is hidden, since her seed record is the one whose
        // promising_customer was cleared.
        assertEquals(View.GONE, settings.findViewById(R.id.carViewShippingOptions).getVisibility());
    }

    @Test
    public void referEarnShowsTheCodeCopiesItAndSharesTheLink() {
        Session.logIn(Session.server(), "ravi@example.com");
        // Ravi's Home hides the refer-and-earn entry, so no screen is opened for him; the next
        // login starts from a freshly reset server.
        assertEquals(View.GONE, Session.home().findViewById(R.id.textViewReferEarn).getVisibility());
        Session.logIn(Session.server(), "asha@example.com");
        Activity refer = open(R.id.textViewReferEarn, ReferEarnActivity.class);
        assertEquals("ASHA101", text(refer, R.id.textViewReferalCode));
        assertEquals("Get 5% off on your next order", text(refer, R.id.textViewDesc));
        refer.findViewById(R.id.txtCopyCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ASHA101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied!", ShadowToast.getTextOfLatestToast());
        // Lets the copy click's debouncer reset run, or the share click below would be ignored.
        idle();
        refer.findViewById(R.id.imageViewShare).performClick();
        idle();
        // The share button starts a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The full text is the assertion message, so a failure shows the whole shared message.
        assertTrue(text, text.startsWith("Your friend gets 5% off on the first order\nhttps://referral.example/"));
        assertTrue(text, text.contains("ASHA101"));
    }

    /** India: pin row, air by default; 2.3 kg is charged as 2.5 kg, the per-kg rate rounds up. */
    @Test
    public void shippingRateListsTheCouriersForPinWeightAndMode() {
        ShopServer server = Session.server();
        Session.logIn(server, "asha@example.com");
        Activity shipping = open(R.id.textViewShippingRate, ShippingRateActivity.class);
        assertEquals("Country : India (INR)", text(shipping, R.id.textViewCountry));
        // Asha's country is India, so the pin-code row is shown and required.
        assertEquals(View.VISIBLE, shipping.findViewById(R.id.layoutPincode).getVisibility());
        ((TextView) shipping.findViewById(R.id.editTextPincode)).setText("400001");
        ((TextView) shipping.findViewById(R.id.editTextWeights)).setText("2.3");
        shipping.findViewById(R.id.buttonCheckRate).performClick();
        Host.settle();
        // No mode was picked, so the request carries the default service "air".
        assertEquals("air", server.requests.get(server.requests.size() - 1).param("service"));
        // Per-kg rate is the total over the entered weight, rounded up: 300 / 2.3 is 130.43…,
        // shown as 131.
        assertEquals(List.of("Courier Name :- Blue Dart", "Courier Mode :- Air", "Total Rate :- \u20b9300",
                "Per Kg Rate :- \u20b9131", "Estimated Days :- 2-3"), rows(shipping, R.id.recyclerViewShippingList).get(0));
    }

    /** Abroad: no pin row; "All" asks for every mode; the rupee rate is shown with its conversion rounded up to roundoff places. */
    @Test
    public void shippingRateAbroadShowsRupeesAndTheAccountCurrency() {
        ShopServer server = Session.server();
        Session.logIn(server, "maya@example.com");
        Activity shipping = open(R.id.textViewShippingRate, ShippingRateActivity.class);
        // Maya's account is abroad, so the pin-code row is hidden and never checked.
        assertEquals(View.GONE, shipping.findViewById(R.id.layoutPincode).getVisibility());
        ((android.widget.Spinner) shipping.findViewById(R.id.spinnerMode)).setSelection(2);
        // Drains the looper so the spinner's selection listener has run before the rate is
        // requested.
        idle();
        ((TextView) shipping.findViewById(R.id.editTextWeights)).setText("1.5");
        shipping.findViewById(R.id.buttonCheckRate).performClick();
        Host.settle();
        // With "All" chosen, the request omits service entirely instead of sending a mode name.
        assertNull(server.requests.get(server.requests.size() - 1).param("service"));
        List<List<String>> rows = rows(shipping, R.id.recyclerViewShippingList);
        assertEquals(2, rows.size());
        // 1350 × 0.012 is 16.2, rounded up to two places and shown as $16.20 beside the rupee
        // total.
        assertEquals("Total Rate :- \u20b91350 ($16.20)", rows.get(0).get(2));
        // 975 × 0.012 is 11.7, a little above 11.7 in binary
        assertEquals("Total Rate :- \u20b9975 ($11.70)", rows.get(1).get(2));
        // The per-kg rupee figure here keeps one decimal: 975 / 1.5 is 650.0, and 650 × 0.012 is
        // 7.8, shown as $7.80.
        assertEquals("Per Kg Rate :- \u20b9650.0 ($7.80)", rows.get(1).get(3));
        // 900 × 0.012 is 10.8, a little above 10.8 in binary
        assertEquals("Per Kg Rate :- \u20b9900.0 ($10.80)", rows.get(0).get(3));
    }

    @Test
    public void shippingRateAsksForPinAndWeightAndShowsTheServersReason() {
        Session.logIn(Session.server(), "asha@example.com");
        Activity shipping = open(R.id.textViewShippingRate, ShippingRateActivity.class);
        // With both fields empty, the pin code is checked first and no request is sent.
        shipping.findViewById(R.id.buttonCheckRate).performClick();
        assertEquals("Enter Pin code", snackbar(shipping));
        // Drains the looper so the next click is not swallowed by the debouncer.
        idle();
        ((TextView) shipping.findViewById(R.id.editTextPincode)).setText("900001");
        shipping.findViewById(R.id.buttonCheckRate).performClick();
        assertEquals("Enter Weights", snackbar(shipping));
        idle();
        ((TextView) shipping.findViewById(R.id.editTextWeights)).setText("1");
        // With pin and weight both filled, the request goes out and the snackbar shows the message
        // the server returned.
        shipping.findViewById(R.id.buttonCheckRate).performClick();
        Host.settle();
        assertEquals("No courier serves this destination.", snackbar(shipping));
    }

    @Test
    public void helpListsTheRetailersPagesAndOpensOne() {
        Session.logIn(Session.server(), "asha@example.com");
        HelpActivity help = open(R.id.textViewHelp, HelpActivity.class);
        List<List<String>> rows = rows(help, R.id.recyclerViewHelp);
        // Each help row yields one visible text, its page title, in server order.
        assertEquals(List.of(List.of("About Us"), List.of("Return Policy"), List.of("FAQ")), rows);
        ((RecyclerView) help.findViewById(R.id.recyclerViewHelp)).getChildAt(1).performClick();
        idle();
        // Tapping a row swaps the list for a detail fragment in the same placeholder and sets the
        // toolbar to the page title.
        assertTrue(help.getSupportFragmentManager().findFragmentById(R.id.placeHolder) instanceof HelpDetailsFragment);
        assertEquals("Return Policy", text(help, R.id.toolBarTitle));
        // Trimmed because the displayed detail text may carry surrounding whitespace.
        assertEquals("Unused items can be returned within 7 days of delivery.", text(help, R.id.textViewHelpDetails).trim());
        // The back arrow on a detail page returns to the list and restores the "Help" title
        // without finishing the activity.
        help.findViewById(R.id.imageViewBack).performClick();
        idle();
        assertEquals("Help", text(help, R.id.toolBarTitle));
        assertEquals(false, help.isFinishing());
        // Only the system back, pressed on the list, finishes the screen.
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void helpWithoutPagesShowsTheServersMessage() {
        ShopServer server = Session.server();
        // An empty page array counts as a normal answer, and its message is shown as a snackbar.
        server.data.add("help_pages", new JsonArray());
        Session.logIn(server, "asha@example.com");
        Activity help = open(R.id.textViewHelp, HelpActivity.class);
        assertEquals("No help pages found.", snackbar(help));
    }

    /** A help page list answered with an error status (the pages gone from the server) hides the loader. */
    @Test
    public void helpAfterAServerErrorHidesTheLoader() {
        ShopServer server = Session.server();
        // With the key gone, the help list call gets an error status, and the latest dialog is the
        // loader.
        server.data.remove("help_pages");
        Session.logIn(server, "asha@example.com");
        open(R.id.textViewHelp, HelpActivity.class);
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    /** A second help screen, opened after the pages changed, leaves the first screen's rows their own. */
    @Test
    public void aSecondHelpScreenLeavesTheFirstOnesPages() {
        ShopServer server = Session.server();
        Session.logIn(server, "asha@example.com");
        HelpActivity first = open(R.id.textViewHelp, HelpActivity.class);
        // The first page is removed only after the first screen has loaded, so only the second
        // screen sees the shorter list.
        server.data.getAsJsonArray("help_pages").remove(0);
        open(R.id.textViewHelp, HelpActivity.class);
        ((RecyclerView) first.findViewById(R.id.recyclerViewHelp)).getChildAt(0).performClick();
        idle();
        assertEquals("About Us", text(first, R.id.toolBarTitle));
    }

    /** A help screen recreated while its loader is up shows the loader on the new screen, not the gone one. */
    @Test
    public void aRecreatedHelpScreenShowsItsOwnLoader() {
        Session.logIn(Session.server(), "asha@example.com");
        HelpActivity help = open(R.id.textViewHelp, HelpActivity.class);
        ((RootView) help.getSupportFragmentManager().findFragmentById(R.id.placeHolder)).showLoader();
        HelpActivity again = Session.recreate(help);
        Context shown = ShadowDialog.getLatestDialog().getContext();
        // A dialog's context can be wrapped, for example in a theme wrapper, so the chain is
        // unwrapped down to the activity.
        while (!(shown instanceof Activity)) {
            shown = ((ContextWrapper) shown).getBaseContext();
        }
        // Same instance, not just same class: the loader must belong to the recreated screen.
        assertSame(again, shown);
    }

    /** Every screen's chat button opens WhatsApp to the retailer, and its back arrow closes it. */
    @Test
    public void eachScreenChatsWithTheRetailerAndGoesBack() {
        // Parallel arrays: each drawer entry and the screen class it must start share an index.
        int[] entries = {R.id.textViewMyProfileSettings, R.id.textViewReferEarn, R.id.textViewShippingRate, R.id.textViewHelp};
        Class<?>[] screens = {ProfileSettingsActivity.class, ReferEarnActivity.class, ShippingRateActivity.class, HelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Session.logIn(Session.server(), "asha@example.com");
            // asSubclass satisfies open's AppCompatActivity bound for a Class<?> element.
            Activity screen = open(entries[i], screens[i].asSubclass(AppCompatActivity.class));
            screen.findViewById(R.id.fabChatSupport).performClick();
            idle();
            Intent chat = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, chat.getAction());
            // The chat link is wa.me with the retailer's number and a prefilled greeting.
            assertTrue(chat.getDataString().startsWith("https://wa.me/+919800000000/?text=Welcome"));
            screen.findViewById(R.id.imageViewBack).performClick();
            idle();
            // The class name is the message, so a failure shows which screen's back arrow did not
            // finish it.
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
    }

    /** The texts of each row of a list, in order. */
    private static List<List<String>> rows(Activity activity, int list) {
        // A list is read row by row, and each row yields the texts of its visible, non-empty
        // TextViews in depth-first order.
        RecyclerView recycler = activity.findViewById(list);
        // Robolectric lays out nothing on its own, so without this measure and layout the
        // RecyclerView has no children; the height of 4000 leaves room for every row here.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(recycler.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    /**
     * A TextView counts only if it is itself visible and non-empty; a ViewGroup is searched
     * regardless of its own visibility.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static SharedPreferences prefs() {
        // The same preferences file that Session.logIn writes the account into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
    }

    /** Starts Home logged in, taps the drawer entry and builds the activity it started. */
    private static <T extends AppCompatActivity> T open(int entry, Class<T> type) {
        Activity home = Session.home();
        home.findViewById(entry).performClick();
        // Checks that the drawer entry started the expected screen, then builds that screen from
        // the same intent so its extras reach it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, started).setup().get();
        // Lets the new screen's own server calls answer before the test reads its views.
        Host.settle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String snackbar(Activity activity) {
        // Drains the looper first, since the snackbar view is attached by posted work.
        idle();
        return text(activity, com.google.android.material.R.id.snackbar_text);
    }
}

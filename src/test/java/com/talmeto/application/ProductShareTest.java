/*
 * Robolectric tests that drive the product-card share flows of the Home list and the search
 * results against a stub shop server, then check the started intents, the clipboard, the toasts
 * and what the stub recorded in its data tree. Each test logs in before it runs, opens the list,
 * taps an icon on a card, works the margin dialog that is always looked up under the tag
 * "FixMarginDialog", and presses a share button. The fields server, home and list are shared by
 * the helpers, and home and list stay unset until openNewArrivals runs, so tap, recycler and
 * started need it first. Waiting is done by polling with assertSoon, which calls Host.settle
 * between checks, because dialogs, product lists and server replies arrive after the click that
 * asks for them. Preferences in the "Garmato" file switch the custom margin and the unit and are
 * committed before the card is tapped.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.activity.SearchProductActivity;
import com.talmeto.application.dialog.FacebookSharingBottomSheetDialog;
import com.talmeto.application.dialog.FixMarginDialog;
import com.talmeto.application.dialog.SetMarginDialog;
import com.talmeto.application.fragments.ItemsListFragment;
import com.talmeto.application.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubserver.Host;
import stubserver.ShopServer;

/** Issue 7, from a product card: the margin dialogs, sharing to WhatsApp, other apps, the Facebook wall and a Facebook page. */
@RunWith(RobolectricTestRunner.class)
public class ProductShareTest {

    /**
     * The stub server's data is a JSON tree that tests edit before a request (to make it fail or
     * change an account) and read afterwards to see what was posted or recorded.
     */
    private ShopServer server;
    private HomeActivity home;
    private ItemsListFragment list;

    /**
     * Runs before every test; the view type is a static field, so it is set again each time rather
     * than inherited from an earlier test in the same process.
     */
    @Before
    public void logIn() {
        Constant.VIEW_TYPE = Constant.VIEW_LIST;
        server = Session.server();
        // Tests that change an account or use another one call Session.logIn again before opening
        // the list.
        Session.logIn(server, "asha@example.com");
    }

    /** Opens Home and its first tab, New Arrival, once its products are listed. */
    private void openNewArrivals() {
        home = Session.home();
        // Searches the child fragments of every top-level fragment; if several match, the last one
        // found is kept, and if none does, list keeps its earlier value.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof ItemsListFragment && "0".equals(child.getArguments().getString("categoryId"))) {
                    list = (ItemsListFragment) child;
                }
            }
        }
        // Products come from the server, so this polls until the adapter holds at least one row
        // before any card is tapped.
        assertSoon(true, () -> recycler().getAdapter().getItemCount() > 0);
    }

    @Test
    public void theShareIconsOpenTheMarginDialogOfTheSetting() {
        openNewArrivals();
        tap(0, R.id.imgShare);
        DialogFragment fix = dialog(list.getParentFragmentManager(), "FixMarginDialog");
        assertTrue(fix instanceof FixMarginDialog);
        // The percentage field starts from the saved margin of 15; 15% on a base of 945 is
        // 1086.75, shown as 1087.
        assertEquals("15", text(fix, R.id.edtMarginPerc));
        assertEquals("Your Customer Price\nIndia (INR) - ₹1087", text(fix, R.id.txtFinalPrice));
        // Typing 189 as the added amount gives 1134 (945 + 189) and a percentage of 189 / 945 =
        // 20%.
        type(fix, R.id.edtMarginPlus, "189");
        assertEquals("1134", text(fix, R.id.edtMarginPrice));
        assertEquals("20", text(fix, R.id.edtMarginPerc));
        // Clearing the three fields to "." makes the customer price fall back to the bare base of
        // 945.
        type(fix, R.id.edtMarginPerc, ".");
        type(fix, R.id.edtMarginPrice, ".");
        type(fix, R.id.edtMarginPlus, ".");
        assertEquals("Your Customer Price\nIndia (INR) - ₹945", text(fix, R.id.txtFinalPrice));
        // The second dialog is shown under the same tag, so the first is closed and settled before
        // the next tap, and the lookup can only find the new one.
        fix.getView().findViewById(R.id.imageViewClose).performClick();
        Host.settle();

        // commit writes at once, so the setting is in place before the card is tapped.
        prefs().edit().putBoolean("PREF_CUSTOM_MARGIN", true).commit();
        tap(0, R.id.imgSharingOther);
        // With the custom margin on, the dialog class changes to SetMarginDialog while its tag
        // stays the same.
        assertTrue(dialog(list.getParentFragmentManager(), "FixMarginDialog") instanceof SetMarginDialog);
    }

    @Test
    public void shareImagesRendersThePicturesCopiesTheTextAndOpensWhatsApp() {
        openNewArrivals();
        tap(0, R.id.imgShare);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnshareImages);
        Intent sent = started();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/png", sent.getType());
        List<Uri> pictures = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // Three picture files are attached; a non-empty first file shows the picture was actually
        // rendered to disk.
        assertEquals(3, pictures.size());
        assertTrue(new File(pictures.get(0).getPath()).length() > 0);
        assertTrue(clipboard().startsWith("*\uD83D\uDC96 Presenting Cotton pcs (1002)\uD83D\uDC96*"));
        // (?s) lets . match newlines, so the price row may sit anywhere in the copied text.
        assertTrue(clipboard().matches("(?s).*D-1002-D-1002-3 +₹1087\n.*"));
        assertEquals("Details Copied to Clipboard!", ShadowToast.getTextOfLatestToast());
        // Each share path records its own shared_by value: "1" here, "3" for the text chooser and
        // "2" for the Facebook wall.
        assertShared("1002", "1");
    }

    @Test
    public void shareDetailsSendsTheTextThroughTheChooser() {
        openNewArrivals();
        // The second card holds product 1003, the first product 1002.
        tap(1, R.id.imgSharingOther);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnShareDetailsRate);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real text intent inside EXTRA_INTENT.
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("*\uD83D\uDC96 Presenting Georgette pcs (1003)"));
        assertShared("1003", "3");
    }

    @Test
    public void theFacebookWallGetsThePicturesAndTheText() {
        openNewArrivals();
        tap(0, R.id.imgFacebook);
        // The Facebook icon opens a sheet of its own; choosing the wall leads on to the same
        // margin dialog as the other icons.
        DialogFragment sheet = dialog(list.getParentFragmentManager(), "FacebookSharing");
        assertTrue(sheet instanceof FacebookSharingBottomSheetDialog);
        click(sheet, R.id.txtShareFbWall);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnshareImages);
        Intent sent = started();
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(3, sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Presenting Cotton pcs (1002)"));
        assertShared("1002", "2");
    }

    @Test
    public void aFacebookPageGetsThePhotosAndOnePostWithThem() {
        // Only the first picture is picked by a long press before the page list opens.
        openPageList(true);
        assertEquals("Posted Successfully. ", pick("Asha Sarees"));
        // Posts are kept per page id; the photo upload comes first and the post second, and the
        // post's attached_media refers to the photo by its id.
        JsonArray posted = server.data.getAsJsonObject("fb_posts").getAsJsonArray("7770002");
        assertEquals(2, posted.size());
        JsonObject post = posted.get(1).getAsJsonObject();
        assertEquals("post", post.get("type").getAsString());
        assertEquals(posted.get(0).getAsJsonObject().get("id").getAsString(),
                post.getAsJsonArray("attached_media").get(0).getAsJsonObject().get("media_fbid").getAsString());
        assertTrue(post.get("message").getAsString().contains("Presenting Cotton pcs (1002)"));
    }

    @Test
    public void aSearchResultSharesLikeTheList() {
        // The search activity is built directly, so home is null here and the started intent is
        // read from the search activity's shadow instead of through started().
        SearchProductActivity search = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        EditText text = search.findViewById(R.id.toolbarSearch);
        text.setText("saree");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.recyclerViewItemsListSearch);
        assertSoon(2, () -> results.getAdapter().getItemCount());
        // Measuring and laying out gives the RecyclerView a size, so that its view holders are
        // created; without this, findViewHolderForAdapterPosition has nothing to return.
        results.measure(0, 0);
        results.layout(0, 0, 1000, 10000);
        results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imgSharingOther).performClick();
        click(dialog(search.getSupportFragmentManager(), "FixMarginDialog"), R.id.btnShareDetailsRate);
        assertSoon(true, () -> shadowOf(search).peekNextStartedActivity() != null);
        Intent shared = shadowOf(search).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Presenting Georgette pcs (1003)"));
        assertShared("1003", "3");
    }

    // --- rules and error paths the jobs rest on

    @Test
    public void aPagePostThatTheServerRefusesSaysNothingOfSuccess() {
        openPageList(false);
        // Changing the page's token in the stub data makes the post request fail; the old token is
        // kept so it can be put back.
        JsonObject page = server.data.getAsJsonObject("fb_pages").getAsJsonArray("pages").get(1).getAsJsonObject();
        String token = page.get("access_token").getAsString();
        page.addProperty("access_token", "changed");
        // pick gives null because no toast appeared within its 20 settles, and the stub recorded
        // no post at all.
        assertNull(pick("Asha Sarees"));
        assertNull(server.data.get("fb_posts"));

        // the next share posts only its own picture
        page.addProperty("access_token", token);
        // After the token is restored, a fresh share of one picture leads to a post with exactly
        // one attached item, so pictures from the failed attempt are not carried into it.
        sharePictures(true);
        assertEquals("Posted Successfully. ", pick("Asha Sarees"));
        JsonArray posted = server.data.getAsJsonObject("fb_posts").getAsJsonArray("7770002");
        assertEquals(1, posted.get(posted.size() - 1).getAsJsonObject().getAsJsonArray("attached_media").size());
    }

    @Test
    public void aFailedPageListOrUserSaysSoAndDropsThePictures() {
        JsonObject fb = server.data.getAsJsonObject("fb_pages");
        // Removing the "pages" entry makes the page-list request fail; the element is kept so it
        // can be added back.
        com.google.gson.JsonElement pages = fb.remove("pages");
        openNewArrivals();
        // Without the reset, a toast left from opening the list could satisfy the wait below.
        ShadowToast.reset();
        sharePictures(false);
        assertSoon("Something went wrong\nPlease try again", ShadowToast::getTextOfLatestToast);
        fb.add("pages", pages);
        // The user entry is removed next, to fail the other request the page flow depends on.
        com.google.gson.JsonElement user = fb.remove("user");
        ShadowToast.reset();
        sharePictures(false);
        assertSoon("Something went wrong\nPlease try again", ShadowToast::getTextOfLatestToast);
        fb.add("user", user);
        // With both entries restored, a one-picture share posts one attached item, showing that
        // the pictures of the two failed tries were dropped.
        sharePictures(true);
        assertEquals("Posted Successfully. ", pick("Asha Sarees"));
        JsonArray posted = server.data.getAsJsonObject("fb_posts").getAsJsonArray("7770002");
        assertEquals(1, posted.get(posted.size() - 1).getAsJsonObject().getAsJsonArray("attached_media").size());
    }

    @Test
    public void fixMarginPricesASetFromTheSavedMarginAndTheTextShowsTheSetRate() {
        // The unit is saved as SET before the list opens, so the dialog prices the full set.
        prefs().edit().putString("PREF_UNIT", "SET").commit();
        openNewArrivals();
        tap(0, R.id.imgSharingOther);
        DialogFragment fix = dialog(list.getParentFragmentManager(), "FixMarginDialog");
        assertEquals("Banarasi Silk Saree (Full Set)", text(fix, R.id.txtProductName));
        // The base is 3600 + 200 = 3800; the shown price of 4180 is that base plus 380, which is
        // 10% of it.
        assertEquals("₹3600+200 GST", text(fix, R.id.txtProductPrice));
        assertEquals("4180", text(fix, R.id.edtMarginPrice));
        assertEquals("380", text(fix, R.id.edtMarginPlus));
        click(fix, R.id.btnShareDetailsRate);
        String shared = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The average price is 4180 / 4 = 1045, with 4 being the set's quantity.
        assertTrue(shared.contains("*▪️ Catalog Price :- ₹4180/-*\n▪️ Average Price :- ₹1045/- \n▪️ Full Set  :- 4 Qty\n"));
        assertTrue(shared.contains("*✳️Available in Full Set Only!*"));
        assertTrue(shared.contains("*✅All Price is Including GST*"));
        assertFalse(shared.contains("Shipping"));
    }

    @Test
    public void customMarginKeepsProfitPercentAndPriceInStepAndRefusesALowPrice() {
        prefs().edit().putBoolean("PREF_CUSTOM_MARGIN", true).commit();
        openNewArrivals();
        tap(1, R.id.imgShare);
        DialogFragment set = dialog(list.getParentFragmentManager(), "FixMarginDialog");
        // With the custom margin the base is 1200 + 75 = 1275; adding 255 gives 1530, and 255 /
        // 1275 = 20%.
        assertEquals("₹1200+75 GST", text(set, R.id.txtProductPrice));
        type(set, R.id.edtMarginPlus, "255");
        assertEquals("1530", text(set, R.id.edtMarginPrice));
        assertEquals("20", text(set, R.id.edtMarginPerc));
        assertEquals("Your Customer Price\nIndia (INR) - ₹1530", text(set, R.id.txtFinalPrice));
        // A percentage of 150 is outside 0 to 100 and is refused with a toast.
        type(set, R.id.edtMarginPerc, "150");
        assertEquals("please input margin in 0% to 100%.", ShadowToast.getTextOfLatestToast());
        // 1000 is below the base of 1275, so it is refused.
        type(set, R.id.edtMarginPrice, "1000");
        assertEquals("Enter max value", ShadowToast.getTextOfLatestToast());
        // While the price is too low, sharing only shows a toast and starts no activity.
        click(set, R.id.btnShareDetailsRate);
        assertEquals("Please set max price", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // After the fields are cleared, typing 255 again restores a valid price of 1530, and
        // sharing then reaches WhatsApp.
        type(set, R.id.edtMarginPerc, ".");
        type(set, R.id.edtMarginPrice, ".");
        type(set, R.id.edtMarginPlus, ".");
        type(set, R.id.edtMarginPlus, "255");
        click(set, R.id.btnShareDetailsRate);
        assertEquals("com.whatsapp", started().getPackage());
    }

    @Test
    public void theCustomerPriceInAnotherCurrencyIsRoundedUpFromItsDecimalValue() {
        // The second account prices in another currency, with the rate given in the comment below:
        // 1080 × 0.012 = 12.96.
        Session.logIn(server, "maya@example.com");
        openNewArrivals();
        tap(0, R.id.imgShare);
        DialogFragment fix = dialog(list.getParentFragmentManager(), "FixMarginDialog");
        // 135 added to the base of 945 gives 1080.
        type(fix, R.id.edtMarginPlus, "135");
        assertEquals("1080", text(fix, R.id.edtMarginPrice));
        assertEquals("Your Customer Price\nUnited States (USD) - $12.96", text(fix, R.id.txtFinalPrice));
        // 975 × 0.012 is 11.7, a little above 11.7 in binary
        type(fix, R.id.edtMarginPlus, "30");
        assertEquals("Your Customer Price\nUnited States (USD) - $11.70", text(fix, R.id.txtFinalPrice));
        // The same 975 is then checked through the custom-margin dialog.
        fix.dismiss();
        prefs().edit().putBoolean("PREF_CUSTOM_MARGIN", true).commit();
        tap(0, R.id.imgShare);
        DialogFragment set = dialog(list.getParentFragmentManager(), "FixMarginDialog");
        type(set, R.id.edtMarginPlus, "30");
        assertEquals("Your Customer Price\nUnited States (USD) - $11.70", text(set, R.id.txtFinalPrice));
    }

    @Test
    public void aPageListThatTheSystemRecreatesCloses() {
        openPageList(false);
        // After the activity is recreated, the page-list sheet is not restored under its tag.
        home = Session.recreate(home);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("grouplist"));
    }

    @Test
    public void anAccountWithoutSharingTypeOrRatePricesEachPieceFromItsDiscountedPrice() {
        // The first account is edited in place, and shareEachPieceOf1003 logs in again to use it.
        JsonObject account = server.data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.remove("sharing_type");
        account.addProperty("exchange_rate", "");
        // 1500 less 20% is 1200, with 5% GST 1260, with the 15% margin 1449
        String row = "(?s).*\n  D-1003-1 +₹1449\n  D-1003-2 +₹1449\n.*";
        String[] shares = shareEachPieceOf1003();
        assertTrue(shares[0].matches(row));
        assertTrue(shares[1].matches(row));
        assertTrue(shares[1].contains("*✅All Price is Including GST*"));
    }

    @Test
    public void eachPieceIsConvertedFromTheDecimalProductOfPriceAndRate() {
        JsonObject account = server.data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        // Rate 1.1 with roundoff 2 turns 1449 into 1593.90, shown with two decimals.
        account.addProperty("exchange_rate", "1.1");
        account.addProperty("roundoff", "2");
        // 1449 × 1.1 is 1593.9, a little above 1593.9 in binary
        String row = "(?s).*\n  D-1003-1 +₹1593\\.90\n  D-1003-2 +₹1593\\.90\n.*";
        String[] shares = shareEachPieceOf1003();
        assertTrue(shares[0].matches(row));
        assertTrue(shares[1].matches(row));
    }

    /** Logs Asha in and shares design 1003, priced per piece, as pictures and then as text; gives the copied and the sent text. */
    private String[] shareEachPieceOf1003() {
        // The product is switched to a per-piece rate, so each piece gets its own row in the share
        // text.
        product("1003").addProperty("rate_type", "Different Rate");
        // The account edits are made before this login, as the other tests that change accounts
        // also log in again before opening the list.
        Session.logIn(server, "asha@example.com");
        openNewArrivals();
        tap(1, R.id.imgShare);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnshareImages);
        // started() removes the WhatsApp intent from the queue, so the later call returns the
        // chooser from the second share.
        started();
        String copied = clipboard();
        tap(1, R.id.imgSharingOther);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnShareDetailsRate);
        return new String[]{copied, started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)};
    }

    /**
     * Returns null when no product has this upload_id; callers here assume it exists.
     */
    private JsonObject product(String uploadId) {
        for (com.google.gson.JsonElement product : server.data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("upload_id").getAsString().equals(uploadId)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void theShareTextListsShippingStitchingTheCustomTextAndTheAppLink() {
        // Link type "3" leads to the install-app link checked below.
        server.data.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("link_type", "3");
        Session.logIn(server, "asha@example.com");
        openNewArrivals();
        tap(0, R.id.imgSharingOther);
        DialogFragment fix = dialog(list.getParentFragmentManager(), "FixMarginDialog");
        ((CheckBox) fix.getView().findViewById(R.id.checkboxWithoutShipping)).setChecked(false);
        ((CheckBox) fix.getView().findViewById(R.id.checkboxStitching)).setChecked(true);
        ((EditText) fix.getView().findViewById(R.id.edtCustomText)).setText("Diwali offer");
        click(fix, R.id.btnShareDetailsRate);
        String shared = started().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // Shipping lines appear because the without-shipping box is cleared.
        assertTrue(shared.contains("\n 1 Piece Shipping - ₹60\n 2 Piece Shipping - ₹90\n 3 Piece Shipping - ₹120"));
        assertTrue(shared.contains("*Stitching :- ₹150 Per Piece Extra*"));
        assertTrue(shared.contains("Install App :- https://invite.example/?link="
                + Uri.encode("https://invite.example/R6GT?code=ASHA101") + "&apn=com.talmeto.application"));
        assertTrue(shared.contains("\uD83C\uDF81Diwali offer\uD83C\uDF81\n\n*- Asha Boutique*"));
    }

    @Test
    public void whatsAppFallsBackToTheBusinessAppOrSaysItIsMissing() {
        openNewArrivals();
        // With checkActivities on, starting an intent that no registered activity handles throws,
        // so the WhatsApp launch fails and a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(0, R.id.imgShare);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnShareDetailsRate);
        assertEquals("WhatsApp is not installed.", ShadowToast.getTextOfLatestToast());

        // A business-app activity is registered with an ACTION_SEND filter for text/plain, so the
        // fallback intent to that package can resolve.
        ComponentName business = new ComponentName("com.whatsapp.w4b", "com.whatsapp.w4b.Share");
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            send.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(business);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(business, send);
        tap(0, R.id.imgShare);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnShareDetailsRate);
        assertEquals("com.whatsapp.w4b", started().getPackage());
    }

    // --- helpers

    /** Types into a margin field as the user does: the field has the focus. */
    private static void type(DialogFragment dialog, int id, String text) {
        EditText field = dialog.getView().findViewById(id);
        // In touch mode a view that is not focusable in touch mode refuses requestFocus, so this
        // is set first.
        field.setFocusableInTouchMode(true);
        field.requestFocus();
        field.setText(text);
        Host.settle();
    }

    /** From the card's Facebook icon to the page list: one picture picked by a long press, or all of them. */
    private void openPageList(boolean pickFirst) {
        openNewArrivals();
        sharePictures(pickFirst);
        // Waits for the page list, which is shown in Home's own fragment manager.
        dialog(home.getSupportFragmentManager(), "grouplist");
    }

    /** From the card's Facebook icon through the picture sheet: one picture picked by a long press, or all of them. */
    private void sharePictures(boolean pickFirst) {
        tap(0, R.id.imgFacebook);
        click(dialog(list.getParentFragmentManager(), "FacebookSharing"), R.id.txtShareFbPage);
        click(dialog(list.getParentFragmentManager(), "FixMarginDialog"), R.id.btnshareImages);
        // The picture sheet is shown in Home's fragment manager under the tag "check".
        DialogFragment pictures = dialog(home.getSupportFragmentManager(), "check");
        if (pickFirst) {
            RecyclerView grid = pictures.getView().findViewById(R.id.rvBottomSheet);
            // Lays out the grid at 900×900 so that its first child has bounds for the touch below.
            grid.measure(0, 0);
            grid.layout(0, 0, 900, 900);
            View first = grid.getChildAt(0);
            // The press is aimed at the centre of the first picture.
            float x = first.getLeft() + first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            // Advancing the main looper one second past the down event is longer than the
            // platform's default long-press timeout, so the press counts as long.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, x, y, 0));
            // Done confirms the single picked picture, while Post below sends all of them.
            click(pictures, R.id.txtDone);
        } else {
            click(pictures, R.id.txtPost);
        }
    }

    /** Picks a page in the page list and returns the toast that the post ends with (null for none). */
    private String pick(String page) {
        // Clears any earlier toast, so only one raised by this post is returned.
        ShadowToast.reset();
        RecyclerView pages = dialog(home.getSupportFragmentManager(), "grouplist").getView().findViewById(R.id.rvBottomSheet);
        pages.measure(0, 0);
        pages.layout(0, 0, 1000, 2000);
        // Clicks every row whose texts, searched through all nested views, include the page name,
        // so duplicates would be clicked too.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (texts(pages.getChildAt(i)).contains(page)) {
                pages.getChildAt(i).performClick();
            }
        }
        // Waits at most 20 settles for a toast; with none, the null result means the post reported
        // nothing.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Host.settle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private RecyclerView recycler() {
        return list.getView().findViewById(R.id.recyclerViewItemsList);
    }

    private void tap(int position, int id) {
        RecyclerView recycler = recycler();
        recycler.measure(0, 0);
        // The tall layout makes rows bound for positions further down the list as well.
        recycler.layout(0, 0, 1000, 10000);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        Host.settle();
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        Host.settle();
    }

    /** The dialog with this tag once it is shown (its data may come from the server first). */
    private static DialogFragment dialog(FragmentManager manager, String tag) {
        // The fragment can exist before its view does, and some dialogs load data from the server
        // first, so both are waited for.
        assertSoon(true, () -> manager.findFragmentByTag(tag) != null && manager.findFragmentByTag(tag).getView() != null);
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    private Intent started() {
        // Peeking leaves the intent queued; getNextStartedActivity then removes it, so each call
        // returns the next started intent.
        assertSoon(true, () -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private void assertShared(String uploadId, String sharedBy) {
        // The first recorded view is checked, so each test expects a single share to have been
        // recorded.
        assertSoon(true, () -> server.data.has("uviews"));
        JsonObject view = server.data.getAsJsonArray("uviews").get(0).getAsJsonObject();
        assertEquals(uploadId, view.get("upload_id").getAsString());
        assertEquals("2", view.get("type").getAsString());
        assertEquals(sharedBy, view.get("shared_by").getAsString());
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    /**
     * Collects the text of this view and of all nested views, depth first.
     */
    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; it fails if nothing was copied.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
    }

    private static <T> void assertSoon(T expected, Supplier<T> actual) {
        // Polls up to 40 times; the final assertEquals then reports the last value seen. expected
        // must not be null.
        for (int i = 0; i < 40 && !expected.equals(actual.get()); i++) {
            Host.settle();
        }
        assertEquals(expected, actual.get());
    }
}

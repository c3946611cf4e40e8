/*
 * Drives the product details screen, and the screens it opens, under Robolectric against the stub
 * shop server. It covers prices and offers, the image pager and viewer, booking inquiries,
 * priority boxes, chat, sharing to WhatsApp, other apps and Facebook, and image download. Each
 * test logs a seeded customer in with logIn, which also stores the unit (PCS or SET) in the
 * Garmato preferences; open then starts Home and taps the product's card to build
 * ProductDetailsActivity from the intent Home started. Actions go through click, which idles the
 * main looper so the next click counts. Server effects are awaited with Host.settle or short
 * polling loops, and checks read view text, the server's data and requests, snackbars, toasts and
 * started intents.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.activity.ImageDetailsActivity;
import com.talmeto.application.activity.ProductDetailsActivity;
import com.talmeto.application.adapter.ItemsListAdapter;
import com.talmeto.application.dialog.FixMarginDialog;
import com.talmeto.application.dialog.SetMarginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Host;
import stubserver.ShopServer;

/**
 * Issue 6: product details, full-screen images, booking inquiries, priority, chat. Issue 7 from the
 * details screen: the share icons, a design row's shares, "Order on WhatsApp", download.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    /**
     * Base of every product image URL in the seed; a product's images sit under its upload id, and
     * a design's under upload id, hyphen and design number.
     */
    private static final String IMG = "http://images.example/products/";

    @Test
    public void aPieceItemShowsItsDetailsAndDesigns() {
        ShopServer server = logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        assertEquals("Cotton Printed Saree", text(details, R.id.txtTitle));
        assertEquals("Kalika", text(details, R.id.txtViewBrandName));
        assertEquals("1002 (D-1002)", text(details, R.id.txtProductSKU));
        // A piece shows its own price with 5% GST and no discount badge, while its offer line
        // still shows 5%.
        assertEquals("₹900+5% GST", text(details, R.id.txtSetPrice));
        assertFalse(shown(details, R.id.txtDiscount));
        assertEquals("5% OFF", text(details, R.id.txtOffersDescription));
        // Three design rows for 1002 in pieces mode; the set summary stays hidden, while sharing
        // and the priority box show.
        assertEquals(3, ((RecyclerView) details.findViewById(R.id.rvDesignList)).getAdapter().getItemCount());
        assertFalse(shown(details, R.id.llSetDesign));
        assertTrue(shown(details, R.id.layoutSharing));
        assertTrue(shown(details, R.id.checkboxSetPriority));
        // The pager for a piece lists its two sub images and then its real one.
        assertEquals(Arrays.asList(IMG + "1002/sub1.png", IMG + "1002/sub2.png", IMG + "1002/real1.png"),
                pages(details.findViewById(R.id.vpFullProductImages)));
        // Opening the details records one view on the server: upload id 1002, type 1, customer
        // 101.
        JsonObject view = server.data.getAsJsonArray("uviews").get(0).getAsJsonObject();
        assertEquals("1002 1 101", view.get("upload_id").getAsString() + " " + view.get("type").getAsString()
                + " " + view.get("cus_id").getAsString());
    }

    @Test
    public void aSetShowsItsSummaryAndPerPiecePrice() {
        logIn("asha@example.com", "SET");
        ProductDetailsActivity details = open("1001");
        assertEquals("10% OFF", text(details, R.id.txtDiscount));
        assertEquals("₹3600+5% GST", text(details, R.id.txtSetPrice));
        assertEquals("₹4000", text(details, R.id.txtSetPriceOrignal));
        // 3600 spread over 4 pieces gives 900 per piece; a set hides the sharing row and the
        // priority box that a piece shows.
        assertEquals("₹900/per piece", text(details, R.id.txtPicesPrice));
        assertEquals("4 Pieces with Different Design", text(details, R.id.txtSizeAndDesign));
        assertTrue(shown(details, R.id.layoutSourceType));
        assertEquals("Stitching Available With Extra 150 /per piece", text(details, R.id.checkboxStitching));
        assertTrue(shown(details, R.id.checkboxStitching));
        assertFalse(shown(details, R.id.layoutSharing));
        assertFalse(shown(details, R.id.checkboxSetPriority));
        // A set's pager puts the mix and main images before the sub and real ones.
        assertEquals(Arrays.asList(IMG + "1001/mix.png", IMG + "1001/main.png", IMG + "1001/sub1.png",
                IMG + "1001/sub2.png", IMG + "1001/real1.png"), pages(details.findViewById(R.id.vpFullProductImages)));
    }

    @Test
    public void theOfferIsTheSmallerOfTheItemsMaximumAndTheAccountsDiscount() {
        ShopServer server = logIn("asha@example.com", "PCS");
        // 1003 arrives in 2099: the prebooking discount (8) applies, below the item's maximum (15)
        assertEquals("8% OFF", text(open("1003"), R.id.txtOffersDescription));
        // a maximum below the booking discount (5) wins
        JsonObject product = product(server, "1002");
        // The product's JSON is changed in the server data, so each open after it reads the new
        // maximum.
        product.addProperty("max_sell_discount", "3");
        assertEquals("3% OFF", text(open("1002"), R.id.txtOffersDescription));
        product.addProperty("max_sell_discount", "0");
        // A maximum of 0 leaves no offer, so the whole offers block hides.
        assertFalse(shown(open("1002"), R.id.layoutOffers));
    }

    @Test
    public void tappingThePagerOrADesignOpensTheImagesInTheUnitsOrder() {
        logIn("asha@example.com", "SET");
        ProductDetailsActivity set = open("1001");
        // The first page is the pager's first child; tapping it starts ImageDetailsActivity, which
        // viewer builds from the started intent.
        page(set.findViewById(R.id.vpFullProductImages)).performClick();
        // a set shows mix, main and sub images, without the real ones
        assertEquals(Arrays.asList(IMG + "1001/mix.png", IMG + "1001/main.png", IMG + "1001/sub1.png", IMG + "1001/sub2.png"),
                pages(viewer(set).findViewById(R.id.vpFullProductImages)));

        // The unit is switched to pieces before 1002 opens, since the images shown differ between
        // the two units.
        setUnit("PCS");
        ProductDetailsActivity pieces = open("1002");
        designRow(pieces, 1).performClick();
        ImageDetailsActivity viewer = viewer(pieces);
        // The second design's viewer shows only that design's sub and real images.
        assertEquals(Arrays.asList(IMG + "1002-2/sub1.png", IMG + "1002-2/real1.png"),
                pages(viewer.findViewById(R.id.vpFullProductImages)));
        click(viewer.findViewById(R.id.imageViewBack));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void anInquiryForTheWholeItemNeedsASizeAndIsSentOnce() {
        ShopServer server = logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1005");
        // Sending before a size is picked is refused with a snackbar.
        click(details.findViewById(R.id.txtSendInquiryMain));
        assertEquals("Please Select Size", snackbar(details));

        ((RecyclerView) details.findViewById(R.id.rvSizeList)).getChildAt(1).performClick();
        View quantity = details.findViewById(R.id.layoutButtonBottom);
        // Starting from 1, two adds and one remove leave the quantity at 2.
        click(quantity.findViewById(R.id.btnAdd));
        click(quantity.findViewById(R.id.btnAdd));
        click(quantity.findViewById(R.id.btnRemove));
        click(details.findViewById(R.id.txtSendInquiryMain));
        // The confirmation dialog is fetched by its tag after idling; its item text joins title,
        // design number and size with hyphens.
        DialogFragment dialog = confirmDialog(details);
        assertEquals("Anarkali Kurti-D-1005-L", text(dialog.getDialog().findViewById(R.id.txtInquiryItem)));
        assertEquals("Quantity: 2", text(dialog.getDialog().findViewById(R.id.txtInquiryQty)));
        dialog.getDialog().findViewById(R.id.btnConfirmInquiry).performClick();
        Host.settle();
        assertEquals("Inquiry Send Successfully!", snackbar(details));
        // 700 less the item's own 10%, and the offer (5%) as the discount
        assertEquals(JsonParser.parseString("{\"cus_id\":\"101\",\"booking\":[{\"upload_id\":\"1005\",\"design_no\":\"D-1005\","
                        + "\"size\":\"L\",\"quantity\":\"2\",\"stitching\":\"0\",\"stitching_rate\":\"0\",\"sell_price\":\"630.0\","
                        + "\"sell_discount\":5.0}]}"),
                JsonParser.parseString(server.last("booking_service_bulk").param("body")));
        // The server keeps the booking under an sku of upload id and design number.
        assertTrue(server.data.getAsJsonArray("bookings").toString().contains("\"sku\":\"1005-D-1005\""));

        // A second confirmed inquiry for the same product and size is refused.
        click(details.findViewById(R.id.txtSendInquiryMain));
        confirmDialog(details).getDialog().findViewById(R.id.btnConfirmInquiry).performClick();
        Host.settle();
        assertEquals("Inquiry Already Sended for this product!", snackbar(details));

        // an item without sizes
        product(server, "1005").addProperty("size", "");
        // With the product's size field emptied on the server and the screen reopened, no size can
        // be picked, so the same snackbar appears.
        details = open("1005");
        click(details.findViewById(R.id.txtSendInquiryMain));
        assertEquals("Please Select Size", snackbar(details));
    }

    @Test
    public void anInquiryForOneDesignGoesFromItsRow() {
        ShopServer server = logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        View row = designRow(details, 1);
        ((CheckBox) row.findViewById(R.id.checkboxStitching)).setChecked(true);
        row.findViewById(R.id.txtSendInquiry).performClick();
        DialogFragment dialog = confirmDialog(details);
        // The item text joins the design's title, its design number and the size Free.
        assertEquals("Cotton Printed Saree design 2-D-1002-2-Free", text(dialog.getDialog().findViewById(R.id.txtInquiryItem)));
        dialog.getDialog().findViewById(R.id.btnConfirmInquiry).performClick();
        Host.settle();
        assertEquals("Inquiry Send Successfully!", snackbar(details));
        // the piece's own price; the stitching rate since the box is checked
        assertEquals(JsonParser.parseString("{\"cus_id\":\"101\",\"booking\":[{\"upload_id\":\"1002\",\"design_no\":\"D-1002-2\","
                        + "\"quantity\":\"1\",\"size\":\"Free\",\"stitching\":\"1\",\"stitching_rate\":\"150\",\"sell_price\":\"900\","
                        + "\"sell_discount\":5.0}]}"),
                JsonParser.parseString(server.last("booking_service_bulk").param("body")));

        // the seed's booking list already holds design 1 in size Free
        designRow(details, 0).findViewById(R.id.txtSendInquiry).performClick();
        // Cancel removes the confirmation dialog without sending; only the second, confirmed
        // attempt reaches the server and is refused as a duplicate.
        confirmDialog(details).getDialog().findViewById(R.id.btnCancelInquiry).performClick();
        Host.settle();
        assertNull(details.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
        designRow(details, 0).findViewById(R.id.txtSendInquiry).performClick();
        confirmDialog(details).getDialog().findViewById(R.id.btnConfirmInquiry).performClick();
        Host.settle();
        assertEquals("Inquiry Already Sended for this product!", snackbar(details));
    }

    @Test
    public void thePriorityBoxesPostThePriority() {
        ShopServer server = logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1007");
        ((CheckBox) details.findViewById(R.id.checkboxSetPriority)).setChecked(true);
        // Checking the box posts the priority at once; settling lets the reply arrive before the
        // snackbar is read.
        Host.settle();
        assertEquals("Product 1007 set as priority.", snackbar(details));
        ((CheckBox) designRow(details, 0).findViewById(R.id.checkboxSetPriority)).setChecked(true);
        Host.settle();
        ((CheckBox) details.findViewById(R.id.checkboxSetPriority)).setChecked(false);
        Host.settle();
        assertEquals("Product 1007 removed from priority.", snackbar(details));
        // After the main box is unchecked, the server holds 0 for 1007, yet two requests with
        // priority 1 were made: one from the main box and one from the first design row's box.
        assertEquals("{\"1007\":\"0\"}", server.data.getAsJsonObject("priorities").get("101").toString());
        assertEquals(2, server.requests.stream().filter(r -> "updatePriority".equals(r.param("action"))
                && r.body.contains("\"priority\":\"1\"")).count());
    }

    @Test
    public void aDesignWithoutSizesStillCountsPostsItsPriorityAndAnswersItsInquiry() {
        ShopServer server = logIn("asha@example.com", "PCS");
        // Every design of 1002 loses its sizes before the screen opens.
        for (JsonElement design : product(server, "1002").getAsJsonArray("pcs_list")) {
            design.getAsJsonObject().addProperty("size", "");
        }
        ProductDetailsActivity details = open("1002");
        View row = designRow(details, 0);
        // The row's add button still counts, taking the quantity from 1 to 2.
        row.findViewById(R.id.btnAdd).performClick();
        assertEquals("2", text(row.findViewById(R.id.txtQty)));
        row.findViewById(R.id.txtSendInquiry).performClick();
        // Its inquiry is refused for want of a size, but its priority box still posts.
        assertEquals("Please Select Size", snackbar(details));
        ((CheckBox) row.findViewById(R.id.checkboxSetPriority)).setChecked(true);
        Host.settle();
        assertEquals("Product 1002 set as priority.", snackbar(details));
    }

    @Test
    public void aPriorityAnsweredWithAnErrorStatusHidesTheLoader() {
        ShopServer server = logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1007");
        // Removing the server's products list before the row's box is checked makes the priority
        // request come back with an error status; the progress dialog must still be hidden.
        server.data.remove("products");
        ((CheckBox) designRow(details, 0).findViewById(R.id.checkboxSetPriority)).setChecked(true);
        Host.settle();
        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
    }

    @Test
    public void theMainPriorityBoxIsOnlyForPastCustomers() {
        logIn("maya@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        // Maya is not a past customer, so the main box is hidden while the first design row keeps
        // its own.
        assertFalse(shown(details, R.id.checkboxSetPriority));
        assertTrue(shown(designRow(details, 0), R.id.checkboxSetPriority));
    }

    @Test
    public void theChatButtonOpensWhatsAppAndBackCloses() {
        logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        click(details.findViewById(R.id.fabChatSupport));
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat link carries a greeting with the customer id and the upload id.
        assertEquals("https://wa.me/+919800000000/?text=Hi, I'm Cus ID - 101 interested in 1002", chat.getData().toString());
        click(details.findViewById(R.id.imageViewBack));
        assertTrue(details.isFinishing());
    }

    // ---- issue 7, from the details screen ----

    @Test
    public void theWhatsAppAndOtherIconsOpenTheMarginDialogs() {
        ShopServer server = logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        click(details.findViewById(R.id.imgShare));
        FixMarginDialog fixMargin = (FixMarginDialog) details.getSupportFragmentManager().findFragmentByTag("FixMarginDialog");
        // Share types seen in these tests: 1 for the WhatsApp icon, 2 for the Facebook wall, 3 for
        // other apps with custom margins, and 4 for a Facebook page.
        assertEquals(1, fixMargin.getShareType());
        fixMargin.getDialog().findViewById(R.id.btnShareDetailsRate).performClick();
        Host.settle();
        Intent sent = shadowOf(details).getNextStartedActivity();
        // Sharing the rate details sends plain text to the WhatsApp package and records a share
        // view on the server.
        assertEquals("com.whatsapp text/plain", sent.getPackage() + " " + sent.getType());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("*\uD83D\uDC96 Presenting Cotton pcs (1002)"));
        assertTrue(server.last("update_uviews").param("body").contains("\"type\":\"2\",\"shared_by\":\"1\""));

        // With custom margins turned on in preferences, the dialog found under the same tag after
        // the other-apps icon is a SetMarginDialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("Garmato", Context.MODE_PRIVATE).edit()
                .putBoolean("PREF_CUSTOM_MARGIN", true).commit();
        click(details.findViewById(R.id.imgSharingOther));
        assertEquals(3, ((SetMarginDialog) details.getSupportFragmentManager().findFragmentByTag("FixMarginDialog")).getShareType());
    }

    @Test
    public void anAccountWithoutSharingTypeOrRateSharesThePrices() {
        ShopServer server = Session.server();
        // The first seeded account loses its sharing type and gets an empty rate before login, so
        // the share falls back to plain prices including GST.
        JsonObject account = server.data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        account.remove("sharing_type");
        account.addProperty("exchange_rate", "");
        String shared = sharedRatesOf1003(server);
        // 1500 less 20% is 1200, with 5% GST 1260, with the 15% margin 1449
        assertTrue(shared.contains("  D-1003-D-1003-2               ₹1449\n"));
        assertTrue(shared.contains("*✅All Price is Including GST*"));
    }

    @Test
    public void theSharedPricesAreConvertedFromTheDecimalProductOfPriceAndRate() {
        ShopServer server = Session.server();
        JsonObject account = server.data.getAsJsonArray("accounts").get(0).getAsJsonObject();
        // With a rate of 1.1 and roundoff set to 2, the shared price shows two decimals.
        account.addProperty("exchange_rate", "1.1");
        account.addProperty("roundoff", "2");
        // 1449 × 1.1 is 1593.9, a little above 1593.9 in binary
        assertTrue(sharedRatesOf1003(server).contains("  D-1003-D-1003-2               ₹1593.90\n"));
    }

    /** Logs Asha in by pieces and gives the text that 1003's details screen shares with its rates. */
    private static String sharedRatesOf1003(ShopServer server) {
        Session.logIn(server, "asha@example.com");
        setUnit("PCS");
        ProductDetailsActivity details = open("1003");
        // The other-apps icon leads through the margin dialog, whose rate button shares through a
        // chooser.
        click(details.findViewById(R.id.imgSharingOther));
        ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("FixMarginDialog"))
                .getDialog().findViewById(R.id.btnShareDetailsRate).performClick();
        // The text sits on the intent inside the chooser's EXTRA_INTENT; started polls until the
        // share task has started it.
        return started(details).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theFacebookIconOpensTheSheetOfPageAndWall() {
        logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        click(details.findViewById(R.id.imgFacebookShare));
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("FacebookSharing");
        // The sheet's wall entry opens the margin dialog with share type 2; it is dismissed so
        // that the page entry's dialog is the one found next.
        click(sheet.requireView().findViewById(R.id.txtShareFbWall));
        FixMarginDialog wall = (FixMarginDialog) details.getSupportFragmentManager().findFragmentByTag("FixMarginDialog");
        assertEquals(2, wall.getShareType());
        wall.dismiss();
        click(details.findViewById(R.id.imgFacebookShare));
        sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("FacebookSharing");
        click(sheet.requireView().findViewById(R.id.txtShareFbPage));
        assertEquals(4, ((FixMarginDialog) details.getSupportFragmentManager().findFragmentByTag("FixMarginDialog")).getShareType());
    }

    @Test
    public void aPagePostFromTheDetailsGoesToThePickedPage() {
        ShopServer server = logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        // a failed page list, then a refused upload, say so and leave nothing for the post below
        JsonObject fb = server.data.getAsJsonObject("fb_pages");
        // Taking the page list out of the Facebook data makes the page request fail; it is put
        // back before the next attempt.
        com.google.gson.JsonElement pageList = fb.remove("pages");
        pickPictures(details);
        assertEquals("Something went wrong\nPlease try again", ShadowToast.getTextOfLatestToast());
        fb.add("pages", pageList);
        JsonObject page = fb.getAsJsonArray("pages").get(0).getAsJsonObject();
        // The page's token is saved, then changed after the page sheet opens, so the upload made
        // on picking the page is refused; the token is restored and the toast cleared before the
        // real post.
        String token = page.get("access_token").getAsString();
        pickPictures(details);
        page.addProperty("access_token", "changed");
        ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("grouplist"))
                .requireView().<RecyclerView>findViewById(R.id.rvBottomSheet).getChildAt(0).performClick();
        Host.settle();
        assertEquals("Something went wrong\nPlease try again", ShadowToast.getTextOfLatestToast());
        page.addProperty("access_token", token);
        ShadowToast.reset();

        pickPictures(details);
        RecyclerView pages = ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("grouplist"))
                .requireView().findViewById(R.id.rvBottomSheet);
        // Picking the first page posts; the newest entry in the server's posts for it holds the
        // product message and three attached media.
        pages.getChildAt(0).performClick();
        Host.settle();
        assertEquals("Posted Successfully. ", ShadowToast.getTextOfLatestToast());
        com.google.gson.JsonArray posts = server.data.getAsJsonObject("fb_posts").getAsJsonArray("7770001");
        JsonObject post = posts.get(posts.size() - 1).getAsJsonObject();
        assertTrue(post.get("message").getAsString().startsWith("*\uD83D\uDC96 Presenting Cotton pcs (1002)"));
        assertEquals(3, post.getAsJsonArray("attached_media").size());
    }

    /** From the Facebook icon through the margin dialog to the picture sheet, posting all pictures. */
    private static void pickPictures(ProductDetailsActivity details) {
        // Path: the Facebook icon, the page entry, the margin dialog's images button, then the
        // picture sheet tagged check, whose post button shares every picture.
        click(details.findViewById(R.id.imgFacebookShare));
        click(((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("FacebookSharing"))
                .requireView().findViewById(R.id.txtShareFbPage));
        ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("FixMarginDialog"))
                .getDialog().findViewById(R.id.btnshareImages).performClick();
        DialogFragment images = null;
        // Settles up to 40 times until the sheet tagged check appears; if it never does, images
        // stays null and the click below throws.
        for (int i = 0; i < 40 && (images = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("check")) == null; i++) {
            Host.settle();
        }
        click(images.requireView().findViewById(R.id.txtPost));
        Host.settle();
    }

    @Test
    public void aDesignRowSharesItsImages() {
        logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        // WhatsApp: the real and the sub image
        click(designRow(details, 0).findViewById(R.id.imgShareWhastsapp));
        // The first design row's WhatsApp icon sends two PNG images straight to the WhatsApp
        // package.
        Intent sent = started(details);
        assertEquals("android.intent.action.SEND image/png com.whatsapp 2", sent.getAction() + " " + sent.getType() + " "
                + sent.getPackage() + " " + sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // other apps: the chooser
        click(designRow(details, 0).findViewById(R.id.imgSharingOther));
        Intent chooser = started(details);
        // Other apps get a chooser wrapping a multiple send of the same two images.
        Intent multiple = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(2, multiple.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // order: the sub image with the order message
        click(designRow(details, 0).findViewById(R.id.txtOrderOnWhatsapp));
        sent = started(details);
        assertEquals("com.whatsapp 1", sent.getPackage() + " " + sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Order on WhatsApp sends one image with a message naming the customer, the design and the
        // code.
        assertEquals("Hi, I'm Cus ID - 101 interested in Design: D-1002-1 of Code: 1002", sent.getStringExtra(Intent.EXTRA_TEXT));

        // neither WhatsApp nor WhatsApp Business installed
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(designRow(details, 0).findViewById(R.id.imgShareWhastsapp));
        for (int i = 0; i < 40 && !"WhatsApp is not installed.".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Host.settle();
        }
        assertEquals("WhatsApp is not installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderOnWhatsAppSendsASetsMixImageWithTheOrderMessage() {
        logIn("asha@example.com", "SET");
        ProductDetailsActivity details = open("1001");
        // For a set, the order button on the main screen sends a single image with the order
        // message.
        click(details.findViewById(R.id.txtOrderOnWhatsapp));
        Intent sent = started(details);
        assertEquals("com.whatsapp 1", sent.getPackage() + " " + sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertEquals("Hi, I'm Cus ID - 101 interested in Design: D-1001 of Code: 1001", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadSavesEachDesignsImagesAndSaysSo() {
        logIn("asha@example.com", "PCS");
        ProductDetailsActivity details = open("1002");
        click(details.findViewById(R.id.imgDownload));
        // Polls until any toast appears, up to 40 settles, then expects the success text.
        for (int i = 0; i < 40 && ShadowToast.getLatestToast() == null; i++) {
            Host.settle();
        }
        assertEquals("Images Downloaded Successfully.", ShadowToast.getTextOfLatestToast());
        // The download writes into a folder named Vendora under external storage; 1002 yields
        // three files.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Vendora").listFiles();
        assertEquals(3, saved.length);
    }

    // ---- helpers ----

    /** The intent a background share task started, once it has finished. */
    private static Intent started(AppCompatActivity activity) {
        // Returns the next started intent, settling up to 40 times while none has started; returns
        // null if none ever does.
        Intent intent = null;
        for (int i = 0; i < 40 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Host.settle();
        }
        return intent;
    }

    /**
     * Logs in first and stores the unit afterwards, overwriting whatever unit the login saved.
     */
    private static ShopServer logIn(String email, String unit) {
        ShopServer server = Session.server();
        Session.logIn(server, email);
        setUnit(unit);
        return server;
    }

    private static void setUnit(String unit) {
        // commit writes synchronously, so the unit is in place before the next screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Garmato", Context.MODE_PRIVATE).edit()
                .putString("PREF_UNIT", unit).commit();
    }

    /**
     * Linear search of the server's products by upload id; returns null when none matches.
     */
    private static JsonObject product(ShopServer server, String uploadId) {
        for (com.google.gson.JsonElement product : server.data.getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("upload_id").getAsString().equals(uploadId)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** Starts at the launcher and taps the product's card in Home's "New Arrival" list. */
    private static ProductDetailsActivity open(String uploadId) {
        // Pages of every tab fragment's child manager are searched for the one whose categoryId
        // argument is 0; if several match, the last one wins.
        HomeActivity home = Session.home();
        RecyclerView list = null;
        for (Fragment tabs : home.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
                if ("0".equals(page.requireArguments().getString("categoryId"))) {
                    list = page.requireView().findViewById(R.id.recyclerViewItemsList);
                }
            }
        }
        List<com.talmeto.application.model.Items> cards = ((ItemsListAdapter) list.getAdapter()).getAll();
        // Scrolling to the card and idling binds its holder, since a position off screen has none;
        // an upload id that is not listed means no click, and nothing is started.
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getUploadId().equals(uploadId)) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, next).setup().get();
        Host.settle();
        return details;
    }

    /** Butterknife's click listeners ignore clicks until the main looper has run once after a click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ImageDetailsActivity viewer(AppCompatActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(ImageDetailsActivity.class, next).setup().get();
    }

    private static View designRow(AppCompatActivity details, int position) {
        // getChildAt counts attached child views, not adapter positions, so the index matches a
        // row only while the rows from the first onward are on screen.
        return ((RecyclerView) details.findViewById(R.id.rvDesignList)).getChildAt(position);
    }

    private static View page(ViewPager pager) {
        // The pager's first child view, used as the tap target for its pages.
        return pager.getChildAt(0);
    }

    /** The image URLs of the pager's pages, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> pages(ViewPager pager) {
        try {
            // Reads the adapter's private list by reflection; if that field is renamed or missing,
            // the test fails with an AssertionError.
            Field list = pager.getAdapter().getClass().getDeclaredField("singalProductList");
            list.setAccessible(true);
            return (List<String>) list.get(pager.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static DialogFragment confirmDialog(AppCompatActivity details) {
        // DialogFragment.show commits asynchronously, so idling first attaches the dialog before
        // the tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
    }

    private static boolean shown(Object root, int id) {
        // Accepts either a view or an activity as the place to search from.
        View view = root instanceof View ? ((View) root).findViewById(id) : ((AppCompatActivity) root).findViewById(id);
        return view.getVisibility() == View.VISIBLE;
    }

    private static String text(AppCompatActivity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The text of the newest snackbar. */
    private static String snackbar(AppCompatActivity activity) {
        // Unlike LoginTest's helper, this one idles without moving the clock, collects every
        // snackbar text view in tree order, and returns the last one, or null when there is none.
        shadowOf(Looper.getMainLooper()).idle();
        List<TextView> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(found.size() - 1).getText().toString();
    }

    private static void collect(View view, List<TextView> found) {
        // The app's own R class carries the Material library's id here, the same id LoginTest
        // takes from the library's R.
        if (view.getId() == R.id.snackbar_text) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}

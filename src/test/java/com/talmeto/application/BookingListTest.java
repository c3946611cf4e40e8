/*
 * Robolectric tests of the booking list screens opened from the home drawer, run against a local
 * ShopServer. Before each test the user is logged in through Session. open() clicks a drawer
 * entry, builds BookingListTabActivity from the intent that click started, and settles pending
 * requests with Host.settle. The tab, row, search and refresh helpers drive the pager, the
 * recycler, the toolbar search and pull-to-refresh. Assertions check both the views and what the
 * server received or now holds in server.data. Each test that swaps a server action puts the old
 * one back in a finally block.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.activity.ImageDetailsActivity;
import com.talmeto.application.bookinglist.activities.BookingListTabActivity;
import com.talmeto.application.bookinglist.prefutils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Host;
import stubserver.ShopServer;

/**
 * Issue 8: the booking lists (cart) opened from Home's drawer, against the server stand-in. Asha's
 * seed list: Ready For Order holds 501 and 502 (Confirm selected); Stock Status holds 503 (no
 * options yet), 504 (Confirm and Cancel offered, note Kiran) and 505 (already cancelled).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingListTest {

    private ShopServer server;

    /**
     * Runs before every test so each one starts logged in against the server that Session hands
     * out.
     */
    @Before
    public void logIn() {
        server = Session.server();
        Session.logIn(server, "asha@example.com");
    }

    /** Opens Home, taps the drawer entry and opens the booking list it starts. */
    private BookingListTabActivity open(int entry) {
        HomeActivity home = Session.home();
        home.findViewById(entry).performClick();
        // getNextStartedActivity consumes the intent the drawer click queued, which is what lets
        // the list be built from the same extras the app would pass.
        Intent intent = shadowOf(home).getNextStartedActivity();
        BookingListTabActivity list = Robolectric.buildActivity(BookingListTabActivity.class, intent).setup().get();
        // Settling after setup lets the list request finish, so the tabs hold server data before
        // anything reads them.
        Host.settle();
        return list;
    }

    /** Shows the tab (0 Ready For Order, 1 Stock Status) and returns its fragment's view. */
    private static View tab(BookingListTabActivity list, int position) {
        ViewPager pager = list.findViewById(R.id.vpTabCategories);
        pager.setCurrentItem(position);
        // The toolbar's menu (the tab's search) is rebuilt on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Reads the view of the fragment the adapter returns for that position, after the pager
        // has moved to it.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /** The row at this position of the tab's list, laid out tall enough to bind every row. */
    private static View row(View tab, int position) {
        // The Ready For Order tab uses rvConfirmBookingList and the other tab uses
        // rvAllBookingList; the helper picks whichever id the tab's view contains.
        RecyclerView rows = tab.findViewById(tab.findViewById(R.id.rvConfirmBookingList) != null
                ? R.id.rvConfirmBookingList : R.id.rvAllBookingList);
        // An exact 20000-pixel height lays out every row. Otherwise
        // findViewHolderForAdapterPosition returns null for rows off screen, and itemView would
        // throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Scans the server's live bookings array by id. It returns the object itself, so the property
     * edits tests make change what the server serves next. It returns null once the server has
     * removed the booking.
     */
    private static JsonObject booking(ShopServer server, String id) {
        for (com.google.gson.JsonElement line : server.data.getAsJsonArray("bookings")) {
            if (line.getAsJsonObject().get("id").getAsString().equals(id)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The query is set without submitting it, so the filtering these tests see comes from the text
     * change alone.
     */
    private static void search(BookingListTabActivity list, String query) {
        ((SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search)
                .getActionView()).setQuery(query, false);
    }

    @Test
    public void myCartShowsTheTwoTabsWithTheirCountsAndFetchesTheAddresses() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        assertEquals("My Booking List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("bookinglist", server.last("bookinglist").param("action"));
        // The two tab counts match the seed list: two ready items and three waiting on stock.
        assertEquals("Total Item (2)", text(tab(list, 0), R.id.tvBookingListItemCount));
        assertEquals("Total Item (3)", text(tab(list, 1), R.id.tvBookingListItemCount));
        // Opening the list also fetches the saved addresses and caches them on the application
        // singleton, including the GST number.
        assertEquals("24ABCDE1234F1Z5", Talmeto.getInstance().getAllAddress().getGstNumber());
        assertTrue(new PrefManager(list).isBothAddressSame());
    }

    @Test
    public void rowsShowTheProductAndItsImageOpensTheViewer() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        // Row 1 of Ready For Order is 502, the reserved full set, so its button and alert show the
        // reserved state.
        View set = row(tab(list, 0), 1);
        assertEquals("Full Set (4 Qty)", text(set, R.id.tvProductType));
        assertEquals("Booking For : Meena", text(set, R.id.tvCustomerNote));
        assertEquals("Reserved 4 You", text(set, R.id.btnRemoveProduct));
        assertEquals("Your qty is reserved.\nBooking closed", text(set, R.id.tvProductLowStockAlert));
        View waiting = row(tab(list, 1), 0);
        assertEquals("Georgette Party Saree design 1", text(waiting, R.id.tvProductName));
        assertEquals("Single Piece", text(waiting, R.id.tvProductType));
        assertEquals("1", text(waiting, R.id.tvProductQty));
        assertEquals("Free", text(waiting, R.id.tvProductSize));
        assertEquals("20% off", text(waiting, R.id.tvDiscPercent));
        // The total keeps a trailing space; it is shown next to the discounted amount on the line
        // below.
        assertEquals("₹1500.00 ", text(waiting, R.id.tvProductTotalAmount));
        assertEquals("₹1200.00", text(waiting, R.id.tvProductDiscountedAmount));
        assertEquals("₹1200.00  per/pc", text(waiting, R.id.tvProductUnitPrice));
        assertEquals("Available on Thu, Jan 15, '99", text(waiting, R.id.tvProductAvailabilityStatus));
        assertEquals("Booking For : Add Note here", text(waiting, R.id.tvCustomerNote));
        assertEquals("Wait", text(waiting, R.id.btnRemoveProduct));
        waiting.findViewById(R.id.ivProductImage).performClick();
        assertEquals(ImageDetailsActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void datesInAnotherFormatAreLeftOut() {
        // Changing both dates on 503 to day/month/year form shows that dates the binder cannot
        // read leave the booking date blank and the row treated as available now.
        booking(server, "503").addProperty("date_added", "23/05/2024");
        booking(server, "503").addProperty("commitment_date", "15/01/2099");
        View waiting = row(tab(open(R.id.textViewMyCart), 1), 0);
        assertEquals("", text(waiting, R.id.tvProductBookingDate));
        assertEquals("Available Now", text(waiting, R.id.tvProductAvailabilityStatus));
    }

    @Test
    public void aNoteOfAtMostTwentyCharactersIsSavedAndShown() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        row(tab(list, 1), 0).findViewById(R.id.tvCustomerNote).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText note = dialog.findViewById(R.id.edtUserNote);
        // The 26-character text is cut to its first 20 characters, and the counter reads "20 /
        // 20".
        note.setText("For my sister Priya Sharma");
        assertEquals("For my sister Priya ", note.getText().toString());
        assertEquals("20 / 20", ((TextView) dialog.findViewById(R.id.tvCharSize)).getText().toString());
        note.setText("Sister Priya");
        dialog.findViewById(R.id.btnDialogUserBookingNoteAdd).performClick();
        Host.settle();
        // Saving a note sends only that booking: its id and an empty customer_confirmation,
        // because 503 has no options yet, and no promising key.
        JsonObject sent = server.last("updateBookinglist").json.getAsJsonArray("allbookinglist").get(0).getAsJsonObject();
        assertEquals("503", sent.get("id").getAsString());
        assertEquals("", sent.get("customer_confirmation").getAsString());
        assertFalse(sent.has("promising"));
        assertEquals("Booking For : Sister Priya", text(row(tab(list, 1), 0), R.id.tvCustomerNote));

        // Left on Stock Status and opened again, the list starts on Ready For Order and redraws it.
        list.finish();
        list = open(R.id.textViewMyCart);
        // Row 1 of Ready For Order is 502, so the note edit also works on the tab the reopened
        // list starts on.
        row(tab(list, 0), 1).findViewById(R.id.tvCustomerNote).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtUserNote)).setText("Meena Aunty");
        dialog.findViewById(R.id.btnDialogUserBookingNoteAdd).performClick();
        Host.settle();
        assertEquals("Booking For : Meena Aunty", text(row(tab(list, 0), 1), R.id.tvCustomerNote));
    }

    @Test
    public void removeTakesTheItemOutAndACancelledOneSaysSo() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        // Row 1 of Stock Status is 504, the one offering Cancel.
        row(tab(list, 1), 1).findViewById(R.id.btnRemoveProduct).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("  Remove Product from Wishlist? ", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Confirming sends Cancel for 504. The server then drops it, so the tab count falls from 3
        // to 2 and row 1 becomes 505.
        assertEquals("Cancel", server.last("updateBookinglist").json.getAsJsonArray("allbookinglist").get(0)
                .getAsJsonObject().get("customer_confirmation").getAsString());
        assertNull(booking(server, "504"));
        View page = tab(list, 1);
        assertEquals("Total Item (2)", text(page, R.id.tvBookingListItemCount));
        row(page, 1).findViewById(R.id.btnRemoveProduct).performClick();
        // 505 is already cancelled, so Remove shows a toast instead of a dialog.
        assertEquals("Already cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchFiltersByNoteAndPullToRefreshReloads() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        View page = tab(list, 1);
        // The lower-case note on 504 matches the upper-case query, so the search ignores case.
        // Only that one row remains.
        search(list, "KIR");
        RecyclerView rows = page.findViewById(R.id.rvAllBookingList);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Booking For : Kiran", text(row(page, 0), R.id.tvCustomerNote));
        search(list, "");
        // Clearing the query brings back all three rows of the tab.
        assertEquals(3, rows.getAdapter().getItemCount());

        // The store confirms 504: after a refresh it is ready for order.
        for (com.google.gson.JsonElement option : booking(server, "504").getAsJsonArray("customer_confirmation_options")) {
            option.getAsJsonObject().addProperty("selected", option.getAsJsonObject().get("title").getAsString().equals("Confirm"));
        }
        booking(server, "504").addProperty("demand_status_title", "Yes");
        // Each tab is shown before its refresh, so the page read afterwards is the one that
        // reloaded. 504 then moves across: Ready For Order grows from 2 to 3, and Stock Status
        // shrinks from 3 to 2.
        page = tab(list, 0);
        refresh(list, 0);
        assertEquals("Total Item (3)", text(page, R.id.tvBookingListItemCount));
        page = tab(list, 1);
        refresh(list, 1);
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rvAllBookingList)).getAdapter().getItemCount());
    }

    @Test
    public void aSearchWidensAgainAndOrderNowTakesOnlyTheRowsShown() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        View page = tab(list, 0);
        search(list, "Meena");
        // Narrowing to a query that matches nothing hides the list.
        search(list, "Meenax");
        assertEquals(View.GONE, page.findViewById(R.id.rvConfirmBookingList).getVisibility());
        // 501 and 502 start selected, but with no row shown Order Now refuses and sends no
        // customerOrder request, so only visible rows count.
        page.findViewById(R.id.btnOrderNow).performClick();
        assertEquals("Please choose at least one product to order", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("customerOrder"));
        // Going back to the broader query shows the row again, so each search filters the full
        // list rather than the last result.
        search(list, "Meena");
        assertEquals("Booking For : Meena", text(row(page, 0), R.id.tvCustomerNote));
    }

    @Test
    public void aPullThatFailsOrBringsNoListStopsTheSpinner() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        View page = tab(list, 1);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swiperefresh);
        ShopServer.Action bookingList = server.shop.get("bookinglist");
        try {
            // First the list request answers with HTML, then the handler throws, then it returns
            // an object with no list. After each pull the spinner must be off.
            server.shop.put("bookinglist", request -> ShopServer.Reply.bytes("text/html", "<html>Down</html>".getBytes()));
            swipe.setRefreshing(true);
            refresh(list, 1);
            assertFalse(swipe.isRefreshing());
            server.shop.put("bookinglist", request -> {
                throw new IllegalStateException("The store is down");
            });
            swipe.setRefreshing(true);
            refresh(list, 1);
            assertFalse(swipe.isRefreshing());
            server.shop.put("bookinglist", request -> ShopServer.Reply.bytes("application/json", "{}".getBytes()));
            refresh(list, 1);
        } finally {
            // The seed handler is restored even if an assertion fails, so the searches below run
            // against the normal server.
            server.shop.put("bookinglist", bookingList);
        }
        search(list, "KIR");
        search(list, "");
        // The empty message stays visible after a search and a cleared search, so rows emptied by
        // the last "{}" answer are not brought back from an earlier list.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmptyMsgText).getVisibility());
    }

    /** Binds one holder to the tab's row at from and then to its row at to, as scrolling reuses rows. */
    private static View rebind(View tab, int from, int to) {
        return Session.rebind(tab.findViewById(tab.findViewById(R.id.rvConfirmBookingList) != null
                ? R.id.rvConfirmBookingList : R.id.rvAllBookingList), from, to);
    }

    private static boolean struck(View row) {
        // Masks the paint flags for the strike-through bit that the binder sets on a discounted
        // total.
        return (((TextView) row.findViewById(R.id.tvProductTotalAmount)).getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void aReusedRowShowsItsOwnDiscountAndPrices() {
        // 503 promises low stock but has no options yet; 504 and 501 sell at full price.
        booking(server, "503").addProperty("limited_stock_alert", "1");
        booking(server, "503").addProperty("promising", "1");
        booking(server, "504").addProperty("discount", "0");
        BookingListTabActivity list = open(R.id.textViewMyCart);
        // Runs after the list has loaded; 504 and 501 get an empty subtotal object in the
        // activity's static filtered list, which is what their rows bind from.
        for (com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist line : BookingListTabActivity.filteredBookinglists) {
            if (line.getId().equals("504") || line.getId().equals("501")) {
                line.setRetailSalePriceSubtotal(new com.talmeto.application.bookinglist.models.bookinglist.RetailSalePriceSubtotal());
            }
        }
        View waiting = tab(list, 1);
        // Row 0 of Stock Status is 503, now flagged with low stock, so its alert shows.
        assertEquals(View.VISIBLE, row(waiting, 0).findViewById(R.id.tvProductLowStockAlert).getVisibility());
        // The holder is bound to 504 at full price and then to 503, so the discount view shows
        // again with 503's own 20%.
        View discounted = rebind(waiting, 1, 0);
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.tvDiscPercent).getVisibility());
        assertEquals("20% off", text(discounted, R.id.tvDiscPercent));
        // The holder is bound to 503 and then to 504, so the discounted amount and the
        // strike-through that 503 set must both be cleared.
        View fullPrice = rebind(waiting, 0, 1);
        assertEquals("", text(fullPrice, R.id.tvProductDiscountedAmount));
        assertFalse(struck(fullPrice));

        View ready = tab(list, 0);
        // On Ready For Order, row 1 is the discounted 502 and row 0 is the full-price 501. The
        // same two-way rebind checks that binder too.
        discounted = rebind(ready, 0, 1);
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.tvDiscPercent).getVisibility());
        fullPrice = rebind(ready, 1, 0);
        assertEquals("", text(fullPrice, R.id.tvProductDiscountedAmount));
        assertFalse(struck(fullPrice));
    }

    @Test
    public void orderNowNeedsAChosenItemThenPlacesTheOrderAndAsksForTheQuotation() {
        BookingListTabActivity list = open(R.id.textViewMyCart);
        View page = tab(list, 0);
        // 501 and 502 start checked, so clicking both boxes unchecks them and Order Now finds
        // nothing to order.
        row(page, 0).findViewById(R.id.cbMultipleOrderCheck).performClick();
        row(page, 1).findViewById(R.id.cbMultipleOrderCheck).performClick();
        page.findViewById(R.id.btnOrderNow).performClick();
        assertEquals("Please choose at least one product to order", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("customerOrder"));

        // A GST number saved in prefs before ordering is the one sent in the order.
        new PrefManager(list).setGSTNumber("27AAAAA0000A1Z5");
        row(page, 0).findViewById(R.id.cbMultipleOrderCheck).performClick();
        page.findViewById(R.id.btnOrderNow).performClick();
        Host.settle();
        JsonObject order = server.last("customerOrder").json.getAsJsonObject("orderData");
        // Only the re-checked 501 is sent, as a wishlist item.
        assertEquals("[{\"id\":501,\"list_type\":\"wishlist\"}]", order.get("cart_items").toString());
        assertEquals("27AAAAA0000A1Z5", order.getAsJsonObject("paymentAndCourierPreference").get("gst_number").getAsString());
        // Placing the order makes the server remove 501 and append an order awaiting quotation.
        assertNull(booking(server, "501"));
        JsonArray orders = server.data.getAsJsonArray("orders");
        assertEquals("Verifying Quotation", orders.get(orders.size() - 1).getAsJsonObject().get("order_status_title").getAsString());
        // The activity then clears the checkout prefs, closes, and opens a chat link carrying the
        // customer id.
        assertNull("the checkout prefs are cleared", new PrefManager(list).getGSTNumber());
        assertTrue(list.isFinishing());
        assertEquals("https://wa.me/+919800000000/?text=Hi, I'm Cus ID - 101 I need Quotation for requested items now. Thanks!",
                shadowOf(list).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theOrderCarriesTheSavedAddressesAndTheShippingCostOfTheRoundedWeight() {
        booking(server, "501").addProperty("weight", "0.4");
        booking(server, "502").addProperty("weight", "2.9");
        BookingListTabActivity list = open(R.id.textViewMyCart);
        // Nothing is unchecked, so both seeded selections, 501 and 502, are ordered.
        tab(list, 0).findViewById(R.id.btnOrderNow).performClick();
        Host.settle();
        JsonObject order = server.last("customerOrder").json.getAsJsonObject("orderData");
        // 3.3 kg gets the 0.8 kg packing allowance, and 4.1 kg is rounded up to 4.5 kg at 100 a kg.
        assertEquals("{\"courier_code\":\"Standard Shipping\",\"approx_days\":\"0\",\"gst_number\":\"24ABCDE1234F1Z5\","
                + "\"admin_comment\":\"\",\"shipping_cost\":\"450.0\"}", order.get("paymentAndCourierPreference").toString());
        // The seed addresses are marked as the same, so shipping goes to the billing address and
        // no third party delivers.
        assertEquals("1", order.get("ship_to_bill").getAsString());
        assertEquals(0, order.get("third_party_delivery").getAsInt());
        JsonObject billing = order.getAsJsonObject("billingAddress");
        assertEquals("1493", billing.get("state_id").getAsString());
        assertEquals("99", billing.get("country_id").getAsString());
        assertEquals("380001", order.getAsJsonObject("shippingAddress").get("postcode").getAsString());
    }

    @Test
    public void referralListChatsWithTheCustomerAndTheRetailer() {
        // The referral list has no ordering: the Order Now button and the row checkboxes are
        // hidden.
        BookingListTabActivity list = open(R.id.textViewReferalBooking);
        assertEquals("Referral Booking List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("affiliatebookinglist", server.last("affiliatebookinglist").param("action"));
        View page = tab(list, 0);
        assertEquals(View.GONE, page.findViewById(R.id.btnOrderNow).getVisibility());
        View neha = row(page, 0);
        assertEquals("Customer Name : Neha Jain", text(neha, R.id.tvProductCustomerName));
        assertEquals(View.GONE, neha.findViewById(R.id.cbMultipleOrderCheck).getVisibility());
        // The row button opens a chat with that row's customer, and the floating button opens a
        // chat with support that names the logged-in customer.
        neha.findViewById(R.id.btnReserveMe).performClick();
        assertEquals("https://wa.me/+919844444444/?text=Hi%20Neha%20Jain%2C%20This%20is%20Talmeto%20Fashion%20from%20Talmeto.%20Can%20i%20help%20you%3F",
                shadowOf(list).getNextStartedActivity().getData().toString());
        list.findViewById(R.id.fabChatSupport).performClick();
        assertEquals("https://wa.me/+919800000000/?text=Hi%0ATalmeto%20Fashion%0AMy%20self%20Asha%20Mehta%20and%20Customer%20Id%3A%20101.%0A",
                shadowOf(list).getNextStartedActivity().getData().toString());
    }

    @Test
    public void customerListSearchesByCustomerId() {
        // The customer list hides Order Now as well.
        BookingListTabActivity list = open(R.id.textViewCustomerBooking);
        assertEquals("Customer Booking List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(View.GONE, tab(list, 0).findViewById(R.id.btnOrderNow).getVisibility());
        View page = tab(list, 1);
        // A numeric query matches the row's customer id.
        search(list, "302");
        assertEquals("Customer ID : 302", text(row(page, 0), R.id.tvProductCustomerID));
        // A name query that matches no row hides the list and shows the empty message.
        search(list, "Sana");
        assertEquals(View.GONE, page.findViewById(R.id.rvAllBookingList).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvEmptyMsgText).getVisibility());
    }

    @Test
    public void aFailedLoadOffersReloadWhichFetchesAgain() {
        ShopServer.Action bookingList = server.shop.get("bookinglist");
        ShopServer.Action address = server.shop.get("address");
        // While the list is opened, the list request answers with HTML and the address request
        // with an empty object. Both handlers are restored before Reload is clicked.
        server.shop.put("bookinglist", request -> ShopServer.Reply.bytes("text/html", "<html>Down</html>".getBytes()));
        server.shop.put("address", request -> new JsonObject());
        BookingListTabActivity list;
        try {
            list = open(R.id.textViewMyCart);
        } finally {
            server.shop.put("bookinglist", bookingList);
            server.shop.put("address", address);
        }
        assertEquals("Something went wrong\nPlease try again", ShadowToast.getTextOfLatestToast());
        // An address answer without addresses leaves the cache empty instead of storing a blank
        // entry.
        assertNull("an answer without addresses caches none", Talmeto.getInstance().getAllAddress());
        assertEquals(View.VISIBLE, list.findViewById(R.id.tvReload).getVisibility());
        // Reload fetches again with the restored handlers, hides itself, and fills the tabs.
        list.findViewById(R.id.tvReload).performClick();
        Host.settle();
        assertEquals(View.GONE, list.findViewById(R.id.tvReload).getVisibility());
        assertEquals("Total Item (2)", text(tab(list, 0), R.id.tvBookingListItemCount));

        // A note the store fails to save is reported.
        ShopServer.Action update = server.shop.get("updateBookinglist");
        // A throwing update handler makes saving a note fail. The user sees a toast that mentions
        // the connection, unlike the load failure above.
        server.shop.put("updateBookinglist", request -> {
            throw new IllegalStateException("The store is down");
        });
        try {
            row(tab(list, 1), 0).findViewById(R.id.tvCustomerNote).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edtUserNote)).setText("Priya");
            dialog.findViewById(R.id.btnDialogUserBookingNoteAdd).performClick();
            Host.settle();
        } finally {
            server.shop.put("updateBookinglist", update);
        }
        assertEquals("Something went wrong\nPlease try again or check your connection", ShadowToast.getTextOfLatestToast());
    }

    /** What a pull on the tab's list does: the fragment, its refresh listener, reloads. */
    private static void refresh(BookingListTabActivity list, int position) {
        ViewPager pager = list.findViewById(R.id.vpTabCategories);
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position)).onRefresh();
        // Settling lets the reload request finish before the caller reads counts or the spinner.
        Host.settle();
    }
}

/*
 * Robolectric tests of check-out. CheckOutActivity lists the items held in the application
 * singleton's checkout list, and Proceed starts ShippingDetailsActivity with weight, pin and
 * country extras. That screen's proceed then places a customerOrder request at the local
 * ShopServer. Setup logs in and copies the first two bookings from the server's bookinglist
 * handler into the checkout list. AddNewAddressActivity is driven on its own, and its result is
 * handed back to the check-out with receiveResult. The start, row, choose and positive helpers
 * settle requests, lay out rows, fire spinner selections and confirm dialogs.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmeto.application.bookinglist.activities.AddNewAddressActivity;
import com.talmeto.application.bookinglist.activities.CheckOutActivity;
import com.talmeto.application.bookinglist.activities.OrderListTabActivity;
import com.talmeto.application.bookinglist.activities.ShippingDetailsActivity;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.bookinglist.BookingList;
import com.talmeto.application.bookinglist.prefutils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Host;
import stubserver.ShopServer;

/**
 * Issue 9: check-out of the items in Talmeto's checkout list, from CheckOutActivity's own intent:
 * Asha's ready items 501 (2 x 900, no discount) and 502 (a set at 4000, 10% off), 0.8 kg each.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckOutTest {

    private ShopServer server;

    @Before
    public void logInWithTwoReadyItems() throws Exception {
        server = Session.server();
        Session.logIn(server, "asha@example.com");
        // The handler is called directly with the customer id the app would send, and its JSON is
        // parsed with Gson into the same model the app uses.
        ShopServer.Request ask = new ShopServer.Request();
        ask.params.put("loggedinCustomerId", "101");
        BookingList list = new Gson().fromJson(server.shop.get("bookinglist").handle(ask).toString(), BookingList.class);
        // subList(0, 2) needs at least two bookings, and the first two are the ready items 501 and
        // 502.
        for (Allbookinglist item : list.getAllbookinglist().subList(0, 2)) {
            Talmeto.getInstance().addCheckOutOrder(item);
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start and resume. Settling then lets its
        // start-up requests finish before the test reads the screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.settle();
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View row(Activity activity, int listId, int position) {
        return row(activity.getWindow().getDecorView(), listId, position);
    }

    /** The row at this position of the list, laid out tall enough to bind every row. */
    private static View row(View root, int listId, int position) {
        // Laid out 20000 pixels tall so every row has a view holder; otherwise off-screen
        // positions return null.
        RecyclerView rows = root.findViewById(listId);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The courier choice as Proceed on the check-out starts it. */
    private ShippingDetailsActivity shipping() {
        // Each call builds a fresh check-out, so the courier screen always starts from the current
        // checkout list and prefs.
        CheckOutActivity checkOut = start(CheckOutActivity.class, new Intent());
        checkOut.findViewById(R.id.btnProceed).performClick();
        return start(ShippingDetailsActivity.class, shadowOf(checkOut).getNextStartedActivity());
    }

    private static void choose(Spinner spinner, int position) {
        // setSelection alone does not reach the listener at once, so the listener is called
        // directly with the same position.
        spinner.setSelection(position);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    @Test
    public void checkOutShowsItemsTotalsAndAddressesAndProceedsWithWeightPinAndCountry() {
        // Setting 502's weight to 2.3 kg changes only the weight sent on Proceed.
        Talmeto.getInstance().getCheckOutOrderList().get(1).setWeight("2.3");
        CheckOutActivity checkOut = start(CheckOutActivity.class, new Intent());
        assertEquals(2, ((RecyclerView) checkOut.findViewById(R.id.rvCheckOutItems)).getAdapter().getItemCount());
        assertEquals("Move Back", text(row(checkOut, R.id.rvCheckOutItems, 1), R.id.btnConfirmProduct));
        // 501 is 2 x 900 = 1800 and 502 is 4000, so the total is 5800. Taking 10% off 4000 gives
        // the 400 discount and a 5400 subtotal. GST is 270, 5% of 5400, so the grand total is
        // 5670.
        assertEquals("5800.00", text(checkOut, R.id.tvCheckOutTotalAmount));
        assertEquals("400.00", text(checkOut, R.id.tvCheckOutTotalDiscountAmount));
        assertEquals("5400.00", text(checkOut, R.id.tvCheckOutSubTotalAmount));
        assertEquals("270.00", text(checkOut, R.id.tvCheckOutTotalGSTAmount));
        assertEquals("5670.00", text(checkOut, R.id.tvGrandTotalAmount));
        PrefManager prefs = new PrefManager(checkOut);
        // The same total and discount are stored in prefs for the next screens.
        assertEquals(5800f, prefs.getTotalPayableAmount(), 0.001);
        assertEquals(400f, prefs.getTotalDiscAmount(), 0.001);
        assertEquals("Asha Mehta\n12 MG Road, Ahmedabad\nGujarat, India - 380001\nMobile : 9811111111",
                text(checkOut, R.id.tvShippingAddress));

        checkOut.findViewById(R.id.btnChangeBillingAddress).performClick();
        ShadowActivity.IntentForResult change = shadowOf(checkOut).getNextStartedActivityForResult();
        assertEquals(AddNewAddressActivity.class.getName(), change.intent.getComponent().getClassName());
        // The billing change asks the form for address type 0.
        assertEquals(0, change.intent.getIntExtra("ADDRESS_TYPE", -1));

        checkOut.findViewById(R.id.btnProceed).performClick();
        Intent proceed = shadowOf(checkOut).getNextStartedActivity();
        assertEquals(ShippingDetailsActivity.class.getName(), proceed.getComponent().getClassName());
        // 0.8 + 2.3 kg sums to 3.0999999999999996, which is the 3.1 kg band: 0.8 kg is added.
        assertEquals(3.9, proceed.getDoubleExtra("WEIGHT", 0), 0.001);
        // The pin and country come from the cached shipping address.
        assertEquals(380001, proceed.getIntExtra("PIN", 0));
        assertEquals(99, proceed.getIntExtra("COUNTRY", 0));
    }

    @Test
    public void moveBackRecomputesTheTotalsAndClosesWithTheLastItem() {
        CheckOutActivity checkOut = start(CheckOutActivity.class, new Intent());
        row(checkOut, R.id.rvCheckOutItems, 0).findViewById(R.id.btnConfirmProduct).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove product from order list and move to booking list.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming moves 501 back to the booking list, leaving only 502, so the total becomes
        // 4000.00 and the screen stays open.
        positive();
        assertEquals(1, Talmeto.getInstance().getCheckOutOrderList().size());
        assertEquals("4000.00", text(checkOut, R.id.tvCheckOutTotalAmount));
        assertFalse(checkOut.isFinishing());
        row(checkOut, R.id.rvCheckOutItems, 0).findViewById(R.id.btnConfirmProduct).performClick();
        // With one item left the dialog warns that the list will be empty, and confirming closes
        // the check-out.
        assertEquals("Your order list will be empty.", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        positive();
        assertTrue(checkOut.isFinishing());
    }

    @Test
    public void aNewBillingAddressSameForShippingIsSavedAndShown() {
        // Built without an intent extra, the check-out still runs; its controller is kept so the
        // form's result can be delivered to this instance.
        ActivityController<CheckOutActivity> controller = Robolectric.buildActivity(CheckOutActivity.class).setup();
        Host.settle();
        CheckOutActivity checkOut = controller.get();
        checkOut.findViewById(R.id.btnChangeBillingAddress).performClick();
        ShadowActivity.IntentForResult change = shadowOf(checkOut).getNextStartedActivityForResult();
        AddNewAddressActivity form = start(AddNewAddressActivity.class, change.intent);
        assertEquals("Add Billing Address", ((Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("India", ((Spinner) form.findViewById(R.id.spnUserAddressCountry)).getSelectedItem());
        // The form preselects the first country and requests its states at once.
        assertEquals("99", server.last("statelist").param("country_id"));
        ((EditText) form.findViewById(R.id.edtUserAddressName)).setText("Ravi Kumar");
        ((EditText) form.findViewById(R.id.edtUserAddressNumber)).setText("9822000000");
        ((EditText) form.findViewById(R.id.edtUserAddress)).setText("5 Hill Road");
        ((EditText) form.findViewById(R.id.edtUserAddress2)).setText("Bandra");
        ((EditText) form.findViewById(R.id.edtUserAddressCity)).setText("Mumbai");
        ((EditText) form.findViewById(R.id.edtUserAddressPinCode)).setText("400050");
        ((EditText) form.findViewById(R.id.edtUserAddressGSTNumber)).setText("27ABCDE1234F1Z5");
        // choose is used so the state listener records the state the form saves.
        choose(form.findViewById(R.id.spnUserAddressState), 3);
        ((CheckBox) form.findViewById(R.id.cbBothAddressSame)).setChecked(true);
        form.findViewById(R.id.btnSaveAddress).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // With the same-address box checked, the form answers with address type 3 instead of the 0
        // it was opened with.
        assertEquals(3, shadowOf(form).getResultIntent().getIntExtra("ADDRESS_TYPE", -1));
        PrefManager prefs = new PrefManager(form);
        // The temporary address joins the fields with '%': name, phone, both address lines joined
        // by a space, city, pin, state id, country id, and a trailing '%'.
        assertEquals("Ravi Kumar%9822000000%5 Hill Road Bandra%Mumbai%400050%1505%99%", prefs.getTempShippingAddress());
        assertEquals("27ABCDE1234F1Z5", prefs.getGSTNumber());

        // Delivering the result makes the check-out redraw both addresses from the saved fields.
        shadowOf(checkOut).receiveResult(change.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals("Ravi Kumar\n5 Hill Road Bandra, Mumbai\nMaharashtra, India - 400050\nMobile : 9822000000",
                text(checkOut, R.id.tvBillingAddress));
        assertEquals(text(checkOut, R.id.tvBillingAddress), text(checkOut, R.id.tvShippingAddress));

        checkOut.findViewById(R.id.btnProceed).performClick();
        ShippingDetailsActivity shipping = start(ShippingDetailsActivity.class, shadowOf(checkOut).getNextStartedActivity());
        // The default courier is kept; confirming places the order, which must carry the GST
        // number typed in the form.
        shipping.findViewById(R.id.tvProceedToPay).performClick();
        positive();
        assertEquals("27ABCDE1234F1Z5", server.last("customerOrder").json.getAsJsonObject("orderData")
                .getAsJsonObject("paymentAndCourierPreference").get("gst_number").getAsString());
    }

    @Test
    public void aDropShippingAddressGoesIntoTheOrder() {
        CheckOutActivity checkOut = start(CheckOutActivity.class, new Intent());
        checkOut.findViewById(R.id.btnDropShipping).performClick();
        ShadowActivity.IntentForResult change = shadowOf(checkOut).getNextStartedActivityForResult();
        AddNewAddressActivity form = start(AddNewAddressActivity.class, change.intent);
        assertEquals("Add Shipping Address", ((Toolbar) form.findViewById(R.id.toolbar)).getTitle().toString());
        // The second address line is left empty. address_1 is the first line, a space and that
        // empty line, which is why it reads with a trailing space.
        String[] values = {"Neha Jain", "9844444444", "3 Lake Road", "Mumbai", "400001"};
        int[] fields = {R.id.edtUserAddressName, R.id.edtUserAddressNumber, R.id.edtUserAddress,
                R.id.edtUserAddressCity, R.id.edtUserAddressPinCode};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        choose(form.findViewById(R.id.spnUserAddressState), 3);
        form.findViewById(R.id.btnSaveAddress).performClick();
        // The form's own result code and intent are passed on, so the check-out reacts as it would
        // after a real return.
        shadowOf(checkOut).receiveResult(change.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(text(checkOut, R.id.tvShippingAddress).startsWith("Drop Shipping\nNeha Jain\n3 Lake Road , Mumbai"));

        checkOut.findViewById(R.id.btnProceed).performClick();
        ShippingDetailsActivity shipping = start(ShippingDetailsActivity.class, shadowOf(checkOut).getNextStartedActivity());
        shipping.findViewById(R.id.tvProceedToPay).performClick();
        positive();
        JsonObject order = server.last("customerOrder").json.getAsJsonObject("orderData");
        // A drop-shipping address marks the order as third-party delivery and not shipped to the
        // billing address, which stays the saved one.
        assertEquals(1, order.get("third_party_delivery").getAsInt());
        assertEquals("0", order.get("ship_to_bill").getAsString());
        assertEquals("{\"firstname\":\"Neha Jain\",\"address_1\":\"3 Lake Road \",\"city\":\"Mumbai\",\"custom_field\":\"\","
                + "\"phone1\":\"9844444444\",\"phone2\":\"\",\"postcode\":\"400001\",\"state_id\":\"1505\",\"country_id\":\"99\"}",
                order.get("shippingAddress").toString());
        assertEquals("Asha Mehta", order.getAsJsonObject("billingAddress").get("firstname").getAsString());
        JsonArray orders = server.data.getAsJsonArray("orders");
        // The server resolves the sent state id to a state name in the order it stores.
        assertEquals("Maharashtra", orders.get(orders.size() - 1).getAsJsonObject()
                .getAsJsonObject("shippingAddress").get("state").getAsString());
    }

    @Test
    public void theAddressFormNamesWhatIsMissingAndSavesTheCountryPicked() {
        AddNewAddressActivity form = start(AddNewAddressActivity.class, new Intent().putExtra("ADDRESS_TYPE", 1));
        // Type 1 is a shipping address, so the same-as-billing box is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.cbBothAddressSame).getVisibility());
        form.findViewById(R.id.btnSaveAddress).performClick();
        // Saving an empty form flags the name, the first required field.
        assertEquals("Required Field", ((EditText) form.findViewById(R.id.edtUserAddressName)).getError().toString());
        int[] required = {R.id.edtUserAddressName, R.id.edtUserAddressNumber, R.id.edtUserAddress,
                R.id.edtUserAddressCity, R.id.edtUserAddressPinCode};
        for (int field : required) {
            ((EditText) form.findViewById(field)).setText("1");
        }
        ((EditText) form.findViewById(R.id.edtUserAddressCity)).setText("");
        form.findViewById(R.id.btnSaveAddress).performClick();
        assertEquals("Required Field", ((EditText) form.findViewById(R.id.edtUserAddressCity)).getError().toString());
        ((EditText) form.findViewById(R.id.edtUserAddressCity)).setText("Pune");
        choose(form.findViewById(R.id.spnUserAddressCountry), 1);
        Host.settle();
        // Picking the second country reloads the states for its id.
        assertEquals("222", server.last("statelist").param("country_id"));
        form.findViewById(R.id.btnSaveAddress).performClick();
        // With no state picked the form shows a toast and stays open.
        assertEquals("Select State", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // India, the first country, can be picked again: its states load and it is what is saved.
        choose(form.findViewById(R.id.spnUserAddressCountry), 0);
        Host.settle();
        assertEquals("99", server.last("statelist").param("country_id"));
        choose(form.findViewById(R.id.spnUserAddressState), 3);
        form.findViewById(R.id.btnSaveAddress).performClick();
        PrefManager prefs = new PrefManager(form);
        assertEquals("India", prefs.getShippingCountry());
        // Saving again stores the first country and its id, not the one picked before. The empty
        // second line again leaves "1 " in the joined address.
        assertEquals("1%1%1 %Pune%1%1505%99%", prefs.getTempShippingAddress());
    }

    @Test
    public void aFormWhoseCountriesFailToLoadClosesItsLoaderAndAsksForACountry() {
        ShopServer.Action countries = server.shop.get("countrylist");
        // A throwing country handler makes the form's country load fail while it starts.
        server.shop.put("countrylist", request -> {
            throw new IllegalStateException("The store is down");
        });
        AddNewAddressActivity form;
        try {
            form = start(AddNewAddressActivity.class, new Intent().putExtra("ADDRESS_TYPE", 1));
        } finally {
            server.shop.put("countrylist", countries);
        }
        // The loader dialog opened for that request is closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        for (int field : new int[]{R.id.edtUserAddressName, R.id.edtUserAddressNumber, R.id.edtUserAddress,
                R.id.edtUserAddressCity, R.id.edtUserAddressPinCode}) {
            ((EditText) form.findViewById(field)).setText("1");
        }
        form.findViewById(R.id.btnSaveAddress).performClick();
        // With all fields filled but no country loaded, saving asks for a country.
        assertEquals("Select Country", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCourierChoiceSetsTheTotalAndProceedPlacesTheOrder() {
        ShippingDetailsActivity shipping = shipping();
        // 1.6 kg is rounded up to 2 kg; under 5 kg the first Air courier is chosen by default.
        assertEquals("Blue Dart will cost you 240 Rs. for weight 2.0 kg", text(shipping, R.id.tvSelectedCourierDetail));
        // The total is 5670 plus the default courier's 240, making 5910.00.
        assertEquals("5910.00", text(shipping, R.id.tvTotalAmount));
        View road = row(shipping, R.id.rvShippingOptionsByAir, 2);
        assertEquals("Economy Shipping", text(road, R.id.tvMode));
        // Picking the road option at position 2 costs 120, making 5670 + 120 = 5790.00.
        road.findViewById(R.id.cbServiceProviderDetail).performClick();
        assertEquals("5790.00", text(shipping, R.id.tvTotalAmount));

        shipping.findViewById(R.id.llPaymentDetails).performClick();
        // The summary dialog repeats the check-out figures with the chosen shipping cost.
        View summary = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("5800.00", text(summary, R.id.tvCheckOutTotalAmount));
        assertEquals("400.00", text(summary, R.id.tvCheckOutTotalDiscountAmount));
        assertEquals("120", text(summary, R.id.tvCheckOutTotalShippingAmount));
        assertEquals("270.00", text(summary, R.id.tvCheckOutTotalGSTAmount));
        assertEquals("5790.00", text(summary, R.id.tvGrandTotalAmount));
        ShadowDialog.getLatestDialog().dismiss();

        shipping.findViewById(R.id.tvProceedToPay).performClick();
        positive();
        JsonObject order = server.last("customerOrder").json.getAsJsonObject("orderData");
        // The order carries the chosen courier's method and code, its days, an admin comment built
        // from the courier, cost, weight and days, and the cost as text.
        assertEquals("{\"shipping_method_code\":\"SHPM0002\",\"courier_code\":\"DTDC\",\"approx_days\":\"5-7\","
                + "\"gst_number\":\"24ABCDE1234F1Z5\",\"admin_comment\":\"Send By DTDC -- 120 rs -- 2.0 kg -- 5-7\","
                + "\"shipping_cost\":\"120\"}", order.get("paymentAndCourierPreference").toString());
        assertEquals("[{\"id\":501,\"list_type\":\"wishlist\"},{\"id\":502,\"list_type\":\"wishlist\"}]",
                order.get("cart_items").toString());
        assertEquals(OrderListTabActivity.class.getName(),
                shadowOf(shipping).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shipping.isFinishing());
        // After the order the screen opens the order list, closes, and resets the stored total to
        // 0.
        assertEquals(0f, new PrefManager(shipping).getTotalPayableAmount(), 0);
    }

    @Test
    public void aReusedRowShowsItsOwnPricesAndModeHeader() {
        // 501 gets an empty subtotal object, so it binds at full price while 502 keeps its
        // discount.
        Talmeto.getInstance().getCheckOutOrderList().get(0).setRetailSalePriceSubtotal(
                new com.talmeto.application.bookinglist.models.bookinglist.RetailSalePriceSubtotal());
        CheckOutActivity checkOut = start(CheckOutActivity.class, new Intent());
        RecyclerView items = checkOut.findViewById(R.id.rvCheckOutItems);
        // A holder bound to 501 and then to 502 shows 502's discount view.
        assertEquals(View.VISIBLE, Session.rebind(items, 0, 1).findViewById(R.id.tvDiscPercent).getVisibility());
        // Binding back to 501 must clear the strike-through and the discounted amount 502 set.
        TextView total = Session.rebind(items, 1, 0).findViewById(R.id.tvProductTotalAmount);
        assertEquals(0, total.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals("", text((View) total.getParent(), R.id.tvProductDiscountedAmount));

        // A second air courier comes under the first one's header, and the first row keeps its own.
        JsonObject gati = server.data.getAsJsonArray("couriers").get(0).getAsJsonObject().deepCopy();
        gati.addProperty("courier_name", "Gati Air");
        server.data.getAsJsonArray("couriers").add(gati);
        ShippingDetailsActivity shipping = shipping();
        RecyclerView options = shipping.findViewById(R.id.rvShippingOptionsByAir);
        assertEquals(View.GONE, row(shipping, R.id.rvShippingOptionsByAir, 2).findViewById(R.id.tvMode).getVisibility());
        // The holder that hid the header at row 2 shows it again when rebound to row 0.
        assertEquals(View.VISIBLE, Session.rebind(options, 2, 0).findViewById(R.id.tvMode).getVisibility());
    }

    @Test
    public void noRatesOrARateMissingStillTotalAndAFailedOrderSaysSo() {
        // The courier rates come from a route outside the shop actions, so that route is swapped
        // here and restored in the finally block.
        ShopServer.Action couriers = server.routes.get("erp.example /api_android_courier.php");
        ShopServer.Action order = server.shop.get("customerOrder");
        try {
            server.routes.put("erp.example /api_android_courier.php", request -> com.google.gson.JsonParser.parseString("{\"result\":[]}"));
            ShippingDetailsActivity empty = shipping();
            // An empty rate list shows the no-air-options message and a dialog. Its negative
            // button leaves the screen open.
            assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoAirOptions).getVisibility());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertFalse(empty.isFinishing());
            // The single rate has no cost field, so the grand total stays at 5670.00 with no
            // shipping added.
            server.routes.put("erp.example /api_android_courier.php", request -> com.google.gson.JsonParser.parseString(
                    "{\"result\":[{\"courier_name\":\"Blue Dart\",\"courier_mode\":\"Air\",\"days\":\"2-3\",\"country_id\":\"99\",\"courier_code\":\"BLUEDART\"}]}"));
            ShippingDetailsActivity shipping = shipping();
            shipping.findViewById(R.id.llPaymentDetails).performClick();
            assertEquals("5670.00", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvGrandTotalAmount));
            ShadowDialog.getLatestDialog().dismiss();
            server.shop.put("customerOrder", request -> {
                throw new IllegalStateException("The store is down");
            });
            // A throwing order handler ends in a connection toast, and the screen stays open so
            // the user can retry.
            shipping.findViewById(R.id.tvProceedToPay).performClick();
            positive();
            assertEquals("Something went wrong\nPlease try again or check your connection", ShadowToast.getTextOfLatestToast());
            assertFalse(shipping.isFinishing());
        } finally {
            server.routes.put("erp.example /api_android_courier.php", couriers);
            server.shop.put("customerOrder", order);
        }
    }

    @Test
    public void aHeavyParcelPicksRoadAndNoIdeaSendsTheTypedPreference() {
        // 501 weighs 5.4 kg instead of 0.8.
        Talmeto.getInstance().getCheckOutOrderList().get(0).setWeight("5.4");
        ShippingDetailsActivity shipping = shipping();
        // 6.2 kg and the 0.8 kg packing allowance make 7 kg; over 5 kg road is the default.
        assertEquals("DTDC will cost you 420 Rs. for weight 7.0 kg", text(shipping, R.id.tvSelectedCourierDetail));
        // Row 0 is the no-idea option. Clicking it asks for a typed courier preference.
        View noIdea = row(shipping, R.id.rvShippingOptionsByAir, 0);
        assertTrue(text(noIdea, R.id.cbServiceProviderDetail).startsWith("No Idea (Select later)"));
        noIdea.findViewById(R.id.cbServiceProviderDetail).performClick();
        AlertDialog preference = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) preference.findViewById(R.id.edtUserCourierPref)).setText("Speed Post");
        positive();
        // Confirming the preference clears the selected-courier line.
        assertEquals("", text(shipping, R.id.tvSelectedCourierDetail));
        shipping.findViewById(R.id.tvProceedToPay).performClick();
        positive();
        JsonObject sent = server.last("customerOrder").json.getAsJsonObject("orderData")
                .getAsJsonObject("paymentAndCourierPreference");
        // The order then sends "Not Decided" for both courier and cost, and puts the typed
        // preference in the admin comment.
        assertEquals("Not Decided", sent.get("courier_code").getAsString());
        assertEquals("Not Decided", sent.get("shipping_cost").getAsString());
        assertTrue(sent.get("admin_comment").getAsString().startsWith("Send By Speed Post"));
        // No toast is shown on this path, so the order went through without an error message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Drives the order screens under Robolectric against the stub shop server: the tabbed order lists
 * reached from Home's drawer and toolbar, order details, and the payment screen. Each test calls
 * open, which logs a seeded customer in, taps a Home entry and builds the OrderListTabActivity
 * from the intent Home started. Further screens are built the same way from each activity's next
 * started intent. Robolectric does not lay views out on its own, so tab and the item checks
 * measure and lay out each RecyclerView into a tall fixed box so every row gets a view holder. The
 * seed's order numbers, listed above the class, fix which row is where.
 */
package com.talmeto.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.activity.ImageDetailsActivity;
import com.talmeto.application.bookinglist.activities.OrderDetailsActivity;
import com.talmeto.application.bookinglist.activities.OrderListTabActivity;
import com.talmeto.application.bookinglist.activities.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.Host;
import stubserver.ShopServer;

/**
 * Issue 10: the order lists opened from Home, order details and the payment screen. Asha holds one
 * order per status: 1201 Pay Now, 1202 Verifying Quotation, 1203 Under Processing (drop shipping),
 * 1204 Processing, 1205 Cancelled, 1206 Choose Courier, 1207 Stock Reserved, 1208 Payment In
 * Clearance and 1209 Payment Received; Maya's orders 1210 (Pay Now) and 1211 are in dollars.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Set by open, or directly in the failure test, so that tests can read requests and swap the
     * server's actions.
     */
    private ShopServer server;

    /** Logs in, opens Home, taps the drawer entry and opens the order list it starts. */
    private OrderListTabActivity open(String email, int entry) {
        server = Session.server();
        Session.logIn(server, email);
        HomeActivity home = Session.home();
        home.findViewById(entry).performClick();
        // The drawer entry's click only starts an intent; the list activity is built from it by
        // hand, because Robolectric does not launch started activities.
        Intent intent = shadowOf(home).getNextStartedActivity();
        OrderListTabActivity list = Robolectric.buildActivity(OrderListTabActivity.class, intent).setup().get();
        Host.settle();
        return list;
    }

    /** The rows of the tab (0 Pay Now, 1 Verification, 2 Dispatch Initiated, 3 Shipped, 4 Cancelled). */
    private static RecyclerView tab(OrderListTabActivity list, int position) {
        // Switching the page and idling 100 ms lets the pager create that page's fragment before
        // its view is read.
        ViewPager pager = list.findViewById(R.id.vpTabCategories);
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.rvOrderList);
        // A 1080 by 20000 pixel box is tall enough for every row of these lists to be bound, so
        // findViewHolderForAdapterPosition finds each one instead of returning null for rows off
        // screen.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        return rows;
    }

    private static View row(RecyclerView rows, int position) {
        // Throws a NullPointerException if the position has no bound holder, which is why the list
        // is laid out first.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row and opens the order details it starts. */
    private static OrderDetailsActivity details(OrderListTabActivity list, RecyclerView rows, int position) {
        row(rows, position).performClick();
        // Clicking a row starts OrderDetailsActivity; it is built from that intent with setup(),
        // so its views are ready when returned.
        return Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view finds views in the content and the toolbar alike.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void myOrdersListNewestFirstInTheirStatusTabs() {
        OrderListTabActivity list = open("asha@example.com", R.id.textViewMyOrders);
        assertEquals("Order List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        TabLayout tabs = list.findViewById(R.id.tabBookingListCategories);
        String[] titles = {"Pay Now", "Verification", "Dispatch Initiated", "Shipped", "Cancelled"};
        // Expected order numbers per tab, newest first: Verification holds the Stock Reserved,
        // Choose Courier and Verifying Quotation orders, and Dispatch Initiated holds the Payment
        // Received, Payment In Clearance and drop-shipping orders.
        String[][] orders = {{"1201"}, {"1207", "1206", "1202"}, {"1209", "1208", "1203"}, {"1204"}, {"1205"}};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView rows = tab(list, i);
            // The adapter count is checked first, so an extra order fails the test even when the
            // listed rows match.
            assertEquals(orders[i].length, rows.getAdapter().getItemCount());
            for (int j = 0; j < orders[i].length; j++) {
                assertEquals("Order Number : " + orders[i][j], text(row(rows, j), R.id.tvOrderNumber));
            }
        }
        View payNow = row(tab(list, 0), 0);
        assertEquals("Order Date-Time : 2024-04-02 10:20:00", text(payNow, R.id.tvOrderDateTime));
        assertEquals("Pay Now", text(payNow, R.id.tvOrderStatus));
        assertEquals("Quotation verified. Please pay now.", text(payNow, R.id.tvOrderStatusDesc));
        assertEquals("₹ 5355.00", text(payNow, R.id.tvOrderGrandTotalAmount));
        // Only the Pay Now row shows the payment button; the Stock Reserved row below hides it.
        assertEquals(View.VISIBLE, payNow.findViewById(R.id.btnSelectPaymentOp).getVisibility());
        View verifying = row(tab(list, 1), 0);
        assertEquals("Stock Reserved", text(verifying, R.id.tvOrderStatus));
        assertEquals("Your quotation is being verified.", text(verifying, R.id.tvOrderStatusDesc));
        assertEquals(View.GONE, verifying.findViewById(R.id.btnSelectPaymentOp).getVisibility());

        // The chat button opens a WhatsApp link with a greeting that names the customer and their
        // id, percent-encoded into the query text.
        list.findViewById(R.id.fabChatSupport).performClick();
        assertEquals("https://wa.me/+919800000000/?text=Hi%0ATalmeto%20Fashion%0AMy%20self%20Asha%20Mehta%20and%20Customer%20Id%3A%20101.%0A",
                shadowOf(list).getNextStartedActivity().getData().toString());
    }

    @Test
    public void theToolbarOpensMyOrdersAndTheReferralAndCustomerListsTitleThemselves() {
        // The referral entry titles its own list; its order 1212 sits in the Verification tab, and
        // the customer list's 1213 sits in Pay Now.
        OrderListTabActivity list = open("asha@example.com", R.id.textViewReferalOrders);
        assertEquals("Referral Order List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Order Number : 1212", text(row(tab(list, 1), 0), R.id.tvOrderNumber));
        HomeActivity home = Session.home();
        home.findViewById(R.id.textViewCustomerOrders).performClick();
        list = Robolectric.buildActivity(OrderListTabActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Host.settle();
        assertEquals("Customer Order List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Order Number : 1213", text(row(tab(list, 0), 0), R.id.tvOrderNumber));

        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.garmeto_dashboard_order, 0);
        list = Robolectric.buildActivity(OrderListTabActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Host.settle();
        assertEquals("Order List", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("orderlist", server.last("orderlist").param("action"));
    }

    @Test
    public void aPayNowOrderShowsItsDetailsAndBothPayButtonsOpenThePaymentScreen() {
        OrderListTabActivity list = open("asha@example.com", R.id.textViewMyOrders);
        RecyclerView rows = tab(list, 0);
        // The row's pay button starts PaymentActivity straight from the list, before the details
        // are opened.
        row(rows, 0).findViewById(R.id.btnSelectPaymentOp).performClick();
        assertEquals(PaymentActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        OrderDetailsActivity details = details(list, rows, 0);
        Toolbar toolbar = details.findViewById(R.id.toolbar);
        assertEquals("Order No. 1201", toolbar.getTitle().toString());
        assertEquals("2024-04-02 10:20:00", toolbar.getSubtitle().toString());
        // The currency menu item appears only for an order not in rupees; compare Maya's dollar
        // order in the last test.
        assertNull("no currency menu for rupees", toolbar.getMenu().findItem(R.id.action_convert_currency));
        assertEquals("ITEMS (2)", text(details, R.id.tvOrderItemCount));
        assertEquals("Pay Now", text(details, R.id.tvOrderStatusPay));
        assertEquals("Please choose an option to pay", text(details, R.id.tvOrderStatusPayMsg));
        // Each address part is followed by a comma and a line break, the last one included.
        assertEquals("12 MG Road,\nAhmedabad,\nGujarat,\n380001,\nIndia,\n", text(details, R.id.tvShippingAddress));
        assertEquals(View.GONE, details.findViewById(R.id.tvDropShipping).getVisibility());
        assertEquals("₹5400.00", text(details, R.id.tvSubTotalAmount));
        assertEquals(" - ₹540.00", text(details, R.id.tvDiscountAmount));
        assertEquals("₹243.00", text(details, R.id.tvGSTAmount));
        assertEquals("₹252.00", text(details, R.id.tvShippingAmount));
        // 5400 less the 540 discount is 4860; adding 243 GST and 252 shipping gives the 5355 grand
        // total, with 0.00 in brackets.
        assertEquals("₹5355.00 (0.00) ", text(details, R.id.tvPayableGrandTotal));
        assertEquals("By Air", text(details, R.id.tvShippingMethod));
        assertEquals("Blue Dart", text(details, R.id.tvCourierName));
        assertEquals("2-3", text(details, R.id.tvDeliveryDays));
        RecyclerView items = details.findViewById(R.id.rvOrderItems);
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 20000);
        View set = row(items, 0);
        // The first item is a full set of 4 pieces at 10% off, and 3600 is its discounted amount.
        assertEquals("Full Set (4 Qty)", text(set, R.id.tvProductType));
        assertEquals("10% off", text(set, R.id.tvDiscPercent));
        assertEquals("₹3600.00", text(set, R.id.tvProductDiscountedAmount));
        set.findViewById(R.id.ivProductImage).performClick();
        assertEquals(ImageDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // Tapping the notes card shows a plain dialog whose message is the order note.
        details.findViewById(R.id.cardNotes).performClick();
        assertEquals("Thank you for your order.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        details.findViewById(R.id.btnSelectPaymentOp).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        // Pressing pay leaves the order unpaid: the status text says so and the activity's result
        // is RESULT_CANCELED.
        payment.findViewById(R.id.btnPay).performClick();
        assertEquals("Payment not received: online payment is not available. Your order is still unpaid.",
                text(payment, R.id.tvPaymentStatus));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).getResultCode());
    }

    @Test
    public void aReusedItemRowShowsItsOwnDiscountAndTheAllOrdersListShowsEveryOrder() {
        OrderListTabActivity list = open("asha@example.com", R.id.textViewMyOrders);
        // The loaded orders are kept in OrderListTabActivity's static list, so an item edited
        // there before the details open changes what the details show; clearing the second item's
        // discount gives one discounted and one undiscounted row.
        for (com.talmeto.application.bookinglist.models.orderdata.AllOrderlist order : OrderListTabActivity.allOrderlists) {
            if (order.getOrderId().equals("1201")) {
                order.getOrderProducts().getItems().get(1).setDiscountInPercentage(null);
            }
        }
        RecyclerView items = details(list, tab(list, 0), 0).findViewById(R.id.rvOrderItems);
        // Each rebind is checked in turn: the undiscounted row for no strike-through flag and a
        // hidden discounted price, then the discounted row for both discount views shown, so state
        // left by one bound row cannot pass for the other.
        View undiscounted = Session.rebind(items, 0, 1);
        TextView total = undiscounted.findViewById(R.id.tvProductTotalAmount);
        assertEquals(0, total.getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.GONE, undiscounted.findViewById(R.id.tvProductDiscountedAmount).getVisibility());
        View discounted = Session.rebind(items, 1, 0);
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.tvDiscPercent).getVisibility());
        assertEquals(View.VISIBLE, discounted.findViewById(R.id.tvProductDiscountedAmount).getVisibility());

        com.talmeto.application.bookinglist.fragments.orderList.AllOrderListFragment all =
                com.talmeto.application.bookinglist.fragments.orderList.AllOrderListFragment.newInstance();
        // commitNow adds the all-orders fragment to the content container synchronously, so its
        // view and adapter exist on the next line; it must list every loaded order.
        list.getSupportFragmentManager().beginTransaction().add(android.R.id.content, all).commitNow();
        assertEquals(OrderListTabActivity.allOrderlists.size(), ((RecyclerView) all.getView().findViewById(R.id.rvOrderList)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedOrLeftOrderListLeavesNoLoaderShowing() {
        // The real orderlist action is saved before it is replaced and is put back in finally,
        // even if open throws.
        ShopServer.Action orders = Session.server().shop.get("orderlist");
        try {
            server = Session.server();
            // An HTML page in place of the expected reply makes the order list load fail.
            server.shop.put("orderlist", request -> ShopServer.Reply.bytes("text/html", "<html>Down</html>".getBytes()));
            open("asha@example.com", R.id.textViewMyOrders);
        } finally {
            server.shop.put("orderlist", orders);
        }
        // After the failed load, the latest dialog, the loader, must be hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        HomeActivity home = Session.home();
        home.findViewById(R.id.textViewMyOrders).performClick();
        org.robolectric.android.controller.ActivityController<OrderListTabActivity> left =
                Robolectric.buildActivity(OrderListTabActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        // The loader is captured before any Host.settle, while the list still waits for its reply;
        // the activity is then taken down, and the loader must be gone. The settle afterwards runs
        // whatever the list left pending.
        android.app.Dialog loader = ShadowDialog.getLatestDialog();
        left.pause().stop().destroy();
        assertFalse(loader.isShowing());
        Host.settle();
    }

    @Test
    public void theStatusStepsFollowTheOrderStatus() {
        OrderListTabActivity list = open("asha@example.com", R.id.textViewMyOrders);
        // The first Verification row, 1207 Stock Reserved, shows the verifying step and no pay
        // button.
        OrderDetailsActivity verifying = details(list, tab(list, 1), 0);
        assertEquals("Verifying Order", text(verifying, R.id.tvOrderStatusQuotationWait));
        assertEquals(View.GONE, verifying.findViewById(R.id.btnSelectPaymentOp).getVisibility());
        RecyclerView dispatching = tab(list, 2);
        // Dispatch Initiated rows in order: 1209 payment received, 1208 payment in clearance
        // awaiting the admin's check, and 1203, the drop-shipping order.
        assertEquals("Payment Received", text(details(list, dispatching, 0), R.id.tvOrderStatusPay));
        assertEquals("Thank you for payment, admin will verify payment",
                text(details(list, dispatching, 1), R.id.tvOrderStatusPayMsg));
        OrderDetailsActivity dispatch = details(list, dispatching, 2);
        assertEquals("Dispatch Initiated", text(dispatch, R.id.tvOrderStatusShipped));
        assertEquals(View.VISIBLE, dispatch.findViewById(R.id.tvDropShipping).getVisibility());
        assertEquals("Shipped", text(details(list, tab(list, 3), 0), R.id.tvOrderStatusShipped));
        OrderDetailsActivity cancelled = details(list, tab(list, 4), 0);
        // A cancelled order hides the status steps and shows the cancel notice instead.
        assertEquals(View.GONE, cancelled.findViewById(R.id.statusLayout).getVisibility());
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.tvOrderCancel).getVisibility());
    }

    @Test
    public void anOrderInDollarsSwitchesBetweenDollarsAndRupees() {
        // Maya's orders are in dollars; 1210 is her Pay Now order.
        OrderListTabActivity list = open("maya@example.com", R.id.textViewMyOrders);
        RecyclerView rows = tab(list, 0);
        assertEquals("Order Number : 1210", text(row(rows, 0), R.id.tvOrderNumber));
        OrderDetailsActivity details = details(list, rows, 0);
        Toolbar toolbar = details.findViewById(R.id.toolbar);
        assertEquals("View In USD", toolbar.getMenu().findItem(R.id.action_convert_currency).getTitle().toString());
        assertEquals("Total : ₹ 6510.00", text(details, R.id.tvTopGrandTotal));
        // The menu item toggles: its title names the other currency, and the totals switch between
        // rupees and dollars.
        shadowOf(details).clickMenuItem(R.id.action_convert_currency);
        assertEquals("View In INR", toolbar.getMenu().findItem(R.id.action_convert_currency).getTitle().toString());
        // In dollars, the 6510 rupee total reads 78.12, and the shipping amount shows no currency
        // sign.
        assertEquals("Total : $ 78.12", text(details, R.id.tvTopGrandTotal));
        assertEquals("$ 78.12 (0.00)", text(details, R.id.tvPayableGrandTotal));
        assertEquals("22.68", text(details, R.id.tvShippingAmount));
        RecyclerView items = details.findViewById(R.id.rvOrderItems);
        // The looper is idled before layout, so updates posted by the switch reach the item list
        // before its rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 20000);
        assertEquals("$26.40 /Unit Price", text(row(items, 0), R.id.tvProductUnitPrice));
        // A second tap returns to rupees.
        shadowOf(details).clickMenuItem(R.id.action_convert_currency);
        assertEquals("Total : ₹ 6510.00", text(details, R.id.tvTopGrandTotal));
    }
}

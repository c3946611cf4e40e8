/*
 * Loads one of three order lists, chosen by the "Orders" intent extra, and shows it under five
 * swipeable tabs, with a button that opens a WhatsApp chat. onCreate binds the views, then init
 * shows a blocking progress dialog, starts the order request and builds the tab adapter. The
 * request callback stores the list in the static allOrderlists, sorts it by descending order id
 * and only then attaches the adapter to the pager, which lets the linked TabLayout create its
 * tabs. allOrderlists is the state that outlives each load, and the dialog is closed by the
 * callback or by onDestroy.
 */
package com.talmeto.application.bookinglist.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.bookinglist.fragments.orderList.OrderCancelledFragment;
import com.talmeto.application.bookinglist.fragments.orderList.OrderInDispatchFragment;
import com.talmeto.application.bookinglist.fragments.orderList.OrderInVerificationFragment;
import com.talmeto.application.bookinglist.fragments.orderList.OrderReadyToPayFragment;
import com.talmeto.application.bookinglist.fragments.orderList.OrderShippedFragment;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;
import com.talmeto.application.bookinglist.models.orderdata.OrderList;
import com.talmeto.application.bookinglist.models.responseInterface.BookingListResponse;
import com.talmeto.application.bookinglist.serviceCalls.APICall;
import com.talmeto.application.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Response;

public class OrderListTabActivity extends AppCompatActivity {


    public static final int DISPLAY_PAYNOW_LIST = 0;
    public static final int DISPLAY_IN_VERIFICATION_LIST = 1;
    public static final int DISPLAY_PAYMENT_CLEARANCE_LIST = 2;
    public static final int DISPLAY_DISPATCH_LIST = 3;
    public static final int DISPLAY_CANCELLED_LIST = 5;
    public static final int DISPLAY_SHIPPED_LIST = 4;
    public static int CURRENT_DISPLAY_LIST;
    /**
     * Static, so one list is shared by every instance and outlives the activity; each successful
     * load replaces it, and it is null until the first one.
     */
    public static List<AllOrderlist> allOrderlists;
    /**
     * Progress dialog from the latest showProgress call; hideProgress and onDestroy close it.
     */
    Dialog dialog;
    /**
     * List kind from the "Orders" extra: 2 for affiliate orders, 3 for retailer orders, any other
     * value for the plain order list.
     */
    int type;
    private Toolbar toolbar;
    private Context mContext;
    private FloatingActionButton fabChatSupport;
    private TabLayout tabBookingListCategories;
    private ViewPager vpTabCategories;
    private OrderListTabActivity.ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_tab);
        // bindView must run before init, which uses toolbar and vpTabCategories.
        bindView();
        init();
        listeners();
    }


    private void bindView() {
        toolbar = findViewById(R.id.toolbar);
        fabChatSupport = findViewById(R.id.fabChatSupport);
        tabBookingListCategories = findViewById(R.id.tabBookingListCategories);
        vpTabCategories = findViewById(R.id.vpTabCategories);
    }

    private void init() {
        // mContext must be set before showProgress, which inflates the dialog with it.
        mContext = OrderListTabActivity.this;
        showProgress("");

        // A missing extra defaults to 1, the plain order list.
        type = getIntent().getIntExtra("Orders", 1);

        // The request starts before setupViewPager builds adapter; the success callback attaches
        // that same adapter.
        fetchOrders(type);

        setSupportActionBar(toolbar);
        // Title follows type: 2 gives Referral, 3 replaces the first title with Customer, and 1 or
        // any other value keeps Order List.
        if (type != 2) {
            toolbar.setTitle("Order List");
        } else {
            toolbar.setTitle("Referral Order List");
        }

        if (type == 3)
            toolbar.setTitle("Customer Order List");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupViewPager(vpTabCategories);

    }


    private void listeners() {
        fabChatSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWhatsAppChatSupport();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // An order request may still be pending; its dialog goes with the screen.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes, same as the up arrow.
        finish();
    }

    /**
     * Holds prebuilt fragments and their titles in two parallel lists; addFragment keeps the
     * indices aligned so tab i shows fragment i with title i.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating one, so the list must not change
            // after the pager has the adapter.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new OrderListTabActivity.ViewPagerAdapter(getSupportFragmentManager());

        // Tab positions follow add order: Pay Now 0, Verification 1, Dispatch Initiated 2, Shipped
        // 3, Cancelled 4.
        adapter.addFragment(OrderReadyToPayFragment.newInstance(), "Pay Now");
        adapter.addFragment(OrderInVerificationFragment.newInstance(), "Verification");
        adapter.addFragment(OrderInDispatchFragment.newInstance(), "Dispatch Initiated");
        adapter.addFragment(OrderShippedFragment.newInstance(), "Shipped");
        adapter.addFragment(OrderCancelledFragment.newInstance(), "Cancelled");

        // The adapter is attached to the pager once the orders have been loaded
        tabBookingListCategories.setupWithViewPager(viewPager);
    }


    public void showProgress(String msg) {
        // Inflated without a parent because the Dialog owns the view.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_common_progress, null, false);
        // A new Dialog replaces the field on each call, so only the latest one can be hidden by
        // hideProgress.
        dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.setContentView(dialogView);
        ((TextView) dialog.findViewById(R.id.tvLoadingMsg)).setText(msg);
        // Not cancelable: back cannot close it, only hideProgress or onDestroy.
        dialog.setCancelable(false);
        dialog.show();
    }


    public void hideProgress() {
        // Needs showProgress to have run first, or dialog is null; init calls it before the
        // request starts.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    private void fetchOrders(int type) {
        // Request name by type: 2 sends affiliateorderlist, 3 sends retailerorderlist, and type 1
        // or any other value sends orderlist.
        String request = "orderlist";
        if (type == 2)
            request = "affiliateorderlist";
        else if (type == 3)
            request = "retailerorderlist";
        APICall.getAllOrderByCustomerID(Talmeto.bookingListAuthFormFileds(request), new BookingListResponse<OrderList>() {

            @Override
            public void bookingResponseSuccess(Response<OrderList> response) {
                // Skips UI work once the activity is gone; onDestroy has already dismissed the
                // dialog.
                if (isDestroyed()) return;
                hideProgress();
                // On an unsuccessful status nothing further happens: no adapter is set, so the
                // pager and tabs stay empty.
                if (response.isSuccessful()) {
                    // Each type reads its own list field; a null list becomes an empty one, so
                    // allOrderlists is non-null and the tabs still appear.
                    if (type == 2) {
                        if (response.body().getAllAffiliateOrderlist() != null) {
                            allOrderlists = response.body().getAllAffiliateOrderlist();
                            sortOrder();
                            vpTabCategories.setAdapter(adapter);
                        } else {
                            allOrderlists = new ArrayList<>();
                            vpTabCategories.setAdapter(adapter);
                        }
                    } else if (type == 3) {
                        if (response.body().getAllRetailerOrderlist() != null) {
                            allOrderlists = response.body().getAllRetailerOrderlist();
                            sortOrder();
                            vpTabCategories.setAdapter(adapter);
                        } else {
                            allOrderlists = new ArrayList<>();
                            vpTabCategories.setAdapter(adapter);
                        }
                    } else {
                        if (response.body().getAllOrderlist() != null) {
                            allOrderlists = response.body().getAllOrderlist();
                            sortOrder();
                            vpTabCategories.setAdapter(adapter);
                        } else {
                            allOrderlists = new ArrayList<>();
                            vpTabCategories.setAdapter(adapter);
                        }
                    }
                }
            }

            @Override
            public void bookingResponseFailure(Throwable throwable) {
                // Failure only closes the dialog; the adapter is never attached, so no tabs
                // appear.
                hideProgress();
            }
        });
    }


    private void sortOrder() {
        // Sorts in place the list taken from the response body.
        Collections.sort(allOrderlists, new PersonComparator());
    }

    // Orders by descending order id, newest first
    class PersonComparator implements Comparator<AllOrderlist> {
        @Override
        public int compare(AllOrderlist s1, AllOrderlist s2) {
            // Ids must be decimal integer strings, or parseInt throws. Example: ids "105" and "98"
            // give 98 - 105 = -7, so 105 sorts first.
            return Integer.parseInt(s2.getOrderId()) - Integer.parseInt(s1.getOrderId());
        }
    }


    private void startWhatsAppChatSupport() {
        try {
            // Account JSON stored under PREF_USER_ACCOUNT in the Garmato preferences.
            String userDetailsJson = getSharedPreferences("Garmato", Context.MODE_PRIVATE).getString("PREF_USER_ACCOUNT", "");

            User user = new Gson().fromJson(userDetailsJson, User.class);

            // Message reads Hi, the retailer name, then the user's name and customer id, each on
            // its own line.
            String messageBody = "Hi\n" + user.getRetailerName();
            messageBody += "\nMy self " + user.getName() + " and Customer Id: " + user.getCustomerId() + ".\n";

            // Strips the "My Number," label: "My Number,12345" becomes " 12345", then "12345"
            // after trim.
            String contact = user.getRetailerContact().replaceAll("My Number,", " ").trim();

            Intent i = new Intent(Intent.ACTION_VIEW);
            // Uri.encode escapes the newlines and spaces so the whole text stays one query value
            // of the wa.me link.
            i.setData(Uri.parse("https://wa.me/" + contact + "/?text=" + Uri.encode(messageBody)));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Runs the main screen: a side drawer with a category list and navigation entries, a toolbar with
 * search, order and cart icons that carry count badges, and a placeholder that holds HomeFragment.
 * onCreate reads the cached user account and category list from shared preferences and uses them
 * to decide which drawer entries and unit switches are shown. At the same time it starts a
 * background request that rewrites the cached account for the next launch. The two unit switches
 * share one preference value, PREF_UNIT ("SET" or "PCS"), are kept in the same checked state, and
 * ask HomeFragment to rebuild its pager whenever either changes. Each onResume starts two count
 * requests whose results land in static fields that the badges read.
 */
package com.talmeto.application.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.adapter.CategoryAdapter;
import com.talmeto.application.api.RetroClient;
import com.talmeto.application.base.BaseActivity;
import com.talmeto.application.bookinglist.activities.BookingListTabActivity;
import com.talmeto.application.bookinglist.activities.OrderListTabActivity;
import com.talmeto.application.bookinglist.models.OrderQtyResponse;
import com.talmeto.application.bookinglist.models.responseInterface.BookingQtyIResponse;
import com.talmeto.application.bookinglist.models.responseInterface.OrderQtyIResponse;
import com.talmeto.application.bookinglist.serviceCalls.APICall;
import com.talmeto.application.fragments.HomeFragment;
import com.talmeto.application.fragments.ProductDetailsFragment;
import com.talmeto.application.model.AccountServiceResponse;
import com.talmeto.application.model.BookingQtyResponse;
import com.talmeto.application.model.Category;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.User;
import com.talmeto.application.provider.AppNavigationProvider;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.utils.notification.NotificationCountOrderSetClass;
import com.talmeto.application.utils.notification.NotificationCountSetClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives category taps from the drawer's CategoryAdapter through onItemclick and forwards them
 * to the HomeFragment in the placeholder.
 */
public class HomeActivity extends AppNavigationProvider implements CategoryAdapter.ItemListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.nav_view)
    NavigationView navView;

    @BindView(R.id.topBarHome)
    RelativeLayout topBarHome;

    @BindView(R.id.toolBarTitle)
    AppCompatTextView toolBarTitle;

    @BindView(R.id.imageViewHome)
    ImageView imageViewHome;

    @BindView(R.id.placeHolder)
    FrameLayout placeHolder;


    @BindView(R.id.left_drawer)
    RecyclerView leftDrawer;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.textViewCustomerBooking)
    AppCompatTextView textViewCustomerBooking;

    @BindView(R.id.textViewCustomerOrders)
    AppCompatTextView textViewCustomerOrders;

    @BindView(R.id.textViewMyOrders)
    AppCompatTextView textViewMyOrders;

    @BindView(R.id.textViewMyBooking)
    AppCompatTextView textViewMyBooking;

    @BindView(R.id.textViewReferalOrders)
    AppCompatTextView textViewReferalOrders;

    @BindView(R.id.textViewMyCart)
    AppCompatTextView textViewMyCart;

    @BindView(R.id.textViewShippingRate)
    AppCompatTextView textViewShippingRate;

    @BindView(R.id.textViewReferalBooking)
    AppCompatTextView textViewReferalBooking;

    @BindView(R.id.textViewHelp)
    AppCompatTextView textViewHelp;

    @BindView(R.id.textViewReferEarn)
    AppCompatTextView textViewReferEarn;

    @BindView(R.id.textViewMyProfileSettings)
    AppCompatTextView textViewMyProfileSettings;

    View header;

    AppCompatTextView textViewName;

    AppCompatTextView textViewEmail;

    AppCompatImageView imageViewConactImage;

    @BindView(R.id.linerLayoutRoot)
    LinearLayout linerLayoutRoot;

    @BindView(R.id.lineHome)
    View lineHome;

    @BindView(R.id.layoutSwitchMain)
    LinearLayout layoutSwitchMain;

    @BindView(R.id.layoutSwitch)
    LinearLayout layoutSwitch;

    @BindView(R.id.viewLineSwitch)
    View viewLineSwitch;

    @BindView(R.id.switchForFullSet)
    Switch switchForFullSet;

    @BindView(R.id.switchForFullPCS)
    SwitchCompat switchForFullPCS;

    /**
     * The preferences file opened in onCreate, and the only one this class writes to; the switch
     * listeners and callCustomerDetails also use it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Request code passed with the storage permission request.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 1;

    /**
     * Replaced in onCreate by the list parsed from PREF_CATEGORY_JSON, and handed to the drawer
     * adapter.
     */
    List<Category> categoryList = new ArrayList<>();

    /**
     * Parsed once in onCreate from the cached account JSON and never refreshed later, even when
     * callCustomerDetails stores a newer account.
     */
    User user;

    CallbackManager callbackManager;

    /**
     * Static, so the last counts outlive this activity instance and are shown on the badges
     * straight away before the next response arrives.
     */
    public static int notificationCountCart = 0;
    public static int notificationCountOrder = 0;

    /**
     * The order in onCreate matters: views are bound before any setText or setVisibility call, and
     * PREF_UNIT is settled before the switches are synced to it and before the home fragment is
     * opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        callbackManager = CallbackManager.Factory.create();

        sharedPreferences = getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        // The request is asynchronous, so the account read two lines below is the one cached by an
        // earlier session, not this refresh.
        callCustomerDetails(sharedPreferences.getString("PREF_USER_EMAIL", ""), sharedPreferences.getString("PREF_TOKEN", ""));
        String json = sharedPreferences.getString("PREF_USER_ACCOUNT", "");

        user = new Gson().fromJson(json, User.class);
        String storeName = getApplicationContext().getSharedPreferences("Garmato", Context.MODE_PRIVATE).getString("PREF_USER_STORE_NAME", getString(R.string.app_name_in_cap));
        toolBarTitle.setText(storeName);


        // Referral entries are shown only when affiliate equals "1", ignoring case. Profile
        // settings is made visible in all three branches.
        if (user.getAffiliate() != null) {
            if (user.getAffiliate().equalsIgnoreCase("1")) {
                textViewReferalBooking.setVisibility(View.VISIBLE);
                textViewReferalOrders.setVisibility(View.VISIBLE);
                textViewMyProfileSettings.setVisibility(View.VISIBLE);
            } else {
                textViewReferalBooking.setVisibility(View.GONE);
                textViewReferalOrders.setVisibility(View.GONE);
                textViewMyProfileSettings.setVisibility(View.VISIBLE);
            }
        } else {
            textViewReferalBooking.setVisibility(View.GONE);
            textViewReferalOrders.setVisibility(View.GONE);
            textViewMyProfileSettings.setVisibility(View.VISIBLE);
        }

        // Customer booking and order entries appear only when the past customer id equals the
        // user's own customer id, ignoring case. A null past id hides them.
        if (user.getPastCustomerId() != null) {
            if (user.getPastCustomerId().equalsIgnoreCase(user.getCustomerId())) {
                textViewCustomerBooking.setVisibility(View.VISIBLE);
                textViewCustomerOrders.setVisibility(View.VISIBLE);
                textViewMyProfileSettings.setVisibility(View.VISIBLE);
            } else {
                textViewCustomerBooking.setVisibility(View.GONE);
                textViewCustomerOrders.setVisibility(View.GONE);
            }
        } else {
            textViewCustomerBooking.setVisibility(View.GONE);
            textViewCustomerOrders.setVisibility(View.GONE);
        }

        // Facebook login results come back through onActivityResult, which forwards them to
        // callbackManager so that this callback runs.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("check", "onSuccess");
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        exception.printStackTrace();
                    }
                });

        // Asks for permission only when read or write access is missing. Both are requested
        // together under PERMISSION_REQUEST_CODE_STORAGE.
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }

        // The menu must be inflated before the badges are attached. Badges find their items by
        // position (index 2 for the cart, index 1 for orders), so reordering the menu resource
        // moves the badges.
        toolbar.inflateMenu(R.menu.toolbar_garmeto_dashboard);
        NotificationCountSetClass.setAddToCart(this, toolbar.getMenu().getItem(2),
                notificationCountCart);
        NotificationCountOrderSetClass.setAddToCart(this, toolbar.getMenu().getItem(1),
                notificationCountOrder);
        // Clicks are matched by item id, not by position. The cart icon opens the booking list
        // with ADD_EXTRA set to false.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.garmeto_dashboard_search) {
                startActivity(new Intent(HomeActivity.this, SearchProductActivity.class));
            } else if (item.getItemId() == R.id.garmeto_dashboard_order) {
                startActivity(new Intent(HomeActivity.this, OrderListTabActivity.class));
            } else if (item.getItemId() == R.id.garmeto_dashboard_cart) {
                Intent intent = new Intent(HomeActivity.this, BookingListTabActivity.class);
                intent.putExtra("ADD_EXTRA", false);
                startActivity(intent);
            }
            return false;
        });

        // The name, email and image views live in the navigation header, so they are looked up by
        // hand instead of through ButterKnife.
        header = navView.getHeaderView(0);
        textViewName = header.findViewById(R.id.textViewName);
        textViewEmail = header.findViewById(R.id.textViewEmail);
        imageViewConactImage = header.findViewById(R.id.imageViewConactImage);
        textViewName.setText(sharedPreferences.getString("PREF_USER_NAME", ""));
        textViewEmail.setText(sharedPreferences.getString("PREF_USER_EMAIL", ""));

        // TextUtils.isEmpty treats null as empty, so the refer-and-earn entry is hidden unless
        // both benefit fields hold text.
        if (TextUtils.isEmpty(user.getReferreBenefit()) || TextUtils.isEmpty(user.getReferralBenefit())) {
            textViewReferEarn.setVisibility(View.GONE);
        }

        String categoryJson = sharedPreferences.getString("PREF_CATEGORY_JSON", "");
        categoryList = new Gson().fromJson(categoryJson, new TypeToken<List<Category>>() {
        }.getType());

        leftDrawer.setLayoutManager(new LinearLayoutManager(this));
        CategoryAdapter categoryAdapter = new CategoryAdapter(this, categoryList, this);
        leftDrawer.setAdapter(categoryAdapter);

        // Unit type decides whether the user may choose. "BOTH" shows the switch rows and keeps
        // any stored PREF_UNIT. "SET" forces SET. Any other value, for example "PCS" or an unknown
        // code, forces PCS.
        if (user.getUnitType().equalsIgnoreCase("BOTH")) {
            layoutSwitch.setVisibility(View.VISIBLE);
            viewLineSwitch.setVisibility(View.VISIBLE);
            layoutSwitchMain.setVisibility(View.VISIBLE);
            lineHome.setVisibility(View.VISIBLE);
        } else if (user.getUnitType().equalsIgnoreCase("SET")) {
            layoutSwitch.setVisibility(View.GONE);
            viewLineSwitch.setVisibility(View.GONE);
            layoutSwitchMain.setVisibility(View.GONE);
            lineHome.setVisibility(View.GONE);
            sharedPreferences.edit().putString("PREF_UNIT", "SET").apply();
        } else {
            layoutSwitch.setVisibility(View.GONE);
            viewLineSwitch.setVisibility(View.GONE);
            layoutSwitchMain.setVisibility(View.GONE);
            lineHome.setVisibility(View.GONE);
            sharedPreferences.edit().putString("PREF_UNIT", "PCS").apply();
        }

        // apply() updates the in-memory preferences at once, so these reads already see the values
        // written above. For example, unit type "SET" stores SET and checks both switches. An
        // empty value can only remain in the BOTH case, and it becomes PCS with both switches left
        // unchecked.
        if (TextUtils.isEmpty(sharedPreferences.getString("PREF_UNIT", ""))) {
            sharedPreferences.edit().putString("PREF_UNIT", "PCS").apply();
        } else if ("SET".equals(sharedPreferences.getString("PREF_UNIT", ""))) {
            switchForFullSet.setChecked(true);
            switchForFullPCS.setChecked(true);
        } else if ("PCS".equals(sharedPreferences.getString("PREF_UNIT", ""))) {
            switchForFullSet.setChecked(false);
            switchForFullPCS.setChecked(false);
        }
        // By the time the click listener runs, isChecked already holds the new state. Checked
        // means SET and unchecked means PCS, and both switches are set so that they always agree.
        // The drawer is closed, and the fragment in the placeholder rebuilds its pager so it picks
        // up the new unit.
        switchForFullSet.setOnClickListener(v -> {
            if (switchForFullSet.isChecked()) {
                sharedPreferences.edit().putString("PREF_UNIT", "SET").apply();
                switchForFullSet.setChecked(true);
                switchForFullPCS.setChecked(true);
                closeDrawer();
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.placeHolder);
                if (fragment != null) {
                    ((HomeFragment) fragment).setupViewPager();
                }
            } else {
                switchForFullSet.setChecked(false);
                switchForFullPCS.setChecked(false);
                sharedPreferences.edit().putString("PREF_UNIT", "PCS").apply();
                closeDrawer();
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.placeHolder);
                if (fragment != null) {
                    ((HomeFragment) fragment).setupViewPager();
                }
            }
        });

        // Mirrors the other switch's listener: checked stores SET, unchecked stores PCS, both
        // switches are synced and the pager is rebuilt. This listener leaves the drawer open.
        switchForFullPCS.setOnClickListener(v -> {
            if (switchForFullPCS.isChecked()) {
                sharedPreferences.edit().putString("PREF_UNIT", "SET").apply();
                switchForFullPCS.setChecked(true);
                switchForFullSet.setChecked(true);
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.placeHolder);
                if (fragment != null) {
                    ((HomeFragment) fragment).setupViewPager();
                }
            } else {
                switchForFullPCS.setChecked(false);
                switchForFullSet.setChecked(false);
                sharedPreferences.edit().putString("PREF_UNIT", "PCS").apply();
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.placeHolder);
                if (fragment != null) {
                    ((HomeFragment) fragment).setupViewPager();
                }
            }
        });
        openHomeFragment(BaseActivity.PerformFragment.REPLACE);

        // When the launch intent carries NOTIFICATION_FLAG, its value is sent as the product id,
        // together with the user's customer id, to load and open that product.
        if (getIntent().getStringExtra(Constant.NOTIFICATION_FLAG) != null) {
            Log.e("flag", "onCreate: " + getIntent().getStringExtra(Constant.NOTIFICATION_FLAG));
            callItemsDetails(getIntent().getStringExtra(Constant.NOTIFICATION_FLAG), user.getCustomerId());
        }
    }

    /**
     * Posts a form-style request to get product details. Only a non-empty list opens the detail
     * screen, and only its first item is used. An empty list, a null body or a failure only logs
     * and leaves the user on the home screen.
     */
    public void callItemsDetails(String pid, String cid) {

        Map<String, String> params = new HashMap<>();
        params.put("action", "vendor_prduct_detail");
        params.put("ID", pid);
        params.put("cust_id", cid);

        Call<List<Items>> call = RetroClient.getApiService().callItemsDetails(params);
        call.enqueue(new Callback<List<Items>>() {
            @Override
            public void onResponse(Call<List<Items>> call, retrofit2.Response<List<Items>> response) {
                if (response.body() != null && response.body().size() > 0) {

                    // startActivity only queues the launch, so setItems on the next line still
                    // runs before the new screen is created. The detail fragment gets its item
                    // through this static setter and not through the intent.
                    startActivity(new Intent(HomeActivity.this, ProductDetailsActivity.class));

                    ProductDetailsFragment.setItems(response.body().get(0));
                }
            }

            @Override
            public void onFailure(Call<List<Items>> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
            }
        });

    }

    /**
     * Forwarding to callbackManager is what delivers Facebook login results to the callback
     * registered in onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The badges are redrawn right after the requests are queued, so they show the counts held
     * from the previous response. The callbacks then pass new totals on through setNotifyCount.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bookingListCountServiceCall();
        orderListCountServiceCall();
        NotificationCountSetClass.setAddToCart(this, toolbar.getMenu().getItem(2),
                notificationCountCart);
        NotificationCountOrderSetClass.setAddToCart(this, toolbar.getMenu().getItem(1),
                notificationCountOrder);
    }

    /**
     * Opens the left drawer. This and the three helpers below are public so that hosted fragments
     * can control the drawer and the top bar.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and also blocks the edge swipe. Passing false
     * restores normal opening.
     */
    public void lockDrawer(boolean shouldLock) {
        if (shouldLock) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    /**
     * Hides or shows the whole top bar layout, which holds the toolbar title and the home icon.
     */
    public void hideToolbar(boolean shouldHide) {
        if (shouldHide) {
            topBarHome.setVisibility(View.GONE);
        } else {
            topBarHome.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the drawer, then switches the home fragment to the tab for the tapped category's id.
     * This expects a HomeFragment to be in the placeholder.
     */
    @Override
    public void onItemclick(Category category, int position) {
        closeDrawer();
        HomeFragment fragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.placeHolder);
        fragment.setTab(category.getCategoryId());
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PERMISSION_REQUEST_CODE_STORAGE);
    }

    /**
     * Checks the app's own package through PackageManager and returns true only when both read and
     * write storage are granted.
     */
    private boolean checkStoragePermission() {

        int readResult = getPackageManager().checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getPackageName());
        int writeResult = getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName());

        return readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Container id for the hosted fragment. The findFragmentById lookups in this class use the
     * same id.
     */
    @Override
    public int getPlaceHolder() {
        return R.id.placeHolder;
    }

    //==============================================================================================
    //API Call
    //==============================================================================================

    private void bookingListCountServiceCall() {
        // Form fields are built with the "bookinglistglimpse" action. On an HTTP success whose msg
        // type is "success" (ignoring case), the total quantity becomes the cart badge count and
        // is also passed to the badge class. A failure leaves the old count in place.
        APICall.getBookingListCount(Talmeto.bookingListAuthFormFileds("bookinglistglimpse"), new BookingQtyIResponse() {
            @Override
            public void bookingQtySuccess(retrofit2.Response<BookingQtyResponse> response) {
                if (response.isSuccessful() && response.body().getMsgType().equalsIgnoreCase("success")) {
                    Log.e("@@_@@", "Recall qty: " + response.body().getAllbookinglistglimpse().getQtyTotal());
                    notificationCountCart = response.body().getAllbookinglistglimpse().getQtyTotal();
                    NotificationCountSetClass.setNotifyCount(response.body().getAllbookinglistglimpse().getQtyTotal());
                }
            }

            @Override
            public void bookingQtyFailure(Throwable t) {
            }
        });
    }

    private void orderListCountServiceCall() {
        // Asks for the order totals with the "orderlistglimpse" action. The response holds a list
        // of glimpse entries.
        APICall.getOrderListCount(Talmeto.bookingListAuthFormFileds("orderlistglimpse"), new OrderQtyIResponse() {
            @Override
            public void orderQtySuccess(retrofit2.Response<OrderQtyResponse> response) {
                if (response.isSuccessful() && response.body().getMsgType().equalsIgnoreCase("success")) {
                    if (response.body().getAllOrderlistglimpse() != null && response.body().getAllOrderlistglimpse().size() > 0) {
                        // With exactly two entries, the second entry's total becomes the order
                        // badge count; for example, totals [4, 7] give a badge of 7. With one
                        // entry its total is only logged, and notificationCountOrder keeps its
                        // previous value.
                        if (response.body().getAllOrderlistglimpse().size() == 2) {
                            Log.e("@@_@@", "Order Recall qty: " + response.body().getAllOrderlistglimpse().get(1).getQtyTotal());
                            notificationCountOrder = response.body().getAllOrderlistglimpse().get(1).getQtyTotal();
                            NotificationCountOrderSetClass.setNotifyCount(response.body().getAllOrderlistglimpse().get(1).getQtyTotal());

                        } else {
                            Log.e("@@_@@", "Order Recall qty: " + response.body().getAllOrderlistglimpse().get(0).getQtyTotal());
                        }

                    }
                }
            }

            @Override
            public void orderQtyFailure(Throwable t) {
            }
        });
    }

    //==============================================================================================
    //API Call
    //==============================================================================================

    public void callCustomerDetails(String email, String token) {

        // Uses the email and token stored at login. A body whose success field is "true" (ignoring
        // case) and that carries a user is serialized back to PREF_USER_ACCOUNT. Because the user
        // field is not updated, the new account only takes effect the next time onCreate parses
        // it.
        Map<String, String> params = new HashMap<>();
        params.put("action", "userdetail");
        params.put("email", email);
        params.put("Token_id", token);

        Call<AccountServiceResponse> call = RetroClient.getApiService().callCustomerDetails(params);
        call.enqueue(new Callback<AccountServiceResponse>() {
            @Override
            public void onResponse(Call<AccountServiceResponse> call, retrofit2.Response<AccountServiceResponse> response) {
                if (response.body() != null && response.body().getSuccess().equalsIgnoreCase("true") && response.body().getUser() != null) {

                    String json = new Gson().toJson(response.body().getUser());
                    sharedPreferences.edit().putString("PREF_USER_ACCOUNT", json).apply();
                }
            }

            @Override
            public void onFailure(Call<AccountServiceResponse> call, Throwable t) {
                Log.e("onFailure", "Reason: " + t.getMessage());
            }
        });

    }

    /**
     * One handler covers all twelve clickable views. The home icon opens the drawer, and every
     * other entry closes the drawer before starting its screen.
     */
    @OnClick({R.id.imageViewHome, R.id.textViewCustomerBooking, R.id.textViewCustomerOrders, R.id.textViewHelp,
            R.id.textViewMyBooking, R.id.textViewMyCart, R.id.textViewMyOrders, R.id.textViewMyProfileSettings,
            R.id.textViewReferEarn, R.id.textViewReferalBooking, R.id.textViewReferalOrders, R.id.textViewShippingRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewHome:
                openDrawer();
                break;
            // The list screens receive a tab selector extra: "Booking" or "Orders" is 1 from the
            // my-cart or my-orders entries, 2 from the referral entries and 3 from the customer
            // entries. Booking list launches also set ADD_EXTRA to false.
            case R.id.textViewCustomerBooking:
                closeDrawer();
                Intent intent = new Intent(HomeActivity.this, BookingListTabActivity.class);
                intent.putExtra("ADD_EXTRA", false);
                intent.putExtra("Booking", 3);
                startActivity(intent);
                break;
            case R.id.textViewCustomerOrders:
                closeDrawer();
                Intent customerOrdersIntent = new Intent(HomeActivity.this, OrderListTabActivity.class);
                customerOrdersIntent.putExtra("Orders", 3);
                startActivity(customerOrdersIntent);
                break;
            case R.id.textViewHelp:
                closeDrawer();
                startActivity(new Intent(HomeActivity.this, HelpActivity.class));
                break;
            case R.id.textViewMyCart:
                closeDrawer();
                Intent myCartIntent = new Intent(HomeActivity.this, BookingListTabActivity.class);
                myCartIntent.putExtra("ADD_EXTRA", false);
                myCartIntent.putExtra("Booking", 1);
                startActivity(myCartIntent);
                break;
            case R.id.textViewMyOrders:
                closeDrawer();
                Intent myOrdersIntent = new Intent(HomeActivity.this, OrderListTabActivity.class);
                myOrdersIntent.putExtra("Orders", 1);
                startActivity(myOrdersIntent);
                break;
            case R.id.textViewMyProfileSettings:
                closeDrawer();
                startActivity(new Intent(HomeActivity.this, ProfileSettingsActivity.class));
                break;
            case R.id.textViewReferEarn:
                closeDrawer();
                startActivity(new Intent(HomeActivity.this, ReferEarnActivity.class));
                break;
            case R.id.textViewReferalBooking:
                closeDrawer();
                Intent referralBookingIntent = new Intent(HomeActivity.this, BookingListTabActivity.class);
                referralBookingIntent.putExtra("ADD_EXTRA", false);
                referralBookingIntent.putExtra("Booking", 2);
                startActivity(referralBookingIntent);
                break;
            case R.id.textViewReferalOrders:
                closeDrawer();
                Intent referralOrdersIntent = new Intent(HomeActivity.this, OrderListTabActivity.class);
                referralOrdersIntent.putExtra("Orders", 2);
                startActivity(referralOrdersIntent);
                break;
            case R.id.textViewShippingRate:
                closeDrawer();
                startActivity(new Intent(HomeActivity.this, ShippingRateActivity.class));
                break;
        }
    }
}

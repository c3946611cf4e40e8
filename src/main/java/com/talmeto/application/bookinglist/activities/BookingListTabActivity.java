/*
 * Shows the signed-in user's booking list in two tabs and lets the user confirm or reserve single
 * items. onCreate binds the views, builds a two-fragment pager and then fetches the list chosen by
 * the "Booking" intent extra, along with the user's addresses. Fetched items go into the static
 * filteredBookinglists, which the tab fragments read. The list type is pushed into static type
 * fields on the adapters and fragments. A submitted report is posted as JSON and, on success, the
 * list is fetched again with isNeedToReloadBookingList set, so the shown tab is refreshed in place
 * instead of re-attaching the pager adapter.
 */
package com.talmeto.application.bookinglist.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import com.talmeto.application.bookinglist.adapters.AllBookingListAdapter;
import com.talmeto.application.bookinglist.adapters.ConfirmBookingListAdapter;
import com.talmeto.application.bookinglist.fragments.bookingList.AllBookingListFragment;
import com.talmeto.application.bookinglist.fragments.bookingList.ConfirmBookingListFragment;
import com.talmeto.application.bookinglist.models.addressbook.AllAddress;
import com.talmeto.application.bookinglist.models.addressbook.UserAddresses;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.bookinglist.BookingList;
import com.talmeto.application.bookinglist.models.bookinglist.BookingReport;
import com.talmeto.application.bookinglist.models.responseInterface.AddressResponse;
import com.talmeto.application.bookinglist.models.responseInterface.BookingListResponse;
import com.talmeto.application.bookinglist.models.responseInterface.SubmitBookingResponse;
import com.talmeto.application.bookinglist.prefutils.PrefManager;
import com.talmeto.application.bookinglist.serviceCalls.APICall;
import com.talmeto.application.model.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Much of its state is static and shared with the tab fragments and their adapters, so it is reset
 * in init each time the screen is created.
 */
public class BookingListTabActivity extends AppCompatActivity {

    /**
     * Pager positions stored in CURRENT_DISPLAY_LIST. Position 0 holds the "Ready For Order"
     * ConfirmBookingListFragment and 1 the "Stock Status" AllBookingListFragment, in the order
     * setupViewPager adds them.
     */
    public static final int DISAPLY_ALL_LIST = 0;
    public static final int DISAPLY_CONFIRM_LIST = 1;

    private TextView tvReload;
    private TabLayout tabBookingListCategories;
    private Toolbar toolbar;
    private ViewPager vpTabCategories;

    private FloatingActionButton fabChatSupport;
    /**
     * Read from the "ADD_EXTRA" extra. When true, the pager opens on tab 1 after the first fetch,
     * and switching tabs does not refresh the fragment.
     */
    public static boolean isAddExtra;

    private PrefManager prefManager;

    ViewPagerAdapter adapter;
    int type;
    Dialog dialog;
    /**
     * Replaced on every successful fetch and set to an empty list when the server sends none, so
     * after any success the fragments never see null here.
     */
    public static List<Allbookinglist> filteredBookinglists;

    /**
     * Set only after a successful submit. The next fetch then refreshes the current fragment
     * instead of setting the pager adapter again.
     */
    private boolean isNeedToReloadBookingList = false;
    private Talmeto garmeto;
    /**
     * Static, so it would keep the last tab of an earlier instance; init resets it to 0 to match
     * the pager's first page.
     */
    public static int CURRENT_DISPLAY_LIST = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_list_tab);

        bindView();
        init();
        addListeners();
    }

    private void bindView() {
        fabChatSupport = findViewById(R.id.fabChatSupport);
        tvReload = findViewById(R.id.tvReload);
        toolbar = findViewById(R.id.toolbar);
        tabBookingListCategories = findViewById(R.id.tabBookingListCategories);
        vpTabCategories = findViewById(R.id.vpTabCategories);
    }

    private void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        garmeto = Talmeto.getInstance();
        prefManager = new PrefManager(BookingListTabActivity.this);
        tabBookingListCategories.setupWithViewPager(vpTabCategories);
        // Defaults to 1, which both the title and endpoint choice treat as the user's own list.
        type = getIntent().getIntExtra("Booking", 1);
        CURRENT_DISPLAY_LIST = 0;
        setupViewPager(vpTabCategories);
        Log.e("chck", "init: " + type);
        isAddExtra = getIntent().getBooleanExtra("ADD_EXTRA", false);

        if (type == 2) {
            toolbar.setTitle("Referral Booking List");
        } else if (type == 3) {
            toolbar.setTitle("Customer Booking List");
        } else {
            toolbar.setTitle("My Booking List");
        }
        // The progress dialog is hidden by either fetch callback. The address call runs alongside
        // it and does not touch the dialog.
        showProgress("");
        bookingListServiceCall(type);
        prepareAddressServiceCall();
    }

    /**
     * Chooses the endpoint from type and reads the matching field of the response body; for
     * example, type 3 posts to "retailerbookinglist" and takes getAllRetailerBookinglist.
     */
    private void bookingListServiceCall(int type) {

        String endLink = null;

        // 2 = referral list, 3 = customer list, anything else = own list
        if (type == 2) {
            endLink = "affiliatebookinglist";
        } else if (type == 3) {
            endLink = "retailerbookinglist";
        } else {
            endLink = "bookinglist";
        }
        APICall.getBookingListProductsByCustID(Talmeto.bookingListAuthFormFileds(endLink),
                new BookingListResponse<BookingList>() {
                    @Override
                    public void bookingResponseSuccess(Response<BookingList> response) {
                        if (response.isSuccessful()) {
                            Log.e("@@_@@", "Response" + response.body());
                            // Both adapters get the list type before any fragment is attached or
                            // refreshed, so rows render for the list just fetched.
                            ConfirmBookingListAdapter.type = type;
                            AllBookingListAdapter.type = type;
                            if (type == 2) {
                                if (response.body().getAllaffiliatebookinglist() != null) {
                                    filteredBookinglists = response.body().getAllaffiliatebookinglist();
                                    // After a submit, only the visible fragment is notified; on
                                    // the first load, the adapter is attached and the pager builds
                                    // the fragments.
                                    if (isNeedToReloadBookingList) {
                                        reloadBookingList();
                                    } else {
                                        vpTabCategories.setAdapter(adapter);
                                        // Referral lists keep multiple selection off even when
                                        // opening on tab 1.
                                        ConfirmBookingListAdapter.isMultipleSelectionEnabled = false;
                                        if (isAddExtra) {
                                            vpTabCategories.setCurrentItem(1);
                                            ConfirmBookingListAdapter.isMultipleSelectionEnabled = false;

                                        }


                                    }
                                } else {
                                    filteredBookinglists = new ArrayList<>();
                                    vpTabCategories.setAdapter(adapter);
                                }
                            } else if (type == 3) {
                                if (response.body().getAllRetailerBookinglist() != null) {
                                    filteredBookinglists = response.body().getAllRetailerBookinglist();
                                    if (isNeedToReloadBookingList) {
                                        reloadBookingList();
                                    } else {
                                        vpTabCategories.setAdapter(adapter);
                                        // Customer lists also keep multiple selection off when
                                        // opening on tab 1.
                                        ConfirmBookingListAdapter.isMultipleSelectionEnabled = false;
                                        if (isAddExtra) {
                                            vpTabCategories.setCurrentItem(1);
                                            ConfirmBookingListAdapter.isMultipleSelectionEnabled = false;

                                        }


                                    }
                                } else {
                                    filteredBookinglists = new ArrayList<>();
                                    vpTabCategories.setAdapter(adapter);
                                }

                            } else {
                                if (response.body().getAllbookinglist() != null) {
                                    filteredBookinglists = response.body().getAllbookinglist();
                                    if (isNeedToReloadBookingList) {
                                        reloadBookingList();
                                    } else {
                                        vpTabCategories.setAdapter(adapter);
                                        // Only the user's own list turns on multiple selection,
                                        // and only when opened with ADD_EXTRA on the second tab.
                                        if (isAddExtra) {
                                            vpTabCategories.setCurrentItem(1);
                                            ConfirmBookingListAdapter.isMultipleSelectionEnabled = true;
                                        }


                                    }
                                } else {
                                    filteredBookinglists = new ArrayList<>();
                                    vpTabCategories.setAdapter(adapter);
                                }
                            }
                        }
                        // Runs for any HTTP reply, including an unsuccessful one, where
                        // filteredBookinglists keeps its earlier value.
                        hideProgress();
                        vpTabCategories.setVisibility(View.VISIBLE);
                        tvReload.setVisibility(View.GONE);
                    }

                    @Override
                    public void bookingResponseFailure(Throwable error) {
                        // On a network failure the pager is hidden and tvReload is shown; tapping
                        // it shows progress and fetches again with the same type.
                        Toast.makeText(BookingListTabActivity.this, "Something went wrong\nPlease try again", Toast.LENGTH_SHORT).show();
                        Log.e("@@_@@", "bookingResponseFailure :" + error.getMessage());
                        hideProgress();
                        vpTabCategories.setVisibility(View.GONE);
                        tvReload.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Clears the flag first, then notifies only the fragment at CURRENT_DISPLAY_LIST. For example,
     * 1 casts position 1 to AllBookingListFragment. Any other value refreshes nothing.
     */
    private void reloadBookingList() {
        isNeedToReloadBookingList = false;
        switch (CURRENT_DISPLAY_LIST) {
            case BookingListTabActivity.DISAPLY_ALL_LIST:
                ConfirmBookingListAdapter.type = type;
                ConfirmBookingListFragment.setType(type);
                ((ConfirmBookingListFragment) adapter.getItem(0)).notifyAdapter();
                break;
            case BookingListTabActivity.DISAPLY_CONFIRM_LIST:
                AllBookingListAdapter.type = type;
                AllBookingListFragment.setType(type);
                ((AllBookingListFragment) adapter.getItem(1)).notifyAdapter();

                break;
        }


    }

    /**
     * The static types are set before the fragments are created so they start with the right list.
     * The adapter is attached to the pager only after the fetch returns.
     */
    private void setupViewPager(ViewPager viewPagerTabCategories) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        AllBookingListFragment.setType(type);

        ConfirmBookingListFragment.setType(type);
        // Addition order fixes the tab positions that DISAPLY_ALL_LIST and DISAPLY_CONFIRM_LIST
        // and the casts in reloadBookingList rely on.
        adapter.addFragment(new ConfirmBookingListFragment(), "Ready For Order ");
        adapter.addFragment(new AllBookingListFragment(), "Stock Status");


    }

    private void addListeners() {
        fabChatSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWhatsAppChatSupport();
            }
        });

        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress("");
                bookingListServiceCall(type);
            }
        });

        vpTabCategories.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before reloadBookingList, which picks the fragment from this value.
                CURRENT_DISPLAY_LIST = position;

                if (!isAddExtra) {
                    reloadBookingList();
                }
                Log.e("@@_@@", "SELECTED PAGE TAB : " + CURRENT_DISPLAY_LIST + " ==> " + adapter.getItem(CURRENT_DISPLAY_LIST));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Always sends promising 0, so submitBookingList leaves the promising field out. An empty note
     * becomes null, and the JSON then carries no note key.
     */
    public  void generateBookingReports(Allbookinglist allbookinglist, String customerConfirmation, String noteByCustomer) {
        BookingReport bookingReport = new BookingReport();
        bookingReport.setId(allbookinglist.getId());
        bookingReport.setCustomerConfirmation(customerConfirmation);
        bookingReport.setPromising(0);
        bookingReport.setListType(allbookinglist.getListType());
        if ("".equals(noteByCustomer)) {
            bookingReport.setNoteByCustomer(null);
        } else {
            bookingReport.setNoteByCustomer(noteByCustomer);
        }
         getBookingListSubmitRequetsBody(submitBookingList(bookingReport));
    }

    /**
     * Same as generateBookingReports but takes promising from the caller; only a value of 1
     * reaches the request.
     */
    public void generateBookingReportsReserve(Allbookinglist allbookinglist, String customerConfirmation, String noteByCustomer, int promising) {
        BookingReport bookingReport = new BookingReport();
        bookingReport.setId(allbookinglist.getId());
        bookingReport.setCustomerConfirmation(customerConfirmation);
        bookingReport.setListType(allbookinglist.getListType());
        bookingReport.setPromising(promising);
        if ("".equals(noteByCustomer)) {
            bookingReport.setNoteByCustomer(null);
        } else {
            bookingReport.setNoteByCustomer(noteByCustomer);
        }
        getBookingListSubmitRequetsBody(submitBookingList(bookingReport));
    }

    /**
     * The first back press on the confirm tab while multiple selection is on only leaves that
     * mode, refreshes the rows and clears the checkout list. Any other back press clears the same
     * state and closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (adapter.getItem(CURRENT_DISPLAY_LIST) instanceof ConfirmBookingListFragment
                && ConfirmBookingListAdapter.isMultipleSelectionEnabled) {
            ConfirmBookingListAdapter.isMultipleSelectionEnabled = false;
            ((ConfirmBookingListFragment) adapter.getItem(CURRENT_DISPLAY_LIST)).notifyAdapter();
            // The checkout list lives in the app-wide Talmeto instance. It is cleared so selections
            // made here do not carry over to the next screen.
            if(Talmeto.getInstance().getCheckOutOrderList().size()>0){
                Talmeto.getInstance().getCheckOutOrderList().clear();
            }
            return;
        }

        if(Talmeto.getInstance().getCheckOutOrderList().size()>0){
            Talmeto.getInstance().getCheckOutOrderList().clear();
        }
        if (ConfirmBookingListAdapter.isMultipleSelectionEnabled) {
            ConfirmBookingListAdapter.isMultipleSelectionEnabled = false;
        }

        finish();
    }

    /**
     * The chat number is the retailer contact with "My Number," replaced by a space and trimmed.
     * The message greets the retailer and gives the user's name and customer id, URI-encoded into
     * the text parameter.
     */
    private void startWhatsAppChatSupport() {
        try {
            String url = "https://wa.me/";
            // The account is stored as JSON under "PREF_USER_ACCOUNT" in the "Garmato" preferences
            // and parsed into a User with Gson.
            SharedPreferences prefs = getSharedPreferences(
                    "Garmato", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // When no account is stored, the empty string parses to null. The calls on user then
            // throw, the exception is caught below, and no chat opens.
            String json = prefs.getString("PREF_USER_ACCOUNT", "");
            User user = gson.fromJson(json, User.class);


            String msg = "Hi\n" + user.getRetailerName();

            msg += "\nMy self " + user.getName() + " and Customer Id: " + user.getCustomerId() + ".\n";
                 String contactNum=user.getRetailerContact().replaceAll("My Number,"," ").trim();


            url += contactNum + "/?text=" + Uri.encode(msg);


            // ACTION_VIEW on the link lets the system choose the handler. If none exists, the
            // exception is caught below like any other.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen directly, so it skips the selection and
        // checkout clearing done in onBackPressed.
        if (item.getItemId() == android.R.id.home) {

            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the JSON as an application/json body. A successful reply is logged, and the list is
     * fetched again with the same type so the visible tab shows the update.
     */
    private void getBookingListSubmitRequetsBody(JSONObject object) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        APICall.submitBookingList(requestBody,
                new SubmitBookingResponse() {
                    @Override
                    public void onSuccessSubmitBooking(Response<ResponseBody> response) {
                        try {
                            Log.e("@@_@@", "" + response.body().string());
                            // Set before the fetch, so its success callback takes the reload path
                            // rather than setting the adapter again.
                            isNeedToReloadBookingList = true;
                            bookingListServiceCall(type);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailuerSubmitBooking(Throwable error) {
                        // A failed submit is logged and shown; the list is not fetched again.
                        Log.e("@@_@@", "" + error.getMessage());
                        Toast.makeText(BookingListTabActivity.this, "Something went wrong\nPlease try again or check your connection", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds one update request: authentication fields and action "updateBookinglist" at the top,
     * and the report as the only element of the "allbookinglist" array.
     */
    private JSONObject submitBookingList(BookingReport bookingReport) {

        JSONObject mainObj = null;
        try {
            mainObj = new JSONObject();
            // The customer id defaults to an empty string when none is stored.
            mainObj.put("auth_token", "YOUR_AUTH_TOKEN");
            mainObj.put("loggedinCustomerId",
                    getSharedPreferences("Garmato", Context.MODE_PRIVATE)
                            .getString("PREF_USER_CUST_ID", ""));
            mainObj.put("action", "updateBookinglist");
            JSONObject bookingObj = new JSONObject();
            bookingObj.put("list_type",bookingReport.getListType());
            bookingObj.put("id", bookingReport.getId());

            // promising is only sent when the item is reserved
            if (bookingReport.getPromising() == 1) {
                bookingObj.put("promising", bookingReport.getPromising());
            }
            // On a null value, org.json put removes the key. A null confirmation or note is
            // therefore left out of the object instead of sent as JSON null.
            bookingObj.put("customer_confirmation", bookingReport.getCustomerConfirmation());
            bookingObj.put("note_by_customer", bookingReport.getNoteByCustomer());
            JSONArray arrayBookinglist = new JSONArray();
            arrayBookinglist.put(bookingObj);
            mainObj.put("allbookinglist", arrayBookinglist);

        } catch (JSONException je) {
            je.printStackTrace();
            // On a JSON error the caller receives null instead of a partly built object.
            return null;
        }
        return mainObj;
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFragment grows together. getItem
     * returns the stored instance, so callers can cast it by position and call notifyAdapter.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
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

    /**
     * Each call makes a new non-cancelable dialog, and hideProgress acts on the most recent one,
     * so it must have been called at least once before hideProgress.
     */
    public void showProgress(String msg) {
        dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.layout_common_progress, null, false));
        ((TextView) dialog.findViewById(R.id.tvLoadingMsg)).setText(msg);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hideProgress() {
        // Checking isShowing lets callbacks call hideProgress even when the dialog is already
        // gone.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * The result is cached on the shared Talmeto instance. A failure is ignored and leaves the
     * cache null, so the fetch is tried again the next time the screen is created.
     */
    private void prepareAddressServiceCall() {
        // Addresses are fetched only when the Talmeto instance has none cached.
        if (garmeto.getAllAddress() == null) {
            APICall.getUserAddresses(Talmeto.bookingListAuthFormFileds("address"),
                    new AddressResponse() {
                        @Override
                        public void bookingResponseSuccess(Response<UserAddresses> response) {
                            if (response.isSuccessful()) {
                                AllAddress allAddress = response.body().getAllAddress();
                                garmeto.setuserAddress(allAddress);
                                // Only a ship-to-bill value of "1" marks billing and shipping as
                                // the same. Any other value, or a null address, clears the flag.
                                if (allAddress != null && allAddress.getShipToBill() != null && allAddress.getShipToBill().equals("1"))
                                    prefManager.setBothAddressSame(true);
                                else prefManager.setBothAddressSame(false);

                            }
                        }

                        @Override
                        public void bookingResponseFailure(Throwable error) {

                        }
                    });
        }
    }
}

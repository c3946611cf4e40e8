/*
 * Shows the booking-list items whose customer has picked the "Confirm" option, and places a single
 * courier order for them. The booking list comes from the static
 * BookingListTabActivity.filteredBookinglists and is narrowed by getConfirmBookingListOnly.
 * setUpBookingList then marks every shown item selected and rebuilds the Talmeto checkout list
 * from it. The order button reads that checkout list: calculateWeight fills the weight field,
 * prepareOrder builds the cart and shipping cost, and placeOrder posts the JSON. The static type
 * field selects the list variant, the search field and the refresh endpoint: 2 is affiliate, 3 is
 * retailer, and any other value is the standard list.
 */
package com.talmeto.application.bookinglist.fragments.bookingList;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.bookinglist.activities.BookingListTabActivity;
import com.talmeto.application.bookinglist.adapters.ConfirmBookingListAdapter;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.bookinglist.BookingList;
import com.talmeto.application.bookinglist.models.bookinglist.CustomerConfirmationOption;
import com.talmeto.application.bookinglist.models.couriers.GenerateCustomerOrder;
import com.talmeto.application.bookinglist.models.customeroder.CartItems;
import com.talmeto.application.bookinglist.models.customeroder.PaymentCourierPreference;
import com.talmeto.application.bookinglist.models.responseInterface.BookingListResponse;
import com.talmeto.application.bookinglist.models.responseInterface.SubmitBookingResponse;
import com.talmeto.application.bookinglist.prefutils.PrefManager;
import com.talmeto.application.bookinglist.serviceCalls.APICall;
import com.talmeto.application.bookinglist.utils.WeightUtils;
import com.talmeto.application.model.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The fragment is its own swipe-refresh listener, booking-list response callback and search-query
 * listener, so every refresh and every keystroke comes back into this class.
 */
public class ConfirmBookingListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BookingListResponse<BookingList>, SearchView.OnQueryTextListener {
    View view;
    private Talmeto talmeto;
    private List<Allbookinglist> allbookinglists;

    private RecyclerView rvConfirmBookingList;
    private Button btnOrderNow;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ConfirmBookingListAdapter bookingListAdapter;
    private TextView tvEmptyMsg;
    private TextView tvBookingListItemCount;
    private ProgressDialog dialog;

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        ConfirmBookingListFragment.type = type;
    }

    /**
     * Static, so one value is shared by every instance of this fragment; it must be set before
     * onActivityCreated and onCreateOptionsMenu run, because both read it.
     */
    public static int type;
    /**
     * Rounded shipping weight in kg, written by calculateWeight and read by prepareOrder, so the
     * two must run in that order.
     */
    double weight;

    private static final int SHIPPING_COST_BELOW_ONE_KG = 60;
    private static final int SHIPPING_COST_PER_KG = 100;

    public ConfirmBookingListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search field does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        talmeto = Talmeto.getInstance();
        view = inflater.inflate(R.layout.fragment_confirm_booking_list_data, container, false);
        return view;
    }

    /**
     * Must run before init, because init and setUpBookingList use every view looked up here.
     */
    private void bindView(View view)
    {
        tvEmptyMsg = view.findViewById(R.id.tvEmptyMsgText);
        rvConfirmBookingList = view.findViewById(R.id.rvConfirmBookingList);
        tvBookingListItemCount = view.findViewById(R.id.tvBookingListItemCount);
        mSwipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        btnOrderNow = view.findViewById(R.id.btnOrderNow);
    }

    private void init()
    {
        // Affiliate (2) and retailer (3) lists hide the order button, so orders can only be placed
        // from the standard list.
        if(type == 2 || type == 3)
            btnOrderNow.setVisibility(View.GONE);
        else
            btnOrderNow.setVisibility(View.VISIBLE);

        allbookinglists = BookingListTabActivity.filteredBookinglists;
        // The shared list is read first, then replaced by the confirmed subset;
        // getConfirmBookingListOnly reads the field, so the first assignment is needed.
        allbookinglists = getConfirmBookingListOnly();
        setUpBookingList();
    }

    /**
     * The sum is routed through WeightUtils.calculateExtraShippingWeight and then rounded up: to
     * whole kg from 6 kg, otherwise to the next half kg.
     */
    private void calculateWeight()
    {
        weight=0;
        // Weight is taken from the checked-out list only
        for(Allbookinglist allbookinglist:talmeto.getCheckOutOrderList())
        {
            weight=weight+ Double.parseDouble(allbookinglist.getWeight());
        }
        weight = WeightUtils.calculateExtraShippingWeight(weight);

        // For example, 2.3 gives ceil(4.6) / 2 = 2.5, while 6.2 gives 7.
        if(weight >= 6)
            weight = Math.ceil(weight);
        else
            weight = Math.ceil(2 * weight) / 2;
    }

    /**
     * Returns a new list, empty when the source list is null or empty. It never returns null.
     */
    private List<Allbookinglist> getConfirmBookingListOnly()
    {
        List<Allbookinglist> tempAllbookinglists = new ArrayList<>();
        if(allbookinglists != null && allbookinglists.size()>0)
        {
            for(int i=0;i<allbookinglists.size();i++)
            {
                // As a side effect, items already in the checkout list are flagged selected on the
                // shared objects, even if they are not returned.
                if (talmeto.getCheckOutOrderList().size() > 0)
                {
                    for(int j=0;j<talmeto.getCheckOutOrderList().size();j++)
                    {
                        String checkOutId = talmeto.getCheckOutOrderList().get(j).getId();
                        if(allbookinglists.get(i).getId().equals(checkOutId))
                        {
                            allbookinglists.get(i).setSelected(true);
                        }
                    }
                }
                if(allbookinglists.get(i).getCustomerConfirmationOptions() != null)
                {
                    List<CustomerConfirmationOption> customerConfirmationOptions=allbookinglists.get(i).getCustomerConfirmationOptions();

                    for(int j=0;j<customerConfirmationOptions.size();j++)
                    {
                        // The item is added once for each selected option titled exactly
                        // "Confirm", with case-sensitive title matching.
                        if(customerConfirmationOptions.get(j).getTitle().equals("Confirm") && customerConfirmationOptions.get(j).isSelected())
                        {
                            tempAllbookinglists.add(allbookinglists.get(i));
                        }
                    }
                }

            }
        }
        return tempAllbookinglists;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.menu_booking_list_search, menu);
        final MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        // The search view attached to the action item in menu_booking_list_search is the one wired
        // to this fragment's query callbacks.
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(myActionMenuItem);

        // The hint matches the field searched in onQueryTextChange: the customer ID for retailer
        // lists, the customer note for the others.
        if (type == 3)
            searchView.setQueryHint("Enter Your Customer ID");
        else
            searchView.setQueryHint("Enter Your Customer Name");
        searchView.setOnQueryTextListener(this);

        // Returning true from both callbacks lets the search view expand and collapse normally.
        myActionMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item)
            {
                return true; // Return true to expand action view
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item)
            {
                return true; // Return true to collapse action view
            }
        });
    }

    /**
     * Returning false leaves submit handling to the SearchView; filtering already happens on each
     * text change.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        List<Allbookinglist> filteredModelList = new ArrayList<>();
        if(!TextUtils.isEmpty(newText))
        {
            allbookinglists = BookingListTabActivity.filteredBookinglists;
            allbookinglists = getConfirmBookingListOnly();
            for (int i = 0; i < allbookinglists.size(); i++)
            {
                final Allbookinglist listItem = allbookinglists.get(i);
                String customerNote=listItem.getNoteByCustomer();
                String customerId=listItem.getCustomerId();
                if (type == 3)
                {
                    // Retailer search is a case-sensitive substring test on the customer ID; items
                    // with no ID never match.
                    if (customerId!=null && customerId.contains(newText))
                    {
                        filteredModelList.add(listItem);
                    }
                } else
                {
                    // Pattern.quote makes the query literal, so "a.b" matches only the text "a.b",
                    // and CASE_INSENSITIVE lets "abc" match "ABC".
                    if(customerNote!=null && Pattern.compile(Pattern.quote(newText), Pattern.CASE_INSENSITIVE).matcher(customerNote).find())
                    {
                        filteredModelList.add(listItem);
                    }
                }
            }
            // Each query filters the confirmed items of the shared list afresh, so deleting a
            // character widens the result again.
            allbookinglists = filteredModelList;
        }
        else
        {
            // An emptied query restores the full confirmed list.
            allbookinglists = BookingListTabActivity.filteredBookinglists;
            allbookinglists = getConfirmBookingListOnly();
        }
        setUpBookingList();
        return false;
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    /**
     * Runs after every change to allbookinglists, including each search keystroke, so the checkout
     * list always mirrors the visible items.
     */
    private void setUpBookingList()
    {
        // Only this branch assigns bookingListAdapter, so an empty result keeps any earlier
        // adapter.
        if(allbookinglists.size()>0)
        {
            tvBookingListItemCount.setText(String.format(Locale.ENGLISH,"Total Item (%d)",allbookinglists.size()));
            // The checkout list is rebuilt from whatever is shown, so after a search only the
            // matching items are ordered. When the list is empty the checkout list is cleared.
            talmeto.clearCheckOutOrderList();
            for(int i=0;i<allbookinglists.size();i++)
            {
                allbookinglists.get(i).setSelected(true);
                talmeto.addCheckOutOrder(allbookinglists.get(i));
            }
            // A fresh adapter and layout manager are built on each call instead of updating the
            // old adapter.
            bookingListAdapter=new ConfirmBookingListAdapter(getActivity(),allbookinglists);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            rvConfirmBookingList.setItemAnimator(new DefaultItemAnimator());
            rvConfirmBookingList.setLayoutManager(mLayoutManager);
            rvConfirmBookingList.setAdapter(bookingListAdapter);
            mSwipeRefreshLayout.setRefreshing(false);
            tvEmptyMsg.setVisibility(View.GONE);
            rvConfirmBookingList.setVisibility(View.VISIBLE);

        }
        else
        {
            // The swipe indicator is not stopped here; the refresh callbacks stop it themselves.
            talmeto.clearCheckOutOrderList();
            rvConfirmBookingList.setVisibility(View.GONE);
            tvEmptyMsg.setVisibility(View.VISIBLE);
        }
    }

    private void addListeners()
    {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        btnOrderNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkout list is filled only by setUpBookingList, so it is empty exactly
                // when no confirmed item is shown.
                if (talmeto.getCheckOutOrderList().size() > 0)
                {
                    calculateWeight();
                    prepareOrder();
                }
                else
                    Toast.makeText(getActivity(), "Please choose at least one product to order", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The cart holds one entry per checkout item. Each entry has the item's id parsed as an int
     * and its list type as the product type.
     */
    private void prepareOrder()
    {
        showDialog();
        List<CartItems> cartItemsList=new ArrayList<>();
        for(int i=0;i<talmeto.getCheckOutOrderList().size();i++)
        {
            Allbookinglist allbookinglist=talmeto.getCheckOutOrderList().get(i);
            CartItems cartItems=new CartItems();
            cartItems.setProductId(Integer.parseInt(allbookinglist.getId()));
            cartItems.setProductType(allbookinglist.getListType());
            cartItemsList.add(cartItems);
        }

        PaymentCourierPreference paymentCourierPreference=new PaymentCourierPreference();
        paymentCourierPreference.setApproxDays("0");
        paymentCourierPreference.setCourierCode("Standard Shipping");
        // The GST number comes from the address held by Talmeto, and the same address object goes
        // into the order JSON below.
        paymentCourierPreference.setGstNumber(talmeto.getAllAddress().getGstNumber().toString());
        // A weight under 1 kg costs a flat 60; otherwise 100 per kg, e.g. weight 2.5 gives "250.0"
        // because a double is formatted.
        if(weight<1)
            paymentCourierPreference.setShippingCost(String.valueOf(SHIPPING_COST_BELOW_ONE_KG));
        else
            paymentCourierPreference.setShippingCost(String.valueOf(SHIPPING_COST_PER_KG * weight));
        paymentCourierPreference.setAdminComment("");

        hideDialog();

        // The dialog is already dismissed here, so no progress indicator is shown while the
        // network request runs.
        placeOrder(GenerateCustomerOrder.customerOrderJsonObject(cartItemsList,paymentCourierPreference,talmeto.getAllAddress(),getActivity()));
    }

    public void showDialog() {
        dialog.setMessage("Please wait...");
        dialog.show();
    }

    private void hideDialog() {
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Posts the order as an application/json body, and the response arrives through
     * SubmitBookingResponse.
     */
    private void placeOrder(JSONObject json)
    {
        APICall.placeOrder(RequestBody.create(MediaType.parse("application/json"), json.toString()), new SubmitBookingResponse() {
            @Override
            public void onSuccessSubmitBooking(Response<ResponseBody> response) {

                try {
                    String jsonStr = response.body().string();
                    Log.e("@@_@@","Order data : "+jsonStr);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String msgType=jsonObject.getString("msgType");
                    // Only a msgType of "success" acts: stored preferences are cleared, the host
                    // activity is finished and a chat is opened. Any other msgType leaves the
                    // screen unchanged with no message.
                    if(msgType.equals("success"))
                    {
                        PrefManager prefManager=new PrefManager(getContext());
                        prefManager.clearAllPrefData();
                        getActivity().finish();
                        startWhatsAppChatSupport(getContext());
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailuerSubmitBooking(Throwable t) {
                Toast.makeText(getActivity(), "Something went wrong\nPlease try again or check your connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The chat text embeds the customer ID stored in shared preferences. The phone number comes
     * from the User object deserialized with Gson from the stored account JSON.
     */
    public void startWhatsAppChatSupport(Context context)
    {
        try {
            String msg = "Hi, I'm Cus ID - "
                    + context.getSharedPreferences("Garmato", Context.MODE_PRIVATE).getString("PREF_USER_CUST_ID", "")
                    + " I need Quotation for requested items now. Thanks!";
            String userJson = context.getSharedPreferences("Garmato", Context.MODE_PRIVATE).getString("PREF_USER_ACCOUNT", "");
            User user = new Gson().fromJson(userJson, User.class);
            Intent i = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK allows the chat to open even when the context passed in is
            // not an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("https://wa.me/" + user.getRetailerContact() + "/?text=" + msg));
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order of steps matters: the dialog must exist before any order is placed, views must be
     * bound before init uses them, and listeners come last.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        dialog = new ProgressDialog(getContext(), R.style.MyAlertDialogStyle);
        bindView(view);
        init();
        addListeners();
    }

    public void notifyAdapter()
    {
        allbookinglists = BookingListTabActivity.filteredBookinglists;
        allbookinglists = getConfirmBookingListOnly();
        // getConfirmBookingListOnly never returns null, so this branch always runs;
        // setUpBookingList sets the same count text again.
        if(allbookinglists != null)
        {
            tvBookingListItemCount.setText(String.format(Locale.ENGLISH,"Total Item (%d)",allbookinglists.size()));
            setUpBookingList();
        }
    }

    /**
     * The endpoint name follows type: "affiliatebookinglist" for 2, "retailerbookinglist" for 3,
     * and "bookinglist" otherwise. The response comes back to this fragment's callbacks.
     */
    @Override
    public void onRefresh() {
        String bookingListType = "bookinglist";
        if(type == 2)
            bookingListType = "affiliatebookinglist";
        else if(type == 3)
            bookingListType = "retailerbookinglist";
        APICall.getBookingListProductsByCustID(Talmeto.bookingListAuthFormFileds(bookingListType), this);
    }

    @Override
    public void bookingResponseSuccess(Response<BookingList> response) {
        mSwipeRefreshLayout.setRefreshing(false);
        // An unsuccessful HTTP status stops the spinner and nothing else; no toast is shown.
        if(response.isSuccessful())
        {
            // The result replaces the shared static list, so other screens that read
            // BookingListTabActivity.filteredBookinglists see it too.
            if(type == 2)
                BookingListTabActivity.filteredBookinglists = response.body().getAllaffiliatebookinglist();
            else if(type == 3)
                BookingListTabActivity.filteredBookinglists = response.body().getAllRetailerBookinglist();
            else
                BookingListTabActivity.filteredBookinglists = response.body().getAllbookinglist();
            // Rebuilds the confirmed subset and the checkout list from the new data.
            notifyAdapter();
        }
    }

    @Override
    public void bookingResponseFailure(Throwable t) {
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), "Something went wrong\nPlease try again or check your connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null until the list has been shown non-empty at least once.
     */
    public ConfirmBookingListAdapter getBookingListAdapter() {
        return bookingListAdapter;
    }
}

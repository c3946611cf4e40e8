/*
 * Shows bookings whose demand status title is "None" or "no" in a RecyclerView, with a search box
 * and pull-to-refresh. Data comes from the static BookingListTabActivity.filteredBookinglists.
 * init, notifyAdapter, the empty-query search path and the refresh response copy that shared list
 * into allbookinglists, narrow it with getQtyWaitingBookingListOnly, and call setUpBookingList,
 * which builds a new adapter. The static type chooses the searched field, the list name sent on
 * refresh and which list of the response is stored. The views are bound in onActivityCreated, so
 * setUpBookingList and notifyAdapter need onCreateView and onActivityCreated to have run first.
 */
package com.talmeto.application.bookinglist.fragments.bookingList;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.bookinglist.activities.BookingListTabActivity;
import com.talmeto.application.bookinglist.adapters.AllBookingListAdapter;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.bookinglist.BookingList;
import com.talmeto.application.bookinglist.models.responseInterface.BookingListResponse;
import com.talmeto.application.bookinglist.serviceCalls.APICall;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit2.Response;

public class AllBookingListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BookingListResponse<BookingList> , SearchView.OnQueryTextListener {

    private RecyclerView rvAllBookingList;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private AllBookingListAdapter bookingListAdapter;
    private TextView tvEmptyMsg, tvBookingListItemCount;
    /**
     * Replaced as a whole by each filter step rather than changed in place; after
     * getQtyWaitingBookingListOnly it is never null.
     */
    private List<Allbookinglist> allbookinglists = new ArrayList<>();
    View view;
    /**
     * Static, so one value is shared by every instance of this fragment; it drives the search
     * field, the refresh list name and which response list is kept.
     */
    public static int type;

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        AllBookingListFragment.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the framework never calls onCreateOptionsMenu, so the search box would
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_booking_list_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        // Retailers (type 3) search by customer ID, everyone else by customer name
        if (type == 3) {
            searchView.setQueryHint("Enter Your Customer ID");
        }
        else {
            searchView.setQueryHint("Enter Your Customer Name");
        }
        searchView.setOnQueryTextListener(this);
        // Returning true from both callbacks lets the search action view expand and collapse
        // normally.
        item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Filtering already happens on each keystroke in onQueryTextChange; returning false leaves
        // submit to the SearchView's default handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        List<Allbookinglist> list;
        list = new ArrayList<>();

        // A non-empty query reloads and narrows the shared list when it exists. If the shared list
        // is null, it filters whatever allbookinglists holds now, which may be an earlier search
        // result.
        if (!TextUtils.isEmpty(s)) {
            if (BookingListTabActivity.filteredBookinglists != null) {
                allbookinglists = BookingListTabActivity.filteredBookinglists;
                allbookinglists = getQtyWaitingBookingListOnly();
            }
            for (int i = 0; i < allbookinglists.size(); i++) {
                Allbookinglist allbookinglist = allbookinglists.get(i);
                String customerNote = allbookinglist.getNoteByCustomer();
                String custID = allbookinglist.getCustomerId();

                if (type == 3) {
                    // Case-sensitive substring match on the customer ID, e.g. the query "12"
                    // matches "A123".
                    if (custID != null && custID.contains(s)) {
                        list.add(allbookinglist);
                    }
                }
                else {
                    if (customerNote != null) {
                        // Pattern.quote makes characters such as '.' or '(' in the query match
                        // literally; with CASE_INSENSITIVE and find(), "ram" matches a note
                        // containing "Ramesh".
                        Pattern pattern = Pattern.compile(Pattern.quote(s), Pattern.CASE_INSENSITIVE);
                        if (pattern.matcher(customerNote).find()) {
                            list.add(allbookinglist);
                        }
                    }
                }
            }
            // An empty result leads setUpBookingList to hide the list and show the empty message.
            allbookinglists = list;
        } else {
            // A null shared list filters to an empty list.
            allbookinglists = BookingListTabActivity.filteredBookinglists;
            allbookinglists = getQtyWaitingBookingListOnly();
        }
        // A new adapter and layout manager are built on every text change, so the scroll position
        // goes back to the top.
        setUpBookingList();
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_all_booking_list_data, container, false);
        return view;
    }

    public void notifyAdapter() {
        // Public entry point for re-reading the shared list after it changes elsewhere; unlike
        // setUpBookingList, it also writes "Total Item (0)" when nothing matches.
        allbookinglists = BookingListTabActivity.filteredBookinglists;
        allbookinglists = getQtyWaitingBookingListOnly();
        if(allbookinglists != null) {
            tvBookingListItemCount.setText(String.format(Locale.ENGLISH,"Total Item (%d)",allbookinglists.size()));
            setUpBookingList();
        }
    }

    private void bindView(View v) {
        tvEmptyMsg = v.findViewById(R.id.tvEmptyMsgText);
        rvAllBookingList = v.findViewById(R.id.rvAllBookingList);
        mSwipeRefreshLayout = v.findViewById(R.id.swiperefresh);
        tvBookingListItemCount = v.findViewById(R.id.tvBookingListItemCount);
    }

    private void init() {
        allbookinglists = BookingListTabActivity.filteredBookinglists;
        allbookinglists = getQtyWaitingBookingListOnly();
        setUpBookingList();
    }


    // Keeps only the bookings whose demand status is "None" or "no"
    private List<Allbookinglist> getQtyWaitingBookingListOnly() {
        List<Allbookinglist> tempallbookinglists = new ArrayList<>();

        // The null check sits in the loop condition, so a null list gives back an empty list
        // rather than throwing.
        for (int i = 0; allbookinglists != null && i < allbookinglists.size(); i++) {
            Allbookinglist allbookinglist = allbookinglists.get(i);
            // Both checks ignore case, so "NONE" or "No" also pass; a null title is left out.
            if(allbookinglist.getDemandStatusTitle() != null && allbookinglist.getDemandStatusTitle().equalsIgnoreCase("None")) {
                tempallbookinglists.add(allbookinglist);
            }
            else if(allbookinglist.getDemandStatusTitle() != null && allbookinglist.getDemandStatusTitle().equalsIgnoreCase("no")) {
                tempallbookinglists.add(allbookinglist);
            }
        }
        return tempallbookinglists;
    }

    private void addListeners() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setUpBookingList() {
        if (allbookinglists != null) {
            // In the empty branch the count text is not touched, so it keeps its previous value.
            if(allbookinglists.size() > 0) {
                tvBookingListItemCount.setText(String.format(Locale.ENGLISH,"Total Item (%d)",allbookinglists.size()));
                bookingListAdapter = new AllBookingListAdapter(getActivity(),allbookinglists);
                LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                rvAllBookingList.setItemAnimator(new DefaultItemAnimator());
                rvAllBookingList.setLayoutManager(llm);
                rvAllBookingList.setAdapter(bookingListAdapter);
                // Stops the refresh spinner once data is shown.
                mSwipeRefreshLayout.setRefreshing(false);
                tvEmptyMsg.setVisibility(View.GONE);
                rvAllBookingList.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            }
            else {
                mSwipeRefreshLayout.setVisibility(View.GONE);
                rvAllBookingList.setVisibility(View.GONE);
                tvEmptyMsg.setVisibility(View.VISIBLE);

            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindView must run before init, because init ends in setUpBookingList, which uses the
        // bound views.
        bindView(view);
        init();
        addListeners();
    }

    @Override
    public void onRefresh() {

        // Maps type to the list name sent to the server: 2 gives "affiliatebookinglist", 3 gives
        // "retailerbookinglist", any other value gives "bookinglist". The answer arrives later in
        // bookingResponseSuccess or bookingResponseFailure, since this fragment is passed as the
        // callback.
        String bookingListType = "";
        if (type == 2) {
            bookingListType = "affiliatebookinglist";
        } else if (type == 3) {
            bookingListType = "retailerbookinglist";
        } else {
            bookingListType = "bookinglist";
        }
        APICall.getBookingListProductsByCustID(Talmeto.bookingListAuthFormFileds(bookingListType), this);
    }

    @Override
    public void bookingResponseSuccess(Response<BookingList> bookingList) {
        // The spinner stops on any response; an unsuccessful one leaves the list as it was.
        mSwipeRefreshLayout.setRefreshing(false);
        if (bookingList.isSuccessful()) {

            // Stored in the static shared list, so other readers of filteredBookinglists see the
            // refreshed data; the response list is chosen by the same type values as onRefresh.
            if (type == 2) {
                BookingListTabActivity.filteredBookinglists = bookingList.body().getAllaffiliatebookinglist();
            } else if (type == 3) {
                BookingListTabActivity.filteredBookinglists = bookingList.body().getAllRetailerBookinglist();
            } else {
                BookingListTabActivity.filteredBookinglists = bookingList.body().getAllbookinglist();
            }
            Log.e("@@_@@", "Recall : " + BookingListTabActivity.filteredBookinglists);
            // If the response list is null, allbookinglists keeps its earlier contents and
            // setUpBookingList redraws them.
            if (BookingListTabActivity.filteredBookinglists != null) {
                allbookinglists = BookingListTabActivity.filteredBookinglists;
                allbookinglists = getQtyWaitingBookingListOnly();
            }
            setUpBookingList();
        }
    }

    @Override
    public void bookingResponseFailure(Throwable t) {
        mSwipeRefreshLayout.setRefreshing(false);
        // Only a toast is shown; the current list and the shared list stay unchanged.
        Toast.makeText(getActivity(), "Something went wrong\nPlease try again or check your connection", Toast.LENGTH_SHORT).show();
    }

}

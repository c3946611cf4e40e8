/*
 * Displays the whole shared order list in a vertical RecyclerView, with no status filtering. When
 * the view is created, onViewCreated binds the list view, takes a snapshot of the static
 * OrderListTabActivity.allOrderlists and hands it to a new AllOrderListAdapter. The data is read
 * once per view creation, so the screen shows the shared list as it stood at that moment.
 */
package com.talmeto.application.bookinglist.fragments.orderList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.bookinglist.activities.OrderListTabActivity;
import com.talmeto.application.bookinglist.adapters.AllOrderListAdapter;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;
import com.talmeto.application.bookinglist.view.EmptyRecyclerView;

import java.util.ArrayList;

/**
 * Shows all the orders of OrderListTabActivity.allOrderlists in a vertical list.
 */
public class AllOrderListFragment extends Fragment {

    private EmptyRecyclerView rvOrderList;

    private ArrayList<AllOrderlist> allOrderlists;
    private AllOrderListAdapter orderListAdapter;

    /**
     * Public no-argument constructor that the framework calls when it re-creates the fragment, for
     * example after a configuration change.
     */
    public AllOrderListFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() returns a non-null bundle with no keys.
     */
    public static AllOrderListFragment newInstance() {

        Bundle args = new Bundle();

        AllOrderListFragment fragment = new AllOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs rvOrderList already bound and allOrderlists already set, otherwise these calls throw
     * NullPointerException. reverseLayout is false, so the first order is drawn at the top.
     */
    private void setUpAdapter() {
        orderListAdapter = new AllOrderListAdapter(allOrderlists, getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.setAdapter(orderListAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_all_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bindView has to run before init, because init goes on to setUpAdapter, which uses
        // rvOrderList.
        bindView(view);
        init();
        listeners();
    }

    private void bindView(View view) {
        rvOrderList = view.findViewById(R.id.rvOrderList);
    }

    private void init() {
        // A copy of the shared order list is made each time the view is created.
        allOrderlists = new ArrayList<>(OrderListTabActivity.allOrderlists);
        // The copy is shallow and holds the same AllOrderlist objects, so later adds or removals
        // on the static list are not shown until the view is created again. A null static list
        // makes the ArrayList constructor throw NullPointerException.
        setUpAdapter();
    }

    private void listeners() {

    }
}

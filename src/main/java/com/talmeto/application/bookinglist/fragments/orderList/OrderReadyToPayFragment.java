/*
 * Shows only the orders whose proforma invoice status title is exactly "Pay Now". When the view is
 * created, bindView finds the views in the fragment_order_in_verification layout that the status
 * tabs share. init swaps the reference to the static OrderListTabActivity.allOrderlists for a
 * filtered list. setUpRecyclerView gives that list to an OrderInPayNowListAdapter. Filtering runs
 * once per view creation, so changes to the shared list show only after the view is rebuilt.
 */
package com.talmeto.application.bookinglist.fragments.orderList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.bookinglist.activities.OrderListTabActivity;
import com.talmeto.application.bookinglist.adapters.orderlist.OrderInPayNowListAdapter;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;
import com.talmeto.application.bookinglist.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderReadyToPayFragment extends Fragment{

    private TextView tvEmptyView;
    private EmptyRecyclerView rvOrderList;

    private OrderInPayNowListAdapter inPayNowListAdapter;
    /**
     * Holds the shared static list until applyReadyToPayFilter returns, then the filtered list
     * built for this fragment.
     */
    private List<AllOrderlist> orderlistList;

    /**
     * Public no-argument constructor that the framework uses when re-creating the fragment.
     */
    public OrderReadyToPayFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null with no keys.
     */
    public static OrderReadyToPayFragment newInstance() {

        Bundle args = new Bundle();

        OrderReadyToPayFragment fragment = new OrderReadyToPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain rvOrderList, or setUpRecyclerView throws NullPointerException.
        return inflater.inflate(R.layout.fragment_order_in_verification, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView(view);
        init();
        listener();
    }

    private void bindView(View view) {
        tvEmptyView = view.findViewById(R.id.tvEmptyView);
        rvOrderList = view.findViewById(R.id.rvOrderList);
    }

    private void init() {
        // Must precede the filter, because applyReadyToPayFilter loops over this field rather than
        // a parameter.
        orderlistList = OrderListTabActivity.allOrderlists;
        orderlistList = applyReadyToPayFilter();
        setUpRecyclerView();
    }

    /**
     * The match is exact, so for titles "Pay Now", "pay now" and "Payment Received", only the
     * first item is kept. Source order is preserved and an empty source gives an empty list. A
     * null invoice or title throws NullPointerException.
     */
    private List<AllOrderlist> applyReadyToPayFilter() {

        List<AllOrderlist> list = new ArrayList<>();
        for(AllOrderlist item : orderlistList) {
            if(item.getProformaInvoice().getOrderStatusTitle().equals("Pay Now")) {
                list.add(item);
            }
        }

        return list;
    }

    private void setUpRecyclerView() {
        // reverseLayout is false, so the first order awaiting payment sits at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        inPayNowListAdapter = new OrderInPayNowListAdapter(getActivity(), orderlistList);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.setAdapter(inPayNowListAdapter);
    }

    private void listener() {

    }

    public void notifyAdapter() {

    }
}

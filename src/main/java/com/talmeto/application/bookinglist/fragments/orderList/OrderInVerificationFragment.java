/*
 * Shows the orders whose proforma invoice status title is "Verifying Quotation", "Choose Courier"
 * or "Stock Reserved". When the view is created, bindView finds the views in the
 * fragment_order_in_verification layout. init reads the static OrderListTabActivity.allOrderlists
 * and replaces the reference with a filtered list. setUpRecyclerView logs the count and hands the
 * list to an OrderInVerificationListAdapter. Filtering happens once per view creation, so the tab
 * reflects the shared list as it was at that point.
 */
package com.talmeto.application.bookinglist.fragments.orderList;

import android.os.Bundle;
import android.util.Log;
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
import com.talmeto.application.bookinglist.adapters.orderlist.OrderInVerificationListAdapter;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;
import com.talmeto.application.bookinglist.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderInVerificationFragment extends Fragment {

    private TextView tvEmptyView;
    private EmptyRecyclerView rvOrderList;

    private OrderInVerificationListAdapter inVerificationListAdapter;
    /**
     * Points at the shared static list until applyVerificationFilter returns, then at the new
     * filtered list.
     */
    private List<AllOrderlist> orderlistList;

    /**
     * Public no-argument constructor that the framework requires in order to re-create the
     * fragment.
     */
    public OrderInVerificationFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null but holds nothing.
     */
    public static OrderInVerificationFragment newInstance() {

        Bundle args = new Bundle();

        OrderInVerificationFragment fragment = new OrderInVerificationFragment();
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
        // The layout must define rvOrderList, or setUpRecyclerView throws NullPointerException
        // when it configures the list.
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
        // Must run before the filter, because applyVerificationFilter iterates this field instead
        // of taking a parameter.
        orderlistList = OrderListTabActivity.allOrderlists;
        orderlistList = applyVerificationFilter();
        setUpRecyclerView();
    }

    /**
     * Each item is tested against the three titles in turn and added at most once. For titles
     * "Stock Reserved", "Cancelled" and "Choose Courier", the result is the first and third items
     * in source order. The comparison is exact, so "stock reserved" is not kept. An empty source
     * yields an empty list.
     */
    private List<AllOrderlist> applyVerificationFilter() {

        List<AllOrderlist> list = new ArrayList<>();
        for(AllOrderlist item : orderlistList) {
            // A null invoice or null title throws NullPointerException here, before any other
            // title is checked.
            if(item.getProformaInvoice().getOrderStatusTitle().equals("Verifying Quotation")) {
                list.add(item);
            } else if(item.getProformaInvoice().getOrderStatusTitle().equals("Choose Courier")) {
                list.add(item);
            } else if(item.getProformaInvoice().getOrderStatusTitle().equals("Stock Reserved")) {
                list.add(item);
            }
        }

        return list;
    }

    private void setUpRecyclerView() {
        // Logs the size of the filtered list at error level under the tag "@@_@@" each time the
        // view is set up.
        Log.e("@@_@@", "setUpRecyclerView : " + orderlistList.size());
        // reverseLayout is false, so the first matching order is shown at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        inVerificationListAdapter = new OrderInVerificationListAdapter(getActivity(), orderlistList);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.setAdapter(inVerificationListAdapter);
    }

    private void listener() {

    }

    public void notifyAdapter() {

    }
}

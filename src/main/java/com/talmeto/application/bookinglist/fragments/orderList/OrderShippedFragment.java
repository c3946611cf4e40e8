/*
 * Shows only the orders whose proforma invoice status title is exactly "Processing". On view
 * creation, bindView finds the views in the shared fragment_order_in_verification layout. init
 * reads the static OrderListTabActivity.allOrderlists and replaces the reference with a filtered
 * list, which setUpRecyclerView passes to an OrderShippedListAdapter. The list is built once per
 * view creation, from the shared list as it is at that moment.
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
import com.talmeto.application.bookinglist.adapters.orderlist.OrderShippedListAdapter;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;
import com.talmeto.application.bookinglist.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderShippedFragment extends Fragment{

    private TextView tvEmptyView;
    private EmptyRecyclerView rvOrderList;

    private OrderShippedListAdapter shippedListAdapter;
    /**
     * Points at the shared static list until applyShippedFilter returns, then at the new filtered
     * list.
     */
    private List<AllOrderlist> orderlistList;

    /**
     * Public no-argument constructor that the framework needs to re-create the fragment.
     */
    public OrderShippedFragment() {
    }

    /**
     * Attaches an empty argument Bundle; no values travel through it.
     */
    public static OrderShippedFragment newInstance() {

        Bundle args = new Bundle();

        OrderShippedFragment fragment = new OrderShippedFragment();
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
        // rvOrderList must be defined in this layout, or setUpRecyclerView throws
        // NullPointerException.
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
        // Must come first, because applyShippedFilter iterates this field.
        orderlistList = OrderListTabActivity.allOrderlists;
        orderlistList = applyShippedFilter();
        setUpRecyclerView();
    }

    /**
     * equals compares the whole string, so "Under Processing" does not match. For titles
     * "Processing", "Under Processing" and "Processing", the result is the first and third items.
     * An empty source gives an empty list, and a null invoice or title throws
     * NullPointerException.
     */
    private List<AllOrderlist> applyShippedFilter() {

        List<AllOrderlist> list = new ArrayList<>();
        for(AllOrderlist item : orderlistList) {
            if(item.getProformaInvoice().getOrderStatusTitle().equals("Processing")) {
                list.add(item);
            }
        }

        return list;
    }

    private void setUpRecyclerView() {
        // reverseLayout is false, so matching orders are listed top to bottom in source order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        shippedListAdapter = new OrderShippedListAdapter(getActivity(), orderlistList);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.setAdapter(shippedListAdapter);
    }

    private void listener() {

    }

    public void notifyAdapter() {

    }
}

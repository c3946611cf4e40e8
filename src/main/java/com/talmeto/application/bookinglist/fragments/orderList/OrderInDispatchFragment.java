/*
 * Shows the orders whose proforma invoice status title is "Under Processing", "Payment In
 * Clearance" or "Payment Received". When the view is created, bindView finds the views in the
 * shared fragment_order_in_verification layout. init then reads the static
 * OrderListTabActivity.allOrderlists, swaps it for a filtered list, and passes that list to an
 * OrderDispatchListAdapter. Filtering happens once per view creation, so later changes to the
 * static list appear only when the view is rebuilt.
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
import com.talmeto.application.bookinglist.adapters.orderlist.OrderDispatchListAdapter;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;
import com.talmeto.application.bookinglist.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderInDispatchFragment extends Fragment {

    private TextView tvEmptyView;
    private EmptyRecyclerView rvOrderList;

    private OrderDispatchListAdapter dispatchListAdapter;
    /**
     * Holds the shared static list until applyDispatchFilter returns, and a new filtered ArrayList
     * after that.
     */
    private List<AllOrderlist> orderlistList;

    /**
     * Public no-argument constructor that the framework uses to re-create the fragment.
     */
    public OrderInDispatchFragment() {
    }

    /**
     * Attaches an empty argument Bundle; no values are passed in through it.
     */
    public static OrderInDispatchFragment newInstance() {

        Bundle args = new Bundle();

        OrderInDispatchFragment fragment = new OrderInDispatchFragment();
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
        // The same layout as the other status tabs; it must contain rvOrderList, or
        // setUpRecyclerView throws NullPointerException.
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
        // Must precede the filter call, because applyDispatchFilter loops over this field.
        orderlistList = OrderListTabActivity.allOrderlists;
        orderlistList = applyDispatchFilter();
        setUpRecyclerView();
    }

    /**
     * The else-if chain adds each item at most once even though three titles are tested. For
     * titles "Payment Received", "Pay Now" and "Under Processing", the result holds the first and
     * third items in that order. An order titled "Payment In Clearance" also passes
     * OrderPaymentClearanceFragment's filter, so it appears on both tabs.
     */
    private List<AllOrderlist> applyDispatchFilter() {

        List<AllOrderlist> list = new ArrayList<>();
        for(AllOrderlist item : orderlistList) {
            // The title is fetched again for each comparison; a null invoice or title throws
            // NullPointerException on the first one.
            if(item.getProformaInvoice().getOrderStatusTitle().equals("Under Processing")) {
                list.add(item);
            } else if(item.getProformaInvoice().getOrderStatusTitle().equals("Payment In Clearance")) {
                list.add(item);
            } else if(item.getProformaInvoice().getOrderStatusTitle().equals("Payment Received")) {
                list.add(item);
            }
        }

        return list;
    }

    private void setUpRecyclerView() {
        // reverseLayout is false, so the list scrolls top to bottom in the filtered order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        dispatchListAdapter = new OrderDispatchListAdapter(getActivity(), orderlistList);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.setAdapter(dispatchListAdapter);
    }

    private void listener() {

    }

    public void notifyAdapter() {

    }
}

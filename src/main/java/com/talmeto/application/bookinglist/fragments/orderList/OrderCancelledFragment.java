/*
 * Shows only the orders whose proforma invoice status title is exactly "Cancelled". On view
 * creation, bindView finds the views in the fragment_order_in_verification layout, which several
 * of these tabs share. init then points orderlistList at the static
 * OrderListTabActivity.allOrderlists and replaces it with a filtered list. setUpRecyclerView hands
 * that list to an OrderCancelledListAdapter in a vertical layout.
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
import com.talmeto.application.bookinglist.adapters.orderlist.OrderCancelledListAdapter;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;
import com.talmeto.application.bookinglist.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelledFragment extends Fragment{

    private TextView tvEmptyView;
    private EmptyRecyclerView rvOrderList;

    private OrderCancelledListAdapter cancelledListAdapter;
    /**
     * Refers to the shared static list only until applyCancelledFilter returns, and to the
     * fragment's own filtered list after that.
     */
    private List<AllOrderlist> orderlistList;

    /**
     * Public no-argument constructor that the framework needs to re-create the fragment; state
     * comes from the static list, not from arguments.
     */
    public OrderCancelledFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null but carries no keys.
     */
    public static OrderCancelledFragment newInstance() {

        Bundle args = new Bundle();

        OrderCancelledFragment fragment = new OrderCancelledFragment();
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
        // The layout must define rvOrderList, or the field stays null and setUpRecyclerView throws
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
        // This assignment must come first, because applyCancelledFilter iterates the field rather
        // than taking a parameter.
        orderlistList = OrderListTabActivity.allOrderlists;
        orderlistList = applyCancelledFilter();
        setUpRecyclerView();
    }

    /**
     * The match is exact and case-sensitive. For titles "Cancelled", "Pay Now" and "cancelled",
     * only the first item is kept, and the original order is preserved. An empty source gives an
     * empty list, and a null invoice or title throws NullPointerException.
     */
    private List<AllOrderlist> applyCancelledFilter() {

        List<AllOrderlist> list = new ArrayList<>();
        for(AllOrderlist item : orderlistList) {
            if(item.getProformaInvoice().getOrderStatusTitle().equals("Cancelled")) {
                list.add(item);
            }
        }

        return list;
    }

    private void setUpRecyclerView() {
        // reverseLayout is false, so the first matching order appears at the top of the list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        cancelledListAdapter = new OrderCancelledListAdapter(getActivity(), orderlistList);
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.setItemAnimator(new DefaultItemAnimator());
        rvOrderList.setAdapter(cancelledListAdapter);
    }

    private void listener() {

    }

    public void notifyAdapter() {

    }
}

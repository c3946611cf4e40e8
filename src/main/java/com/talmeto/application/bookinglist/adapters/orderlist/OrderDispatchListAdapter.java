/*
 * Shows dispatched orders as rows with date, order number, status title, a fixed dispatch
 * description and grand total. Each row opens the details screen when tapped. Binding and the
 * click handler both read the shared list by adapter position. The tap serializes the whole order
 * with Gson into the ORDER_DATA extra for OrderDetailsActivity, so that screen must parse the same
 * JSON shape.
 */
package com.talmeto.application.bookinglist.adapters.orderlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.bookinglist.activities.OrderDetailsActivity;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;

import java.util.List;

public class OrderDispatchListAdapter extends RecyclerView.Adapter<OrderDispatchListAdapter.Holder>{


    private Context mContext;
    /**
     * Kept by reference; changes made by the owner show only after the adapter is notified.
     */
    private List<AllOrderlist> allOrderlists;

    public OrderDispatchListAdapter(Context mContext, List<AllOrderlist> allOrderlists){
        this.mContext = mContext;
        this.allOrderlists = allOrderlists;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.raw_order_list_item, parent, false);
        return new Holder(view);
    }


    private AllOrderlist getBookingListItem(int position){
        return allOrderlists.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindData(holder, position);
        addListener(holder, position);
    }

    /**
     * Every row gets the same description resource; only date, number, status title and total vary
     * per order.
     */
    private void bindData(Holder holder, int position){

        AllOrderlist orderlist = allOrderlists.get(position);
        holder.tvOrderDateTime.setText(String.format("Order Date-Time : %s", orderlist.getProformaInvoice().getOrderDate()));
        holder.tvOrderNumber.setText(String.format("Order Number : %s", orderlist.getProformaInvoice().getOrderId()));
        holder.tvOrderStatus.setText(orderlist.getProformaInvoice().getOrderStatusTitle());
        holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.textcolor_order_status_inReady)); ////make colour for dispatch
        holder.tvOrderStatusDesc.setText(mContext.getResources().getString(R.string.order_status_payment_Received_dispatch));
        // Total reads as the Rs string resource, one space, then the grand total value; a null
        // value prints as the text null.
        holder.tvOrderGrandTotalAmount.setText(String.format("%s %s", mContext.getResources().getString(R.string.Rs), orderlist.getTotal().getGrandTotal().getValue()));
    }

    /**
     * pos is captured when the row is bound, and each rebind installs a new listener, so taps
     * always follow the order shown.
     */
    private void addListener(Holder holder, int pos){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full order is sent as a JSON string extra, and the details screen works on
                // its own parsed copy.
                Gson gson = new Gson();
                mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class)
                        .putExtra("ORDER_DATA", gson.toJson(allOrderlists.get(pos))));
            }
        });
    }

    @Override
    public int getItemCount() {
        return allOrderlists.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvOrderDateTime, tvOrderNumber, tvOrderStatus, tvOrderStatusDesc, tvOrderGrandTotalAmount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvOrderDateTime = itemView.findViewById(R.id.tvOrderDateTime);
            tvOrderNumber = itemView.findViewById(R.id.tvOrderNumber);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvOrderStatusDesc = itemView.findViewById(R.id.tvOrderStatusDesc);
            tvOrderGrandTotalAmount = itemView.findViewById(R.id.tvOrderGrandTotalAmount);
        }
    }
}

/*
 * Shows a list of orders in a RecyclerView, one row per AllOrderlist entry, and opens
 * OrderDetailsActivity when a row is tapped. onBindViewHolder first fills the row from the order's
 * proforma invoice and grand total, then attaches a click listener for that position. The listener
 * serializes the whole order to JSON with Gson and passes it in the "ORDER_DATA" extra. The
 * adapter keeps the list reference given to its constructor, so getItemCount and every bind read
 * the caller's current list.
 */
package com.talmeto.application.bookinglist.adapters.orderlist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.bookinglist.activities.OrderDetailsActivity;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;

import java.util.List;

public class OrderShippedListAdapter extends RecyclerView.Adapter<OrderShippedListAdapter.Holder>{

    private Context                                 mContext;
    private List<AllOrderlist> allOrderlists;

    public OrderShippedListAdapter(Context mContext, List<AllOrderlist> allOrderlist) {
        this.mContext = mContext;
        this.allOrderlists = allOrderlist;
    }

    @Override
    public OrderShippedListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.raw_order_list_item, parent, false);
        return new OrderShippedListAdapter.Holder(view);
    }
    private AllOrderlist getBookingListItem(int position) {
        return allOrderlists.get(position);
    }
    @Override
    public void onBindViewHolder(OrderShippedListAdapter.Holder holder, int position) {
        // Rows are recycled, so the click listener is set again on every bind; the position it
        // captures then matches the order this row now shows.
        bindData(holder, position);
        addListener(holder,position);
    }

    private void bindData(OrderShippedListAdapter.Holder holder, int position) {
        AllOrderlist orderlist = allOrderlists.get(position);

        // With %s a null date or id is printed as the text "null" instead of throwing, but a null
        // proforma invoice itself would still throw here.
        holder.tvOrderDateTime.setText(String.format("Order Date-Time : %s",orderlist.getProformaInvoice().getOrderDate()));
        holder.tvOrderNumber.setText(String.format("Order Number : %s", orderlist.getProformaInvoice().getOrderId()));
        holder.tvOrderStatus.setText( orderlist.getProformaInvoice().getOrderStatusTitle());
        // The status colour and description come from fixed resources, whatever
        // getOrderStatusTitle returns, so every row is styled as shipped.
        holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.textcolor_order_status_inReady));
        holder.tvOrderStatusDesc.setText( mContext.getResources().getString(R.string.order_status_shipped));

        // Prints the resource symbol, a space, then the raw grand total value, e.g. symbol plus "
        // 1250.00".
        holder.tvOrderGrandTotalAmount.setText( String.format("%s %s", mContext.getResources().getString(R.string.Rs),
                orderlist.getTotal().getGrandTotal().getValue()));


    }

    private void addListener(OrderShippedListAdapter.Holder holder, final int pos) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Gson gson = new Gson();
                // The receiver must parse the "ORDER_DATA" JSON back into a model with matching
                // field names, because the whole AllOrderlist is serialized, not just its id.
                mContext.startActivity(new Intent(mContext, OrderDetailsActivity.class)
                        .putExtra("ORDER_DATA", gson.toJson(allOrderlists.get(pos)))
                );
            }
        });

    }

    @Override
    public int getItemCount() {
        return allOrderlists.size();
    }


    /**
     * Looks up the five text views once per inflated row, so binding does no further findViewById
     * calls.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView    tvOrderDateTime ,tvOrderNumber, tvOrderStatus, tvOrderStatusDesc, tvOrderGrandTotalAmount;
        public Holder(View itemView) {
            super(itemView);
            tvOrderDateTime = itemView.findViewById(R.id.tvOrderDateTime);
            tvOrderNumber = itemView.findViewById(R.id.tvOrderNumber);
            tvOrderStatus = itemView.findViewById(R.id.tvOrderStatus);
            tvOrderStatusDesc = itemView.findViewById(R.id.tvOrderStatusDesc);
            tvOrderGrandTotalAmount = itemView.findViewById(R.id.tvOrderGrandTotalAmount);
        }
    }

}

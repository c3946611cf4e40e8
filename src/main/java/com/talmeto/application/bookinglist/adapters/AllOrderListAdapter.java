/*
 * Supplies a RecyclerView with one row per order from the list given at construction, inflating
 * raw_order_list_item for each row.
 */
package com.talmeto.application.bookinglist.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;

import java.util.ArrayList;

public class AllOrderListAdapter extends RecyclerView.Adapter<AllOrderListAdapter.Holder> {

    /**
     * Held by reference, so getItemCount reports the list's current size.
     */
    private ArrayList<AllOrderlist> allOrderlists;
    private Context context;

    public AllOrderListAdapter(ArrayList<AllOrderlist> allOrderlists, Context context) {
        this.allOrderlists = allOrderlists;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_order_list_item, parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return allOrderlists.size();
    }

    /**
     * Wraps an inflated row view so that RecyclerView can recycle it.
     */
    public class Holder extends RecyclerView.ViewHolder {
        private TextView tvOrderDateTime, tvOrderStatus, tvOrderNumber, tvOrderGrandTotalAmount;

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

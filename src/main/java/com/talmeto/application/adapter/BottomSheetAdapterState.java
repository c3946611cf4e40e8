/*
 * Lists states by name and reports the tapped state's AllState to a listener. Rows are inflated in
 * onCreateViewHolder, and onBindViewHolder hands each state to the holder's setData. The holder's
 * own click handler passes back the state it last bound.
 */
package com.talmeto.application.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.bookinglist.models.states.AllState;

import java.util.List;

public class BottomSheetAdapterState extends RecyclerView.Adapter<BottomSheetAdapterState.ViewHolder> {

    private List<AllState> mItems;
    private ItemListener mListener;

    /**
     * The list is held by reference, not copied; changes to it show only after the adapter is
     * notified.
     */
    public BottomSheetAdapterState(List<AllState> items, ItemListener listener) {
        mItems = items;
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtLocationSearch;
        /**
         * Replaced on every bind so a reused holder reports the state it now shows.
         */
        public AllState item;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            txtLocationSearch = view.findViewById(R.id.text);

        }

        public void setData(AllState item) {
            this.item = item;
            txtLocationSearch.setText(item.getName());
        }

        @Override
        public void onClick(View view) {
            // The listener can be swapped or cleared through setListener; while it is null, taps
            // are ignored.
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }


    @Override
    public BottomSheetAdapterState.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomSheetAdapterState.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list_state, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomSheetAdapterState.ViewHolder holder, int position) {
        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public interface ItemListener {
        void onItemClick(AllState state);
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }
}

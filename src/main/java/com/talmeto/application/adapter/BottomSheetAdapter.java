/*
 * Shows a list of countries, each row with its name and calling code, and reports a tapped row's
 * country to an ItemListener. onCreateViewHolder inflates a row, onBindViewHolder hands the
 * country at that position to the holder's setData, and the holder's own click handler passes the
 * country it last stored back out.
 */
package com.talmeto.application.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.model.AllCountry;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.ViewHolder>{

    private List<AllCountry> mItems;
    private ItemListener mListener;

    /**
     * The list is held by reference and read on every bind, so getItemCount throws if it is null
     * at the first layout.
     */
    public BottomSheetAdapter(List<AllCountry> items, ItemListener listener) {
        mItems = items;
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtLocationSearch;
        public TextView code;
        /**
         * Replaced on each bind so a click reports the country now shown, even after the holder
         * has been reused for another position.
         */
        public AllCountry item;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            txtLocationSearch = view.findViewById(R.id.text);
            code= view.findViewById(R.id.textcode);
        }


        public void setData(AllCountry item) {
            this.item = item;
            txtLocationSearch.setText(item.getName());
            code.setText(item.getCallingCode());
        }

        @Override
        public void onClick(View view) {
            // The listener may be null or replaced later through setListener; while it is null,
            // taps do nothing.
            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }


    @Override
    public BottomSheetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomSheetAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomSheetAdapter.ViewHolder holder, int position) {
        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public interface ItemListener {
        void onItemClick(AllCountry allCountry);
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }


}

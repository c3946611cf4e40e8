/*
 * Lists items by name and reports the tapped item to a listener. onBindViewHolder passes only each
 * item's name to the holder, so the click handler looks the full Datum up again in mItems by the
 * holder's current adapter position.
 */
package com.talmeto.application.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.model.FbModel.Datum;

import java.util.List;

public class BottomSheetAdapterGroupList extends RecyclerView.Adapter<BottomSheetAdapterGroupList.ViewHolder> {

    private List<Datum> mItems;
    private ItemListener mListener;

    public BottomSheetAdapterGroupList(List<Datum> items, ItemListener listener) {
        mItems = items;
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtLocationSearch;
        /**
         * Holds only the name shown; it is not what the listener receives.
         */
        public String item;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            txtLocationSearch =  view.findViewById(R.id.text);

        }


        public void setData(String item) {
            this.item = item;
            txtLocationSearch.setText(item);
        }

        @Override
        public void onClick(View view) {
            // While the listener is null, taps do nothing.
            if (mListener != null) {
                // getAdapterPosition gives the row's position at tap time, so a holder reused for
                // another row reports that row's Datum.
                mListener.onItemClickList(mItems.get(getAdapterPosition()));
            }
        }
    }


    @Override
    public BottomSheetAdapterGroupList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomSheetAdapterGroupList.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list_new, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomSheetAdapterGroupList.ViewHolder holder, int position) {
        holder.setData(mItems.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public interface ItemListener {
        void onItemClickList(Datum items);
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }
}

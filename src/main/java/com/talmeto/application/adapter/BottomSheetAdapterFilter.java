/*
 * Lists filter categories by name and keeps one row highlighted as the current choice.
 * selectedPosition holds that choice. A tap stores the row's position and rebinds every row
 * through notifyDataSetChanged, so only the chosen row gets the white background and the rest get
 * white_new. It then passes the row's FilterResponse to the listener.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.model.FilterResponse;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetAdapterFilter extends RecyclerView.Adapter<BottomSheetAdapterFilter.ViewHolder> {

    private List<FilterResponse> mItems;
    private ItemListener mListener;
    ArrayList<String>seleccionados=new ArrayList<>();
    Context context;
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    int selectedPosition;

    public BottomSheetAdapterFilter(Context mContext,List<FilterResponse> items, ItemListener listener) {
        mItems = items;
        context=mContext;
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView txtLocationSearch;
        public FilterResponse item;
        LinearLayout itemLayout;


        public ViewHolder(View view) {
            super(view);
            txtLocationSearch = view.findViewById(R.id.text);
            itemLayout = view.findViewById(R.id.layoutMain);
        }

        public void setData(FilterResponse item) {
            this.item = item;
            txtLocationSearch.setText(item.getName());
        }

    }


    @Override
    public BottomSheetAdapterFilter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomSheetAdapterFilter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list_filter_main, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomSheetAdapterFilter.ViewHolder holder, final int position) {
        holder.setData(mItems.get(position));
        // A new listener is attached on each bind and captures this bind's position; tapping the
        // row at position 3 sets selectedPosition to 3 and reports mItems.get(3).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition=position;
                // The full rebind is what moves the highlight: the previous row is redrawn with
                // white_new and the tapped one with white.
                notifyDataSetChanged();
                // The listener is called without a null check, so it must be set before the first
                // tap.
                mListener.onItemClick(mItems.get(position));
            }
        });
        // Both branches set a color, so a reused row never keeps the previous row's highlight.
        if(selectedPosition==position){
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white_new));
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public interface ItemListener {
        void onItemClick(FilterResponse filter);
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }
}

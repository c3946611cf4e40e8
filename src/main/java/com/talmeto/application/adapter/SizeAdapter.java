package com.talmeto.application.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;

import java.util.ArrayList;
import java.util.List;

//our adapter class extends RecyclerView.Adapter
public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.ViewHolder> {

    //we are storing all the sizes in a list
    private List<String> sizeList;
    /**
     * Selection is kept by adapter position, not by size text. Replacing or reordering the list
     * leaves the mark on the same position.
     */
    private SparseBooleanArray mSelectedItemsIds;
    private Context context;

    //getting the context and size list with constructor

    public SizeAdapter(Context context, List<String> sizeList) {
        this.sizeList = sizeList;
        this.mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_size_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //getting the size of the specified position
        String size = sizeList.get(position);

        //binding the data with the viewholder views
        holder.txtTitle.setText(size);


        // Both branches must set the state and the colour, since a recycled holder keeps whatever
        // its previous row set.
        if (mSelectedItemsIds.get(position)) {
            // if item is selected then, mark the view selected and highlight its text.
            holder.mView.setSelected(true);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.colorSecoundary));
        } else {
            // else remove selected item color.
            holder.mView.setSelected(false);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The listener captures the position from this bind. It stays correct because every
        // selection change rebinds all rows.
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSelection(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return sizeList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView txtTitle;

        ViewHolder(View itemView) {
            super(itemView);
            mView = itemView;
            txtTitle = itemView.findViewById(R.id.txtTitle);
        }


    }

    /**
     * Clicking the selected row clears it; clicking any other row moves the selection there.
     */
    public void toggleSelection(int position) {
        selectSize(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Select only the given position, or remove its selection after unchecked
     */

    private void selectSize(int position, boolean value) {
        // Clearing first keeps at most one position selected.
        if (value) {
            //any item is selected. So,here remove all view which are selected.
            mSelectedItemsIds.clear();
            mSelectedItemsIds.put(position, value);

        } else
            mSelectedItemsIds.delete(position);

        // A full refresh is needed because the previously selected row must also lose its
        // highlight.
        notifyDataSetChanged();
    }

    /**
     * Get the selected sizes
     */
    public List<String> getSelectedSize() {
        // Returns zero or one size, and an empty list when nothing is selected.
        List<String> selectedSizeList = new ArrayList<String>();

        for (int i = 0; i < sizeList.size(); i++) {

            // if item is selected then,add it to selected item list.
            if (mSelectedItemsIds.get(i))
                selectedSizeList.add(sizeList.get(i));
        }
        return selectedSizeList;
    }

}

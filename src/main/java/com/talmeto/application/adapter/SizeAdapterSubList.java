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
public class SizeAdapterSubList extends RecyclerView.Adapter<SizeAdapterSubList.ViewHolder> {

    //we are storing all the sizes in a list
    private List<String> sizeList;
    /**
     * Selection is stored per adapter position, not per size string, so changing the list keeps
     * the mark on the old position.
     */
    private SparseBooleanArray mSelectedItemsIds;
    private Context context;

    //getting the context and size list with constructor

    public SizeAdapterSubList(Context context, List<String> sizeList) {
        this.sizeList = sizeList;
        this.mSelectedItemsIds = new SparseBooleanArray();
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_size__sub_list, parent, false);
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


        // Set both state and colour in each branch, because a recycled holder still carries the
        // previous row's look.
        if (mSelectedItemsIds.get(position)) {
            // if item is selected then, mark the view selected and highlight its text.
            holder.mView.setSelected(true);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.colorSecoundary));
        } else {
            // else remove selected item color.
            holder.mView.setSelected(false);
            holder.txtTitle.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The captured position is only valid because each selection change rebinds every row
        // through a full refresh.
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
     * Clicking the selected row unselects it; clicking another row selects that one instead.
     */
    public void toggleSelection(int position) {
        selectSize(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Select only the given position, or remove its selection after unchecked
     */

    private void selectSize(int position, boolean value) {
        // Clearing first keeps the selection to a single position.
        if (value) {
            //any item is selected. So,here remove all view which are selected.
            mSelectedItemsIds.clear();
            mSelectedItemsIds.put(position, value);

        } else
            mSelectedItemsIds.delete(position);

        // All rows are refreshed so the previously selected one also drops its highlight.
        notifyDataSetChanged();
    }

    /**
     * Get the selected sizes
     */
    public List<String> getSelectedSize() {
        // Holds at most one size; the list is empty when nothing is selected.
        List<String> selectedSizeList = new ArrayList<String>();

        for (int i = 0; i < sizeList.size(); i++) {

            // if item is selected then,add it to selected item list.
            if (mSelectedItemsIds.get(i))
                selectedSizeList.add(sizeList.get(i));
        }
        return selectedSizeList;
    }
}

/*
 * Shows images from a list of Uris with a multi-select mode. Glide loads each image on bind.
 * isActionMode decides whether the check icon is shown, and mSelectedItemsIds, keyed by position,
 * decides which icon appears and whether the overlay is shown. toggleSelection, selectAllItem and
 * unselectAllItem change that set and rebind every row, and getSelectedCount and getSelectedItems
 * read it back. addAll replaces the images and clears the selection.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talmeto.application.R;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetAdapterImageSelection extends RecyclerView.Adapter<BottomSheetAdapterImageSelection.ViewHolder> {

    private List<Uri> mItems;
    private ItemListener mListener;
    private Context context;
    private boolean isActionMode;
    /**
     * Only selected positions are stored, each as true; a deselected position is removed, so
     * size() equals the number of selected images.
     */
    private SparseBooleanArray mSelectedItemsIds;

    //CONSTRUCTOR
    public BottomSheetAdapterImageSelection(Context mContext, List<Uri> items) {
        mItems = items;
        context = mContext;
        //SPARSE BOOLEAN ARRAY
        mSelectedItemsIds = new SparseBooleanArray();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgAllInOneImage;
        public final ImageView imgCheckBox;
        public final FrameLayout frOverlay;

        public ViewHolder(View view) {
            super(view);

            imgAllInOneImage = view.findViewById(R.id.imgAllInOneImage);
            imgCheckBox = view.findViewById(R.id.imgCheckBox);
            frOverlay = view.findViewById(R.id.frOverlay);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomSheetAdapterImageSelection.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomSheetAdapterImageSelection.ViewHolder holder, int position) {
        Glide.with(context).load(mItems.get(position)).into(holder.imgAllInOneImage);

        // Outside action mode the check icon is hidden, but a selected row still shows its
        // overlay.
        if (isActionMode) {
            holder.imgCheckBox.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheckBox.setVisibility(View.GONE);
        }
        // get returns false for positions never added, so those rows draw as unselected.
        if (mSelectedItemsIds.get(position)) {
            holder.imgCheckBox.setImageDrawable(context.getResources().getDrawable(R.drawable.img_selected));
            holder.frOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.imgCheckBox.setImageDrawable(context.getResources().getDrawable(R.drawable.img_unselect));
            holder.frOverlay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public interface ItemListener {
        void onItemClick(String allCountry);
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }

    public void toggleSelection(int position) {
        // Flips one position: position 4, if absent, is stored as true; toggled again, it is
        // deleted.
        selectItem(position, !mSelectedItemsIds.get(position));
    }

    private void selectItem(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        // Rebinds all rows, not only the one that changed.
        notifyDataSetChanged();
    }

    public void selectAllItem() {
        // Clearing first drops keys beyond the current list size; then positions 0 to size minus 1
        // are all set, so with 5 images the count becomes 5.
        mSelectedItemsIds.clear();
        for (int i = 0; i < mItems.size(); i++) {
            mSelectedItemsIds.put(i, true);
        }
        notifyDataSetChanged();
    }

    public void unselectAllItem() {
        mSelectedItemsIds.clear();
        notifyDataSetChanged();
    }

    public List<Uri> getAll() {
        return mItems;
    }

    public void addAll(List<Uri> allImages) {
        // clear the data
        if (mItems == null) {
            mItems = new ArrayList<>();
        } else {
            mItems.clear();
        }
        // mItems is the list given to the constructor, so that same list is emptied above and
        // refilled here.
        mItems.addAll(allImages);

        // clear the checkbox selection status
        if (mSelectedItemsIds == null) {
            mSelectedItemsIds = new SparseBooleanArray();
        } else {
            // Old positions would point at different images after the swap, so the selection is
            // dropped; nothing here calls notifyDataSetChanged, so the view updates only when the
            // caller notifies the adapter.
            mSelectedItemsIds.clear();
        }
    }

    public void setActionMode(boolean actionMode) {
        isActionMode = actionMode;
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Walks positions in list order, so the result follows display order, not the order in which
     * images were selected.
     */
    public List<Uri> getSelectedItems() {
        List<Uri> data = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mSelectedItemsIds.get(i)) {
                data.add(mItems.get(i));
            }
        }
        return data;
    }


}

/*
 * Lists filter options as checkboxes for multiple choice and keeps each option's selected flag in
 * its TypeFilter. On bind the flag is copied to the checkbox unless Constant.CLEAR_ALL is set. A
 * tap flips the flag and reports the option to the listener, and clearSelection resets every flag.
 * The flags are set on the items of the list passed in, which the adapter holds by reference.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.talmeto.application.R;
import com.talmeto.application.model.TypeFilter;
import com.talmeto.application.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetAdapterFilterSub extends RecyclerView.Adapter<BottomSheetAdapterFilterSub.ViewHolder> {

    private List<TypeFilter> mItems;
    private ItemListener mListener;
    ArrayList<TypeFilter> seleccionados = new ArrayList<>();
    Context context;
    private RadioButton lastCheckedRB = null;

    public BottomSheetAdapterFilterSub(Context mContext, List<TypeFilter> items, ItemListener listener) {
        mItems = items;
        context = mContext;
        mListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBoxText;
        public RadioButton radioButtonText;
        public TypeFilter item;


        public ViewHolder(View view) {
            super(view);
            // Non-recyclable holders keep each checkbox's on-screen state tied to its row, which
            // matters when CLEAR_ALL skips the setChecked below.
            setIsRecyclable(false);
            checkBoxText = view.findViewById(R.id.text);
            radioButtonText = view.findViewById(R.id.textRadio);

        }


        public void setData(TypeFilter item) {
            this.item = item;
            checkBoxText.setText(item.getName());
            radioButtonText.setText(item.getName());
        }


    }


    @Override
    public BottomSheetAdapterFilterSub.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomSheetAdapterFilterSub.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list_filter_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomSheetAdapterFilterSub.ViewHolder holder, final int position) {
        holder.setData(mItems.get(position));
        holder.radioButtonText.setVisibility(View.GONE);
        holder.checkBoxText.setVisibility(View.VISIBLE);
        // With CLEAR_ALL true, the checkbox keeps whatever state its view already shows instead of
        // taking the item's flag.
        if (!Constant.CLEAR_ALL) {
            holder.checkBoxText.setChecked(mItems.get(position).isSeletcted());
        }


        // The tag carries the bound position to the click handler; for row 2 the tag is 2, and the
        // tap flips mItems.get(2).
        holder.checkBoxText.setTag(position);

        holder.checkBoxText.setOnClickListener(view -> {
            Integer pos = (Integer) holder.checkBoxText.getTag();

            // The checkbox toggles its own check mark on click, and this flips the model flag
            // alongside it: a false flag becomes true and a true one false.
            if (mItems.get(pos).isSeletcted()) {
                mItems.get(pos).setSeletcted(false);
            } else {
                mItems.get(pos).setSeletcted(true);
            }
            mListener.onItemClick(mItems.get(position));

        });


    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    public interface ItemListener {
        void onItemClick(TypeFilter typeFilter);
    }

    public void setListener(ItemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only resets the flags; nothing here redraws the rows, so visible checkboxes keep their marks
     * until they are rebound.
     */
    public void clearSelection() {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).setSeletcted(false);
        }
    }
}

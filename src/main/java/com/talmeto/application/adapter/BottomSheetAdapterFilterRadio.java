/*
 * Lists filter options as single-choice radio buttons and reports a tapped option to the listener.
 * Each row layout carries both a checkbox and a radio button; this adapter hides the checkbox and
 * shows the radio button. Because each row is its own RecyclerView item, the buttons are not in
 * one RadioGroup. lastCheckedRB plays that role: a tap unchecks the previously tapped button and
 * then remembers the new one.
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

import java.util.ArrayList;
import java.util.List;

public class BottomSheetAdapterFilterRadio extends RecyclerView.Adapter<BottomSheetAdapterFilterRadio.ViewHolder> {

    private List<TypeFilter> mItems;
    private ItemListener mListener;
    ArrayList<String> seleccionados = new ArrayList<>();
    Context context;
    /**
     * Shared by all rows and holding a view, not a position; since holders are made
     * non-recyclable, that view keeps showing the same option.
     */
    private RadioButton lastCheckedRB = null;
    private int selectedPosition =0;

    public BottomSheetAdapterFilterRadio(Context mContext, List<TypeFilter> items, ItemListener listener) {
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
            // A non-recyclable holder keeps its radio button's checked state with this row; bind
            // never resets that state, so a recycled holder would carry it into another position.
            setIsRecyclable(false);
            checkBoxText = view.findViewById(R.id.text);
            radioButtonText = view.findViewById(R.id.textRadio);

        }

        public void setData(TypeFilter item) {
            this.item = item;
            // Both views get the name, so the shared layout reads the same whichever of its two
            // buttons is visible.
            checkBoxText.setText(item.getName());
            radioButtonText.setText(item.getName());
        }


    }


    @Override
    public BottomSheetAdapterFilterRadio.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BottomSheetAdapterFilterRadio.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bottom_sheet_list_filter_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(BottomSheetAdapterFilterRadio.ViewHolder holder, final int position) {
        holder.setData(mItems.get(position));
        holder.checkBoxText.setVisibility(View.GONE);
        holder.radioButtonText.setVisibility(View.VISIBLE);
        holder.radioButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RadioButton selected = (RadioButton) view;
                // This is null before the first tap. Tapping the stored button again keeps it
                // checked, because it is both the old and the new choice.
                if (lastCheckedRB != null && lastCheckedRB != selected) {
                    lastCheckedRB.setChecked(false);
                }

                //store the clicked radiobutton
                lastCheckedRB = selected;

                // Reports the option at the position captured when this row was bound; the
                // listener is called without a null check.
                mListener.onItemClick(mItems.get(position));
            }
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
}

/*
 * Shows a list of AllVarPagesList pages as help rows in a RecyclerView, each row displaying its
 * page's title. When a row is tapped, its page goes to an ItemListener. Each holder binds its
 * views through ButterKnife when it is created, and onBindViewHolder fills in the title for a
 * position. The adapter keeps the list reference it was given rather than a copy, so the count and
 * the row contents always come from that same list.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeto.application.R;
import com.talmeto.application.model.AllVarPagesList;

import java.util.List;

public class HelpItemsAdapter extends RecyclerView.Adapter<HelpItemsAdapter.ViewHolder> {

    private ItemListener itemListener;
    private Context context;
    private List<AllVarPagesList> mDataSet;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewItemsHelp)
        AppCompatTextView textViewItemsHelp;

        @BindView(R.id.cardViewAboutUs)
        CardView cardViewAboutUs;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The position is read when the row is tapped, not captured at bind time, so the
            // listener receives the page at the row's current place in mDataSet.
            view.setOnClickListener(view1 -> itemListener.onItemclick(mDataSet.get(getAdapterPosition())));
        }

    }

    public HelpItemsAdapter(Context context, List<AllVarPagesList> data, ItemListener itemListener) {
        this.context = context;
        this.mDataSet = data;
        this.itemListener = itemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_help_item, parent, false);
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        // The parent is still passed so the row's layout params come from that parent.
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only the title is bound per position; the card and the click handler are set up once, in
        // the holder's constructor.
        holder.textViewItemsHelp.setText(mDataSet.get(position).getVarTitle());

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Called with the page behind the tapped row, looked up by the holder's adapter position.
     */
    public interface ItemListener {
        void onItemclick(AllVarPagesList page);
    }

}

/*
 * Shows categories as rows of a name and an icon and reports the tapped category with its
 * position. ButterKnife fills each holder's fields from the layout, and the holder's constructor
 * attaches the click handler. onBindViewHolder sets the text and picks a bundled drawable by
 * comparing the category name with a fixed list of names.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talmeto.application.R;
import com.talmeto.application.model.Category;

import java.util.List;
import java.util.Objects;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private static final String TAG = "CategoryAdapter";
    /**
     * Held by reference and read on every bind and click.
     */
    private List<Category> mDataSet;
    private ItemListener itemListener;
    private Context context;

    public CategoryAdapter(Context context, List<Category> categoryArrayList,
                           ItemListener listener) {
        this.context = context;
        mDataSet = categoryArrayList;
        itemListener = listener;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_drawer_list, viewGroup, false);
        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Category category = mDataSet.get(position);
        // A null category or an empty name skips setText, so the row keeps any text its view
        // already shows.
        if (category != null && !TextUtils.isEmpty(category.getCategoryName())) {
            viewHolder.txtName.setText(category.getCategoryName());
        }
        // requireNonNull throws NullPointerException for a null category, so only non-null items
        // reach the name matching.
        if ("Indo Western".equals(Objects.requireNonNull(category).getCategoryName())) {
            // Matching uses equals, so it is exact and case-sensitive: "saree" in lower case falls
            // through every branch. A name that matches none leaves imgIcon as it was.
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.indo_western));
        } else if ("Lehenga".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.lehenga));
        } else if ("Salwar".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.salwar));
        } else if ("Saree".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.saree));
        } else if ("Plazzo".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.plazzo));
        } else if ("Patiyala".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.patiyala));
        } else if ("Leggins".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.leggins));
        } else if ("Kurti".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.kurti));
        } else if ("Dress".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dress));
        } else if ("Tops".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.top));
        } else if ("Gown".equals(category.getCategoryName())) {
            viewHolder.imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gown));
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes straight from the list, so a null list throws at the first layout.
        return mDataSet.size();
    }


    /**
     * The caller gets both the tapped item and its current position.
     */
    public interface ItemListener {
        void onItemclick(Category category, int position);
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtName)
        AppCompatTextView txtName;

        @BindView(R.id.imgIcon)
        AppCompatImageView imgIcon;

        ViewHolder(View v) {
            super(v);
            // Fills txtName and imgIcon once per holder, before any bind uses them.
            ButterKnife.bind(this, v);
            // The position is read at tap time with getAdapterPosition rather than captured at
            // bind, so it follows the holder's current row; itemListener is called without a null
            // check.
            v.setOnClickListener(clicked -> itemListener.onItemclick(mDataSet.get(getAdapterPosition()), getAdapterPosition()));
        }
    }
}

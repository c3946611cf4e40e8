/*
 * A RecyclerView that swaps itself with a separate empty view, showing exactly one of the two
 * whenever the adapter is set or its item count changes. setAdapter moves the observer from the
 * old adapter to the new one, and nothing is toggled until setEmptyView has supplied a view.
 */
package com.talmeto.application.bookinglist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    private View mEmptyView;

    /**
     * Only full changes and inserts or removals are watched; item updates and moves leave the
     * count unchanged.
     */
    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            initEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            initEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            initEmptyView();
        }
    };

    public EmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: a null adapter or one with 0 items shows the empty view and sets the list to GONE;
     * an adapter with 3 items does the opposite.
     */
    private void initEmptyView() {
       if (mEmptyView != null){
           mEmptyView.setVisibility(getAdapter() != null && getAdapter().getItemCount() != 0 ? View.GONE : View.VISIBLE);
           setVisibility(getAdapter() != null && getAdapter().getItemCount() != 0 ? View.VISIBLE : View.GONE);
       }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        final Adapter old = getAdapter();
        super.setAdapter(adapter);
        // Detaching the old adapter stops its later changes from toggling visibility after it has
        // been replaced.
        if (old != null){old.unregisterAdapterDataObserver(observer);}
        if (adapter != null){adapter.registerAdapterDataObserver(observer);}
        // Registering an observer fires no callback, so the current count is applied here.
        initEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
        initEmptyView();
    }
}

package com.talmeto.application.dialog;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talmeto.application.R;
import com.talmeto.application.adapter.BottomSheetAdapterImageSelection;
import com.talmeto.application.utils.AdapterDelegate;
import com.talmeto.application.utils.StoreRecyclerTouchListener;

import java.util.List;

/**
 * Shows image Uris in a three-column staggered grid inside a bottom sheet and returns either a
 * chosen subset or the whole list to a listener. Touches reach onClick and onLongClick through
 * StoreRecyclerTouchListener, with this fragment as its delegate. A long press starts selection:
 * it turns on the adapter's selection mode, swaps the share-all button for Done and toggles the
 * pressed item. Later taps toggle items only while at least one is selected. Done hands over the
 * selection, or asks the user to pick an image when there is none; share-all hands over every
 * item.
 */
public class BottomSheetDialogImageSelection extends BottomSheetDialogFragment implements AdapterDelegate {
    CallBackListner callBackListner;
    List<Uri> groupLists;
    BottomSheetDialogImageSelection bottomsheetDialog;
    private StaggeredGridLayoutManager gridLayoutManager;
    BottomSheetAdapterImageSelection bottomSheetAdapterImageSelection;

    private ActionMode mActionMode;
    TextView txtDone;
    TextView txtShareAll;


    public void setGroupList(List<Uri> groupLists){
        this.groupLists=groupLists;
    }

    @SuppressLint("UnknownNullness")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("UnknownNullness")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_sheet_image, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.rvBottomSheet);
        txtDone = view.findViewById(R.id.txtDone);
        txtShareAll = view.findViewById(R.id.txtPost);
        recyclerView.addOnItemTouchListener(new StoreRecyclerTouchListener(getActivity(), recyclerView, this));
        bottomsheetDialog=this;
        gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter holds the selection state that Done, share-all and the touch handlers all
        // read.
        recyclerView.setAdapter(bottomSheetAdapterImageSelection=new BottomSheetAdapterImageSelection(getContext(), groupLists));
        txtDone.setOnClickListener(view1 -> {
            // With 0 items selected the sheet stays open and only a toast appears.
            if (bottomSheetAdapterImageSelection.getSelectedCount()>0){
                dismiss();
                callBackListner.setCallbackListner(bottomSheetAdapterImageSelection.getSelectedItems());
            }else {
                Toast.makeText(getContext(), "Select image ", Toast.LENGTH_SHORT).show();
            }


        });
        // Share-all ignores any selection and passes the adapter's full list.
        txtShareAll.setOnClickListener(view12 -> {
            dismiss();
            callBackListner.setCallbackListner(bottomSheetAdapterImageSelection.getAll());
        });
        return view;
    }


    public CallBackListner getCallBackListner() {
        return callBackListner;
    }

    public void setCallBackListner(CallBackListner callBackListner) {
        this.callBackListner = callBackListner;
    }

    /**
     * Receives the chosen Uris; it must be set through setCallBackListner before Done or share-all
     * is tapped.
     */
    public interface CallBackListner {
        void setCallbackListner(List<Uri> item);
    }

    @Override
    public void onClick(View view, int position) {
        // Before any long press the count is 0, so plain taps do nothing; for example, after a
        // long press on item 2, a tap on item 5 also selects it and the count becomes 2.
        if (bottomSheetAdapterImageSelection.getSelectedCount() > 0) {
            onListItemSelect(position);
        }
    }

    @Override
    public void onLongClick(View view, int position) {
        // The adapter switches into selection mode and Done replaces share-all, so from here the
        // sheet can return only selected items.
        bottomSheetAdapterImageSelection.setActionMode(true);
        txtDone.setVisibility(View.VISIBLE);
        txtShareAll.setVisibility(View.GONE);
        onListItemSelect(position);
    }

    private void onListItemSelect(int position) {
        // The toggle runs first, so the count checked below already includes this tap.
        bottomSheetAdapterImageSelection.toggleSelection(position);
        boolean hasCheckedItems = bottomSheetAdapterImageSelection.getSelectedCount() > 0;
        if (!hasCheckedItems && mActionMode != null)
            mActionMode.finish();

        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(bottomSheetAdapterImageSelection.getSelectedCount()) + " selected");

    }

    public void shareSelectedItem() {
        bottomSheetAdapterImageSelection.getSelectedItems();
        bottomSheetAdapterImageSelection.unselectAllItem();

    }
}

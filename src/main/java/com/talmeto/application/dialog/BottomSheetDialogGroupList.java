/*
 * Lists Datum items in a bottom sheet and reports the tapped one to a listener that the caller
 * supplies. The caller passes the list through setGroupList and the listener through
 * setSelectionListnerList before the sheet is created. Tapping an item dismisses the sheet and
 * then calls the listener with that item.
 */
package com.talmeto.application.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talmeto.application.R;
import com.talmeto.application.adapter.BottomSheetAdapterGroupList;
import com.talmeto.application.model.FbModel.Datum;

import java.util.List;

public class BottomSheetDialogGroupList extends BottomSheetDialogFragment {
    CallBackSelectionList callBackSelectionList;
    List<Datum> groupLists;
    /**
     * Holds this fragment for the click handler; it is set in onCreateView before the adapter is
     * created, so a click finds it non-null.
     */
    BottomSheetDialogGroupList bottomsheetDialog;

    public void setGroupList(List<Datum> groupLists) {
        this.groupLists = groupLists;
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
        // A sheet that the system recreates (after a rotation) has no list and no listener: it
        // closes.
        if (groupLists == null) {
            dismissAllowingStateLoss();
            // Returning null leaves the fragment without a view, so nothing is inflated for a
            // sheet that is already closing.
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_bottom_sheet_page, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.rvBottomSheet);
        bottomsheetDialog=this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BottomSheetAdapterGroupList(groupLists, new BottomSheetAdapterGroupList.ItemListener() {
            @Override
            public void onItemClickList(Datum item) {
                if (bottomsheetDialog!=null){
                    bottomsheetDialog.dismiss();
                    // The listener must have been set before the tap; it runs after dismiss() has
                    // been requested.
                    callBackSelectionList.setCallbackSelectionList(item);
                }
            }
        }));

        return view;
    }

    public void setSelectionListnerList(CallBackSelectionList callBackSelectionList){
        this.callBackSelectionList = callBackSelectionList;
    }

    /**
     * Implemented by the caller to receive the selected Datum.
     */
    public interface CallBackSelectionList{
        void setCallbackSelectionList(Datum item);
    }
}

/*
 * Lists AllState entries in a bottom sheet and, on a tap, closes the sheet and passes the state's
 * name, country id and state id to a listener that the caller supplies. The list is given through
 * setGroupList and the listener through setSelectionListnerState, both before the sheet's view is
 * created.
 */
package com.talmeto.application.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talmeto.application.R;
import com.talmeto.application.adapter.BottomSheetAdapterState;
import com.talmeto.application.bookinglist.models.states.AllState;

import java.util.List;

public class BottomSheetDialogState extends BottomSheetDialogFragment {
    CallBackSelectionGroupState callBackSelection;
    List<AllState> groupLists;
    /**
     * Set to this in onCreateView, before the adapter is created, so the click handler can dismiss
     * the sheet.
     */
    BottomSheetDialogState bottomsheetDialog;

    public void setGroupList(List<AllState> groupLists){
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
        View view = inflater.inflate(R.layout.dialog_bottom_state, container, false);
        final RecyclerView recyclerView = view.findViewById(R.id.rvBottomSheet);
        bottomsheetDialog=this;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BottomSheetAdapterState(groupLists, new BottomSheetAdapterState.ItemListener() {

            @Override
            public void onItemClick(AllState item) {
                // The tapped state's name is logged at error level on every click.
                Log.e("Item Click ", item.getName());
                if (bottomsheetDialog!=null){
                    bottomsheetDialog.dismiss();
                    // The listener receives three strings rather than the AllState item, so only
                    // these values leave the sheet.
                    callBackSelection.setCallbackSelectionGroupState(item.getName(),item.getCountryId(),item.getStateId());
                }

            }
        }));

        return view;
    }

    public void setSelectionListnerState(CallBackSelectionGroupState callBackSelection){
        this.callBackSelection = callBackSelection;
    }

    public interface CallBackSelectionGroupState{
        /**
         * Implemented by the caller; the values arrive in the order name, country id, state id.
         */
        void setCallbackSelectionGroupState(String stateName,String countryId ,String stateId);
    }
}

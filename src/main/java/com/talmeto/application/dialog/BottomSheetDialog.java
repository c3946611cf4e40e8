package com.talmeto.application.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talmeto.application.R;
import com.talmeto.application.adapter.BottomSheetAdapter;
import com.talmeto.application.model.AllCountry;

import java.util.List;

/**
 * Bottom sheet listing countries. Tapping one closes the sheet and reports the country's name, id
 * and calling code.
 */
public class BottomSheetDialog extends BottomSheetDialogFragment {
    CallBackSelectionGroup callBackSelection;
    List<AllCountry> groupLists;

    /**
     * May be called again when the list arrives; the list is read when the view is created.
     */
    public void setGroupList(List<AllCountry> groupLists) {
        this.groupLists = groupLists;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_country, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.rvBottomSheet);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BottomSheetAdapter(groupLists, item -> {
            dismiss();
            callBackSelection.setCallbackSelectionGroup(item.getName(), item.getCountryId(), item.getCallingCode());
        }));
        return view;
    }

    public void setSelectionListner(CallBackSelectionGroup callBackSelection) {
        this.callBackSelection = callBackSelection;
    }

    public interface CallBackSelectionGroup {
        void setCallbackSelectionGroup(String countryName, String countryId, String code);
    }
}

package com.talmeto.application.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talmeto.application.R;
import com.talmeto.application.model.Items;

/**
 * The Facebook sharing sheet: one row posts the item to a page the user manages, the other shares
 * it on the user's own wall. A pick closes the sheet and goes to the selection callback, which must
 * be set before the sheet is shown.
 */
public class FacebookSharingBottomSheetDialog extends BottomSheetDialogFragment {

    private Items items;
    private CallBackSelection callBackSelection;

    public static FacebookSharingBottomSheetDialog newInstance(Items items) {
        FacebookSharingBottomSheetDialog dialog = new FacebookSharingBottomSheetDialog();
        dialog.items = items;
        return dialog;
    }

    public void setCallBackSelection(CallBackSelection callBackSelection) {
        this.callBackSelection = callBackSelection;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bottom_sheet_facebook, container, false);
        view.findViewById(R.id.txtShareFbPage).setOnClickListener(v -> {
            dismiss();
            callBackSelection.shareFbPage(items);
        });
        view.findViewById(R.id.txtShareFbWall).setOnClickListener(v -> {
            dismiss();
            callBackSelection.shareFbWall(items);
        });
        return view;
    }

    public interface CallBackSelection {
        void shareFbPage(Items items);

        void shareFbWall(Items items);
    }
}

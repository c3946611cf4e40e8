/*
 * newInstance puts the title and the payload's JSON text into the arguments. onViewCreated parses
 * that text back into a new JsonObject, fills the two labels and wires both buttons. Because the
 * payload lives in the arguments it survives the fragment being recreated. The listener is a plain
 * field, so it does not survive and must be set again. The payload must hold a non-empty booking
 * array whose first element has a quantity, or view setup throws.
 */
package com.talmeto.application.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talmeto.application.R;

/**
 * Asks the user to confirm a booking inquiry. Shows the item line ("name-design-size") and the
 * quantity of the payload's first booking; Confirm hands the same payload to the listener,
 * Cancel only closes.
 */
public class ConfirmInquiryDialog extends DialogFragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_PAYLOAD = "payload";
    private CallBackListnerInquiry callBackListnerInquiry;

    public interface CallBackListnerInquiry {
        void onSubmit(JsonObject jsonObject);
    }

    /**
     * The payload is kept in the arguments as JSON text, since JsonObject is not Parcelable.
     */
    public static ConfirmInquiryDialog newInstance(String title, JsonObject payload) {
        ConfirmInquiryDialog dialog = new ConfirmInquiryDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_PAYLOAD, payload.toString());
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallBackListnerInquiry(CallBackListnerInquiry callBackListnerInquiry) {
        this.callBackListnerInquiry = callBackListnerInquiry;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_inquiry, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the dialog was built without newInstance. Parsing here,
        // rather than keeping the object, gives a recreated dialog the same data.
        final JsonObject payload = JsonParser.parseString(requireArguments().getString(ARG_PAYLOAD)).getAsJsonObject();
        AppCompatTextView txtInquiryItem = view.findViewById(R.id.txtInquiryItem);
        txtInquiryItem.setText(requireArguments().getString(ARG_TITLE));
        AppCompatTextView txtInquiryQty = view.findViewById(R.id.txtInquiryQty);
        // Only the first booking is read: for {"booking":[{"quantity":"5"}]} the label shows
        // Quantity: 5. An empty array or a missing key throws here.
        JsonObject booking = payload.getAsJsonArray("booking").get(0).getAsJsonObject();
        txtInquiryQty.setText("Quantity: " + booking.get("quantity").getAsString());
        AppCompatButton btnConfirm = view.findViewById(R.id.btnConfirmInquiry);
        btnConfirm.setOnClickListener(v -> {
            // The dialog closes before the listener runs, and with a null listener Confirm only
            // closes it.
            dismiss();
            if (callBackListnerInquiry != null) {
                callBackListnerInquiry.onSubmit(payload);
            }
        });
        AppCompatButton btnCancel = view.findViewById(R.id.btnCancelInquiry);
        btnCancel.setOnClickListener(v -> dismiss());
    }
}

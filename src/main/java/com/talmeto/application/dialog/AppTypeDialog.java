/*
 * Shows a dialog titled with the stored shop name and a caller-set message, with one button that
 * closes it and opens a chat link with a prefilled text. The message is set through setMessage
 * before the dialog is shown, written to the saved state, and read back when the system recreates
 * the dialog. onResume stretches the window to full width and keeps the soft keyboard hidden.
 */
package com.talmeto.application.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.facebook.FacebookSdk;
import com.talmeto.application.R;

import java.util.Objects;

public class AppTypeDialog extends DialogFragment implements DialogInterface.OnCancelListener {
    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static AppTypeDialog newInstance() {
        return new AppTypeDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_app_type, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dialog that the system recreates (after a rotation) gets its message back.
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message");
        }
        // The title comes from the private preferences key PREF_USER_STORE_NAME, read through the
        // Facebook SDK's application context; if nothing is stored, the app name is used.
        SharedPreferences userPrefs = FacebookSdk.getApplicationContext().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        String shopName = userPrefs.getString("PREF_USER_STORE_NAME", getString(R.string.app_name));
        AppCompatTextView txtDialogTitle = view.findViewById(R.id.txtDialogTitle);
        txtDialogTitle.setText(shopName);
        AppCompatTextView messageTxt = view.findViewById(R.id.txtWellcomeMsg1);
        messageTxt.setText(message);
        AppCompatButton btnSendNow = view.findViewById(R.id.btnSendNow);
        // The dialog is dismissed first, then the chat link is opened with the fragment's context.
        btnSendNow.setOnClickListener(view1 -> {
            dismiss();
            startWhatsAppChatSupport(getContext());
        });
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
    }

    @Override
    public void onResume() {
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Full width with the content's height; because this runs on every resume, the size is
        // applied again after the user returns from another app.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        // Cancelling with back or an outside touch also dismisses the fragment.
        dismiss();
    }

    /**
     * Opens the chat URL with ACTION_VIEW; any exception, such as no installed app able to handle
     * the link, is caught and printed, so the button click never throws.
     */
    public void startWhatsAppChatSupport(Context context) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me/+10000000000/?text=" + "Hi\nMy account requires approval in order get access in App. Please, help me.";
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

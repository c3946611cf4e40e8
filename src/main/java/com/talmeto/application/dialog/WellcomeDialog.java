/*
 * newInstance keeps the user in a plain field, and onViewCreated builds the greeting and the
 * account line from that user's name and email. A null user leaves both parts blank rather than
 * failing.
 */
package com.talmeto.application.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.talmeto.application.R;
import com.talmeto.application.model.User;

/**
 * Greets a newly registered user. Its button closes it and returns to the login screen.
 */
public class WellcomeDialog extends DialogFragment {
    /**
     * This field is not saved in the arguments, so a dialog recreated by the system has a null
     * user and shows the text without a name or email.
     */
    User user;

    public static WellcomeDialog newInstance(User user) {
        WellcomeDialog wellcomeDialog = new WellcomeDialog();
        wellcomeDialog.user = user;
        return wellcomeDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_wellcome, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatTextView txtDialogTitle = view.findViewById(R.id.txtDialogTitle);
        txtDialogTitle.setText("Welcome " + (user == null ? "" : user.getName()));
        AppCompatTextView messageTxt = view.findViewById(R.id.txtWellcomeMsg1);
        messageTxt.setText("Your account " + (user == null ? "" : user.getEmail()) + " is registered. You can log in once it is approved.");
        AppCompatButton btnLogin = view.findViewById(R.id.btnSendNow);
        btnLogin.setOnClickListener(view1 -> {
            dismiss();
            // Dismissing first removes the dialog; the back action then leaves the host activity's
            // current screen.
            getActivity().onBackPressed();
        });
    }
}

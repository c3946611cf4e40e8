/*
 * Runs the email login screen. It checks the typed email against a pattern, saves it, fetches a
 * Firebase instance token in the background and asks LoginPresenter to look up the account. The
 * screen also has buttons for sign-up and chat support. bindData pre-fills the field with the last
 * saved email from the "Garmato" preferences. When the presenter calls openOtpScreen, the user's
 * profile fields are copied into those preferences before moving to the OTP step. openAppType
 * instead shows an AppTypeDialog carrying the email.
 */
package com.talmeto.application.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.dialog.AppTypeDialog;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.LoginPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.LoginView;

public class LoginFragment extends BaseFragment<LoginPresenter, LoginView> implements LoginView {

    private static final String TAG = "LoginScreen";
    @BindView(R.id.editTextEmail)
    AppCompatEditText editTextEmail;
    @BindView(R.id.buttonLogin)
    AppCompatButton buttonLogin;
    @BindView(R.id.buttonSignup)
    AppCompatButton buttonSignup;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;

    SharedPreferences sharedPreferences;

    @Override
    protected int createLayout() {
        return R.layout.fragment_login;
    }

    @Override
    protected LoginView createView() {
        return this;
    }

    @Override
    protected void setPresenter() {
        presenter = new LoginPresenter();
    }

    @Override
    protected void bindData() {
        // HomeFragment reads these same preferences, including PREF_USER_EMAIL and PREF_TOKEN.
        sharedPreferences = getActivity().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        editTextEmail.setText(sharedPreferences.getString("PREF_USER_EMAIL", ""));
    }

    @OnClick({R.id.buttonLogin, R.id.buttonSignup, R.id.fabChatSupport})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.buttonLogin:

                // The empty check uses the untrimmed text. A spaces-only entry therefore passes
                // it, trims to "", fails the pattern and shows "Please Enter Valid Email".
                if (editTextEmail.getText().toString().isEmpty())
                    showMsg("Please Enter Email");
                else if (!editTextEmail.getText().toString().trim().matches(emailPattern))
                    showMsg("Please Enter Valid Email");
                else {

                    // The trimmed email is saved before the lookup, so it pre-fills the field next
                    // time and is available to HomeFragment.
                    sharedPreferences.edit().putString("PREF_USER_EMAIL", editTextEmail.getText().toString().trim()).apply();

                    // The token is fetched asynchronously. The listener stores it later, and the
                    // account call below does not wait for it.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(task -> {

                                // On failure, a warning is logged and any previously stored token
                                // is left unchanged.
                                if (!task.isSuccessful()) {
                                    Log.w(TAG, "getInstanceId failed", task.getException());
                                    return;
                                }

                                String token = task.getResult().getToken();
                                sharedPreferences.edit().putString("PREF_TOKEN", token).apply();

                            });

                    // The second argument is passed as an empty string.
                    presenter.callAccountService(editTextEmail.getText().toString().trim(), "");
                }

                break;

            case R.id.buttonSignup:
                presenter.openRegister();
                break;

            case R.id.fabChatSupport:
                Constant.startWhatsAppChatSupport(getContext());
                break;
        }
    }

    @Override
    public void openOtpScreen(User user) {
        String json = new Gson().toJson(user);
        // Each field is committed with its own asynchronous apply.
        sharedPreferences.edit().putString("PREF_USER_NAME", user.getName()).apply();
        sharedPreferences.edit().putString("PREF_USER_MOBILE", user.getWhatsapp()).apply();
        sharedPreferences.edit().putString("PREF_USER_STORE_NAME", user.getStoreName()).apply();
        sharedPreferences.edit().putString("PREF_USER_EMAIL", user.getEmail()).apply();
        sharedPreferences.edit().putString("PREF_USER_COUNTRY", user.getCountryName()).apply();
        sharedPreferences.edit().putString("PREF_USER_CURRENCY_CODE", user.getCurrencyCode()).apply();
        sharedPreferences.edit().putString("PREF_USER_CURRENCY_SYMBOL_LEFT", user.getCurrencySymbolLeft()).apply();
        sharedPreferences.edit().putString("PREF_USER_CURRENCY_SYMBOL_RIGHT", user.getCurrencySymbolRight()).apply();
        sharedPreferences.edit().putString("PREF_USER_CUST_ID", user.getCustomerId()).apply();
        sharedPreferences.edit().putString("retailer_id", user.getRetailerId()).apply();
        sharedPreferences.edit().putString("PREF_EXCHANGE_RATE", user.getExchangeRate()).apply();
        // parseInt throws when stitching is not an integer string. In that case PREF_USER_ACCOUNT
        // is not written and the OTP step is not opened.
        sharedPreferences.edit().putInt("stitching", Integer.parseInt(user.getStitching())).apply();

        sharedPreferences.edit().putString("PREF_USER_ACCOUNT", json).apply();

        // Navigation happens only after all profile values have been written.
        presenter.openOtpScreen();
    }

    @Override
    public void openAppType(String email) {
        // The email is handed to the dialog through setMessage, and the dialog can be dismissed by
        // the user.
        AppTypeDialog dialog = AppTypeDialog.newInstance();
        dialog.setMessage(email);
        dialog.setCancelable(true);
        dialog.show(getFragmentManager(), "ConfirmDialog");
    }

}

/*
 * Confirms the stored mobile number by phone OTP through Firebase Auth and then logs the user in.
 * bindData opens the "Garmato" preferences and starts verification right away. Firebase answers
 * through callbacks that either auto-complete, fail, or deliver a verification id, which a manual
 * submit later combines with the typed code. A successful Firebase sign-in asks the presenter for
 * the account by stored email and OTP. The presenter returns through openHomeScreen, which saves
 * the account and requests categories, and then through openHomeScreenNew, which saves the
 * categories and moves to HomeActivity.
 */
package com.talmeto.application.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.activity.HomeActivity;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.model.Category;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.VerfiyOtpPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.VerifyOtpView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VerifyOtpFragment extends BaseFragment<VerfiyOtpPresenter, VerifyOtpView> implements VerifyOtpView {
    private static final String TAG = "VerifyMobileActivity";
    /**
     * Set only in onCodeSent. Until then, verifyVerificationCode refuses manual submits.
     */
    private String mFirebaseAuthVerificationId;
    private String strMobileNumber;
    @BindView(R.id.textViewNumber)
    AppCompatTextView textViewNumber;
    SharedPreferences sharedPreferences;
    @BindView(R.id.editTextVerificationCode)
    AppCompatEditText editTextVerificationCode;
    @BindView(R.id.buttonSubmit)
    AppCompatButton buttonSubmit;
    @BindView(R.id.buttonChangeEmail)
    AppCompatButton buttonChangeEmail;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;
    /**
     * Built once and reused, so later calls of setPhoneAuthCallBack keep the same callbacks
     * object.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mPhoneAuthCall;
    /**
     * Code shared by the submit path, the auto-complete path and the sign-in result.
     * signInWithPhoneAuthCredential sends this field, not a parameter, to callAccountService.
     */
    private String otp = "";


    @Override
    protected void setPresenter() {
        presenter = new VerfiyOtpPresenter();
    }

    @Override
    protected void bindData() {
        // Must be assigned before sendVerificationCode runs, since it reads the mobile number from
        // these preferences.
        sharedPreferences = getActivity().getSharedPreferences("Garmato", Context.MODE_PRIVATE);

        FirebaseAuth.getInstance();
        sendVerificationCode();
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_verify_otp;
    }

    @Override
    protected VerifyOtpView createView() {
        return this;
    }


    @OnClick({R.id.buttonSubmit, R.id.buttonChangeEmail, R.id.fabChatSupport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonSubmit:
                // Stored in the field before verifying, so the later account request uses the
                // typed code.
                otp = editTextVerificationCode.getText().toString();
                if (TextUtils.isEmpty(otp)) {
                    showMessage("Please Enter OTP");
                } else {
                    verifyVerificationCode(otp);
                }
                break;
            case R.id.buttonChangeEmail:
                getActivity().onBackPressed();
                break;
            case R.id.fabChatSupport:
                Constant.startWhatsAppChatSupport(getContext());
                break;
        }
    }

    private void sendVerificationCode() {
        // The number is passed to Firebase exactly as stored, so it must already be in the E.164
        // form Firebase phone auth expects, with a leading + and the country code.
        strMobileNumber = sharedPreferences.getString("PREF_USER_MOBILE", "");
        textViewNumber.setText(strMobileNumber);

        // Any user already signed in to Firebase is deleted before a new verification begins.
        if (FirebaseAuth.getInstance().getCurrentUser() != null)
            FirebaseAuth.getInstance().getCurrentUser().delete();
        setPhoneAuthCallBack();
        // The 30-second timeout applies to automatic SMS retrieval. Callbacks run on the main
        // thread, so they can update the views directly.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                strMobileNumber,
                30L,
                TimeUnit.SECONDS,
                TaskExecutors.MAIN_THREAD,
                mPhoneAuthCall);
    }

    private void setPhoneAuthCallBack() {
        if (mPhoneAuthCall == null)
            mPhoneAuthCall = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    Log.d(TAG, "onVerificationCompleted() called");
                    // getSmsCode is non-empty when the code was read from the SMS. It is empty or
                    // null when Firebase verified the number without a code, and then the
                    // credential itself is used. In that branch, otp keeps the empty value, which
                    // callAccountService later receives.
                    otp = phoneAuthCredential.getSmsCode();
                    if (!TextUtils.isEmpty(otp)) {
                        editTextVerificationCode.setText(otp);
                        verifyVerificationCode(otp);
                    } else {
                        verifyVerificationAuthCredential(phoneAuthCredential);
                    }
                }

                @Override
                public void onVerificationFailed(FirebaseException exception) {
                    Log.d("onVerificationFailed", exception.getMessage());
                    // Cleared so a code from an earlier attempt is not reused.
                    otp = "";
                    if (exception instanceof FirebaseAuthInvalidCredentialsException) {
                        //Invalid Verification mobile number(both prefix, country code, suffix)
                        showMessage(strMobileNumber + " Mobile Number seems invalid.Please check.");

                    } else {
                        showMessage("Mobile Number verification failed. Please try again.");

                    }


                }

                @Override
                public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    Log.d("onCodeSent", "OTP sent to your Mobile Number.");
                    Log.d("onCodeSent", "strFirebaseAuthVerificationId received");
                    showMessage("OTP sent to your Mobile Number " + strMobileNumber + ".");
                    // Saved for verifyVerificationCode, which pairs it with the typed code to
                    // build a credential.
                    mFirebaseAuthVerificationId = verificationId;
                    super.onCodeSent(verificationId, forceResendingToken);
                }
            };
    }

    // Manual Submit
    private void verifyVerificationCode(String otp) {

        // Example: pressing submit with a typed code before onCodeSent has fired ends here,
        // because the verification id is still null.
        if (TextUtils.isEmpty(mFirebaseAuthVerificationId) || TextUtils.isEmpty(otp)) {
            showMessage("OTP has not been sent yet. Please try again.");
        } else {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mFirebaseAuthVerificationId, otp);
            signInWithPhoneAuthCredential(credential);
        }
    }

    // Auto Submit
    private void verifyVerificationAuthCredential(PhoneAuthCredential phoneAuthCredential) {

        signInWithPhoneAuthCredential(phoneAuthCredential);

    }

    private void signInWithPhoneAuthCredential(PhoneAuthCredential phoneAuthCredential) {
        try {
            // Exceptions thrown while building the sign-in request, rather than reported by the
            // task, are caught below and shown as a generic failure.
            FirebaseAuth.getInstance().signInWithCredential(phoneAuthCredential)
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "TASK is SUCCESSFUL");
                            String email = sharedPreferences.getString("PREF_USER_EMAIL", "");
                            presenter.callAccountService(email, otp);
                        } else {
                            // A wrong typed code comes back as
                            // FirebaseAuthInvalidCredentialsException. Any other failure gets the
                            // generic message.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                showMessage("Invalid Verification Code.");
                            } else {
                                Log.d(TAG, "TASK UNSUCCESSFUL: " + task.getException());
                                showMessage("Verification failed. Please try again.");
                            }

                        }
                    });
        } catch (Exception e) {
            Log.d(TAG, "onVerificationCompleted: " + e.getMessage());
            showMessage("Verification failed. Please try again.");

        }
    }

    @Override
    public void openHomeScreen(User user) {
        // Each key goes through its own editor and apply, so the writes are committed one by one.
        // PREF_USER_ACCOUNT holds the JSON that ShippingRateFragment later parses.
        sharedPreferences.edit().putBoolean("isLogin", true).apply();
        sharedPreferences.edit().putString("PREF_UNIT", "PCS").apply();
        Gson gson = new Gson();
        String json = gson.toJson(user);
        sharedPreferences.edit().putString("PREF_USER_NAME", user.getName()).apply();
        sharedPreferences.edit().putString("PREF_USER_EMAIL", user.getEmail()).apply();
        sharedPreferences.edit().putString("PREF_USER_COUNTRY", user.getCountryName()).apply();
        sharedPreferences.edit().putString("PREF_USER_CURRENCY_CODE", user.getCurrencyCode()).apply();
        sharedPreferences.edit().putString("PREF_USER_CURRENCY_SYMBOL_LEFT", user.getCurrencySymbolLeft()).apply();
        sharedPreferences.edit().putString("PREF_USER_CURRENCY_SYMBOL_RIGHT", user.getCurrencySymbolRight()).apply();
        sharedPreferences.edit().putString("PREF_USER_CUST_ID",user.getCustomerId()).apply();
        sharedPreferences.edit().putString("retailer_id",user.getRetailerId()).apply();
        sharedPreferences.edit().putString("PREF_EXCHANGE_RATE",user.getExchangeRate()).apply();
        sharedPreferences.edit().putString("PREF_USER_ACCOUNT", json).apply();
        sharedPreferences.edit().putBoolean("PREF_CUSTOM_MARGIN", false).apply();
        // Integer.parseInt throws NumberFormatException for a stitching value that is null or not
        // a decimal integer. That happens after the earlier keys were already applied and before
        // callCategory runs.
        sharedPreferences.edit().putInt("stitching",Integer.parseInt(user.getStitching())).apply();
        presenter.callCategory();
    }

    @Override
    public void openHomeScreenNew(List<Category> category) {
        Gson gson = new Gson();
        String json = gson.toJson(category);
        sharedPreferences.edit().putString("PREF_CATEGORY_JSON", json).apply();
        // finish closes the hosting activity, so pressing back from HomeActivity does not return
        // to verification.
        startActivity(new Intent(getContext(), HomeActivity.class));
        getActivity().finish();
    }
}

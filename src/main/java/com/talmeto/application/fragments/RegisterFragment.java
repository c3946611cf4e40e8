/*
 * Shows the sign-up form, validates it and sends a registration request through RegisterPresenter,
 * with this fragment acting as the presenter's view. bindData starts the country load and sets up
 * two bottom-sheet pickers backed by this fragment's country and state lists. Choosing a country
 * requests that country's states, and setStateList opens the state picker as soon as a non-empty
 * list arrives. The typed fields, the selected country and state ids, and an optional referral
 * code and pin code go into a RegistrationForm. openWelcomeDailog saves the returned user's
 * details and shows a welcome dialog.
 */
package com.talmeto.application.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.bookinglist.models.states.AllState;
import com.talmeto.application.dialog.BottomSheetDialog;
import com.talmeto.application.dialog.BottomSheetDialogState;
import com.talmeto.application.dialog.WellcomeDialog;
import com.talmeto.application.model.AllCountry;
import com.talmeto.application.model.User;
import com.talmeto.application.model.request.RegistrationForm;
import com.talmeto.application.model.request.RequestRegistration;
import com.talmeto.application.presenter.RegisterPresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.RegisterView;

import java.util.ArrayList;
import java.util.List;

public class RegisterFragment extends BaseFragment<RegisterPresenter, RegisterView> implements RegisterView, BottomSheetDialog.CallBackSelectionGroup, BottomSheetDialogState.CallBackSelectionGroupState {

    /**
     * Static, so a referral code set before this fragment is created is still there in bindData,
     * which copies it into the referral field when it is not null.
     */
    public static String code = null;
    int test;

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    @BindView(R.id.editTextEmail)
    AppCompatEditText editTextEmail;

    @BindView(R.id.editTextName)
    AppCompatEditText editTextName;

    @BindView(R.id.editTextCountry)
    AppCompatTextView editTextCountry;

    @BindView(R.id.textViewCountryCode)
    AppCompatTextView textViewCountryCode;

    @BindView(R.id.editTextMobileNo)
    AppCompatEditText editTextMobileNo;

    @BindView(R.id.buttonRegister)
    AppCompatButton buttonRegister;

    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;
    @BindView(R.id.editTextReferralCode)
    AppCompatEditText editTextReferralCode;

    BottomSheetDialog bottomSheetDialog;
    BottomSheetDialogState bottomSheetDialogState;
    List<AllCountry> countryCodeList = new ArrayList<>();
    List<AllState> stateArrayList = new ArrayList<>();

    String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+";
    @BindView(R.id.editTextState)
    AppCompatTextView editTextState;
    @BindView(R.id.layoutState)
    LinearLayout layoutState;
    @BindView(R.id.editTextPinCode)
    AppCompatEditText editTextPinCode;
    @BindView(R.id.layoutCountry)
    LinearLayout layoutCountry;
    /**
     * Filled by the picker callbacks and null until a pick is made; the register step then
     * substitutes fixed ids for a null value.
     */
    String countryId;
    String stateId;
    /**
     * Assigned in bindData; onViewClicked and openWelcomeDailog both write to it, so they rely on
     * bindData having run first.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected int createLayout() {
        return R.layout.fragment_register;
    }

    @Override
    protected RegisterView createView() {
        // The fragment itself implements RegisterView, so presenter results come back through
        // setCountryList, setStateList and openWelcomeDailog.
        return this;
    }

    @Override
    protected void setPresenter() {
        presenter = new RegisterPresenter();
    }

    @Override
    protected void bindData() {
        sharedPreferences = getActivity().getSharedPreferences("Garmato", Context.MODE_PRIVATE);

        // The result arrives through setCountryList. Until then the country list is empty, and
        // tapping the country entry does nothing.
        presenter.getCountryList();

        // Both pickers start out with the fragment's own list objects. When a new list arrives it
        // has to be handed to the picker again, because the field then points at a different list.
        bottomSheetDialog = new BottomSheetDialog();
        bottomSheetDialog.setGroupList(countryCodeList);
        bottomSheetDialog.setSelectionListner(this);

        bottomSheetDialogState = new BottomSheetDialogState();
        bottomSheetDialogState.setGroupList(stateArrayList);
        bottomSheetDialogState.setSelectionListnerState(this);


        if (RegisterFragment.code != null) {
            editTextReferralCode.setText(code);
        }

        // Runs on both gaining and losing focus. Whenever the trimmed text matches the pattern, it
        // hides the keyboard and passes the email to the presenter, so leaving and re-entering a
        // valid field repeats the call.
        editTextEmail.setOnFocusChangeListener((view, hasFocus) -> {
            if (!editTextEmail.getText().toString().isEmpty() && editTextEmail.getText().toString().trim().matches(emailPattern)) {
                hideKeyBoard();
                presenter.callAccountService(editTextEmail.getText().toString().trim(), "");
            }
        });


    }


    @OnClick({R.id.buttonRegister, R.id.editTextCountry, R.id.layoutState, R.id.fabChatSupport, R.id.editTextState, R.id.layoutCountry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonRegister:

                // Checks run in this order and only the first failure is shown; the request is
                // built only when every check passes. The mobile check rejects only lengths above
                // 10: an 11-digit entry shows the invalid message, while a 9-digit one passes.
                if (editTextEmail.getText().toString().isEmpty()) {
                    showMsg("Please Enter Email");
                } else if (!editTextEmail.getText().toString().trim().matches(emailPattern)) {
                    showMsg("Please Enter Valid Email");
                } else if (editTextName.getText().toString().isEmpty()) {
                    showMsg("Please Enter Name");
                } else if (editTextCountry.getText().toString().isEmpty()) {
                    showMsg("Please Select Country");
                } else if (editTextState.getText().toString().isEmpty()) {
                    showMsg("Please Select State");
                } else if (editTextMobileNo.getText().toString().isEmpty()) {
                    showMsg("Please Enter Mobile");
                } else if (editTextMobileNo.getText().toString().length() > 10) {
                    showMsg("Please Enter Valid Mobile");
                } else {

                    RegistrationForm registrationForm = new RegistrationForm();

                    registrationForm.setEmail(editTextEmail.getText().toString().trim());
                    registrationForm.setFirstname(editTextName.getText().toString());
                    // The fixed ids are sent only when no country or state pick has set these
                    // fields.
                    registrationForm.setSharing_country_id(countryId == null ? "99" : (countryId));
                    registrationForm.setNativeState(stateId == null ? "1485" : (stateId));
                    registrationForm.setRetailer_variant_id(String.valueOf(1));
                    // The phone is the displayed country code followed by the typed digits. After
                    // picking a country whose code is "91", the code view shows "+91", so
                    // "9876543210" becomes "+919876543210".
                    registrationForm.setPhone1(textViewCountryCode.getText().toString() + editTextMobileNo.getText().toString());
                    // The referral code and pin code are optional and are left unset on the form
                    // when blank.
                    if (!editTextReferralCode.getText().toString().isEmpty()) {
                        registrationForm.setReferre_code(editTextReferralCode.getText().toString());
                    }
                    if (!editTextPinCode.getText().toString().isEmpty()) {
                        registrationForm.setSharing_pincode(editTextPinCode.getText().toString());
                    }
                    RequestRegistration requestRegistration = new RequestRegistration();
                    requestRegistration.setRegistrationForm(registrationForm);
                    requestRegistration.setAuthToken("YOUR_AUTH_TOKEN");
                    requestRegistration.setAction("register");

                    // The combined number is saved before the request is sent, so it is stored
                    // whatever the outcome of the registration.
                    sharedPreferences.edit().putString("PREF_USER_MOBILE", textViewCountryCode.getText().toString() + editTextMobileNo.getText().toString()).apply();
                    presenter.userRegister(requestRegistration);
                }

                break;

            case R.id.editTextCountry:
            case R.id.layoutCountry:
                // Without a loaded list the tap is ignored rather than opening an empty picker.
                if (countryCodeList.size() > 0) {
                    bottomSheetDialog.show(getActivity().getSupportFragmentManager(), "check");
                }
                break;

            case R.id.editTextState:
            case R.id.layoutState:
                if (stateArrayList.size() > 0) {
                    bottomSheetDialogState.show(getActivity().getSupportFragmentManager(), "check");
                }
                break;

            case R.id.fabChatSupport:
                Constant.startWhatsAppChatSupport(getContext());
                break;


        }
    }

    @Override
    public void setCallbackSelectionGroup(String listitem, String countryId, String code) {
        editTextCountry.setText(listitem);
        textViewCountryCode.setText("+" + code);
        this.countryId = countryId;
        // A state of the previous country no longer applies.
        editTextState.setText("");
        stateId = null;
        presenter.getStateByCountry(this.countryId);
    }

    @Override
    public void setCountryList(List<AllCountry> countries) {
        // clear() empties the old list object the picker was holding, and the field is then
        // pointed at the presenter's list, so the picker must be handed the new one below.
        countryCodeList.clear();
        countryCodeList = countries;
        bottomSheetDialog.setGroupList(countryCodeList);
    }

    @Override
    public void openWelcomeDailog(User user) {
        // All three values go into the same preferences file that the mobile number was written to
        // when the register button was pressed.
        sharedPreferences.edit().putString("PREF_USER_EMAIL", user.getEmail()).apply();
        sharedPreferences.edit().putString("PREF_USER_NAME", user.getName()).apply();
        sharedPreferences.edit().putString("PREF_USER_CUST_ID", user.getCustomerId()).apply();
        WellcomeDialog wellcomeDialog = WellcomeDialog.newInstance(user);
        wellcomeDialog.show(getActivity().getSupportFragmentManager(), "WellcomeDialog");
        // With cancelable set to false, the welcome dialog cannot be dismissed by the back button
        // or by a touch outside it.
        wellcomeDialog.setCancelable(false);
    }


    @Override
    public void setStateList(List<AllState> states) {
        stateArrayList.clear();
        stateArrayList = states;
        bottomSheetDialogState.setGroupList(stateArrayList);
        // Opening the picker here means a country pick leads straight on to a state pick. An empty
        // list leaves the picker closed and the state field blank, so the register check for state
        // keeps failing.
        if (stateArrayList.size() > 0) {
            bottomSheetDialogState.show(getActivity().getSupportFragmentManager(), "check");
        }
    }

    @Override
    public void setCallbackSelectionGroupState(String listitem, String code, String stateId) {
        editTextState.setText(listitem);
        this.stateId = stateId;
    }

}

/*
 * Shows a shipping-rate lookup form and lists the rates that come back. bindData reads the stored
 * user account JSON from the "Garmato" preferences, shows the pincode row only when the user's
 * sharing country id is "99", fills the mode spinner and prints the country and currency. A click
 * on the check button validates the inputs, keeps the entered weight in a field and passes country
 * id, pincode, weight and mode to the presenter. The presenter answers through setShippingData,
 * which builds the list adapter with that kept weight.
 */
package com.talmeto.application.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.adapter.ShippingItemsAdapter;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.model.Result;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.ShippingRatePresenter;
import com.talmeto.application.utils.Constant;
import com.talmeto.application.views.ShippingRateView;

import java.util.List;

public class ShippingRateFragment extends BaseFragment<ShippingRatePresenter, ShippingRateView> implements ShippingRateView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.toolBarTitle)
    AppCompatTextView toolBarTitle;
    @BindView(R.id.layoutBalance)
    LinearLayout layoutBalance;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;
    @BindView(R.id.editTextPincode)
    AppCompatEditText editTextPincode;
    @BindView(R.id.editTextWeights)
    AppCompatEditText editTextWeights;
    @BindView(R.id.buttonCheckRate)
    AppCompatButton buttonCheckRate;
    @BindView(R.id.layoutPincode)
    LinearLayout layoutPincode;
    @BindView(R.id.recyclerViewShippingList)
    RecyclerView recyclerViewShippingList;
    @BindView(R.id.textViewCountry)
    AppCompatTextView textViewCountry;
    @BindView(R.id.spinnerMode)
    AppCompatSpinner spinnerMode;
    SharedPreferences sharedPreferences;
    /**
     * Account parsed in bindData. onViewClicked reads its sharing country id, so bindData must run
     * before any click is handled.
     */
    User user;

    @Override
    protected void setPresenter() {
        presenter = new ShippingRatePresenter();
    }

    @Override
    protected void bindData() {
        toolBarTitle.setText("Shipping Rate");
        // The file name and key must match the ones VerifyOtpFragment writes, since it stores the
        // account JSON under PREF_USER_ACCOUNT in this same preferences file.
        sharedPreferences = getContext().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
        user = new Gson().fromJson(json, User.class);
        // The pincode row's visibility also acts as the flag onViewClicked checks to decide
        // whether a pincode is required and sent.
        if (user.getSharingCountryId().equalsIgnoreCase("99")){
            layoutPincode.setVisibility(View.VISIBLE);
        } else {
            layoutPincode.setVisibility(View.GONE);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, mode);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerMode.setAdapter(adapter);

        spinnerMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView)parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.colorPrimary));
                type = mode[position];
                // Choosing All clears type, so the request carries no mode, the same as before any
                // selection event arrives.
                if (type.equalsIgnoreCase("All")){
                    type = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        textViewCountry.setText("Country : " + user.getSharingCountry() + " (" + user.getCurrencyCode() + ")");

    }
    /**
     * Spinner choices in display order. onItemSelected indexes this array by position, so the
     * adapter and that lookup must use the same array.
     */
    String[] mode = {"Air", "Road", "All"};
    String type = "";

    @OnClick({R.id.imageViewBack, R.id.fabChatSupport, R.id.buttonCheckRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                getActivity().onBackPressed();
                break;
            case R.id.fabChatSupport:
                Constant.startWhatsAppChatSupport(getContext());
                break;
            case R.id.buttonCheckRate:
                // When the pincode row is visible, both fields are required and the pincode is
                // checked first. Otherwise only the weight is checked and an empty pincode is
                // sent.
                if (layoutPincode.getVisibility() == View.VISIBLE){
                    if (editTextPincode.getText().toString().isEmpty()){
                        showMsg("Enter Pin code");
                    } else if (editTextWeights.getText().toString().isEmpty()){
                        showMsg("Enter Weights");
                    } else {
                        // The weight is captured at click time so setShippingData can hand it to
                        // the adapter when the presenter's result comes back. Editing the field
                        // afterwards does not change the list built for this request.
                        weight = editTextWeights.getText().toString();
                        presenter.chekShippingRate(user.getSharingCountryId(), editTextPincode.getText().toString(), editTextWeights.getText().toString(), type);
                    }
                } else {
                    if (editTextWeights.getText().toString().isEmpty()){
                        showMsg("Enter Weights");
                    } else {
                        weight = editTextWeights.getText().toString();
                        presenter.chekShippingRate(user.getSharingCountryId(), "", editTextWeights.getText().toString(), type);
                    }
                }

                break;
        }
    }
    /**
     * Last submitted weight. It stays null until a check passes validation.
     */
    String weight;

    @Override
    public void setShippingData(List<Result> data) {
        // A fresh layout manager and adapter are set on every result, which replaces the previous
        // list.
        recyclerViewShippingList.setLayoutManager(new LinearLayoutManager(getContext()));
        ShippingItemsAdapter adapter = new ShippingItemsAdapter(getContext(), data, weight);
        recyclerViewShippingList.setAdapter(adapter);
    }

    @Override
    protected int createLayout() {
        return R.layout.fragment_shipping_rate;
    }

    @Override
    protected ShippingRateView createView() {
        return this;
    }
}

/*
 * Collects a billing or shipping address from a form, checks it, and stores it through PrefManager
 * before handing the address type back to the caller. The ADDRESS_TYPE extra picks the type. An
 * EXTRA extra forces the shipping title, skips the country check, sets the drop-shipping flag on
 * save and clears it on back. onCreate shows a progress dialog and requests the country list; the
 * response fills the country spinner, preselects India and requests that country's states, and
 * choosing another country requests states again. Saving maps spinner names to ids from the loaded
 * lists; with the same-address box checked, both addresses are written and the result type becomes
 * 3.
 */
package com.talmeto.application.bookinglist.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.bookinglist.models.addressbook.AllCountries;
import com.talmeto.application.bookinglist.models.addressbook.Country;
import com.talmeto.application.bookinglist.models.states.AllState;
import com.talmeto.application.bookinglist.models.states.States;
import com.talmeto.application.bookinglist.prefutils.PrefManager;
import com.talmeto.application.bookinglist.serviceCalls.APIClient;
import com.talmeto.application.bookinglist.serviceCalls.ApiInterface;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewAddressActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private Button btnSaveAddress;
    private CheckBox cbBothAddressSame;
    private EditText edtUserAddressName, edtUserAddressNumber, edtUserAddressGSTNumber,
            edtUserAddressCity, edtUserAddressPinCode, edtUserAddress, edtUserAddress2, edtUserAddressAltNumber;
    /**
     * isValidInput copies the form into these. Of them, altNumber is passed to PrefManager; it
     * stays null while the alternate-number field has never been filled.
     */
    private String name, number, address, city, pincode, cbMsg, altNumber, country, state;
    private SearchableSpinner spnUserAddressCountry, spnUserAddressState;
    private PrefManager prefManager;
    private Toolbar toolbar;
    /**
     * Set when a country is loaded or chosen, and again by isValidInput; they are saved as decimal
     * strings, so an id never set is saved as "0".
     */
    private int countryId, stateId;
    /**
     * countries is built from this list in the same order, so onItemSelected can read both at one
     * position.
     */
    private List<Country> allCountries = new ArrayList<>();
    /**
     * Replaced by each successful states response for the chosen country.
     */
    private List<AllState> allStates = new ArrayList<>();
    private ArrayAdapter<String> statesAdapter, countriesAdapter;

    /**
     * Holds the dialog from the latest showProgress call; hideProgress acts on that one.
     */
    Dialog dialog;

    /**
     * Compared with the ADDRESS_TYPE extra; the value sent back may also be 3 when both addresses
     * were saved.
     */
    private final int ADDRESS_BIILING = 0, ADDRESS_SHIPPING = 1;
    /**
     * getInt gives 0 for a missing key, so a missing ADDRESS_TYPE is read as billing.
     */
    private int addressType = 0;

    /**
     * statesList starts with the "State" placeholder from init; each states response rebuilds it
     * with "Select State" first.
     */
    private List<String> countries = new ArrayList<>(), statesList = new ArrayList<>();
    /**
     * The names picked in the spinners; isValidInput maps them to ids, and the names themselves
     * are saved next to those ids.
     */
    String selectedCountry, selectedState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        // Shown before the country request starts; that request's callback hides it.
        showProgress("");
        // Views must be bound before init sets the toolbar and checkbox and before addListeners
        // attaches handlers.
        bindView();
        init();
        addListeners();
    }


    /**
     * Returns 0 when no name matches, and isValidInput reads 0 as "nothing selected". Before
     * allCountries is loaded, nothing matches.
     */
    private int getCountryId(String countryName){

        for (Country country : allCountries){
            if(country.getName().equals(countryName)){
                return Integer.parseInt(country.getCountryId());
            }
        }
        return 0;
    }

    /**
     * Same rule as getCountryId: 0 means no match, also before allStates is loaded.
     */
    private int getStateId(String stateName){

        for (AllState state : allStates){
            if(state.getName().equals(stateName)){
                return Integer.parseInt(state.getStateId());
            }
        }
        return 0;
    }



    private void bindView() {

        edtUserAddressGSTNumber = findViewById(R.id.edtUserAddressGSTNumber);
        edtUserAddressAltNumber = findViewById(R.id.edtUserAddressAltNumber);
        cbBothAddressSame = findViewById(R.id.cbBothAddressSame);
        toolbar = findViewById(R.id.toolbar);
        btnSaveAddress = findViewById(R.id.btnSaveAddress);

        edtUserAddressName = findViewById(R.id.edtUserAddressName);
        edtUserAddressNumber = findViewById(R.id.edtUserAddressNumber);
        edtUserAddressCity = findViewById(R.id.edtUserAddressCity);
        edtUserAddressPinCode = findViewById(R.id.edtUserAddressPinCode);
        edtUserAddress = findViewById(R.id.edtUserAddress);
        edtUserAddress2 = findViewById(R.id.edtUserAddress2);
        spnUserAddressCountry = findViewById(R.id.spnUserAddressCountry);
        spnUserAddressState = findViewById(R.id.spnUserAddressState);
    }

    private void init() {
        // The request is asynchronous. Retrofit delivers callbacks on the main thread, so the
        // callback runs after onCreate returns, by which time prefManager and the listeners are
        // set.
        getCountryList();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Throws if the activity was started with no extras at all.
        addressType = getIntent().getExtras().getInt("ADDRESS_TYPE");

        prefManager = new PrefManager(this);

        if (addressType == ADDRESS_BIILING) {
            toolbar.setTitle("Add Billing Address");
            cbBothAddressSame.setVisibility(View.VISIBLE);

        } else if (addressType == ADDRESS_SHIPPING) {
            toolbar.setTitle("Add Shipping Address");
            cbBothAddressSame.setVisibility(View.GONE);
        }

        // EXTRA overrides the type-based title and hides the checkbox even for billing, but
        // addressType is left unchanged.
        if(getIntent().hasExtra("EXTRA")){
            toolbar.setTitle("Add Shipping Address");
            cbBothAddressSame.setVisibility(View.GONE);
        }

        // For shipping, cbMsg stays null; the checkbox is hidden in that case anyway.
        filterAndAddAddressFields();

        // Placeholder until a states response rebuilds the list; no adapter is attached to it
        // here.
        statesList.add("State");

        spnUserAddressCountry.setTitle("Country");
        spnUserAddressState.setTitle("State");
    }

    private void filterAndAddAddressFields() {


        if(addressType == ADDRESS_BIILING)
            cbMsg = "My Shipping Address As Above";

        cbBothAddressSame.setText(cbMsg);

    }


    /**
     * Each call builds and shows a new dialog that cannot be cancelled, with message as the
     * loading label.
     */
    public void showProgress(final String message) {

        View view = LayoutInflater.from(this).inflate(R.layout.layout_common_progress, null, false);

        dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(view);

        TextView txtView =  dialog.findViewById(R.id.tvLoadingMsg);
        txtView.setText(message);

        dialog.setCancelable(false);
        dialog.show();

    }

    public void hideProgress(){

        // Does nothing if the latest dialog is already dismissed, so both callback paths of a
        // request can call it.
        if(dialog.isShowing())
            dialog.dismiss();
    }

    private void addListeners() {

        btnSaveAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // isValidInput also sets countryId and stateId, which the saves below use.
                if (isValidInput()) {
                    Log.e("@@_@@", "Type : " + addressType);
                    // A case may change addressType to 3, and the result sends back whatever value
                    // it holds after the switch.
                    switch (addressType) {
                        case ADDRESS_BIILING:

                            prefManager.setBillingAddressChanged(true);
                            // The two address lines are joined with one space, so "line1" and
                            // "line2" are saved as "line1 line2"; an empty second line leaves a
                            // trailing space.
                            prefManager.setTempBillingAddress(edtUserAddressName.getText().toString(), edtUserAddressNumber.getText().toString(),
                                    edtUserAddress.getText().toString() + " " + edtUserAddress2.getText().toString(),
                                    edtUserAddressCity.getText().toString(), edtUserAddressPinCode.getText().toString(), String.valueOf(stateId),
                                    String.valueOf(countryId), altNumber);

                            // The country and state names go to their own keys, separate from the
                            // ids inside the temp address.
                            prefManager.setBillingCountry(selectedCountry);
                            prefManager.setBillingState(selectedState);


                            /*If Billing and shipping address is same chk*/


                            if (cbBothAddressSame.isChecked()) {

                                prefManager.setShippingAddressChanged(true);
                                prefManager.setTempShippingAddress(edtUserAddressName.getText().toString(), edtUserAddressNumber.getText().toString(),
                                        edtUserAddress.getText().toString() + " " + edtUserAddress2.getText().toString(),
                                        edtUserAddressCity.getText().toString(), edtUserAddressPinCode.getText().toString(), String.valueOf(stateId),
                                        String.valueOf(countryId), altNumber);

                                prefManager.setShippingCountry(selectedCountry);
                                prefManager.setShippingState(selectedState);

                                prefManager.setBothAddressSame(true);
                                // Sent back in ADDRESS_TYPE instead of 0, to show that both
                                // billing and shipping were written.
                                addressType = 3;

                            }
                            break;


                        case ADDRESS_SHIPPING:

                            prefManager.setShippingAddressChanged(true);
                            prefManager.setTempShippingAddress(edtUserAddressName.getText().toString(), edtUserAddressNumber.getText().toString(),
                                    edtUserAddress.getText().toString() + " " + edtUserAddress2.getText().toString(),
                                    edtUserAddressCity.getText().toString(), edtUserAddressPinCode.getText().toString(), String.valueOf(stateId),
                                    String.valueOf(countryId), altNumber);

                            prefManager.setShippingCountry(selectedCountry);
                            prefManager.setShippingState(selectedState);

                            // The checkbox is hidden for shipping, yet its checked state is still
                            // read here.
                            if (cbBothAddressSame.isChecked()) {

                                prefManager.setBillingAddressChanged(true);
                                prefManager.setTempBillingAddress(edtUserAddressName.getText().toString(), edtUserAddressNumber.getText().toString(),
                                        edtUserAddress.getText().toString() + " " + edtUserAddress2.getText().toString(),
                                        edtUserAddressCity.getText().toString(), edtUserAddressPinCode.getText().toString(), String.valueOf(stateId),
                                        String.valueOf(countryId), altNumber);

                                prefManager.setBillingCountry(selectedCountry);
                                prefManager.setBillingState(selectedState);

                                prefManager.setBothAddressSame(true);
                                addressType = 3;

                            }

                            Log.e("@@_@@", " Temp Shipping Address : " + prefManager.getTempShippingAddress());


                            break;
                    }
                    // The GST number is stored only when entered; an empty field makes no call, so
                    // any earlier stored value stays.
                    if(!TextUtils.isEmpty(edtUserAddressGSTNumber.getText().toString()))
                        prefManager.setGSTNumber(edtUserAddressGSTNumber.getText().toString());

                    // Drop shipping is turned on only after a successful save; onBackPressed turns
                    // it off.
                    if(getIntent().hasExtra("EXTRA")){
                        prefManager.setDropShippingOn(true);
                    }

                    // Reuses the launching intent, so the caller gets back its own extras with
                    // ADDRESS_TYPE overwritten.
                    Intent intentResult = getIntent();
                    intentResult.putExtra("ADDRESS_TYPE", addressType);
                    setResult(RESULT_OK, intentResult);
                    finish();
                }
            }
        });

        // Both spinners share this activity as their listener; onItemSelected tells them apart by
        // view id.
        spnUserAddressCountry.setOnItemSelectedListener(this);
        spnUserAddressState.setOnItemSelectedListener(this);

    }

    @Override
    public void onBackPressed() {
        // Leaving without saving clears the drop-shipping flag for the EXTRA flow.
        if(getIntent().hasExtra("EXTRA")){
            prefManager.setDropShippingOn(false);
        }
        // RESULT_CANCELED with no data tells the caller that nothing was saved.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Checks fields in screen order and stops at the first problem, marking that field with an
     * error or showing a toast. Once every check passes, countryId and stateId hold the chosen
     * ids.
     */
    private boolean isValidInput() {

        if (TextUtils.isEmpty(edtUserAddressName.getText().toString())) {
            edtUserAddressName.setError("Required Field");
            return false;
        } else {
            name = edtUserAddressName.getText().toString();
        }

        if (TextUtils.isEmpty(edtUserAddressNumber.getText().toString())) {
            edtUserAddressNumber.setError("Required Field");
            return false;
        } else {
            number = edtUserAddressNumber.getText().toString();
        }

        // The alternate number is optional and is not checked.
        if(!TextUtils.isEmpty(edtUserAddressAltNumber.getText().toString()))
            altNumber = edtUserAddressAltNumber.getText().toString();


        if (TextUtils.isEmpty(edtUserAddress.getText().toString())) {
            edtUserAddress.setError("Required Field");
            return false;
        } else {
            address = edtUserAddress.getText().toString();
        }

        if (TextUtils.isEmpty(edtUserAddressCity.getText().toString())) {
            edtUserAddressCity.setError("Required Field");
            return false;
        } else {
            city = edtUserAddressCity.getText().toString();
        }
        if (TextUtils.isEmpty(edtUserAddressPinCode.getText().toString())) {
            edtUserAddressPinCode.setError("Required Field");
            return false;
        } else {
            pincode = edtUserAddressPinCode.getText().toString();
        }

        // With EXTRA the country check is skipped, and countryId keeps what the spinner or the
        // India default set.
        if(!getIntent().hasExtra("EXTRA")) {

            // If selectedCountry is null or the countries haven't loaded, getCountryId returns 0
            // and saving is refused with a toast.
            if (getCountryId(selectedCountry) == 0) {
                Toast.makeText(this, "Select Country", Toast.LENGTH_SHORT).show();
                return false;
            } else {
                countryId = getCountryId(selectedCountry);
            }
        }

        // The "Select State" placeholder matches no loaded state, so choosing it, or choosing
        // nothing, gives 0 and is refused.
        if (getStateId(selectedState) == 0) {
            Toast.makeText(this, "Select State", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            stateId = getStateId(selectedState);
        }

        return true;
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()){

            case R.id.spnUserAddressCountry:

                // Only a change of country sends a state request.
                if(!countries.get(position).equals(selectedCountry)){
                    // After getCountryList preselects India, selectedCountry already holds that
                    // name, so this first callback sends no second request.
                    showProgress("");
                    selectedCountry = countries.get(position);
                    // countries and allCountries share positions, so the id at this position
                    // belongs to the chosen name.
                    countryId = Integer.parseInt(allCountries.get(position).getCountryId());
                    getStateByCountry(getCountryId(countries.get(position)));

                }

                break;

            case R.id.spnUserAddressState:
                // Position 0 is the placeholder, so selectedState may hold it; isValidInput
                // refuses that case.
                selectedState = statesList.get(position);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The argument is passed to Talmeto.stateAuth as the id of the selected country.
     */
    private void getStateByCountry(int countryId) {

        Call<States> statesCall = APIClient.getClient().create(ApiInterface.class).getStatesByCountryId(
                Talmeto.stateAuth(String.valueOf(countryId)));

        // The logged text is the request URL with the country id appended.
        Log.e("@@_@@", statesCall.request().url().toString() + String.valueOf(countryId));


        statesCall.enqueue(new Callback<States>() {
            @Override
            public void onResponse(Call<States> call, Response<States> response) {


                // An unsuccessful response leaves the old state list and adapter in place; the
                // dialog is hidden either way.
                if (response.isSuccessful()) {

                    allStates = response.body().getAllStates();
                    Log.e("@@_@@", "State size : " + allStates.size());
                    // Rebuilt with the placeholder at index 0, so each state's name sits at its
                    // allStates index plus one.
                    statesList.clear();
                    statesList.add("Select State");

                    for (AllState state :allStates) {
                        statesList.add(state.getName());
                    }

                    // A new adapter is set on every response, over the rebuilt statesList.
                    statesAdapter = new ArrayAdapter<String>(AddNewAddressActivity.this, android.R.layout.simple_list_item_1, statesList);
                    spnUserAddressState.setAdapter(statesAdapter);
                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<States> call, Throwable t) {
                hideProgress();
            }
        });
    }

    private void getCountryList() {

        // The result of Talmeto.bookingListAuthFormFileds for "countrylist" is passed to
        // getCountryList; a new service is created for each call.
        Call<AllCountries> countriesCall = APIClient.getClient().create(ApiInterface.class).getCountryList(
                Talmeto.bookingListAuthFormFileds("countrylist"));

        Log.e("@@_@@", "CountryList : " + countriesCall.request().url().toString());


        countriesCall.enqueue(new Callback<AllCountries>() {
            @Override
            public void onResponse(Call<AllCountries> call, Response<AllCountries> response) {


                if (response.isSuccessful()) {

                    // countries is only appended to, so it matches allCountries as long as this
                    // runs once per activity.
                    allCountries = response.body().getCountry();
                    // Stays 0 if no country is named India, so the first country is then
                    // preselected.
                    int indexIndia = 0;
                    for (int i = 0; i < allCountries.size(); i++) {

                        Country country = allCountries.get(i);

                        countries.add(country.getName());
                        // Names are compared ignoring case; each match sends its own state
                        // request, and the last match sets the selection.
                        if (country.getName().equalsIgnoreCase("India")) {
                            selectedCountry = country.getName();
                            countryId = Integer.parseInt(country.getCountryId());
                            getStateByCountry(countryId);
                            indexIndia = i;
                        }
                    }

                    countriesAdapter = new ArrayAdapter<String>(AddNewAddressActivity.this, android.R.layout.simple_list_item_1, countries);
                    spnUserAddressCountry.setAdapter(countriesAdapter);

                    // Setting the selection fires onItemSelected, which finds selectedCountry
                    // unchanged when India was found.
                    spnUserAddressCountry.setSelection(indexIndia);

                }
                hideProgress();
            }

            @Override
            public void onFailure(Call<AllCountries> call, Throwable t) {
                // On failure the country spinner stays empty and the dialog from onCreate is
                // hidden.
                Log.e("@@_@@", "Address Fail " + t.getMessage());
                hideProgress();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back button, so the EXTRA handling and the
        // cancelled result apply.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}

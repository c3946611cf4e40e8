/*
 * Shows shipping quotes in a RecyclerView, one row per Result. The constructor reads a saved
 * account from private preferences as JSON. When present, that account controls how rates are
 * shown: its exchange rate, round-off digits and currency symbols feed convertCurrency. Its
 * sharing country id chooses between showing only the converted figure and showing the rupee
 * figure with the converted one in brackets. Per-kg rates divide each rate by the weight string
 * given at construction, so that string must parse as a number.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.model.Result;
import com.talmeto.application.model.User;

import java.math.BigDecimal;
import java.util.List;

public class ShippingItemsAdapter extends RecyclerView.Adapter<ShippingItemsAdapter.ViewHolder> {
    private List<Result> mDataSet;
    private Context context;
    private User user;
    SharedPreferences sharedPreferences;
    String weight;

    public ShippingItemsAdapter(Context context, List<Result> list, String weight) {
        this.context = context;
        this.mDataSet = list;
        this.weight = weight;
        // With a null context or no saved account, user stays null, so every row takes the else
        // branch and the bracketed amount comes out as 0.
        if (context != null) {
            sharedPreferences = context.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
            String userJson = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
            if (!TextUtils.isEmpty(userJson)) {
                user = new Gson().fromJson(userJson, User.class);
            }
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shipping_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Result result = mDataSet.get(position);
        // The "99" branch shows only the converted amount. Any other value, or no saved account,
        // also shows the raw rate behind a ₹ sign, with the converted amount in brackets.
        if (user != null && user.getSharingCountryId().equalsIgnoreCase("99")) {
            holder.textViewRate.setText("Total Rate :- " + convertCurrency(Double.valueOf(result.getRate())));
            // For example, rate "500" and weight "2" give 250 per kg before conversion. A zero
            // weight gives an infinite quotient, and BigDecimal.valueOf rejects that with
            // NumberFormatException.
            holder.textViewPerKgWeights.setText("Per Kg Rate :- " + convertCurrency(Double.parseDouble(result.getRate()) / Double.parseDouble(weight)));
        } else {
            holder.textViewRate.setText("Total Rate :- " + setCurrencySymbol(result.getRate()) + " (" + convertCurrency(Double.valueOf(result.getRate())) + ")");
            holder.textViewPerKgWeights.setText("Per Kg Rate :- " + setCurrencySymbol(String.valueOf( (Double.parseDouble(result.getRate()) / Double.parseDouble(weight)) )) + " (" + convertCurrency( (Double.parseDouble(result.getRate()) / Double.parseDouble(weight) )) + ")");
        }
        holder.textViewCourierName.setText("Courier Name :- " + result.getCourierName());
        holder.textViewCourierMode.setText("Courier Mode :- " + result.getCourierMode());
        holder.textViewEstimatedDays.setText("Estimated Days :- " + result.getDays());


    }

    /**
     * Multiplies the amount by the account's exchange rate and rounds away from zero to the
     * account's round-off digits, then adds the symbol. For example, 250 × 0.0125 = 3.125, which
     * with round-off 2 becomes 3.13 and, with a left symbol "$", "$3.13". A missing rate makes the
     * factor 0, and a missing round-off means 0 digits.
     */
    public String convertCurrency(Double amount) {

        Double conversionRate = 0.0;
        if (user != null && !TextUtils.isEmpty(user.getExchangeRate()))
            conversionRate = Double.parseDouble(user.getExchangeRate());
        Integer REQUIRED_ROUNDOFF = 0;
        if (user != null && !TextUtils.isEmpty(user.getRoundoff())) {
            REQUIRED_ROUNDOFF = Integer.parseInt(user.getRoundoff());
        }
        // String.valueOf of a Double is never an empty string, so value is always amount itself.
        Double value = TextUtils.isEmpty(String.valueOf(amount)) ? 0.0 : amount;
        BigDecimal bd = BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(conversionRate));
        bd = bd.setScale(REQUIRED_ROUNDOFF, BigDecimal.ROUND_UP);
        return setCurrencySymbolUser(String.valueOf(bd.toPlainString()));
    }

    private String setCurrencySymbolUser(String string) {
        if (user == null) {
            return string;
        } else {
            // A non-empty left symbol is used. Otherwise the right symbol is appended, whatever it
            // holds.
            if (!TextUtils.isEmpty(user.getCurrencySymbolLeft())) {
               return  user.getCurrencySymbolLeft() + string;
            } else {
                return string + user.getCurrencySymbolRight();
            }
        }
    }

    public String setCurrencySymbol(String amount) {
       // Always uses the rupee sign, whatever the account says.
       return "₹" + amount ;
    }

    @Override
    public int getItemCount() {
        // mDataSet must be non-null, because the list is read with no check.
        return mDataSet.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewCountryName)
        AppCompatTextView textViewCountryName;
        @BindView(R.id.textViewCourierName)
        AppCompatTextView textViewCourierName;
        @BindView(R.id.textViewCourierMode)
        AppCompatTextView textViewCourierMode;
        @BindView(R.id.textViewRate)
        AppCompatTextView textViewRate;
        @BindView(R.id.textViewPerKgWeights)
        AppCompatTextView textViewPerKgWeights;
        @BindView(R.id.textViewEstimatedDays)
        AppCompatTextView textViewEstimatedDays;
        @BindView(R.id.cardViewAboutUs)
        CardView cardViewAboutUs;


        ViewHolder(View v) {
            super(v);
            // Fills the annotated fields from the row view. They stay null until this runs, so
            // binding must happen in the constructor before onBindViewHolder uses them.
            ButterKnife.bind(this, v);
        }
    }
}

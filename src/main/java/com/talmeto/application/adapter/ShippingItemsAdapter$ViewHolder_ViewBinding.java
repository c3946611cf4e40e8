/*
 * Finds the views of one shipping quote row and stores them on its holder, then clears them again.
 * The constructor looks up each text view and the card in the inflated row by id and assigns it to
 * the matching holder field. unbind later sets those same fields back to null. Construction must
 * come before unbind, and unbind can succeed only once per instance.
 */
package com.talmeto.application.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeto.application.R;

public class ShippingItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShippingItemsAdapter.ViewHolder target;

  public ShippingItemsAdapter$ViewHolder_ViewBinding(ShippingItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view has another type, and the message
    // names the field that failed.
    target.textViewCountryName = Utils.findRequiredViewAsType(source, R.id.textViewCountryName, "field 'textViewCountryName'", AppCompatTextView.class);
    target.textViewCourierName = Utils.findRequiredViewAsType(source, R.id.textViewCourierName, "field 'textViewCourierName'", AppCompatTextView.class);
    target.textViewCourierMode = Utils.findRequiredViewAsType(source, R.id.textViewCourierMode, "field 'textViewCourierMode'", AppCompatTextView.class);
    target.textViewRate = Utils.findRequiredViewAsType(source, R.id.textViewRate, "field 'textViewRate'", AppCompatTextView.class);
    target.textViewPerKgWeights = Utils.findRequiredViewAsType(source, R.id.textViewPerKgWeights, "field 'textViewPerKgWeights'", AppCompatTextView.class);
    target.textViewEstimatedDays = Utils.findRequiredViewAsType(source, R.id.textViewEstimatedDays, "field 'textViewEstimatedDays'", AppCompatTextView.class);
    target.cardViewAboutUs = Utils.findRequiredViewAsType(source, R.id.cardViewAboutUs, "field 'cardViewAboutUs'", CardView.class);
  }

  @Override
  public void unbind() {
    ShippingItemsAdapter.ViewHolder target = this.target;
    // target is cleared right below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewCountryName = null;
    target.textViewCourierName = null;
    target.textViewCourierMode = null;
    target.textViewRate = null;
    target.textViewPerKgWeights = null;
    target.textViewEstimatedDays = null;
    target.cardViewAboutUs = null;
  }
}

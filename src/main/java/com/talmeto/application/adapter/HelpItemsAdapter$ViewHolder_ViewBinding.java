/*
 * Connects the two views of a HelpItemsAdapter row holder to their layout ids when it is
 * constructed. unbind later sets both fields back to null, so the holder stops referring to the
 * row's views.
 */
package com.talmeto.application.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeto.application.R;

public class HelpItemsAdapter$ViewHolder_ViewBinding implements Unbinder {

  private HelpItemsAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType fails if the id is not found under source or the view is of another
   * type. The quoted field name is used in that error message.
   */
  public HelpItemsAdapter$ViewHolder_ViewBinding(HelpItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textViewItemsHelp = Utils.findRequiredViewAsType(source, R.id.textViewItemsHelp, "field 'textViewItemsHelp'", AppCompatTextView.class);
    target.cardViewAboutUs = Utils.findRequiredViewAsType(source, R.id.cardViewAboutUs, "field 'cardViewAboutUs'", CardView.class);
  }

  @Override
  public void unbind() {
    HelpItemsAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any later call is rejected rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewItemsHelp = null;
    target.cardViewAboutUs = null;
  }
}

/*
 * Wires each view field of a SubItemsListAdapter.ViewHolder to its widget in a row layout and
 * later releases them. The constructor looks up every listed id under the given root view and
 * casts it to the field's declared type, and unbind nulls those same fields so the holder no
 * longer keeps the widgets reachable. The two methods must run in that order, and unbind may run
 * only once per binding object.
 */
package com.talmeto.application.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeto.application.R;

public class SubItemsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It also serves as the bound-or-cleared flag, since unbind sets it to null
   * and refuses to run again when it already is.
   */
  private SubItemsListAdapter.ViewHolder target;

  /**
   * Called with the row's root view as source. Every lookup searches within that view tree, so
   * each id below must exist there.
   */
  public SubItemsListAdapter$ViewHolder_ViewBinding(SubItemsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's helper throws when the id is missing or the widget is
    // not of the requested class, and the quoted field name goes into that error message. A layout
    // change that drops or retypes one of these widgets therefore fails here, at holder creation.
    target.imgAllInOneImage = Utils.findRequiredViewAsType(source, R.id.imgAllInOneImage, "field 'imgAllInOneImage'", ImageView.class);
    target.txtViewBrandName = Utils.findRequiredViewAsType(source, R.id.txtViewBrandName, "field 'txtViewBrandName'", AppCompatTextView.class);
    target.txtDesignNo = Utils.findRequiredViewAsType(source, R.id.txtDesignNo, "field 'txtDesignNo'", AppCompatTextView.class);
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.txtSetDesignNo = Utils.findRequiredViewAsType(source, R.id.txtSetDesignNo, "field 'txtSetDesignNo'", AppCompatTextView.class);
    target.txtSetPriceWithDiscount = Utils.findRequiredViewAsType(source, R.id.txtSetPriceWithDiscount, "field 'txtSetPriceWithDiscount'", AppCompatTextView.class);
    target.txtSetPrice = Utils.findRequiredViewAsType(source, R.id.txtSetPrice, "field 'txtSetPrice'", AppCompatTextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", AppCompatTextView.class);
    target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btnRemove, "field 'btnRemove'", AppCompatImageView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", AppCompatTextView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", AppCompatImageView.class);
    target.txtOffersDescription = Utils.findRequiredViewAsType(source, R.id.txtOffersDescription, "field 'txtOffersDescription'", AppCompatTextView.class);
    target.layoutOffers = Utils.findRequiredViewAsType(source, R.id.layoutOffers, "field 'layoutOffers'", LinearLayout.class);
    target.rvSizeList = Utils.findRequiredViewAsType(source, R.id.rvSizeList, "field 'rvSizeList'", RecyclerView.class);
    target.llAvailableSize = Utils.findRequiredViewAsType(source, R.id.llAvailableSize, "field 'llAvailableSize'", LinearLayout.class);
    target.txtAvailability = Utils.findRequiredViewAsType(source, R.id.txtAvailability, "field 'txtAvailability'", AppCompatTextView.class);
    target.checkboxStitching = Utils.findRequiredViewAsType(source, R.id.checkboxStitching, "field 'checkboxStitching'", AppCompatCheckBox.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    target.txtSendInquiry = Utils.findRequiredViewAsType(source, R.id.txtSendInquiry, "field 'txtSendInquiry'", AppCompatTextView.class);
    target.txtOrderOnWhatsapp = Utils.findRequiredViewAsType(source, R.id.txtOrderOnWhatsapp, "field 'txtOrderOnWhatsapp'", AppCompatTextView.class);
    target.imgShareWhastsapp = Utils.findRequiredViewAsType(source, R.id.imgShareWhastsapp, "field 'imgShareWhastsapp'", ImageView.class);
    target.imgSharingOther = Utils.findRequiredViewAsType(source, R.id.imgSharingOther, "field 'imgSharingOther'", ImageView.class);
    target.checkboxSetPriority = Utils.findRequiredViewAsType(source, R.id.checkboxSetPriority, "field 'checkboxSetPriority'", AppCompatCheckBox.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AppCompatTextView.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layoutDesc, "field 'layoutDesc'", LinearLayout.class);
  }

  /**
   * Clears the bindings. After the first call all of the holder's widget fields are null, and any
   * later call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SubItemsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local and the field is cleared before the widgets are nulled. A
    // second call then hits the null check above, even though the holder itself still exists.
    this.target = null;

    // Nulls every field the constructor set, in the same order. A field added to the constructor
    // needs a matching line here.
    target.imgAllInOneImage = null;
    target.txtViewBrandName = null;
    target.txtDesignNo = null;
    target.framLayout = null;
    target.txtTitle = null;
    target.txtSetDesignNo = null;
    target.txtSetPriceWithDiscount = null;
    target.txtSetPrice = null;
    target.txtDiscount = null;
    target.btnRemove = null;
    target.txtQty = null;
    target.btnAdd = null;
    target.txtOffersDescription = null;
    target.layoutOffers = null;
    target.rvSizeList = null;
    target.llAvailableSize = null;
    target.txtAvailability = null;
    target.checkboxStitching = null;
    target.llDetail = null;
    target.txtSendInquiry = null;
    target.txtOrderOnWhatsapp = null;
    target.imgShareWhastsapp = null;
    target.imgSharingOther = null;
    target.checkboxSetPriority = null;
    target.txtDescription = null;
    target.layoutDesc = null;
  }
}

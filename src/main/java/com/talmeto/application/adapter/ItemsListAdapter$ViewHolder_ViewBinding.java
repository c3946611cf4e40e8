/*
 * Fills the view fields of an ItemsListAdapter.ViewHolder from one inflated row, and later empties
 * them again. The constructor does every lookup at once. Each id is searched under source and cast
 * to the field's type. Utils.findRequiredViewAsType throws, naming the field in its message, if a
 * view is missing or has another type, so the row layout must contain every one of these ids.
 * unbind first drops the holder reference and then sets each field to null, and it may run only
 * once per binding.
 */
package com.talmeto.application.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talmeto.application.R;

/**
 * Implements Unbinder so that whoever holds this binding can release all of the holder's views
 * through a single unbind call.
 */
public class ItemsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It stays set for the life of the binding and becomes null once unbind
   * has run, which is how a second unbind call is detected.
   */
  private ItemsListAdapter.ViewHolder target;

  /**
   * source is the row's root view, and every id below is looked up beneath it. The quoted string
   * is used only as the field name in the error message when a lookup fails.
   */
  public ItemsListAdapter$ViewHolder_ViewBinding(ItemsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each line writes straight into a package-visible field of the holder, so the names and view
    // types here must match the declarations in ItemsListAdapter.ViewHolder or the build fails.
    target.imgAllInOneImage = Utils.findRequiredViewAsType(source, R.id.imgAllInOneImage, "field 'imgAllInOneImage'", ImageView.class);
    target.txtViewBrandName = Utils.findRequiredViewAsType(source, R.id.txtViewBrandName, "field 'txtViewBrandName'", AppCompatTextView.class);
    target.txtUpdated = Utils.findRequiredViewAsType(source, R.id.txtUpdated, "field 'txtUpdated'", AppCompatTextView.class);
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.txtSetPriceWithDiscount = Utils.findRequiredViewAsType(source, R.id.txtSetPriceWithDiscount, "field 'txtSetPriceWithDiscount'", AppCompatTextView.class);
    target.txtSetPrice = Utils.findRequiredViewAsType(source, R.id.txtSetPrice, "field 'txtSetPrice'", AppCompatTextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", AppCompatTextView.class);
    target.txtPicesPrice = Utils.findRequiredViewAsType(source, R.id.txtPicesPrice, "field 'txtPicesPrice'", AppCompatTextView.class);
    target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txtUnit, "field 'txtUnit'", AppCompatTextView.class);
    target.txtPicesCount = Utils.findRequiredViewAsType(source, R.id.txtPicesCount, "field 'txtPicesCount'", AppCompatTextView.class);
    target.txtWeight = Utils.findRequiredViewAsType(source, R.id.txtWeight, "field 'txtWeight'", AppCompatTextView.class);
    target.txtSize = Utils.findRequiredViewAsType(source, R.id.txtSize, "field 'txtSize'", AppCompatTextView.class);
    target.llAvailability = Utils.findRequiredViewAsType(source, R.id.llAvailability, "field 'llAvailability'", LinearLayout.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", AppCompatTextView.class);
    target.layoutDesc = Utils.findRequiredViewAsType(source, R.id.layoutDesc, "field 'layoutDesc'", LinearLayout.class);
    target.txtOffersDescription = Utils.findRequiredViewAsType(source, R.id.txtOffersDescription, "field 'txtOffersDescription'", AppCompatTextView.class);
    target.layoutOffers = Utils.findRequiredViewAsType(source, R.id.layoutOffers, "field 'layoutOffers'", LinearLayout.class);
    target.txtOriginalBrandName = Utils.findRequiredViewAsType(source, R.id.txtOriginalBrandName, "field 'txtOriginalBrandName'", AppCompatTextView.class);
    target.llOriginalBrand = Utils.findRequiredViewAsType(source, R.id.llOriginalBrand, "field 'llOriginalBrand'", LinearLayout.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.llDiscount, "field 'llDiscount'", LinearLayout.class);
    target.txtAvailability = Utils.findRequiredViewAsType(source, R.id.txtAvailability, "field 'txtAvailability'", AppCompatTextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.llDetail, "field 'llDetail'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    target.imgFacebook = Utils.findRequiredViewAsType(source, R.id.imgFacebook, "field 'imgFacebook'", ImageView.class);
    target.imgSharingOther = Utils.findRequiredViewAsType(source, R.id.imgSharingOther, "field 'imgSharingOther'", ImageView.class);
    target.txtSetDesignNo = Utils.findRequiredViewAsType(source, R.id.txtSetDesignNo, "field 'txtSetDesignNo'", AppCompatTextView.class);
    target.textQtyLabel = Utils.findRequiredViewAsType(source, R.id.textQtyLabel, "field 'textQtyLabel'", AppCompatTextView.class);
    target.txtViewSourceType = Utils.findRequiredViewAsType(source, R.id.txtViewSourceType, "field 'txtViewSourceType'", AppCompatTextView.class);
    target.layoutSourceType = Utils.findRequiredViewAsType(source, R.id.layoutSourceType, "field 'layoutSourceType'", LinearLayout.class);
    target.layoutSharing = Utils.findRequiredViewAsType(source, R.id.layoutSharing, "field 'layoutSharing'", LinearLayout.class);
    target.checkboxSetPriority = Utils.findRequiredViewAsType(source, R.id.checkboxSetPriority, "field 'checkboxSetPriority'", AppCompatCheckBox.class);
  }

  /**
   * Must be called at most once, after the constructor; the reference cleared at its top is what
   * guards against a repeat.
   */
  @Override
  public void unbind() {
    // Copied to a local so that the field can be cleared before the views are released, while the
    // local is still used for the clearing below.
    ItemsListAdapter.ViewHolder target = this.target;
    // A second call finds null here and throws IllegalStateException instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the row's views be released even if the holder object itself is
    // still referenced; code that touches the holder after this point sees nulls.
    target.imgAllInOneImage = null;
    target.txtViewBrandName = null;
    target.txtUpdated = null;
    target.framLayout = null;
    target.txtTitle = null;
    target.txtSetPriceWithDiscount = null;
    target.txtSetPrice = null;
    target.txtDiscount = null;
    target.txtPicesPrice = null;
    target.txtUnit = null;
    target.txtPicesCount = null;
    target.txtWeight = null;
    target.txtSize = null;
    target.llAvailability = null;
    target.txtDescription = null;
    target.layoutDesc = null;
    target.txtOffersDescription = null;
    target.layoutOffers = null;
    target.txtOriginalBrandName = null;
    target.llOriginalBrand = null;
    target.llDiscount = null;
    target.txtAvailability = null;
    target.llDetail = null;
    target.imgShare = null;
    target.imgFacebook = null;
    target.imgSharingOther = null;
    target.txtSetDesignNo = null;
    target.textQtyLabel = null;
    target.txtViewSourceType = null;
    target.layoutSourceType = null;
    target.layoutSharing = null;
    target.checkboxSetPriority = null;
  }
}

/*
 * Connects ProductDetailsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under the given root, checks its type and stores it in
 * the matching fragment field. Ten of those views also get a click listener, and every listener
 * forwards to the fragment's single onViewClicked(View) method. The constructor must run once the
 * layout exists. unbind() must then be called exactly once when the views go away: it nulls the
 * fragment's fields and detaches the listeners, and a second call throws.
 */
package com.talmeto.application.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talmeto.application.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Implements Unbinder so the fragment can hold this object and call unbind() without knowing the
 * layout. Its state is the target plus one raw View reference for each clickable view.
 */
public class ProductDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind(). A null value means the bindings
   * are already released, and unbind() uses that to reject a repeated call.
   */
  private ProductDetailsFragment target;

  /**
   * The *Clickable fields keep the exact View instances that received listeners. unbind() can then
   * detach those listeners after the fragment's own fields have already been nulled.
   */
  private View imgDownloadClickable;
  private View imgShareClickable;
  private View imgFacebookShareClickable;
  private View imgSharingOtherClickable;
  private View imageViewBackClickable;
  private View btnRemoveClickable;
  private View btnAddClickable;
  private View txtSendInquiryMainClickable;
  private View fabChatSupportClickable;
  private View txtOrderOnWhatsappClickable;

  /**
   * The source is the root under which every id is searched. Each Utils.findRequired* call throws
   * if the id is missing or the view has the wrong class, and the quoted description names the
   * field in that error. Binding therefore fails as a whole, not with some fields silently left
   * null.
   */
  public ProductDetailsFragment_ViewBinding(final ProductDetailsFragment target, View source) {
    this.target = target;

    // This local is reused for every clickable view, so that one lookup serves the field, the
    // Clickable reference and the listener.
    View view;
    target.vpFullProductImages = Utils.findRequiredViewAsType(source, R.id.vpFullProductImages, "field 'vpFullProductImages'", ViewPager.class);
    target.indicatorViewpager = Utils.findRequiredViewAsType(source, R.id.indicatorViewpager, "field 'indicatorViewpager'", CirclePageIndicator.class);
    target.rvProdductImages = Utils.findRequiredViewAsType(source, R.id.rvProdductImages, "field 'rvProdductImages'", RecyclerView.class);
    // Clickable views take two steps: first a plain lookup, then castView for the type check. The
    // untyped View is kept for setting and later clearing the listener.
    view = Utils.findRequiredView(source, R.id.imgDownload, "field 'imgDownload' and method 'onViewClicked'");
    target.imgDownload = Utils.castView(view, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    imgDownloadClickable = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // and otherwise calls doClick. The anonymous class captures target, so the view keeps a
    // reference to the fragment until unbind() removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views call the same fragment method with the clicked view. That method has
        // to tell the sources apart from its argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFacebookShare, "field 'imgFacebookShare' and method 'onViewClicked'");
    target.imgFacebookShare = Utils.castView(view, R.id.imgFacebookShare, "field 'imgFacebookShare'", ImageView.class);
    imgFacebookShareClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSharingOther, "field 'imgSharingOther' and method 'onViewClicked'");
    target.imgSharingOther = Utils.castView(view, R.id.imgSharingOther, "field 'imgSharingOther'", ImageView.class);
    imgSharingOtherClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    imageViewBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data use findRequiredViewAsType, which does the lookup and the type
    // check in one call and sets no listener.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.txtProductSKU = Utils.findRequiredViewAsType(source, R.id.txtProductSKU, "field 'txtProductSKU'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnRemove, "field 'btnRemove' and method 'onViewClicked'");
    target.btnRemove = Utils.castView(view, R.id.btnRemove, "field 'btnRemove'", androidx.appcompat.widget.AppCompatImageView.class);
    btnRemoveClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", androidx.appcompat.widget.AppCompatImageView.class);
    btnAddClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSetPrice = Utils.findRequiredViewAsType(source, R.id.txtSetPrice, "field 'txtSetPrice'", AppCompatTextView.class);
    target.txtSetPriceOrignal = Utils.findRequiredViewAsType(source, R.id.txtSetPriceOrignal, "field 'txtSetPriceOrignal'", AppCompatTextView.class);
    target.txtDiscount = Utils.findRequiredViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", AppCompatTextView.class);
    target.txtPicesPrice = Utils.findRequiredViewAsType(source, R.id.txtPicesPrice, "field 'txtPicesPrice'", AppCompatTextView.class);
    target.txtPriceDiscription = Utils.findRequiredViewAsType(source, R.id.txtPriceDiscription, "field 'txtPriceDiscription'", AppCompatTextView.class);
    target.txtSizeAndDesign = Utils.findRequiredViewAsType(source, R.id.txtSizeAndDesign, "field 'txtSizeAndDesign'", AppCompatTextView.class);
    // This lookup has no class argument, so any View subclass with this id is accepted.
    target.viewDesignLine = Utils.findRequiredView(source, R.id.viewDesignLine, "field 'viewDesignLine'");
    target.txtOffersDescription = Utils.findRequiredViewAsType(source, R.id.txtOffersDescription, "field 'txtOffersDescription'", AppCompatTextView.class);
    target.layoutOffers = Utils.findRequiredViewAsType(source, R.id.layoutOffers, "field 'layoutOffers'", LinearLayout.class);
    target.rvSizeList = Utils.findRequiredViewAsType(source, R.id.rvSizeList, "field 'rvSizeList'", RecyclerView.class);
    target.llAvailableSize = Utils.findRequiredViewAsType(source, R.id.llAvailableSize, "field 'llAvailableSize'", LinearLayout.class);
    target.viewSizeLine = Utils.findRequiredView(source, R.id.viewSizeLine, "field 'viewSizeLine'");
    target.imgShareDetail = Utils.findRequiredViewAsType(source, R.id.imgShareDetail, "field 'imgShareDetail'", ImageView.class);
    target.txtDiscription = Utils.findRequiredViewAsType(source, R.id.txtDiscription, "field 'txtDiscription'", AppCompatTextView.class);
    target.viewDetailsLine = Utils.findRequiredView(source, R.id.viewDetailsLine, "field 'viewDetailsLine'");
    target.cvSingalProduct = Utils.findRequiredViewAsType(source, R.id.cvSingalProduct, "field 'cvSingalProduct'", CardView.class);
    target.txtAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.txtAdditionalInfo, "field 'txtAdditionalInfo'", AppCompatTextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    // The checkbox is bound as a field only. No click handler is attached to it in this class.
    target.checkboxStitching = Utils.findRequiredViewAsType(source, R.id.checkboxStitching, "field 'checkboxStitching'", androidx.appcompat.widget.AppCompatCheckBox.class);
    target.rvDesignList = Utils.findRequiredViewAsType(source, R.id.rvDesignList, "field 'rvDesignList'", RecyclerView.class);
    target.llDesignSeries = Utils.findRequiredViewAsType(source, R.id.llDesignSeries, "field 'llDesignSeries'", LinearLayout.class);
    target.llSetDesign = Utils.findRequiredViewAsType(source, R.id.llSetDesign, "field 'llSetDesign'", LinearLayout.class);
    // The send-inquiry text view follows the same clickable pattern as the image buttons, so it
    // also reports to onViewClicked.
    view = Utils.findRequiredView(source, R.id.txtSendInquiryMain, "field 'txtSendInquiryMain' and method 'onViewClicked'");
    target.txtSendInquiryMain = Utils.castView(view, R.id.txtSendInquiryMain, "field 'txtSendInquiryMain'", AppCompatTextView.class);
    txtSendInquiryMainClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutImageDetails = Utils.findRequiredViewAsType(source, R.id.layoutImageDetails, "field 'layoutImageDetails'", RelativeLayout.class);
    target.txtViewBrandName = Utils.findRequiredViewAsType(source, R.id.txtViewBrandName, "field 'txtViewBrandName'", AppCompatTextView.class);
    target.txtUpdated = Utils.findRequiredViewAsType(source, R.id.txtUpdated, "field 'txtUpdated'", AppCompatTextView.class);
    // The floating chat button is bound with a listener like the others. castView checks it
    // against FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fabChatSupport, "field 'fabChatSupport' and method 'onViewClicked'");
    target.fabChatSupport = Utils.castView(view, R.id.fabChatSupport, "field 'fabChatSupport'", FloatingActionButton.class);
    fabChatSupportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text view for ordering over txtOrderOnWhatsapp is the last clickable view bound in the
    // constructor.
    view = Utils.findRequiredView(source, R.id.txtOrderOnWhatsapp, "field 'txtOrderOnWhatsapp' and method 'onViewClicked'");
    target.txtOrderOnWhatsapp = Utils.castView(view, R.id.txtOrderOnWhatsapp, "field 'txtOrderOnWhatsapp'", AppCompatTextView.class);
    txtOrderOnWhatsappClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining layout containers and divider views are bound without listeners. The fragment
    // can use them, for example to change their visibility.
    target.layoutBrandName = Utils.findRequiredViewAsType(source, R.id.layoutBrandName, "field 'layoutBrandName'", LinearLayout.class);
    target.layoutSharing = Utils.findRequiredViewAsType(source, R.id.layoutSharing, "field 'layoutSharing'", LinearLayout.class);
    target.lineAfterImage = Utils.findRequiredView(source, R.id.lineAfterImage, "field 'lineAfterImage'");
    target.layoutNameQty = Utils.findRequiredViewAsType(source, R.id.layoutNameQty, "field 'layoutNameQty'", LinearLayout.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'layoutPrice'", LinearLayout.class);
    target.layoutDetails = Utils.findRequiredViewAsType(source, R.id.layoutDetails, "field 'layoutDetails'", LinearLayout.class);
    target.layoutButtonBottom = Utils.findRequiredViewAsType(source, R.id.layoutButtonBottom, "field 'layoutButtonBottom'", LinearLayout.class);
    target.viewPrice = Utils.findRequiredView(source, R.id.viewPrice, "field 'viewPrice'");
    target.checkboxSetPriority = Utils.findRequiredViewAsType(source, R.id.checkboxSetPriority, "field 'checkboxSetPriority'", androidx.appcompat.widget.AppCompatCheckBox.class);
    target.textViewShareAll = Utils.findRequiredViewAsType(source, R.id.textViewShareAll, "field 'textViewShareAll'", AppCompatTextView.class);
    target.txtViewSourceType = Utils.findRequiredViewAsType(source, R.id.txtViewSourceType, "field 'txtViewSourceType'", AppCompatTextView.class);
    target.layoutSourceType = Utils.findRequiredViewAsType(source, R.id.layoutSourceType, "field 'layoutSourceType'", LinearLayout.class);
  }

  /**
   * Teardown runs in three steps. First it claims the target and clears this.target, so a second
   * call fails fast. Then it nulls every bound field on the fragment, so the fragment no longer
   * holds detached views. Finally it detaches the listeners, whose captured target would otherwise
   * keep the fragment reachable from the views.
   */
  @Override
  public void unbind() {
    ProductDetailsFragment target = this.target;
    // Calling unbind() twice ends here with IllegalStateException, because the first call already
    // set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor's bindings one for one. A field added there needs a
    // matching null here.
    target.vpFullProductImages = null;
    target.indicatorViewpager = null;
    target.rvProdductImages = null;
    target.imgDownload = null;
    target.imgShare = null;
    target.imgFacebookShare = null;
    target.imgSharingOther = null;
    target.imageViewBack = null;
    target.txtTitle = null;
    target.txtProductSKU = null;
    target.btnRemove = null;
    target.txtQty = null;
    target.btnAdd = null;
    target.txtSetPrice = null;
    target.txtSetPriceOrignal = null;
    target.txtDiscount = null;
    target.txtPicesPrice = null;
    target.txtPriceDiscription = null;
    target.txtSizeAndDesign = null;
    target.viewDesignLine = null;
    target.txtOffersDescription = null;
    target.layoutOffers = null;
    target.rvSizeList = null;
    target.llAvailableSize = null;
    target.viewSizeLine = null;
    target.imgShareDetail = null;
    target.txtDiscription = null;
    target.viewDetailsLine = null;
    target.cvSingalProduct = null;
    target.txtAdditionalInfo = null;
    target.llInfo = null;
    target.checkboxStitching = null;
    target.rvDesignList = null;
    target.llDesignSeries = null;
    target.llSetDesign = null;
    target.txtSendInquiryMain = null;
    target.layoutImageDetails = null;
    target.txtViewBrandName = null;
    target.txtUpdated = null;
    target.fabChatSupport = null;
    target.txtOrderOnWhatsapp = null;
    target.layoutBrandName = null;
    target.layoutSharing = null;
    target.lineAfterImage = null;
    target.layoutNameQty = null;
    target.layoutPrice = null;
    target.layoutDetails = null;
    target.layoutButtonBottom = null;
    target.viewPrice = null;
    target.checkboxSetPriority = null;
    target.textViewShareAll = null;
    target.txtViewSourceType = null;
    target.layoutSourceType = null;

    // Each listener is set to null before its reference is dropped. This works on the saved raw
    // views, not the fragment fields, which were cleared above.
    imgDownloadClickable.setOnClickListener(null);
    imgDownloadClickable = null;
    imgShareClickable.setOnClickListener(null);
    imgShareClickable = null;
    imgFacebookShareClickable.setOnClickListener(null);
    imgFacebookShareClickable = null;
    imgSharingOtherClickable.setOnClickListener(null);
    imgSharingOtherClickable = null;
    imageViewBackClickable.setOnClickListener(null);
    imageViewBackClickable = null;
    btnRemoveClickable.setOnClickListener(null);
    btnRemoveClickable = null;
    btnAddClickable.setOnClickListener(null);
    btnAddClickable = null;
    txtSendInquiryMainClickable.setOnClickListener(null);
    txtSendInquiryMainClickable = null;
    fabChatSupportClickable.setOnClickListener(null);
    fabChatSupportClickable = null;
    txtOrderOnWhatsappClickable.setOnClickListener(null);
    txtOrderOnWhatsappClickable = null;
  }
}

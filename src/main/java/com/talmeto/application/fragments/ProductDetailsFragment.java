/*
 * Shows one catalogue product held in the static items field, with the user profile stored in
 * shared preferences. It computes the on-screen set or piece prices and the offer, and lets the
 * user send a booking inquiry, download the images, open chat support or share the product.
 * bindData fills every view and must run after setItems. Sharing goes through the margin dialogs,
 * whose onShare callback either starts a background task that prepares image files or builds text
 * in createDescriptions, then hands the result to WhatsApp, the system chooser, the Facebook share
 * dialog or a Graph API page post. The page post chains graphApi, getpageList,
 * setCallbackSelectionList and uploadPost, which share imageList, photoIds and fbPageDesc as
 * state.
 */
package com.talmeto.application.fragments;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talmeto.application.R;
import com.talmeto.application.activity.ImageDetailsActivity;
import com.talmeto.application.adapter.ImagePagerAdapter;
import com.talmeto.application.adapter.SizeAdapter;
import com.talmeto.application.adapter.SubItemsListAdapter;
import com.talmeto.application.asyncTask.DowanloadImagesTask;
import com.talmeto.application.asyncTask.ShareFullSetTask;
import com.talmeto.application.asyncTask.ShareSingalPcsTask;
import com.talmeto.application.asyncTask.ShareSingalProductsWithDescriptionTask;
import com.talmeto.application.base.BaseFragment;
import com.talmeto.application.dialog.BottomSheetDialogGroupList;
import com.talmeto.application.dialog.BottomSheetDialogImageSelection;
import com.talmeto.application.dialog.ConfirmInquiryDialog;
import com.talmeto.application.dialog.FacebookSharingBottomSheetDialog;
import com.talmeto.application.dialog.FixMarginDialog;
import com.talmeto.application.dialog.SetMarginDialog;
import com.talmeto.application.model.FbModel.Datum;
import com.talmeto.application.model.FbModel.MainResponse;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.PcsList;
import com.talmeto.application.model.SetMargin;
import com.talmeto.application.model.User;
import com.talmeto.application.presenter.ProductDetailsPresenter;
import com.talmeto.application.utils.TaskDelegate;
import com.talmeto.application.utils.TimeAgo;
import com.talmeto.application.views.ProductDetailsView;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own ProductDetailsView and the listener for the design list, image pager,
 * both margin dialogs, the Facebook sharing sheet, the inquiry dialog, the page list sheet and the
 * image selection sheet. Every dialog and adapter therefore reports back into this one instance,
 * and the share type numbers it sets on the dialogs decide which branch of onShare runs.
 */
public class ProductDetailsFragment extends BaseFragment<ProductDetailsPresenter, ProductDetailsView> implements ProductDetailsView, SubItemsListAdapter.ItemListener, FixMarginDialog.CallBackListnerSharing, ImagePagerAdapter.ClickLiistner, SetMarginDialog.CallBackListnerSharing, FacebookSharingBottomSheetDialog.CallBackSelection, ConfirmInquiryDialog.CallBackListnerInquiry, BottomSheetDialogGroupList.CallBackSelectionList, BottomSheetDialogImageSelection.CallBackListner {

    /**
     * Static, so every instance of this fragment shares it and it outlives them. bindData
     * dereferences it with no null check, so setItems must be called before the fragment binds.
     * Piece items keep their designs in getPcsList.
     */
    public static Items items;

    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.txtDiscount)
    AppCompatTextView txtDiscount;
    @BindView(R.id.indicatorViewpager)
    CirclePageIndicator indicatorViewpager;
    @BindView(R.id.vpFullProductImages)
    ViewPager vpFullProductImages;
    @BindView(R.id.txtTitle)
    AppCompatTextView txtTitle;
    @BindView(R.id.txtViewBrandName)
    AppCompatTextView txtViewBrandName;
    @BindView(R.id.txtUpdated)
    AppCompatTextView txtUpdated;
    @BindView(R.id.txtViewSourceType)
    AppCompatTextView txtViewSourceType;
    @BindView(R.id.txtProductSKU)
    AppCompatTextView txtProductSKU;
    @BindView(R.id.checkboxSetPriority)
    AppCompatCheckBox checkboxSetPriority;
    @BindView(R.id.txtDiscription)
    AppCompatTextView txtDiscription;
    @BindView(R.id.txtAdditionalInfo)
    AppCompatTextView txtAdditionalInfo;
    @BindView(R.id.txtSizeAndDesign)
    AppCompatTextView txtSizeAndDesign;
    @BindView(R.id.rvDesignList)
    RecyclerView rvDesignList;
    @BindView(R.id.rvSizeList)
    RecyclerView rvSizeList;
    @BindView(R.id.viewPrice)
    View viewPrice;
    @BindView(R.id.txtOffersDescription)
    AppCompatTextView txtOffersDescription;
    @BindView(R.id.txtPriceDiscription)
    AppCompatTextView txtPriceDiscription;
    @BindView(R.id.txtSetPrice)
    AppCompatTextView txtSetPrice;
    @BindView(R.id.txtSetPriceOrignal)
    AppCompatTextView txtSetPriceOrignal;
    @BindView(R.id.txtPicesPrice)
    AppCompatTextView txtPicesPrice;
    @BindView(R.id.btnRemove)
    AppCompatImageView btnRemove;
    @BindView(R.id.txtQty)
    AppCompatTextView txtQty;
    @BindView(R.id.btnAdd)
    AppCompatImageView btnAdd;
    @BindView(R.id.imgFacebookShare)
    ImageView imgFacebookShare;
    @BindView(R.id.imgSharingOther)
    ImageView imgSharingOther;
    @BindView(R.id.txtSendInquiryMain)
    AppCompatTextView txtSendInquiryMain;
    @BindView(R.id.llDesignSeries)
    LinearLayout llDesignSeries;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.rvProdductImages)
    RecyclerView rvProdductImages;
    @BindView(R.id.cvSingalProduct)
    CardView cvSingalProduct;
    @BindView(R.id.textViewShareAll)
    AppCompatTextView textViewShareAll;
    @BindView(R.id.imgShareDetail)
    ImageView imgShareDetail;
    @BindView(R.id.txtOrderOnWhatsapp)
    AppCompatTextView txtOrderOnWhatsapp;
    @BindView(R.id.llSetDesign)
    LinearLayout llSetDesign;
    @BindView(R.id.llAvailableSize)
    LinearLayout llAvailableSize;
    @BindView(R.id.viewSizeLine)
    View viewSizeLine;
    @BindView(R.id.viewDesignLine)
    View viewDesignLine;
    @BindView(R.id.layoutSharing)
    LinearLayout layoutSharing;
    @BindView(R.id.layoutNameQty)
    LinearLayout layoutNameQty;
    @BindView(R.id.fabChatSupport)
    FloatingActionButton fabChatSupport;
    @BindView(R.id.layoutButtonBottom)
    LinearLayout layoutButtonBottom;
    @BindView(R.id.imgDownload)
    ImageView imgDownload;
    @BindView(R.id.layoutDetails)
    LinearLayout layoutDetails;
    @BindView(R.id.viewDetailsLine)
    View viewDetailsLine;
    @BindView(R.id.layoutImageDetails)
    RelativeLayout layoutImageDetails;
    @BindView(R.id.lineAfterImage)
    View lineAfterImage;
    @BindView(R.id.layoutPrice)
    LinearLayout layoutPrice;
    @BindView(R.id.layoutOffers)
    LinearLayout layoutOffers;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    /**
     * Created in bindData and fed by onActivityResult. It routes Facebook login results to the
     * callback registered in bindData, so it has to exist before any result comes back.
     */
    private CallbackManager callbackManager;
    /**
     * Image URLs for the pager, in this order: for sets the mix image and then the main image,
     * then sub images and real images for both types. It stays empty, and the pager is left unset,
     * when the item has no images.
     */
    private List<String> productImagesList;
    private SetMarginDialog setMarginDialog;
    private FixMarginDialog fixMarginDialog;
    /**
     * Profile parsed from the PREF_USER_ACCOUNT JSON in bindData, and left null when that entry is
     * empty. Its sharing type, link type, contact type, roundoff, exchange rate and currency
     * symbols drive the shared text and prices.
     */
    private User user;
    /**
     * Message for Facebook page posts. onShare sets it for text-only page shares and
     * startShareTaskWithMargin sets it from the task's description. uploadPost and
     * uploadPostDescription read it when they publish.
     */
    private String fbPageDesc;
    @BindView(R.id.layoutSourceType)
    LinearLayout layoutSourceType;
    @BindView(R.id.layoutBrandName)
    LinearLayout layoutBrandName;
    /**
     * Unrounded price sent as sell_price in the main inquiry. setSETRate or setPCSRate set it to
     * the discounted rate when one applies, else to the original rate. It stays "0" if neither
     * gets that far, for example for a pcs type other than set or pcs. Example: 1000 with 15% off
     * is sent as "850.0", while the screen shows 850.
     */
    String sell_amount = "0";
    /**
     * Offer percent picked by setDiscount, 0 when no offer applies. Inquiries send it as
     * sell_discount when it is positive, else the item's own sell discount. The local discount
     * variables in setSETRate and setPCSRate are separate from this field.
     */
    private double discount = 0.00;
    /**
     * Shared between the loader's worker thread and the runnables it posts. Any writer that sets
     * it to 100 ends the worker loop at its next check.
     */
    private int progressBarStatus = 0;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructs the fragment. The loader's progress updates and its self-close run through it.
     */
    private Handler progressBarHandler = new Handler();
    private long fileSize = 0;
    /**
     * showLoaderDownload, its posted runnables and hideLoaderDownload each test it for null before
     * use.
     */
    private static ProgressDialog dialogDownload;
    /**
     * Returns the shared static product, not state held per instance.
     */
    public static Items getItems() {
        return items;
    }
    /**
     * The "Garmato" private preferences, opened in bindData. Besides the user JSON they supply
     * PREF_USER_CUST_ID, the stitching flag and PREF_USER_CUST_ID, so the handlers that read them
     * rely on bindData having run.
     */
    SharedPreferences sharedPreferences;
    /**
     * Replaces the product for every instance. It must be called before the fragment binds.
     */
    public static void setItems(Items items) {
        ProductDetailsFragment.items = items;
    }
    /**
     * Set only by setupSizeRecyclerView when the item has a size list. The inquiry click tests it
     * for null and takes its first selected size.
     */
    SizeAdapter sizeAdapter;

    /**
     * Creates the presenter through which inquiries, priority changes and share logs are sent.
     */
    @Override
    protected void setPresenter() {
        presenter = new ProductDetailsPresenter();
    }

    /**
     * Fills every view from the static items and the stored user. setDiscount runs here so the
     * discount field is ready before any inquiry reads it. shareLink starts its short link request
     * early so that createDescriptions can include it once it completes. Both price methods are
     * called, but only the one matching the pcs type acts.
     */
    @Override
    protected void bindData() {

        // The user profile is stored as JSON. Without it, user stays null.
        sharedPreferences = getActivity().getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
        if (!TextUtils.isEmpty(json)) {
            user = new Gson().fromJson(json, User.class);
        }
        // The success callback only logs the token. Cancel and error are ignored, so a failed
        // login leaves the page flow to fail later in graphApi.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("check", "onSuccess: " + loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });

        // Only non-set items show the sharing row. The priority checkbox appears only when the
        // past customer id equals the customer id, and it is hidden when the past id is null or
        // different. For sets, both views keep their layout visibility.
        if(!items.getPcsType().equalsIgnoreCase("set"))
        {
            layoutSharing.setVisibility(View.VISIBLE);
            if(user.getPastCustomerId() != null) {
                if (user.getPastCustomerId().equalsIgnoreCase(user.getCustomerId())) {
                    checkboxSetPriority.setVisibility(View.VISIBLE);
                } else {
                    checkboxSetPriority.setVisibility(View.GONE);
                }
            }
            else {
                checkboxSetPriority.setVisibility(View.GONE);
            }
        }

        // Example: a set with a mix image, a main image and two sub images gives four pager pages,
        // in that order. A piece item with the same images shows only the two sub images.
        productImagesList = new ArrayList<>();
        if (items.getImages() != null) {
            if (items.getPcsType().equalsIgnoreCase("set")) {

                if (items.getImages().getMixImage() != null)
                    productImagesList.add(items.getImages().getMixImage());

                if (items.getImages().getMainImage() != null)
                    productImagesList.add(items.getImages().getMainImage());

            }
            if(items.getImages().getSubImage() != null && items.getImages().getSubImage().size() >0){
                productImagesList.addAll(items.getImages().getSubImage());
            }
            if(items.getImages().getRealImage() != null && items.getImages().getRealImage().size() >0){
                productImagesList.addAll(items.getImages().getRealImage());
            }
            setupFullProductImagesViewPager(vpFullProductImages);
        }
        // The badge shows the item's sell discount followed by "% OFF". A discount of zero or less
        // hides it.
        if (items.getSellDiscount() > 0) {
            txtDiscount.setVisibility(View.VISIBLE);
            txtDiscount.setText(items.getSellDiscount() + "% OFF");
        } else {
            txtDiscount.setVisibility(View.GONE);
        }
        // Starts the asynchronous short referral link. Its result reaches linkShort later, so a
        // share made before it completes goes out without the install link.
        shareLink();
        // A title flag of "1" picks getItemName and any other non-null flag picks getItemNameS. A
        // null flag also uses getItemName. An empty chosen name leaves the layout's title text in
        // place.
        if (user.getProductTitleFlag() != null) {
            if (user.getProductTitleFlag().equalsIgnoreCase("1")) {
                if (!TextUtils.isEmpty(items.getItemName())) {
                    txtTitle.setText(items.getItemName());
                }
            } else {
                if (!TextUtils.isEmpty(items.getItemNameS())) {
                    txtTitle.setText(items.getItemNameS());
                }
            }
        } else {
            if (!TextUtils.isEmpty(items.getItemName())) {
                txtTitle.setText(items.getItemName());
            }
        }
        // Fills the offer row and the discount field that inquiries read later.
        setDiscount();
        if (!TextUtils.isEmpty(items.getBrandName())) {
            txtViewBrandName.setVisibility(View.VISIBLE);
            txtViewBrandName.setText(items.getBrandName());
        } else {
            txtViewBrandName.setVisibility(View.GONE);
        }
        // convertToDuration runs twice, once to test for an empty result and once to set the text.
        if (!TextUtils.isEmpty(items.getUpdated())) {
            if (!TextUtils.isEmpty(TimeAgo.convertToDuration(items.getUpdated()))) {
                txtUpdated.setText(TimeAgo.convertToDuration(items.getUpdated()));
            }
        }

        // The source text is filled whenever it is present, but its row is only made visible for
        // sets.
        if (!TextUtils.isEmpty(items.getSource_type())) {
            if (items.getPcsType().equalsIgnoreCase("set")) {
                layoutSourceType.setVisibility(View.VISIBLE);
            }
            txtViewSourceType.setText(items.getSource_type());
        }

        // The SKU shows the upload id followed by the design number in parentheses.
        txtProductSKU.setText(items.getUploadId() + " (" + items.getDesignNo() + ")");
        // Each toggle sends the priority as "1" for checked or "0" for unchecked, with the stored
        // customer id, through the presenter.
        checkboxSetPriority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    presenter.setPriority(items.getUploadId(), "1",sharedPreferences.getString("PREF_USER_CUST_ID",""));
                } else {
                    presenter.setPriority(items.getUploadId(), "0",sharedPreferences.getString("PREF_USER_CUST_ID",""));
                }
            }
        });
        txtDiscription.setText(items.getItemDetail());
        if (!TextUtils.isEmpty(items.getItemAinfo())) {
            llInfo.setVisibility(View.GONE);
            txtAdditionalInfo.setText(items.getItemAinfo());
        }
        // Sets, and piece items with exactly one design, show a "N Pieces with Different Design"
        // line built from the pcs quantity. Piece items with several designs show the per-design
        // list instead. Example: a quantity of "4" reads "4 Pieces with Different Design".
        if (items.getPcsType().equalsIgnoreCase("set")) {
            llDesignSeries.setVisibility(View.GONE);
            llSetDesign.setVisibility(View.VISIBLE);
            txtSizeAndDesign.setText(items.getPcsQty() + " Pieces with Different Design");
        } else {
            if (items.getPcsList().size() == 1) {
                llDesignSeries.setVisibility(View.GONE);
                llSetDesign.setVisibility(View.VISIBLE);
                txtSizeAndDesign.setText(items.getPcsQty() + " Pieces with Different Design");
            } else {
                llDesignSeries.setVisibility(View.VISIBLE);
                llSetDesign.setVisibility(View.GONE);
                setupDesignRecyclerView();
            }
        }
        // The stitching checkbox is shown only when the stitching preference is 1, the stitching
        // rate is positive and the item is a set. A non-set item with a positive rate leaves the
        // checkbox visibility unchanged. A rate that is not numeric makes parseDouble throw out of
        // bindData.
        if (sharedPreferences.getInt("stitching", 0) == 1) {

            if (!TextUtils.isEmpty(items.getStitchingRate())) {

                if (Double.parseDouble(items.getStitchingRate()) > 0) {
                    if(items.getPcsType().equalsIgnoreCase("set")) {
                        checkboxStitching.setVisibility(View.VISIBLE);
                    }
                } else {
                    checkboxStitching.setVisibility(View.GONE);
                }
            } else {
                checkboxStitching.setVisibility(View.GONE);
            }
        } else {
            checkboxStitching.setVisibility(View.GONE);
        }
        // Each of these returns at once unless the pcs type is "set" or "pcs" respectively, so at
        // most one of them writes the price views and sell_amount.
        setSETRate();
        setPCSRate();

        // Sets up the size chips, then logs a view of this item with type "1" and an empty
        // shared_by.
        setupSizeRecyclerView(rvSizeList);
        shareViewApi("1","");

    }

    @BindView(R.id.checkboxStitching)
    AppCompatCheckBox checkboxStitching;

    /**
     * Forwards each result to the Facebook callback manager first, so login results reach the
     * callback registered in bindData, and then to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Picks the offer from the item's max sell discount and one of the user's direct billing
     * discounts: the prebooking discount while the available date is still ahead, the booking
     * discount afterwards. The offer shows only when both values are positive, and it is the
     * smaller of the two, with the max sell discount winning a tie. Example: before arrival, with
     * max 15 and prebooking 10, the second test matches, "10% OFF" is shown and discount becomes
     * 10. With max 0, both tests fail and the row is hidden.
     */
    private void setDiscount() {

        try {
            SimpleDateFormat sdfd = new SimpleDateFormat("dd/MM/yyyy");
            // The available date must be dd/MM/yyyy. Any parse or number failure goes to the
            // catch, which hides the offer and leaves discount as it was.
            Date arrivalDate = sdfd.parse(items.getAvailableDate());
            double maxDisc = Double.parseDouble(items.getMaxSellDiscount());
            // The parsed date is midnight at the start of that day in the device time zone, so
            // prebooking covers only the time before that day begins.
            if (System.currentTimeMillis() < arrivalDate.getTime()) {
                double prebookingDiscount = Double.parseDouble(user.getDirectBillingPrebookingDiscount());
                if (maxDisc > 0 && maxDisc <= prebookingDiscount) {
                    layoutOffers.setVisibility(View.VISIBLE);
                    discount = maxDisc;
                    txtOffersDescription.setText(((int) maxDisc) + "% OFF");
                } else if (prebookingDiscount > 0 && prebookingDiscount <= maxDisc) {
                    layoutOffers.setVisibility(View.VISIBLE);
                    txtOffersDescription.setText(((int) prebookingDiscount) + "% OFF");
                    discount = prebookingDiscount;
                } else {
                    layoutOffers.setVisibility(View.GONE);
                }
            } else {
                double bookingDiscount = Double.parseDouble(user.getDirectBillingBookingDiscount());
                if (maxDisc > 0 && maxDisc <= bookingDiscount) {
                    layoutOffers.setVisibility(View.VISIBLE);
                    txtOffersDescription.setText(((int) maxDisc) + "% OFF");
                    discount = maxDisc;
                } else if (bookingDiscount > 0 && bookingDiscount <= maxDisc) {
                    layoutOffers.setVisibility(View.VISIBLE);
                    txtOffersDescription.setText(((int) bookingDiscount) + "% OFF");
                    discount = bookingDiscount;
                } else {
                    layoutOffers.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            layoutOffers.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }

    /**
     * Returns without touching the pager for a null or empty list. Passing this as the listener
     * routes page taps to onClickListner, and the indicator is bound only after the adapter is
     * set.
     */
    private void setupFullProductImagesViewPager(ViewPager pager) {
        if (productImagesList == null) {
            return;
        }
        if (productImagesList.size() <= 0) {
            return;
        }
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getContext(), productImagesList, this);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);

        indicatorViewpager.setViewPager(pager);
    }

    /**
     * Shows set prices. The discounted rate is the sell price less the sell discount percent. The
     * set price rounds up to whole units and the per piece price rounds half up. Example: 1000
     * with 10% off and 4 pieces shows 900, with 1000 struck through, and 225 per piece. It also
     * writes sell_amount and the stitching label.
     */
    private void setSETRate() {
        try {
            if (!items.getPcsType().toLowerCase().equals("set"))
                return;

            // An empty sell price counts as 0 and an empty piece count as 1, so an empty quantity
            // field never leads to division by zero.
            Double orignalRate = 0.0;
            if (!TextUtils.isEmpty(items.getSellPrice())) {
                orignalRate = Double.parseDouble(items.getSellPrice());
            }
            Double discount = 0.0;
            if (items.getSellDiscount() > 0) {
                discount = Double.valueOf(items.getSellDiscount());
            }
            Integer pcsQty = 1;
            if (!TextUtils.isEmpty(items.getPcsQty())) {
                pcsQty = Integer.parseInt(items.getPcsQty());
            }
            Double discountedRate = 0.0;
            if (discount > 0) {
                discountedRate = orignalRate - (orignalRate * discount / 100);
            }
            checkboxStitching.setText("Stitching Available With Extra " + items.getStitchingRate() + " /per piece");
            // A discounted rate of zero means no discount applied, so the else branch shows the
            // original price with no strike-through. A 100% discount also lands here, because 1000
            // less 1000 gives 0.
            if (discountedRate > 0) {
                sell_amount = String.valueOf(discountedRate);
                txtSetPrice.setVisibility(View.VISIBLE);
                // new BigDecimal(double) keeps the exact binary value, so ROUND_UP to zero
                // decimals lifts any fraction to the next whole unit. Example: 899.1 shows as 900.
                BigDecimal shownRate = new BigDecimal(discountedRate).setScale(0, BigDecimal.ROUND_UP);
                txtSetPrice.setText(setCurrencySymbol(String.valueOf(shownRate)) + "+" + items.getGstTax() + "% GST");
                BigDecimal shownOriginalRate = new BigDecimal(orignalRate).setScale(0, BigDecimal.ROUND_UP);
                txtSetPriceOrignal.setText(setCurrencySymbol(String.valueOf(shownOriginalRate)));
                txtSetPriceOrignal.setPaintFlags(txtSetPriceOrignal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                double calculatePieces = (discountedRate / pcsQty);
                // The per piece price uses HALF_UP. Example: 899.1 over 4 pieces is 224.775, shown
                // as 225.
                BigDecimal setScaleCalculatePieces = new BigDecimal(calculatePieces).setScale(0, BigDecimal.ROUND_HALF_UP);
                txtPicesPrice.setText(setCurrencySymbol(setScaleCalculatePieces + "/per piece"));

            } else {
                txtSetPriceOrignal.setVisibility(View.GONE);
                sell_amount = String.valueOf(orignalRate);
                BigDecimal shownRate = new BigDecimal(orignalRate).setScale(0, BigDecimal.ROUND_UP);
                txtSetPrice.setText(setCurrencySymbol(String.valueOf(shownRate)) + "+" + items.getGstTax() + "% GST");
                txtSetPrice.setPaintFlags(txtSetPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                double calculatePieces = (orignalRate / pcsQty);
                BigDecimal setScaleCalculatePieces = new BigDecimal(calculatePieces).setScale(0, BigDecimal.ROUND_HALF_UP);
                txtPicesPrice.setText(setCurrencySymbol(setScaleCalculatePieces + "/per piece"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like the set version for "pcs" items, but hides the per piece line and writes a
     * stitching label without the per piece suffix.
     */
    private void setPCSRate() {
        try {

            if (!items.getPcsType().toLowerCase().equals("pcs"))
                return;

            Double orignalRate = 0.0;
            if (!TextUtils.isEmpty(items.getSellPrice())) {
                orignalRate = Double.parseDouble(items.getSellPrice());
            }
            Double discount = 0.0;
            if (items.getSellDiscount() > 0) {
                discount = Double.valueOf(items.getSellDiscount());
            }
            Double discountedRate = 0.0;
            if (discount > 0) {
                discountedRate = orignalRate - (orignalRate * discount / 100);
            }
            checkboxStitching.setText("Stitching Available With Extra " + items.getStitchingRate());
            if (discountedRate > 0) {
                txtSetPrice.setVisibility(View.VISIBLE);
                sell_amount = String.valueOf(discountedRate);
                BigDecimal shownRate = new BigDecimal(discountedRate).setScale(0, BigDecimal.ROUND_UP);
                txtSetPrice.setText(setCurrencySymbol(String.valueOf(shownRate)) + "+" + items.getGstTax() + "% GST");
                BigDecimal shownOriginalRate = new BigDecimal(orignalRate).setScale(0, BigDecimal.ROUND_UP);
                txtSetPriceOrignal.setText(setCurrencySymbol(String.valueOf(shownOriginalRate)));
                txtSetPriceOrignal.setPaintFlags(txtSetPriceOrignal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                txtPicesPrice.setVisibility(View.GONE);
            } else {
                txtSetPriceOrignal.setVisibility(View.GONE);
                BigDecimal shownRate = new BigDecimal(orignalRate).setScale(0, BigDecimal.ROUND_UP);
                sell_amount = String.valueOf(orignalRate);
                txtSetPrice.setText(setCurrencySymbol(String.valueOf(shownRate)) + "+" + items.getGstTax() + "% GST");
                txtSetPrice.setPaintFlags(txtSetPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                txtPicesPrice.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes one fixed currency sign, whatever the user's currency settings. It is used for
     * on-screen prices and for the stitching amount in shared text.
     */
    private String setCurrencySymbol(String value) {
        return "\u20B9" + value;
    }

    /**
     * Puts the user's left symbol before the value when that symbol is set, otherwise appends the
     * right symbol. With no user, the value comes back bare. convertCurrency uses it for every
     * shared amount.
     */
    private String setCurrencySymbolUser(String value) {
        if (user == null)
            return value;
        String AMOUNT = value;
        if (!TextUtils.isEmpty(user.getCurrencySymbolLeft())) {
            AMOUNT = user.getCurrencySymbolLeft() + value;
        } else
            AMOUNT = value + user.getCurrencySymbolRight();


        return AMOUNT;
    }

    /**
     * Splits the comma-separated size list into one chip per entry, keeping any spaces around the
     * commas. Example: "S,M,L" gives three chips. A single size is preselected, so an inquiry can
     * go out without a tap. With no size list, the row and its divider are hidden and sizeAdapter
     * stays null, which makes the inquiry ask for a size.
     */
    private void setupSizeRecyclerView(RecyclerView rvSizeList) {
        if (items == null) {
            llAvailableSize.setVisibility(View.GONE);
            viewSizeLine.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(items.getSize())) {
            llAvailableSize.setVisibility(View.GONE);
            viewSizeLine.setVisibility(View.GONE);
            return;
        }
        String[] arrSizes = items.getSize().split(",");
        List<String> sizes = new ArrayList<>();
        Collections.addAll(sizes, arrSizes);
        if (sizes.size() < 0) {
            llAvailableSize.setVisibility(View.GONE);
            viewSizeLine.setVisibility(View.GONE);
            return;
        }
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rvSizeList.setLayoutManager(gridLayoutManager);
        sizeAdapter = new SizeAdapter(getContext(), sizes);
        rvSizeList.setAdapter(sizeAdapter);
        if (sizes.size() == 1)
            sizeAdapter.toggleSelection(0);
    }

    /**
     * Lists every piece of a multi-design item in one vertical column. The adapter reports taps,
     * shares, priority and inquiries back through the ItemListener methods below.
     */
    private void setupDesignRecyclerView() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvDesignList.setLayoutManager(manager);
        SubItemsListAdapter adapter = new SubItemsListAdapter(getContext(), items.getPcsList(), this);
        rvDesignList.setAdapter(adapter);
    }

    /**
     * Dispatches every bound button by view id. The share icon and the other-apps icon open the
     * custom margin dialog when PREF_CUSTOM_MARGIN is true or missing, else the fixed margin
     * dialog. Each dialog is non-cancelable and tagged with share type 1 for the share icon or 3
     * for the other-apps icon, which onShare later branches on.
     */
    @OnClick({R.id.imageViewBack, R.id.btnRemove, R.id.txtOrderOnWhatsapp, R.id.btnAdd, R.id.txtSendInquiryMain, R.id.fabChatSupport, R.id.imgDownload, R.id.imgShare, R.id.imgSharingOther, R.id.imgFacebookShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                getActivity().onBackPressed();
                break;
            // The quantity never drops below 1. At 1 the press is ignored.
            case R.id.btnRemove:
                int qty = Integer.parseInt(txtQty.getText().toString());
                if (qty > 1) {
                    qty = qty - 1;
                    txtQty.setText(String.valueOf(qty));
                }
                break;
            // There is no upper bound. The text is parsed on every press, so the view must hold
            // only digits.
            case R.id.btnAdd:
                qty = Integer.parseInt(txtQty.getText().toString());
                qty = qty + 1;
                txtQty.setText(String.valueOf(qty));
                break;
            // Builds the payload {cus_id, booking:[{upload_id, design_no, size, quantity,
            // stitching, stitching_rate, sell_price, sell_discount}]} and asks for confirmation
            // first. This fragment is the dialog's listener, and its onSubmit passes the payload
            // to the presenter.
            case R.id.txtSendInquiryMain:
                String size = null;
                if(sizeAdapter != null && sizeAdapter.getSelectedSize().size()>0){
                    size = sizeAdapter.getSelectedSize().get(0);
                }
                // When checked, stitching sends flag "1" with the item's stitching rate. Otherwise
                // both the flag and the rate are "0".
                boolean stitchingChecked = checkboxStitching.isChecked();
                String isStitching = "0";
                String stritchinRate = "0";
                if (stitchingChecked) {
                    stritchinRate = items.getStitchingRate();
                    isStitching = "1";
                } else {
                    isStitching = "0";
                    stritchinRate = "0";
                }
                if (size != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("upload_id", items.getUploadId());
                    jsonObject.addProperty("design_no", items.getDesignNo());
                    jsonObject.addProperty("size", size);
                    jsonObject.addProperty("quantity", txtQty.getText().toString());
                    jsonObject.addProperty("stitching", isStitching);
                    jsonObject.addProperty("stitching_rate", stritchinRate);
                    jsonObject.addProperty("sell_price", sell_amount);
                    // The offer chosen by setDiscount wins over the item's own sell discount
                    // whenever it is positive.
                    if (discount > 0) {
                        jsonObject.addProperty("sell_discount", discount);

                    } else {
                        jsonObject.addProperty("sell_discount", items.getSellDiscount());
                    }
                    JsonArray jsonArray = new JsonArray();
                    jsonArray.add(jsonObject);
                    JsonObject objMain = new JsonObject();
                    objMain.addProperty("cus_id", sharedPreferences.getString("PREF_USER_CUST_ID",""));
                    objMain.add("booking", jsonArray);
                    // The dialog title joins the item name, design number and chosen size with
                    // dashes.
                    ConfirmInquiryDialog dialog = ConfirmInquiryDialog.newInstance(items.getItemName() + "-" + items.getDesignNo() + "-" + sizeAdapter.getSelectedSize().get(0), objMain);
                    dialog.setCallBackListnerInquiry(this);
                    dialog.show(getFragmentManager(), "ConfirmDialog");
                } else {
                    showMessage("Please Select Size");
                }

                break;
            case R.id.imgFacebookShare:
                // The sharing sheet: page goes to shareFbPage, wall to shareFbWall.
                FacebookSharingBottomSheetDialog facebookSheet = FacebookSharingBottomSheetDialog.newInstance(items);
                facebookSheet.setCallBackSelection(this);
                facebookSheet.show(getFragmentManager(), "FacebookSharing");

                break;
            case R.id.imgShare:

                // Both preference branches build the dialog the same way; only the dialog class
                // differs.
                if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {

                    setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
                    setMarginDialog.setCallBackListnerSharing(this);
                    setMarginDialog.setShareType(1);
                    setMarginDialog.setCancelable(false);
                    setMarginDialog.show(getFragmentManager(), "FixMarginDialog");

                } else {
                    fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
                    fixMarginDialog.setCallBackListnerSharing(this);
                    fixMarginDialog.setShareType(1);
                    fixMarginDialog.setCancelable(false);
                    fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");

                }


                break;
            case R.id.imgSharingOther:

                if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {
                    setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
                    setMarginDialog.setCallBackListnerSharing(this);
                    setMarginDialog.setShareType(3);
                    setMarginDialog.setCancelable(false);
                    setMarginDialog.show(getFragmentManager(), "FixMarginDialog");
                } else {
                    fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
                    fixMarginDialog.setCallBackListnerSharing(this);
                    fixMarginDialog.setShareType(3);
                    fixMarginDialog.setCancelable(false);
                    fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");

                }

                break;
            // Sends every image of the item to WhatsApp with an inquiry message.
            case R.id.txtOrderOnWhatsapp:
                startFullTask(items);
                break;
            // Saves the item's images through the download task, with the loader shown until it
            // reports back.
            case R.id.imgDownload:
                startImageDownloadTask();
                break;
            // Opens a chat with the retailer contact through a wa.me link.
            case R.id.fabChatSupport:
                startWhatsAppChatSupport(getContext());
                break;

        }
    }

    /**
     * Inquiry for a single piece, coming from the design list. Unlike the main inquiry, sell_price
     * is the piece's stored sell price rather than a computed rate, and a positive discount
     * argument replaces the piece's sell discount. A null size only shows the size prompt.
     */
    @Override
    public void onSendInquiry(PcsList pcsList, String quantity, String size, String isStitching, String stitchingRate, double discount) {
        if (size != null) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("upload_id", pcsList.getUploadId());
            jsonObject.addProperty("design_no", pcsList.getDesignNo());
            jsonObject.addProperty("quantity", quantity);
            jsonObject.addProperty("size", size);
            jsonObject.addProperty("stitching", isStitching);
            jsonObject.addProperty("stitching_rate", stitchingRate);
            jsonObject.addProperty("sell_price", pcsList.getSellPrice());
            if (discount > 0) {
                jsonObject.addProperty("sell_discount", discount);

            } else {
                jsonObject.addProperty("sell_discount", pcsList.getSellDiscount());
            }

            JsonArray jsonArray = new JsonArray();
            jsonArray.add(jsonObject);
            JsonObject objMain = new JsonObject();
            objMain.addProperty("cus_id", sharedPreferences.getString("PREF_USER_CUST_ID",""));
            objMain.add("booking", jsonArray);
            ConfirmInquiryDialog dialog = ConfirmInquiryDialog.newInstance(pcsList.getItemName() + "-" + pcsList.getDesignNo() + "-" + size, objMain);
            dialog.setCallBackListnerInquiry(this);
            dialog.show(getFragmentManager(), "ConfirmDialog");
        } else {
            showMessage("Please Select Size");
        }
    }

    /**
     * The intent carries no extras. The piece's type and images travel only through these static
     * setters, so they are set before the activity starts.
     */
    @Override
    public void onItemClick(PcsList piece) {
        ImageDetailsFragment.setUnitType(piece.getPcsType());
        ImageDetailsFragment.setItems(piece.getImages());
        startActivity(new Intent(getActivity(), ImageDetailsActivity.class));
    }

    /**
     * In the piece task, share type 1 means WhatsApp images. These numbers differ from onShare's,
     * where 2 is Facebook.
     */
    @Override
    public void onWhatsappClick(PcsList piece) {
        startShareTask(piece, 1);
    }

    /**
     * Share type 2 in the piece task sends the images through the system chooser.
     */
    @Override
    public void onOtherClick(PcsList piece) {
        startShareTask(piece, 2);
    }

    /**
     * Share type 3 in the piece task sends the images to WhatsApp with an inquiry message naming
     * the customer id, design and upload id.
     */
    @Override
    public void onOrderWhatsapp(PcsList piece) {
        startShareTask(piece, 3);
    }

    /**
     * Priority toggled from a design row. It makes the same presenter call as the main checkbox,
     * with the stored customer id.
     */
    @Override
    public void setPriority(String uploadId, String isPriority) {
        presenter.setPriority(uploadId, isPriority,sharedPreferences.getString("PREF_USER_CUST_ID",""));
    }

    /**
     * Callback from either margin dialog. When isMultiple is 1, a background task prepares image
     * files and shares them. Any other value shares the text built by createDescriptions. Share
     * types: 1 is WhatsApp, 2 the Facebook share dialog, 3 the system chooser, and anything else a
     * Facebook page post. Each path logs the share as type "2" with shared_by matching the share
     * type, except that page posts log "2".
     */
    @Override
    public void onShare(SetMargin setMargin, int shareType, int isMultiple) {

        if (isMultiple == 1) {
            if (shareType == 1) {
                startShareTaskWithMargin(setMargin, shareType, isMultiple);
                shareViewApi("2","1");
            } else if (shareType == 2) {
                startShareTaskWithMargin(setMargin, shareType, isMultiple);
                shareViewApi("2","2");
            } else if (shareType == 3) {
                startShareTaskWithMargin(setMargin, shareType, isMultiple);
                shareViewApi("2","3");
            } else {
                // Page posting asks for publish permissions and starts the image task at the same
                // point. The task's completion opens the image selection sheet, whose choice
                // starts graphApi.
                LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_pages", "manage_pages"));
                startShareTaskWithMargin(setMargin, shareType, isMultiple);
                shareViewApi("2","2");
            }
        } else {
            if (shareType == 1) {
                startShareTextIntent(createDescriptions(setMargin, shareType));
                shareViewApi("2","1");
            } else if (shareType == 2) {
                // Text-only Facebook share. The whole description is set as the hashtag of a media
                // content that has no media, and the dialog is forced to native mode.
                String descriptions = createDescriptions(setMargin, shareType);
                ShareHashtag shareHashtag = new ShareHashtag.Builder()
                        .setHashtag(descriptions)
                        .build();
                ShareMediaContent shareContent = new ShareMediaContent.Builder()
                        .setShareHashtag(shareHashtag)
                        .build();
                ShareDialog shareDialog = new ShareDialog(this);
                shareDialog.show(shareContent, ShareDialog.Mode.NATIVE);
                shareViewApi("2","2");
            } else if (shareType == 3) {
                createOtherIntentText(createDescriptions(setMargin, shareType));
                shareViewApi("2","3");
            } else {
                // Text-only page post. The description goes into fbPageDesc before graphApi
                // starts. When imageList is empty, the picked page gets a text post through
                // uploadPostDescription.
                shareViewApi("2","2");
                fbPageDesc = createDescriptions(setMargin, shareType);
                graphApi();
            }
        }

    }

    /**
     * A pager tap hands the whole item's type and images to ImageDetailsFragment through its
     * static setters, then opens the details activity.
     */
    @Override
    public void onClickListner() {
        ImageDetailsFragment.setUnitType(items.getPcsType());
        ImageDetailsFragment.setItems(items.getImages());
        startActivity(new Intent(getActivity(), ImageDetailsActivity.class));
    }

    /**
     * Shows the loader and prepares the piece's image files in a task. On completion it hides the
     * loader and routes by share type: 1 to WhatsApp images, 2 to the chooser, 3 to WhatsApp with
     * an inquiry text. Only the one-argument completion overload does work here; the two-argument
     * one is left empty.
     */
    private void startShareTask(PcsList piece, int shareType) {
        showLoaderDownload();
        ShareSingalPcsTask task = new ShareSingalPcsTask(getActivity(), piece, shareType);
        task.setTaskDelegate(new TaskDelegate() {
            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris) {
                hideLoaderDownload();
                if (shareType == 1) {
                    startShareIntent(fileUris);
                } else if (shareType == 2) {
                    createOtherIntentImage(fileUris);
                } else if (shareType == 3) {
                    String message = "Hi, I'm Cus ID - " + user.getCustomerId() + " interested in Design: " + piece.getDesignNo() + " of Code: " + piece.getUploadId();
                    startShareIntentWithText(fileUris, message);
                }
            }

            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris, String description) {

            }
        });
        task.execute();
    }

    /**
     * Prepares every image of the item and sends them to WhatsApp with a message naming the
     * customer id, design number and upload id. As in startShareTask, only the one-argument
     * completion overload acts.
     */
    private void startFullTask(Items item) {
        showLoaderDownload();
        ShareFullSetTask task = new ShareFullSetTask(getActivity(), item);
        task.setTaskDelegate(new TaskDelegate() {
            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris) {
                hideLoaderDownload();
                String message = "Hi, I'm Cus ID - " + user.getCustomerId() + " interested in Design: " + item.getDesignNo() + " of Code: " + item.getUploadId();
                startShareIntentWithText(fileUris, message);
            }

            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris, String description) {

            }
        });
        task.execute();
    }

    /**
     * Runs the task that builds image files plus a description for the chosen margin. On
     * completion the description is copied to the clipboard and stored in fbPageDesc before
     * branching, so a later page post uses it. Share type 4, or any other type outside 1 to 3,
     * opens the image selection sheet, whose choice comes back through setCallbackListner.
     */
    private void startShareTaskWithMargin(SetMargin setMargin, final int shareType, int isMultiple) {
        showLoaderDownload();
        final ShareSingalProductsWithDescriptionTask task = new ShareSingalProductsWithDescriptionTask(getActivity(), setMargin, shareType);
        task.setTaskDelegate(new TaskDelegate() {
            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris, String description) {
                hideLoaderDownload();
                copyDescription(description);
                fbPageDesc = description;
                if (shareType == 1) {
                    startShareIntent(fileUris);
                } else if (shareType == 2) {
                    // the share dialog takes at most six photos
                    List<SharePhoto> listPhoto = new ArrayList<>();
                    for (int i = 0; i < fileUris.size(); i++) {
                        if (i < 6) {
                            listPhoto.add(new SharePhoto.Builder()
                                    .setImageUrl(fileUris.get(i))
                                    .build());
                        }
                    }
                    ShareMediaContent content = new ShareMediaContent.Builder()
                            .setMedia(listPhoto)
                            .setShareHashtag(new ShareHashtag.Builder().setHashtag(description).build())
                            .build();
                    ShareDialog shareDialog = new ShareDialog(ProductDetailsFragment.this);
                    // AUTOMATIC lets the SDK pick the dialog mode, while the text-only path in
                    // onShare forces NATIVE.
                    shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

                } else if (shareType == 3) {
                    createOtherIntentImage(fileUris);
                } else {
                    BottomSheetDialogImageSelection sheetDialogFragment = new BottomSheetDialogImageSelection();
                    sheetDialogFragment.setGroupList(fileUris);
                    sheetDialogFragment.setCallBackListner(ProductDetailsFragment.this);
                    sheetDialogFragment.show(getActivity().getSupportFragmentManager(), "check");
                }
            }

            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris) {

            }
        });
        task.execute();
    }

    /**
     * Shows the loader while the download task saves the item's images. The same success toast
     * appears whatever Uri list the task returns.
     */
    private void startImageDownloadTask() {
        showLoaderDownload();
        DowanloadImagesTask task = new DowanloadImagesTask(getActivity(), items);
        task.setTaskDelegate(new TaskDelegate() {
            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris) {
                hideLoaderDownload();
                Toast.makeText(getContext(), "Images Downloaded Successfully.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTaskComplete(ArrayList<Uri> fileUris, String description) {

            }
        });
        task.execute();
    }

    /**
     * Copies text to the clipboard, through the legacy text ClipboardManager before Honeycomb and
     * as plain ClipData otherwise. Both paths show the same toast.
     */
    private void copyDescription(String description) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(description);
            Toast.makeText(getContext(), "Details Copied to Clipboard!", Toast.LENGTH_SHORT).show();
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Text Label", description);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "Details Copied to Clipboard!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends images as an image/png ACTION_SEND to the WhatsApp package. When no activity matches,
     * it tries the WhatsApp Business package and then shows a toast. Only
     * ActivityNotFoundException triggers the fallback.
     */
    private void startShareIntent(ArrayList<Uri> fileUris) {
        try {
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.setType("image/png");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException e) {
            // fall back to WhatsApp Business
            try {
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);
                whatsappIntent.setType("image/png");
                whatsappIntent.setPackage("com.whatsapp.w4b");
                whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
                startActivity(whatsappIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(), "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Like startShareIntent, but it also carries an EXTRA_TEXT message. setAction replaces the
     * ACTION_MAIN given to the constructor, and the second setType replaces text/plain, so the
     * intent goes out as an image/png send carrying both the text and the images.
     */
    private void startShareIntentWithText(ArrayList<Uri> fileUris, String text) {
        try {
            Intent i = new Intent(Intent.ACTION_MAIN);
            String toNumber = "910000000000@s.whatsapp.net";
            i.putExtra("jid", toNumber);
            i.setAction(Intent.ACTION_SEND);
            i.putExtra(Intent.EXTRA_TEXT, text);
            i.setType("text/plain");
            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
            i.setType("image/png");
            i.setPackage("com.whatsapp");
            startActivity(i);

        } catch (android.content.ActivityNotFoundException e) {
            try {
                Intent i = new Intent(Intent.ACTION_MAIN);
                String toNumber = "910000000000@s.whatsapp.net";
                i.putExtra("jid", toNumber);
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, text);
                i.setType("text/plain");
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, fileUris);
                i.setType("image/png");
                i.setPackage("com.whatsapp.w4b");
                startActivity(i);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(), "Whatsapp is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Text-only send to WhatsApp, with the same Business-package fallback and toast.
     */
    private void startShareTextIntent(String description) {
        try {

            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction(Intent.ACTION_SEND);
            whatsappIntent.setType("text/plain");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, description);
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent whatsappIntent = new Intent();
                whatsappIntent.setAction(Intent.ACTION_SEND);
                whatsappIntent.setType("text/plain");
                whatsappIntent.setPackage("com.whatsapp.w4b");
                whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT, description);
                startActivity(whatsappIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(getContext(), "WhatsApp is not installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the shared progress dialog and starts a simulated progress thread. The dialog is
     * static: it is created once and reused until hideLoaderDownload drops it or it closes itself.
     */
    private void showLoaderDownload() {

        // Creating the dialog needs an attached Activity. Without one, no dialog is made or shown,
        // but the progress thread below still starts.
        if (dialogDownload == null) {
            if (getActivity() != null) {
                try {
                    dialogDownload = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
                    dialogDownload.setMessage("Downloading Images ...");
                    dialogDownload.setCancelable(false);
                    dialogDownload.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    dialogDownload.setMax(100);
                    dialogDownload.setCanceledOnTouchOutside(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (dialogDownload != null) {
            dialogDownload.show();
        }
        // Reset before the thread starts, so a new loader counts from 0 even after an earlier one
        // stopped at 100.
        progressBarStatus = 0;
        fileSize = 0;

        progressBarStatus = 0;
        // simulated progress: one step every 200 ms up to 100
        new Thread(new Runnable() {
            public void run() {

                // One hundred steps of 200 ms take about 20 seconds before the dialog closes
                // itself, unless hideLoaderDownload sets the status to 100 first and ends the
                // loop.
                while (progressBarStatus < 100) {

                    progressBarStatus++;
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Progress updates are posted through the handler rather than touching the
                    // dialog from the worker thread.
                    progressBarHandler.post(new Runnable() {
                        public void run() {
                            if (dialogDownload != null) {
                                dialogDownload.setProgress(progressBarStatus);
                                if (progressBarStatus == 100) {
                                    dialogDownload.dismiss();
                                    dialogDownload = null;
                                }
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Only a dialog that is still showing is released. One that has closed itself at 100 was
     * already released then.
     */
    private void hideLoaderDownload() {
        if (dialogDownload != null) {
            if (dialogDownload.isShowing()) {
                dialogDownload.dismiss();
                // Pushing the status to 100 ends the worker loop at its next check, and any
                // runnable it still posts finds the dialog null and does nothing.
                progressBarStatus = 100;
                dialogDownload = null;
            }
        }
    }

    /**
     * Builds the share text from the margin's item and the user's settings. It first assembles an
     * optional link line by link type, a headline by sharing type, a dispatch date line while the
     * available date is still ahead, the store name, and an order line by contact type. Set and
     * piece items then differ in shipping rules, price block, tagline and the order of the body.
     * Sharing types 7, 8 and 9 get a short body with no description, source or weight.
     */
    private String createDescriptions(SetMargin setMargin, int shareType) {
        String itemdetails = setMargin.getItems().getItemDetail();

        String url = "";
        // Link type "4" links an image page by upload id and "2" links the user's shop search for
        // the upload id. "3" uses the short referral link from shareLink when it is ready. Any
        // other type, or null, adds no link.
        if (user.getLinkType() != null) {
            if (user.getLinkType().equalsIgnoreCase("4"))
            {
                url = "View Images :- http://images.example/show.php?ID=" + setMargin.getItems().getUploadId() + "\n\n";
            } else if (user.getLinkType().equalsIgnoreCase("2")) {
                url = "See Price or Shop Online here :- http://" + user.getDomainName() + "/shop/" + user.getCompanySlug() + "/search?searchText=" + setMargin.getItems().getUploadId() + "\n\n";
            } else if (user.getLinkType().equalsIgnoreCase("3")) {
                if (linkShort != null) {
                    url = "Install App :- " + linkShort + "\n\n";
                } else {
                    url = "";
                }

            } else {
                url = "";
            }
        } else {
            url = "";
        }
        String item;
        // Headlines by sharing type: 1, 3 and 5 use getItemNameS with a presenting line, and 2, 4
        // and 6 use getItemName. Type 7 uses getItemNameS plain, 8 uses getItemName with the brand
        // and set or single availability, and 9 uses getItemNameS with a pick line. Other types
        // get no headline, and a null type acts like 1.
        if (user.getSharingType() != null) {
            if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("5")) {
                item = "*\uD83D\uDC96 Presenting " + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")\uD83D\uDC96* \n\n";
            } else if (user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4") || user.getSharingType().equalsIgnoreCase("6")) {
                item = "*\uD83D\uDC96" + setMargin.getItems().getItemName() + " (" + setMargin.getItems().getUploadId() + ")\uD83D\uDC96* \n\n";
            } else if (user.getSharingType().equalsIgnoreCase("7")) {
                item = "*" + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")* \n\n";
            } else if (user.getSharingType().equalsIgnoreCase("8")) {
                if ("set".equals(setMargin.getItems().getPcsType().toLowerCase()))
                    item = "*" + setMargin.getItems().getItemName() + " (" + setMargin.getItems().getUploadId() + ") By " + setMargin.getItems().getBrandName() + " Full Set Available!* \n\n";
                else
                    item = "*" + setMargin.getItems().getItemName() + " (" + setMargin.getItems().getUploadId() + ") By " + setMargin.getItems().getBrandName() + " Single Pcs Available!* \n\n";
            } else if (user.getSharingType().equalsIgnoreCase("9")) {
                item = "*" + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ") Pick N Choose what you like most. Assured Quality & Rate!* \n\n";
            } else {
                item = "";
            }
        } else {
            item = "*\uD83D\uDC96 Presenting " + setMargin.getItems().getItemNameS() + " (" + setMargin.getItems().getUploadId() + ")\uD83D\uDC96* \n\n";
        }
        // Available dates are read as dd/MM/yyyy and printed as dd MMM yyyy. A parse failure only
        // omits the dispatch line.
        SimpleDateFormat sdfd = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        Date arrivalDate = null;
        String date = "";
        try {
            arrivalDate = sdfd.parse(setMargin.getItems().getAvailableDate());
            if (arrivalDate != null && System.currentTimeMillis() < arrivalDate.getTime()) {
                date = "\n*New Arrivals! Dispatch starts from" + sdf.format(arrivalDate)+"*\n";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The store name, when present, closes the text on its own line.
        String company = "";
        if (!TextUtils.isEmpty(user.getStoreName())) {
            company = "\n\n*- " + user.getStoreName() + "*";
        } else {
            company = "";
        }
        String orderInquiry = "";
        // Contact type "2" adds a chat link to the user's second WhatsApp number that carries the
        // upload id. Type "3" adds a call-or-chat line with that number. Other types add nothing.
        if (user.getContactType() != null) {
            if (user.getContactType().equalsIgnoreCase("2")) {
                orderInquiry = "*\uD83D\uDCF2For Order/Inquiry :- https://api.whatsapp.com/send?phone=" + user.getWhatsapp2() + "&text=" + setMargin.getItems().getUploadId() + "*\n";
            } else if (user.getContactType().equalsIgnoreCase("3")) {
                orderInquiry = "*\uD83D\uDCF2For Booking, Call/WhatsApp :-" + user.getWhatsapp2()  + "*\n";
            } else {
                orderInquiry = "";
            }
        } else {
            orderInquiry = "";
        }

        String shipping = "";
        // Set branch. The shipping lines for 1, 2 and 3 sets appear only when the user's country
        // is not India and the margin's isIsshipping flag is false. Each charge passes through
        // convertCurrency.
        if ("set".equals(setMargin.getItems().getPcsType().toLowerCase())) {
            String Shipping = "Set Shipping";
            if (!user.getCountryName().equalsIgnoreCase("India") && !setMargin.isIsshipping()) {
                shipping = "\n" + " 1 " + Shipping + " - " +
                        convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_1())) +
                        "\n 2 " + Shipping + " - " +
                        convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_2())) +
                        "\n 3 " + Shipping + " - " +
                        convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_3()));
            } else {
                shipping = "";
            }

            String stitching_price_enable = "";
            if (setMargin.isStaching()) {
                stitching_price_enable = " \n*Stitching :- " + setCurrencySymbol(setMargin.getStitching_amount()) + " Per Piece Extra* \n";
            } else {
                stitching_price_enable = "";
            }
            // GST line: types 1 and 3, or a null type, say prices include GST. Types 2 and 4 state
            // the item's GST percent as extra. Other types omit the line.
            String gst = "";
            if (user.getSharingType() != null) {
                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                    gst = "*\u2705All Price is Including GST*\n";
                } else if (user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4")) {
                    gst = "*\u2705+" + setMargin.getItems().getGstTax() + "% GST Extra*\n";
                } else {
                    gst = "";
                }
            } else {
                gst = "*\u2705All Price is Including GST*\n";
            }
            String pcsRate = "";
            String instock = "";
            // The price block and the "Full Set Only" tagline appear only for sharing types 1 to
            // 4, or a null type.
            if (user.getSharingType() == null || user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("4")) {
                pcsRate = setSETRate(setMargin.getItems(), setMargin.getMargin());
                instock = "*\u2733\uFE0FAvailable in Full Set Only!*\n";
            } else {
                pcsRate = "";
                instock = "";
            }
            String source = setMargin.getItems().getSource_type() + " Set with " + setMargin.getItems().getQuality() + " Quality";
            String weight = "";
            // Types 5 and 6 show the weight per piece: total weight over piece count, cut to two
            // decimals by roundUpValue. Example: 5 over 4 pieces gives 1.25. Other types show the
            // total weight.
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("5") || user.getSharingType().equalsIgnoreCase("6"))) {
                weight = roundUpValue(Double.parseDouble(setMargin.getItems().getWeight()) / Double.parseDouble(setMargin.getItems().getPcsQty()));
            } else {
                weight = setMargin.getItems().getWeight();
            }

            String myOwnText = setMargin.getCustom_text();
            String finalBody = "";
            // The short body drops a custom text equal to "Book order now!" in any letter case. It
            // appends the rest bare, without the markers the long body puts around the custom
            // text.
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("7") || user.getSharingType().equalsIgnoreCase("8") || user.getSharingType().equalsIgnoreCase("9"))) {
                if (myOwnText.equalsIgnoreCase("Book order now!")) {
                    myOwnText = "";
                }
                finalBody = item + "\u25AA\uFE0F Available Size :- " + setMargin.getItems().getSizeS() + "\n" + pcsRate + "\n" + gst + "" + date + "\n" + shipping + "\n"+stitching_price_enable+"\n"+instock+"\n" + orderInquiry + "\n" + url + "" + myOwnText + "" + company;
            } else {
                finalBody = item + "*\uD83D\uDD30Item Description\uD83D\uDD30* \n" + itemdetails + "\n\u25AA\uFE0F " + source + "\n\u25AA\uFE0F Approx Weight :- " + weight + "kg\n\u25AA\uFE0F Available Size :- " +
                        setMargin.getItems().getSizeS() + "\n" + pcsRate + "\n" + gst + "" + date + "\n" + shipping + "\n" +stitching_price_enable+ "\n"+ instock+"\n" + orderInquiry + "\n" + url + "\uD83C\uDF81" + setMargin.getCustom_text() + "\uD83C\uDF81" + company;
            }


            return finalBody;

        } else {
            // Piece branch. The shipping lines for 1, 2 and 3 pieces appear whenever isIsshipping
            // is false, with no country test.
            String pic = "Piece";
            if (!setMargin.isIsshipping()) {
                shipping = "\n" + " 1 " + pic + " Shipping - " +
                        convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_1())) +
                        "\n 2 " + pic + " Shipping - " +
                        convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_2())) +
                        "\n 3 " + pic + " Shipping - " +
                        convertCurrency(Double.valueOf(setMargin.getItems().getShipping_charge_3()));
            } else {
                shipping = "";
            }
            String stitching_price_enable = "";
            if (setMargin.isStaching()) {
                stitching_price_enable = " \n*Stitching :- " + setCurrencySymbol(setMargin.getStitching_amount()) + " Per Piece Extra* \n";
            } else {
                stitching_price_enable = "";
            }
            // The same GST rule as in the set branch.
            String gst = "";
            if (user.getSharingType() != null) {
                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                    gst = "*\u2705All Price is Including GST*\n";
                } else if (user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("4")) {
                    gst = "*\u2705+" + setMargin.getItems().getGstTax() + "% GST Extra*\n";
                } else {
                    gst = "";
                }
            } else {
                gst = "*\u2705All Price is Including GST*\n";
            }


            String pcsRate = "";
            String piecePunnchaline = "";
            // The price table from setPCSRate and the singles tagline appear only for sharing
            // types 1 to 4 or a null type.
            if (user.getSharingType() == null || user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("2") || user.getSharingType().equalsIgnoreCase("3") || user.getSharingType().equalsIgnoreCase("4")) {
                pcsRate = setPCSRate(setMargin.getItems(), setMargin.getMargin());
                piecePunnchaline = "*\u2733\uFE0FPick N Choose. Available in Singles!*\n";
            } else {
                pcsRate = "";
                piecePunnchaline = "";
            }
            String source = setMargin.getItems().getSource_type() + " Piece " + " with " + setMargin.getItems().getQuality() + " Quality";
            String myOwnText = setMargin.getCustom_text();
            String finalBody = "";
            if (user.getSharingType() != null && (user.getSharingType().equalsIgnoreCase("7") || user.getSharingType().equalsIgnoreCase("8") || user.getSharingType().equalsIgnoreCase("9"))) {
                if (myOwnText.equalsIgnoreCase("Book order now!")) {
                    myOwnText = "";
                }

                finalBody = item + "\u25AA\uFE0F Available Size :- " + setMargin.getItems().getSizeS() + "\n" + pcsRate + "\n" + gst + "" + date + "\n" + shipping + "\n" + stitching_price_enable + "\n" + piecePunnchaline + "\n" + orderInquiry + "\n" + url + "" + myOwnText + "" + company;
            } else {
                // In the long piece body the dispatch date line comes before the price table,
                // while the set body places it after the GST line.
                finalBody = item + "*\uD83D\uDD30Item Description\uD83D\uDD30* \n" + itemdetails + "\n\u25AA\uFE0F " + source + "\n\u25AA\uFE0F Approx Weight :- " + setMargin.getItems().getWeight() + "kg\n\u25AA\uFE0F Available Size :- " +
                        setMargin.getItems().getSizeS() + "\n" + date + "\n" + pcsRate + "\n" + gst + shipping + "\n" + stitching_price_enable + "\n" + piecePunnchaline + "\n" + orderInquiry + "\n" + url + "\uD83C\uDF81" + setMargin.getCustom_text() + "\uD83C\uDF81" + company;
            }


            return finalBody;
        }
    }


    /**
     * RoundingMode.DOWN truncates toward zero to at most two decimals and drops trailing zeros.
     * Examples: 10/3 gives "3.33", 2/3 gives "0.66" and 2.0 gives "2".
     */
    public String roundUpValue(Double d) {
        DecimalFormat df = new DecimalFormat("0.##");
        df.setRoundingMode(RoundingMode.DOWN);
        return df.format(d);
    }


    /**
     * Builds a long dynamic link carrying the user's referral code, then asks Firebase to shorten
     * it. The listener runs later: on success it stores the short link in linkShort for link type
     * 3 in createDescriptions, and on failure it logs and sets linkShort to null.
     */
    private void shareLink() {
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://links.example/R6GT?code=" + user.getReferralCode()))
                .setDynamicLinkDomain("links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            Log.e("Adapter", "onComplete: " + shortLink);
                            linkShort = shortLink.toString();
                        } else {
                            // Error
                            Log.e("test", "share: " + task.getException().getMessage());
                            task.getException().printStackTrace();
                            linkShort = null;
                        }
                    }
                });
    }

    /**
     * Multiplies by the user's exchange rate, rounds up to the user's roundoff decimals and adds
     * the user's currency symbol. Example: 100 at rate 0.125 with roundoff 0 gives 12.5, shown as
     * 13. Without an exchange rate the rate stays 1, so amounts are left unconverted.
     */
    private String convertCurrency(Double amount) {
        Double rate = 1.0;
        if (user != null && !TextUtils.isEmpty(user.getExchangeRate())) {
            rate = Double.parseDouble(user.getExchangeRate());
        }
        Integer roundOff = 0;
        // Roundoff is the number of decimals kept. An empty value keeps none.
        if (!TextUtils.isEmpty(user.getRoundoff())) {
            roundOff = Integer.parseInt(user.getRoundoff());
        }
        if (TextUtils.isEmpty(String.valueOf(amount))) {
            amount = 0.0;
        }
        BigDecimal converted = BigDecimal.valueOf(amount).multiply(BigDecimal.valueOf(rate));
        // Rounding works on the exact decimal product, so a whole amount stays whole.
        BigDecimal round = converted.setScale(roundOff, BigDecimal.ROUND_UP);
        String amountString = round.toPlainString();
        return setCurrencySymbolUser(amountString);
    }

    /**
     * Builds the set price lines for shared text. The margin argument is an amount, not a percent.
     * Sharing type "2" with a sell discount lists the catalog price, the discounted price with its
     * percent, and the average per piece; every other case lists a bold catalog price and the
     * average. Example: price 1000, margin "0", 10% off, 4 pieces, roundoff 0 and type 2 give
     * 1000, 900 and 225. An empty or non-numeric margin throws, and the catch returns "".
     */
    private String setSETRate(Items items, String margin) {
        try {
            if (!items.getPcsType().toLowerCase().equals("set"))
                return "";

            String catalogPriceString = "";
            String yourPrice = "";
            String averagePrice = "";
            String fullset = "";


            Double orignalRate = 0.0;
            if (!TextUtils.isEmpty(items.getSellPrice())) {
                orignalRate = Double.parseDouble(items.getSellPrice());
            }
            Double marginPercent = 0.0;
            if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginSet())) {
                marginPercent = Double.parseDouble(user.getDirectBillingDefaultMarginSet());
            }
            Integer pcsQty = 1;
            if (!TextUtils.isEmpty(items.getPcsQty())) {
                pcsQty = Integer.parseInt(items.getPcsQty());
            }
            Integer roundOff = 0;
            if (!TextUtils.isEmpty(user.getRoundoff())) {
                roundOff = Integer.parseInt(user.getRoundoff());
            }
            // a positive margin replaces the sell price
            if (Double.parseDouble(margin) > 0) {
                orignalRate = Double.parseDouble(margin);
                fullset = "\u25AA\uFE0F Full Set  :- " + items.getPcsQty() + " Qty\n";
            } else {
                fullset = "\u25AA\uFE0F Full Set :- " + items.getPcsQty() + "Qty\n";
            }
            if ("2".equalsIgnoreCase(user.getSharingType()) && items.getSellDiscount() > 0) {
                // Each amount is first rounded to roundoff decimals here, then multiplied by the
                // exchange rate and rounded up again in convertCurrency.
                catalogPriceString = "\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(orignalRate).setScale(roundOff, BigDecimal.ROUND_UP)))) + "/-\n";
                Double afterPrice = orignalRate - (orignalRate * items.getSellDiscount()) / 100;
                yourPrice = "*\u25AA\uFE0F Your Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(afterPrice).setScale(roundOff, BigDecimal.ROUND_UP)))) + "/- (" + items.getSellDiscount() + "% off)*" + "\n";
                Double calculatePieces1 = (afterPrice / pcsQty);
                // The average rounds half up, while the catalog and discounted prices round up.
                averagePrice = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(calculatePieces1).setScale(roundOff, BigDecimal.ROUND_HALF_UP)))) + "/- " + "\n";
            } else {
                catalogPriceString = "*\u25AA\uFE0F Catalog Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(orignalRate).setScale(roundOff, BigDecimal.ROUND_UP)))) + "/-*\n";
                Double calculatePieces1 = (orignalRate / pcsQty);
                averagePrice = "\u25AA\uFE0F Average Price :- " + convertCurrency(Double.valueOf(String.valueOf(new BigDecimal(calculatePieces1).setScale(roundOff, BigDecimal.ROUND_HALF_UP)))) + "/- " + "\n";
            }
            return catalogPriceString + yourPrice + averagePrice + fullset;

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the design and rate table for piece items shared with a description. Returns "" for
     * any type other than "pcs". Each price takes the sell price, subtracts the sell discount
     * percent and adds GST when the sharing type is 1, 3 or null. When the margin (the user's
     * default piece margin if none is given) is above zero it then adds the margin percent. The
     * result is rounded up to the user's roundoff decimals and converted. Example: 1000 with 10% off, 5% GST, type 1, margin 20 and roundoff 0 gives 900,
     * then 945, then 1134.
     */
    private String setPCSRate(Items items, String margin) {
        try {
            if (!items.getPcsType().toLowerCase().equals("pcs"))
                return "";

            List<PcsList> pcsLists = items.getPcsList();
            String baseDescription = " *\uD83D\uDD30Design No\uD83D\uDD30          \uD83D\uDD30Rate\uD83D\uDD30* \n";
            if (pcsLists != null && items.getPcsList().size() > 0) {
                // Same Rate items print one line for the whole range, priced from the item's own
                // sell price, discount and GST. Other items get one line per piece, each priced
                // from that piece's own values.
                if (items.getRate_type().equalsIgnoreCase("Same Rate")) {

                    Double orignalRate = 0.00;
                    Double marginPercent = 0.00;
                    if (!TextUtils.isEmpty(items.getSellPrice())) {
                        orignalRate = Double.parseDouble(items.getSellPrice());
                    }
                    if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginPcs())) {
                        marginPercent = Double.parseDouble(user.getDirectBillingDefaultMarginPcs());
                    }

                    // A given margin replaces the user's default piece margin. A non-numeric
                    // margin throws in parseDouble, and the catch returns "", which drops the
                    // whole table.
                    if (!TextUtils.isEmpty(margin)) {
                        marginPercent = Double.parseDouble(margin);
                    }
                    Integer pcsQty = 1;

                    Integer roundOff = 0;
                    if (!TextUtils.isEmpty(user.getRoundoff())) {
                        roundOff = Integer.parseInt(user.getRoundoff());
                    }
                    if (marginPercent > 0) {
                        if (items.getSellDiscount() > 0) {
                            if (items.getSellDiscount() > 0) {

                                orignalRate = orignalRate - (orignalRate * items.getSellDiscount()) / 100;
                            }
                        }
                        Double vat = (orignalRate * Double.valueOf(items.getGstTax())) / 100;
                        if (user.getSharingType() != null) {
                            if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                orignalRate = orignalRate + vat;
                            }
                        } else {
                            orignalRate = orignalRate + vat;
                        }
                        Double catalogPrice = orignalRate + (orignalRate * marginPercent) / 100;
                        BigDecimal rounded = new BigDecimal(catalogPrice).setScale(roundOff, BigDecimal.ROUND_UP);
                        String amountString = rounded.toPlainString();
                        String catalogPriceString = "  " + items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(amountString)) + "\n";

                        // One piece prints the item's design number alone. Several pieces print a
                        // range from the item's design number to the last piece's design number,
                        // joined by a dash.
                        if(items.getPcsList().size()==1){
                            catalogPriceString = "  " + items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(amountString)) + "\n";
                        }
                        else {
                            catalogPriceString = "  " + items.getDesignNo() + "-" + items.getPcsList().get(items.getPcsList().size() - 1).getDesignNo() + "               "  + convertCurrency(Double.valueOf(amountString)) + "\n ";
                        }
                        return baseDescription + catalogPriceString;
                    } else {
                        // With no positive margin, the price is the discounted rate plus GST where
                        // the sharing type adds it, with no markup.
                        if (items.getSellDiscount() > 0) {
                            if (items.getSellDiscount() > 0) {

                                orignalRate = orignalRate - (orignalRate * items.getSellDiscount()) / 100;
                            }
                        }
                        Double vat = (orignalRate * Double.valueOf(items.getGstTax())) / 100;
                        if (user.getSharingType() != null) {
                            if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                orignalRate = orignalRate + vat;
                            }
                        } else {
                            orignalRate = orignalRate + vat;
                        }
                        Double catalogPrice = orignalRate;
                        BigDecimal rounded = new BigDecimal(catalogPrice).setScale(roundOff, BigDecimal.ROUND_UP);
                        String amountString = rounded.toPlainString();
                        String catalogPriceString = "  " + items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(amountString)) + "\n";

                        if(items.getPcsList().size()==1){
                            catalogPriceString = "  " + items.getDesignNo() + "                     " + convertCurrency(Double.valueOf(amountString)) + "\n";
                        }
                        else {
                            catalogPriceString = "  " + items.getDesignNo() + "-" + items.getPcsList().get(items.getPcsList().size() - 1).getDesignNo() + "               "  + convertCurrency(Double.valueOf(amountString)) + "\n ";
                        }
                        return baseDescription + catalogPriceString;
                    }
                } else {
                    // Example per piece: a piece at 500 with no discount, 5% GST, sharing type 2
                    // and margin 10 skips GST and prints 550, before currency conversion.
                    for (PcsList pcsList : items.getPcsList()) {

                        Double orignalRate = 0.00;
                        Double marginPercent = 0.00;
                        if (!TextUtils.isEmpty(pcsList.getSellPrice())) {
                            orignalRate = Double.parseDouble(pcsList.getSellPrice());
                        }
                        if (user != null && !TextUtils.isEmpty(user.getDirectBillingDefaultMarginPcs())) {
                            marginPercent = Double.parseDouble(user.getDirectBillingDefaultMarginPcs());
                        }
                        if (!TextUtils.isEmpty(margin)) {
                            marginPercent = Double.parseDouble(margin);
                        }
                        Integer pcsQty = 1;

                        Integer roundOff = 0;
                        if (!TextUtils.isEmpty(user.getRoundoff())) {
                            roundOff = Integer.parseInt(user.getRoundoff());
                        }
                        if (marginPercent > 0) {
                            if (pcsList.getSellDiscount() > 0) {
                                if (pcsList.getSellDiscount() > 0) {

                                    orignalRate = orignalRate - (orignalRate * pcsList.getSellDiscount()) / 100;
                                }
                            }
                            Double vat = (orignalRate * Double.valueOf(pcsList.getGstTax())) / 100;
                            if (user.getSharingType() != null) {
                                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                    orignalRate = orignalRate + vat;
                                }
                            } else {
                                orignalRate = orignalRate + vat;
                            }
                            Double catalogPrice = orignalRate + (orignalRate * marginPercent) / 100;
                            BigDecimal rounded = new BigDecimal(catalogPrice).setScale(roundOff, BigDecimal.ROUND_UP);
                            String amountString = rounded.toPlainString();
                            String catalogPriceString = "  " + pcsList.getDesignNo() + "                     " + convertCurrency(Double.valueOf(amountString)) + "\n";

                            baseDescription = baseDescription + catalogPriceString;
                        } else {
                            if (pcsList.getSellDiscount() > 0) {
                                if (pcsList.getSellDiscount() > 0) {

                                    orignalRate = orignalRate - (orignalRate * pcsList.getSellDiscount()) / 100;
                                }
                            }
                            Double vat = (orignalRate * Double.valueOf(pcsList.getGstTax())) / 100;
                            if (user.getSharingType() != null) {
                                if (user.getSharingType().equalsIgnoreCase("1") || user.getSharingType().equalsIgnoreCase("3")) {
                                    orignalRate = orignalRate + vat;
                                }
                            } else {
                                orignalRate = orignalRate + vat;
                            }
                            Double catalogPrice = orignalRate;
                            BigDecimal rounded = new BigDecimal(catalogPrice).setScale(roundOff, BigDecimal.ROUND_UP);
                            String amountString = rounded.toPlainString();
                            String catalogPriceString = "  " + pcsList.getDesignNo() + "                     " + convertCurrency(Double.valueOf(amountString)) + "\n";
                            baseDescription = baseDescription + catalogPriceString;
                        }

                    }
                }
                return baseDescription;
            }
            // With no pieces, only the header line comes back.
            return baseDescription;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void createOtherIntentImage(ArrayList<Uri> fileUris) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, fileUris);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Sends plain text through the system chooser.
     */
    private void createOtherIntentText(String description) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, description);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Picked from the Facebook sheet. It opens the same margin dialog choice as the share buttons,
     * with share type 4, which onShare treats as a page post.
     */
    @Override
    public void shareFbPage(Items items) {

        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {

            setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
            setMarginDialog.setCallBackListnerSharing(this);
            setMarginDialog.setShareType(4);
            setMarginDialog.setCancelable(false);
            setMarginDialog.show(getFragmentManager(), "FixMarginDialog");

        } else {
            fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
            fixMarginDialog.setCallBackListnerSharing(this);
            fixMarginDialog.setShareType(4);
            fixMarginDialog.setCancelable(false);
            fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");

        }

    }

    /**
     * Uses share type 2, which onShare sends to the Facebook share dialog.
     */
    @Override
    public void shareFbWall(Items items) {

        if (sharedPreferences.getBoolean("PREF_CUSTOM_MARGIN", true)) {
            setMarginDialog = SetMarginDialog.newInstance(getContext(), items);
            setMarginDialog.setCallBackListnerSharing(this);
            setMarginDialog.setShareType(2);
            setMarginDialog.setCancelable(false);
            setMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        } else {
            fixMarginDialog = FixMarginDialog.newInstance(getContext(), items);
            fixMarginDialog.setCallBackListnerSharing(this);
            fixMarginDialog.setShareType(2);
            fixMarginDialog.setCancelable(false);
            fixMarginDialog.show(getFragmentManager(), "FixMarginDialog");
        }

    }
    /**
     * Opens a wa.me link to the retailer contact with a prefilled message naming the customer id
     * and upload id. Any failure, including no app to handle the link, is only logged.
     */
    public void startWhatsAppChatSupport(Context context) {
        try {
            String message = "Hi, I'm Cus ID - " + user.getCustomerId() + " interested in " + items.getUploadId();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me/" + user.getRetailerContact() + "/?text=" + message;
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as startWhatsAppChatSupport, with the design number added to the message.
     */
    public void startWhatsAppChatSupportDesign(Context context) {
        try {
            String message = "Hi, I'm Cus ID - " + user.getCustomerId() + " interested in " + items.getUploadId() + " and " + items.getDesignNo();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me/" + user.getRetailerContact() + "/?text=" + message;
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listener for the confirm inquiry dialog. The payload built in onViewClicked or onSendInquiry
     * goes to the presenter's inquiry service.
     */
    @Override
    public void onSubmit(JsonObject jsonObject) {
        presenter.sendInquiryService(jsonObject);
    }

    /**
     * Logs a view or share of the item with the payload {cus_id, item:[{upload_id, design_no,
     * type, shared_by}]}. bindData sends type "1" with an empty shared_by, and onShare sends type
     * "2" with "1", "2" or "3".
     */
    private void shareViewApi(String type,String share_by){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("upload_id", items.getUploadId());
        jsonObject.addProperty("design_no", items.getDesignNo());
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("shared_by", share_by);
        JsonArray jsonArray = new JsonArray();
        jsonArray.add(jsonObject);
        JsonObject objMain = new JsonObject();
        objMain.addProperty("cus_id", sharedPreferences.getString("PREF_USER_CUST_ID",""));
        objMain.add("item", jsonArray);
        presenter.shareView(objMain);
    }

    /**
     * Reads the logged-in user's id, then lists their pages. Without a current token the callback
     * gets no object, and the NullPointerException branch hides the loader, tells the user and
     * drops the picked images.
     */
    private void graphApi(){
        showLoader();
        GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                Log.e("check", "onCompleted: " + response.toString());
                try {
                    hideLoader();
                    Log.e("check", "onCompleted: id" + object.getString("id"));
                    getpageList(object.getString("id"));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    hideLoader();
                    imageList.clear();
                    Toast.makeText(getActivity(), "Something went wrong\nPlease try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
        Bundle parameters = new Bundle();
        // Only id, name and link are asked for. The id is what getpageList needs.
        parameters.putString("fields", "id,name,link");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Lists the user's pages and parses the response with Gson into MainResponse. When pages are
     * found they go to a non-cancelable sheet whose pick calls setCallbackSelectionList. When none
     * are found, a toast says so.
     */
    private void getpageList(String id) {
        // graphApi hid the loader just before calling here, so the loader is shown again for this
        // request.
        showLoader();
        Gson gson = new Gson();
        GraphRequest request = GraphRequest.newGraphPathRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/accounts",
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // A failed request answers no object.
                        if (response.getJSONObject() == null) {
                            hideLoader();
                            imageList.clear();
                            Toast.makeText(getActivity(), "Something went wrong\nPlease try again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        MainResponse mainResponse = gson.fromJson(response.getJSONObject().toString(), MainResponse.class);
                        if (mainResponse.getData().size() > 0) {
                            BottomSheetDialogGroupList pageListSheet = new BottomSheetDialogGroupList();
                            pageListSheet.setGroupList(mainResponse.getData());
                            pageListSheet.setCancelable(false);
                            pageListSheet.setSelectionListnerList(ProductDetailsFragment.this);
                            pageListSheet.show(getActivity().getSupportFragmentManager(), "grouplist");
                        } else {
                            Toast.makeText(getActivity(), "No Pages Found.", Toast.LENGTH_SHORT).show();
                        }
                        hideLoader();
                    }
                });
        Bundle parameters = new Bundle();
        // access_token is requested for each page because the uploads and posts are made with the
        // page's own token.
        parameters.putString("fields", "id,name,link,access_token");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Uses the picked page's id and token. It starts one upload per picked image, all at once
     * without waiting, or makes a text post when no images were picked. Example: three images
     * start three uploads, and the feed post fires when the third id arrives.
     */
    @Override
    public void setCallbackSelectionList(Datum datum) {

        showLoader();
        Log.e("id", "onCompleted: " + datum.getId());
        // ids left by an earlier share whose upload failed
        photoIds.clear();
        if (imageList.size() > 0) {

            for (int index = 0; index < imageList.size(); index++) {
                uploadPost(datum.getId(), datum.getAccessToken(), imageList.get(index));

            }
        } else {
            uploadPostDescription(datum.getId(), datum.getAccessToken());
        }
    }

    /**
     * imageList holds the images picked for the page post. photoIds collects uploaded photo ids in
     * the order responses arrive. Both are emptied after a post or a failed upload, and photoIds
     * again when a page is picked, so the next one starts fresh.
     */
    private List<Uri> imageList = new ArrayList<>();
    private List<String> photoIds = new ArrayList<>();

    /**
     * Stages one photo on the page with the page's token so it can be attached to a single feed
     * post later. When the number of ids reaches the number of picked images, it publishes them as
     * attached_media, with fbPageDesc as the message.
     */
    private void uploadPost(String pageId, String accessToken, Uri path) {
        GraphRequest request = null;
        Bundle params = new Bundle();

        // Unpublished and temporary, so the photo does not appear on its own before the combined
        // post.
        params.putString("published", "false");
        params.putString("temporary", "true");
        params.putString("access_token", accessToken);

        try {
            request = GraphRequest.newUploadPhotoRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/" + pageId + "/photos",
                    path, "",
                    params,
                    new GraphRequest.Callback() {
                        @Override
                        public void onCompleted(GraphResponse response) {
                            try {
                                // A response without an id goes to the catch, which drops the
                                // picked images, so no post is made, and tells the user.
                                photoIds.add(response.getJSONObject().getString("id"));
                                // once every photo is uploaded, publish them together in one post
                                if (imageList.size() == photoIds.size()) {
                                    // imageList is emptied before the post is sent, and photoIds
                                    // is emptied in the post's callback.
                                    imageList.clear();
                                    Gson gson = new Gson();
                                    JsonArray array = new JsonArray();
                                    for (int index = 0; index < photoIds.size(); index++) {
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("media_fbid", photoIds.get(index));
                                        array.add(jsonObject);
                                        Log.e(" list size", "onCompleted: " + photoIds.get(index));
                                    }
                                    Log.e("check", "onClick: " + gson.toJson(array) + "   ==== " + array);
                                    Bundle params = new Bundle();
                                    params.putString("attached_media", array.toString());
                                    params.putString("published", "true");
                                    params.putString("message", fbPageDesc);
                                    params.putString("access_token", accessToken);
                                    new GraphRequest(
                                            AccessToken.getCurrentAccessToken(),
                                            "/" + pageId + "/feed",
                                            params,
                                            HttpMethod.POST,
                                            new GraphRequest.Callback() {
                                                public void onCompleted(GraphResponse response) {
                                                    hideLoader();
                                                    photoIds.clear();
                                                    Log.e("check", "onCompleted: " + response.toString());
                                                    if (response.getError() == null)
                                                        Toast.makeText(getActivity(), "Posted Successfully. ", Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                    ).executeAsync();
                                }
                                Log.e("size", "onCompleted: " + photoIds.size());
                            } catch (JSONException | NullPointerException e) {
                                // a failed upload answers no object
                                hideLoader();
                                e.printStackTrace();
                                imageList.clear();
                                Toast.makeText(getActivity(), "Something went wrong\nPlease try again", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            // A Uri that cannot be opened skips this upload and hides the loader. The id count
            // then never reaches the picked total, so no feed post is made.
            hideLoader();
            e.printStackTrace();
        }
        if (request != null) {
            request.executeAsync();
        }
    }

    /**
     * Publishes fbPageDesc as a text-only page post with the page token. A toast confirms only
     * when the response has no error.
     */
    private void uploadPostDescription(String pageId, String accessToken) {
        showLoader();
        Bundle params = new Bundle();
        params.putString("published", "true");
        params.putString("message", fbPageDesc);
        params.putString("access_token", accessToken);
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/" + pageId + "/feed",
                params,
                HttpMethod.POST,
                new GraphRequest.Callback() {
                    public void onCompleted(GraphResponse response) {
                        hideLoader();
                        Log.e("check", "onCompleted: " + response.toString());
                        if (response.getError() == null)
                            Toast.makeText(getActivity(), "Posted Successfully. ", Toast.LENGTH_SHORT).show();
                    }
                }
        ).executeAsync();
    }

    /**
     * Short referral link from shareLink. It is null until that request succeeds, and null again
     * after a failure.
     */
    String linkShort = null;
    /**
     * Short product link from shareLinkType, following the same null rules.
     */
    String linkShortLinkType = null;

    /**
     * Builds a shop product link tagged with a source by share type: 1 is Whatsapp, 2 is Facebook
     * and anything else is Other. It then shortens the link asynchronously into linkShortLinkType.
     */
    private void shareLinkType(Items items, int shareType) {
        String source = "";
        if (shareType == 1) {
            source = "Whatsapp";
        } else if (shareType == 2) {
            source = "Facebook";
        } else {
            source = "Other";
        }
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://shop-links.example/link=http://" + user.getDomainName() + "/shop/" + user.getCompanySlug() + "/product/" + items.getUploadId() + "?utm_source=" + source))
                .setDynamicLinkDomain("shop-links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder()
                                .build())
                .buildDynamicLink();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(dynamicLink.getUri())
                .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Uri flowchartLink = task.getResult().getPreviewLink();
                            Log.e("Adapter", "onComplete: " + shortLink);
                            linkShortLinkType = shortLink.toString();
                        } else {
                            // Error
                            Log.e("test", "share: " + task.getException().getMessage());
                            task.getException().printStackTrace();
                            linkShortLinkType = null;
                        }
                    }
                });
    }

    /**
     * Images picked in the selection sheet start the page flow. They are appended to imageList,
     * which a finished or failed share has emptied.
     */
    @Override
    public void setCallbackListner(List<Uri> list) {
        imageList.addAll(list);
        graphApi();
    }
    @Override
    protected int createLayout() {
        return R.layout.fragment_product_details;
    }

    /**
     * Returns itself, since the fragment implements ProductDetailsView.
     */
    @Override
    protected ProductDetailsView createView() {
        return this;
    }
}

/*
 * Shows product items in a RecyclerView, one row_product_list row per item, and reports taps,
 * share taps and priority changes back through ItemListener. onCreateViewHolder inflates a row,
 * and the ViewHolder binds its views through ButterKnife and hooks the click listeners.
 * onBindViewHolder then fills each view from the item at that position and hands pricing to
 * setSETRate or setPCSRate, depending on the piece type. All rows share the item list, the user
 * read from SharedPreferences at construction, and the set of priority upload ids. addAll replaces
 * the list contents without sending a change notification.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.model.Items;
import com.talmeto.application.model.User;
import com.talmeto.application.utils.TimeAgo;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ItemsListAdapter extends RecyclerView.Adapter<ItemsListAdapter.ViewHolder> {
    private SimpleDateFormat fmt = new SimpleDateFormat("dd MMM yyyy hh:mm a");
    private DateFormat formatter;
    private Date today;
    private DateFormat formatternew;

    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. addAll clears and refills this same object,
     * and the click handlers index into it at tap time.
     */
    private List<Items> itemsList;
    private ItemListener itemListener;
    /** Upload ids whose priority box was checked in this list; each row's box is bound from it. */
    private Set<String> priorityIds = new HashSet<>();

    /**
     * The account parsed once, at construction, from the "PREF_USER_ACCOUNT" JSON. Its title flag
     * decides which item name is shown, and later changes to the stored account are not seen by
     * this adapter.
     */
    User user;

    public ItemsListAdapter(Context mContext, List<Items> itemsList, ItemListener itemListener) {
        this.mContext = mContext;
        this.itemsList = itemsList;
        this.itemListener = itemListener;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
        formatternew = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Reads the private preferences file named "Garmato"; a missing key yields an empty
        // string, which is what Gson is then asked to parse.
        SharedPreferences sp = this.mContext.getSharedPreferences("Garmato",
                Context.MODE_PRIVATE);
        String userJson = sp.getString("PREF_USER_ACCOUNT", "");
        user = new Gson().fromJson(userJson, User.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_product_list, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Several views below are written only when the item has a value. A reused holder can
        // therefore keep the previous row's title, weight, size, piece count or time text when the
        // new item's value is empty.
        Items items = itemsList.get(position);

        if (items.getImages() != null && items.getImages().getMixImage() != null) {
            // fetch() starts loading the mix image into Picasso's cache with no target. The next
            // load asks for the same URL and draws it into the row, showing the placeholder until
            // it arrives or if it fails.
            Picasso.get()
                    .load(items.getImages().getMixImage())
                    .fetch();
        }

        if (items.getImages() != null && items.getImages().getMixImage() != null) {
            Picasso.get()
                    .load(items.getImages().getMixImage())

                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.imgAllInOneImage);

        } else {
            // With no images or no mix image the placeholder is still loaded, so a reused holder
            // does not keep the previous row's picture.
            Picasso.get()
                    .load(R.drawable.image_placeholder)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.imgAllInOneImage);
        }

        // The sharing strip is made visible on every bind, whatever the item.
        holder.layoutSharing.setVisibility(View.VISIBLE);

        // A flag equal to "1" in any letter case shows getItemName, any other non-null flag shows
        // getItemNameS, and a null flag falls back to getItemName. For example, flag "0" shows
        // getItemNameS. If the chosen name is empty, the title text is left unchanged.
        if (user.getProductTitleFlag() != null) {
            if (user.getProductTitleFlag().equalsIgnoreCase("1")) {
                if (!TextUtils.isEmpty(items.getItemName())) {
                    holder.txtTitle.setText(items.getItemName());
                }
            } else if (!TextUtils.isEmpty(items.getItemNameS())) {
                holder.txtTitle.setText(items.getItemNameS());
            }
        } else if (!TextUtils.isEmpty(items.getItemName())) {
            holder.txtTitle.setText(items.getItemName());
        }


        if (!TextUtils.isEmpty(items.getSource_type())) {
            holder.layoutSourceType.setVisibility(View.VISIBLE);
            holder.txtViewSourceType.setText(items.getSource_type());
        } else {
            holder.layoutSourceType.setVisibility(View.GONE);
        }

        // llOriginalBrand is hidden in both branches, so the brand appears only through
        // txtViewBrandName, while txtOriginalBrandName is still kept in step with it.
        if (!TextUtils.isEmpty(items.getBrandName())) {
            holder.llOriginalBrand.setVisibility(View.GONE);
            holder.txtViewBrandName.setVisibility(View.VISIBLE);
            holder.txtOriginalBrandName.setText(items.getBrandName());
            holder.txtViewBrandName.setText(items.getBrandName());
        } else {
            holder.txtViewBrandName.setVisibility(View.GONE);
            holder.llOriginalBrand.setVisibility(View.GONE);
        }

        // Only the integer part of the discount, as intValue gives it, decides whether the badge
        // shows. The badge text itself uses the full value followed by "% OFF".
        if (items.getSellDiscount().intValue() > 0) {
            holder.txtDiscount.setVisibility(View.VISIBLE);
            holder.txtDiscount.setText(items.getSellDiscount() + "% OFF");
        } else {
            holder.txtDiscount.setVisibility(View.GONE);
        }

        // Both calls run, but each returns at once unless the piece type is its own: "set" for
        // setSETRate and "pcs" for setPCSRate, compared in lower case. A type that is neither
        // leaves the price views as the previous bind left them.
        setSETRate(holder, items);

        setPCSRate(holder, items);

        // For sets the count is the stated pcsQty. Otherwise it is the number of entries in
        // pcsList, so three designs show "3" under the "Design" label.
        if (items.getPcsType().toLowerCase().equals("set")) {
            holder.textQtyLabel.setText("Full Set");

            if (!TextUtils.isEmpty(items.getPcsQty())) {
                holder.txtPicesCount.setText(items.getPcsQty());
            }
        } else {
            holder.textQtyLabel.setText("Design");
            if (items.getPcsList() != null) {
                holder.txtPicesCount.setText(String.valueOf(items.getPcsList().size()));
            }
        }

        if (!TextUtils.isEmpty(items.getWeight())) {
            holder.txtWeight.setText("" + items.getWeight());
        }

        if (!TextUtils.isEmpty(items.getSizeS())) {
            holder.txtSize.setText(items.getSizeS());
        }

        if (!TextUtils.isEmpty(items.getItemDetail())) {
            holder.layoutDesc.setVisibility(View.VISIBLE);
            holder.txtDescription.setVisibility(View.VISIBLE);
            holder.txtDescription.setText(items.getItemDetail());
        } else {
            holder.layoutDesc.setVisibility(View.GONE);
            holder.txtDescription.setVisibility(View.GONE);
        }

        // convertToDuration runs twice, once to test for an empty result and once to get the text.
        // Only a non-empty result replaces the time shown.
        if (!TextUtils.isEmpty(items.getUpdated()) && !TextUtils.isEmpty(TimeAgo.convertToDuration(items.getUpdated()))) {
            holder.txtUpdated.setText(TimeAgo.convertToDuration(items.getUpdated()));
        }

        // The listener is replaced on every bind, so a reused holder reports the upload id of the
        // item bound now. It passes "1" when checked and "0" when cleared. The previous item's
        // listener is removed first, so binding the box reports nothing.
        holder.checkboxSetPriority.setOnCheckedChangeListener(null);
        holder.checkboxSetPriority.setChecked(priorityIds.contains(items.getUploadId()));
        holder.checkboxSetPriority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // Ids are kept by string value, so two rows with the same upload id share one
                    // checked state.
                    priorityIds.add(items.getUploadId());
                    itemListener.setPriority(items.getUploadId(), "1");
                } else {
                    priorityIds.remove(items.getUploadId());
                    itemListener.setPriority(items.getUploadId(), "0");
                }

            }
        });

        // Both branches use green. A day count above zero gives a pre-booking text, so 3 gives
        // "Available In 3 days Pre-Book Now!". Zero or a negative count gives "Available On
        // Booking!".
        if (!TextUtils.isEmpty(items.getAvailableDate())) {
            holder.txtAvailability.setVisibility(View.VISIBLE);
            int days = TimeAgo.calculateDaysDiff(items.getAvailableDate());
            if (days > 0) {
                holder.txtAvailability.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.txtAvailability.setText("Available In " + String.valueOf(days) + " days Pre-Book Now!");
            } else {
                holder.txtAvailability.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.txtAvailability.setText("Available On Booking!");
            }
        } else {
            holder.txtAvailability.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. It can only be null if the constructor got null and addAll
        // has not run yet.
        if (itemsList != null) {
            return itemsList.size();
        }
        return 0;
    }

    /**
     * If the list is null, a new ArrayList is made. Otherwise the existing list, which is the one
     * passed to the constructor, is emptied in place, so the caller holding it sees the same
     * change. No notify call is made here, so rows change only after the adapter is notified
     * elsewhere.
     */
    public void addAll(List<Items> listData) {
        if (itemsList == null) {
            itemsList = new ArrayList<>();
        } else {
            itemsList.clear();
        }
        itemsList.addAll(listData);
    }

    /**
     * Returns the live list behind the adapter, so edits to it change what the rows show after the
     * next notify.
     */
    public List<Items> getAll() {
        return this.itemsList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAllInOneImage)
        ImageView imgAllInOneImage;
        @BindView(R.id.txtViewBrandName)
        AppCompatTextView txtViewBrandName;
        @BindView(R.id.txtUpdated)
        AppCompatTextView txtUpdated;
        @BindView(R.id.framLayout)
        FrameLayout framLayout;
        @BindView(R.id.txtTitle)
        AppCompatTextView txtTitle;
        @BindView(R.id.txtSetPriceWithDiscount)
        AppCompatTextView txtSetPriceWithDiscount;
        @BindView(R.id.txtSetPrice)
        AppCompatTextView txtSetPrice;
        @BindView(R.id.txtDiscount)
        AppCompatTextView txtDiscount;
        @BindView(R.id.txtPicesPrice)
        AppCompatTextView txtPicesPrice;
        @BindView(R.id.txtUnit)
        AppCompatTextView txtUnit;
        @BindView(R.id.txtPicesCount)
        AppCompatTextView txtPicesCount;
        @BindView(R.id.txtWeight)
        AppCompatTextView txtWeight;
        @BindView(R.id.txtSize)
        AppCompatTextView txtSize;
        @BindView(R.id.llAvailability)
        LinearLayout llAvailability;
        @BindView(R.id.txtDescription)
        AppCompatTextView txtDescription;
        @BindView(R.id.layoutDesc)
        LinearLayout layoutDesc;
        @BindView(R.id.txtOffersDescription)
        AppCompatTextView txtOffersDescription;
        @BindView(R.id.layoutOffers)
        LinearLayout layoutOffers;
        @BindView(R.id.layoutSourceType)
        LinearLayout layoutSourceType;
        @BindView(R.id.txtOriginalBrandName)
        AppCompatTextView txtOriginalBrandName;
        @BindView(R.id.llOriginalBrand)
        LinearLayout llOriginalBrand;
        @BindView(R.id.llDiscount)
        LinearLayout llDiscount;
        @BindView(R.id.txtAvailability)
        AppCompatTextView txtAvailability;
        @BindView(R.id.llDetail)
        LinearLayout llDetail;
        @BindView(R.id.imgShare)
        ImageView imgShare;
        @BindView(R.id.imgFacebook)
        ImageView imgFacebook;
        @BindView(R.id.imgSharingOther)
        ImageView imgSharingOther;

        @BindView(R.id.txtSetDesignNo)
        AppCompatTextView txtSetDesignNo;

        @BindView(R.id.textQtyLabel)
        AppCompatTextView textQtyLabel;
        @BindView(R.id.txtViewSourceType)
        AppCompatTextView txtViewSourceType;

        @BindView(R.id.layoutSharing)
        LinearLayout layoutSharing;

        @BindView(R.id.checkboxSetPriority)
        AppCompatCheckBox checkboxSetPriority;

        /**
         * ButterKnife.bind fills the fields above by id through
         * ItemsListAdapter$ViewHolder_ViewBinding. Each listener reads getAdapterPosition when the
         * tap happens rather than when the holder is created, so a holder reused for another row
         * reports the item it shows now.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> itemListener.onItemClick(itemsList.get(getAdapterPosition())));
            imgShare.setOnClickListener(view -> {
                itemListener.onWhatsappClick(itemsList.get(getAdapterPosition()));
            });

            imgFacebook.setOnClickListener(view -> {
                itemListener.onFacebookClick(itemsList.get(getAdapterPosition()));
            });
            imgSharingOther.setOnClickListener(view -> {
                itemListener.onOtherClick(itemsList.get(getAdapterPosition()));
            });
        }
    }


    /**
     * Callbacks to the screen that owns the list. setPriority receives the upload id together with
     * "1" when the box is checked or "0" when it is cleared.
     */
    public interface ItemListener {
        public void onItemClick(Items items);

        public void onWhatsappClick(Items items);

        public void onFacebookClick(Items items);

        public void onOtherClick(Items items);

        public void setPriority(String uploadId, String setPriority);
    }

    /**
     * Prices a "set" item. With sell price "999", discount 15 and pcsQty "4": 999 − 149.85 =
     * 849.15 is rounded up to ₹850 and shown with the GST suffix, the full ₹999 is struck through
     * in the secondary colour, and the piece price is 849.15 / 4 = 212.2875, rounded half-up to
     * ₹212. A zero discount, or one that brings the price to 0 or below, shows the plain price
     * without strike-through.
     */
    public void setSETRate(ViewHolder holder, Items items) {
        // Failures are caught and printed. A sell price or pcsQty that is not a number, or pcsQty
        // "0", stops the method at that step with earlier views already written. A pcsQty of "0"
        // makes the per-piece value infinite, and the BigDecimal constructor rejects it.
        try {

            if (!items.getPcsType().toLowerCase().equals("set")) {
                return;
            }

            Double sellSetPrice = 0.0;

            if (!TextUtils.isEmpty(items.getSellPrice())) {
                sellSetPrice = Double.parseDouble(items.getSellPrice());
            }

            Double discount_percentage = 0.0;
            if (items.getSellDiscount().intValue() > 0) {
                discount_percentage = (double) items.getSellDiscount().intValue();
            }

            // The quantity defaults to 1, so an empty pcsQty makes the piece price equal to the
            // set price.
            Integer pcs_qty = 1;

            if (!TextUtils.isEmpty(items.getPcsQty())) {
                pcs_qty = Integer.parseInt(items.getPcsQty());
            }

            Double sellSetPriceDis = 0.0;
            if (discount_percentage > 0) {
                sellSetPriceDis = sellSetPrice - ((sellSetPrice * discount_percentage) / 100);
            }

            if (sellSetPriceDis > 0) {
                holder.txtSetPriceWithDiscount.setVisibility(View.VISIBLE);
                // ROUND_UP to zero decimals, so 849.15 becomes 850 and 900.0 stays 900.
                BigDecimal bigDecimal = new BigDecimal(sellSetPriceDis).setScale(0, BigDecimal.ROUND_UP);
                holder.txtSetPriceWithDiscount.setText(setCurrencySymbol(String.valueOf(bigDecimal)) + "+" + items.getGstTax() + "% GST");

                //without discount price return BigDecimal

                BigDecimal bigDecimalMain = new BigDecimal(sellSetPrice).setScale(0, BigDecimal.ROUND_UP);
                holder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimalMain)));
                // The strike-through flag is OR-ed in here and masked out in the other branch,
                // because the same view is reused across rows with and without a discount.
                holder.txtSetPrice.setPaintFlags(holder.txtSetPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorSecoundaryText));

                Double piecsPriceDis = sellSetPriceDis / pcs_qty;
                BigDecimal bigDecimalPiecs = new BigDecimal(piecsPriceDis).setScale(0, BigDecimal.ROUND_HALF_UP);
                holder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimalPiecs)));
            } else {
                holder.txtSetPriceWithDiscount.setVisibility(View.GONE);
                BigDecimal bigDecimal = new BigDecimal(sellSetPrice).setScale(0, BigDecimal.ROUND_UP);
                holder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal)) + "+" + items.getGstTax() + "% GST");
                holder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
                holder.txtSetPrice.setPaintFlags(holder.txtSetPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                Double picesPrice = sellSetPrice / pcs_qty;
                BigDecimal bigDecimal1 = new BigDecimal(picesPrice).setScale(0, BigDecimal.ROUND_HALF_UP);
                holder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal1)));
            }
            holder.txtPicesPrice.setVisibility(View.VISIBLE);
            holder.txtUnit.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //set only pcs_rate
    private void setPCSRate(ViewHolder holder, Items items) {
        // Applies the same discount and rounding rules as setSETRate, with no split by quantity.
        // The piece price text gets the same rounded-up value as the main price, so 500 with 10%
        // off gives ₹450 in both. Both the piece price and unit views are then hidden, so that
        // text is not shown for piece items.
        try {
            if (!items.getPcsType().toLowerCase().equals("pcs")) {
                return;
            }
            Double sellSetPrice = 0.0;

            if (!TextUtils.isEmpty(items.getSellPrice())) {
                sellSetPrice = Double.parseDouble(items.getSellPrice());
            }

            Double discount_percentage = 0.0;
            if (items.getSellDiscount().intValue() > 0) {
                discount_percentage = (double) items.getSellDiscount().intValue();
            }

            Double sellSetPriceDis = 0.0;
            if (discount_percentage > 0) {
                sellSetPriceDis = sellSetPrice - ((sellSetPrice * discount_percentage) / 100);
            }

            if (sellSetPriceDis > 0) {
                holder.txtSetPriceWithDiscount.setVisibility(View.VISIBLE);
                BigDecimal bigDecimal = new BigDecimal(sellSetPriceDis).setScale(0, BigDecimal.ROUND_UP);
                holder.txtSetPriceWithDiscount.setText(setCurrencySymbol(String.valueOf(bigDecimal)) + "+" + items.getGstTax() + "% GST");

                //without discount price return BigDecimal

                BigDecimal bigDecimalMain = new BigDecimal(sellSetPrice).setScale(0, BigDecimal.ROUND_UP);
                holder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimalMain)));
                holder.txtSetPrice.setPaintFlags(holder.txtSetPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorSecoundaryText));


                holder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal)));

            } else {
                holder.txtSetPriceWithDiscount.setVisibility(View.GONE);
                BigDecimal bigDecimal = new BigDecimal(sellSetPrice).setScale(0, BigDecimal.ROUND_UP);
                holder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal)) + "+" + items.getGstTax() + "% GST");
                holder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
                holder.txtSetPrice.setPaintFlags(holder.txtSetPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);


                holder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal)));
            }

            holder.txtPicesPrice.setVisibility(View.GONE);
            holder.txtUnit.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prefixes the rupee sign with no spacing or digit grouping, so "850" becomes "₹850".
     */
    public String setCurrencySymbol(String price) {
        return "\u20b9" + price;
    }
}

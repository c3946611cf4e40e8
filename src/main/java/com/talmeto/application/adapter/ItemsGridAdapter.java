/*
 * Shows a list of Items as product cards in a RecyclerView, filling in title, brand, discount, set
 * or per-piece prices, quantity, availability and a priority checkbox for each row.
 * onCreateViewHolder inflates row_product_grid, and the ViewHolder binds its views through
 * ButterKnife and wires the click handlers. onBindViewHolder then fills the row and hands pricing
 * to setSETRate and setPCSRate, of which at most one acts, depending on the item's pcsType. Clicks
 * and checkbox changes go out through the ItemListener given to the constructor, and priorityIds
 * keeps the checked state across recycled rows.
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

public class ItemsGridAdapter extends RecyclerView.Adapter<ItemsGridAdapter.ViewHolder> {
    private Context mContext;
    private List<Items> itemsList;
    /**
     * Receives row clicks, share clicks and priority changes. It is called from the ViewHolder's
     * click lambdas and from the checkbox listener set in onBindViewHolder.
     */
    private ItemListener itemListener;
    private SimpleDateFormat fmt = new SimpleDateFormat("dd MMM yyyy hh:mm a");
    private DateFormat formatter;
    private Date today;
    private DateFormat formatternew;
    /** Upload ids whose priority box was checked in this list; each row's box is bound from it. */
    private Set<String> priorityIds = new HashSet<>();
    /**
     * Decoded once in the constructor and dereferenced on every bind. A stored account must exist
     * before rows are bound, because Gson returns null for the empty default string.
     */
    User user;

    /**
     * The list is held by reference, not copied, so addAll's clear and refill act on the caller's
     * own list.
     */
    public ItemsGridAdapter(Context mContext, List<Items> itemsList, ItemListener itemListener) {
        this.mContext = mContext;
        this.itemsList = itemsList;
        this.itemListener = itemListener;
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        today = new Date();
        formatternew = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SharedPreferences prefs = mContext.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("PREF_USER_ACCOUNT", "");
        user = gson.fromJson(json, User.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing true would
        // make inflate return the parent instead of the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_grid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        final Items items = itemsList.get(position);
        // fetch only warms Picasso's cache for the URL and has no target. The load below displays
        // the same URL, with the placeholder shown while loading and on error.
        if (items.getImages() != null && items.getImages().getMainImage() != null) {
            Picasso.get()
                    .load(items.getImages().getMainImage())
                    .fetch();
        }
        if (items.getImages() != null && items.getImages().getMainImage() != null) {
            Picasso.get()
                    .load(items.getImages().getMainImage())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(viewHolder.imgAllInOneImage);
        } else {
            // With no main image the placeholder is loaded explicitly, so a recycled row does not
            // keep the previous item's picture.
            Picasso.get()
                    .load(R.drawable.image_placeholder)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(viewHolder.imgAllInOneImage);
        }

        viewHolder.layoutSharing.setVisibility(View.VISIBLE);


        // The title comes from getItemName when the flag is "1" (in any case). Any other non-null
        // flag uses getItemNameS, and a null flag falls back to getItemName. An empty chosen name
        // leaves the text view as it was.
        if (user.getProductTitleFlag() != null) {
            if (user.getProductTitleFlag().equalsIgnoreCase("1")) {
                if (!TextUtils.isEmpty(items.getItemName())) {
                    viewHolder.txtTitle.setText(items.getItemName());
                }
            } else {
                if (!TextUtils.isEmpty(items.getItemNameS())) {
                    viewHolder.txtTitle.setText(items.getItemNameS());
                }

            }
        } else {
            if (!TextUtils.isEmpty(items.getItemName())) {
                viewHolder.txtTitle.setText(items.getItemName());
            }

        }


        if (!TextUtils.isEmpty(items.getSource_type())) {
            viewHolder.layoutSourceType.setVisibility(View.VISIBLE);
            viewHolder.txtViewSourceType.setText(items.getSource_type());
        } else {
            viewHolder.layoutSourceType.setVisibility(View.GONE);
        }


        // Only txtViewBrandName becomes visible here. llOriginalBrand is hidden in both branches,
        // even though txtOriginalBrandName is filled.
        if (!TextUtils.isEmpty(items.getBrandName())) {
            viewHolder.llOriginalBrand.setVisibility(View.GONE);
            viewHolder.txtViewBrandName.setVisibility(View.VISIBLE);
            viewHolder.txtOriginalBrandName.setText(items.getBrandName());
            viewHolder.txtViewBrandName.setText(items.getBrandName());
        } else {
            viewHolder.txtViewBrandName.setVisibility(View.GONE);
            viewHolder.llOriginalBrand.setVisibility(View.GONE);
        }

        // The visibility test uses intValue, but the label prints the raw value. A discount of
        // 12.5 therefore shows "12.5% OFF", while 0.5 truncates to 0 and hides the badge.
        if (items.getSellDiscount().intValue() > 0) {
            viewHolder.txtDiscount.setVisibility(View.VISIBLE);
            viewHolder.txtDiscount.setText(items.getSellDiscount() + "% OFF");
        } else {
            viewHolder.txtDiscount.setVisibility(View.GONE);
        }
        // Both methods are called for every item, and each returns at once unless pcsType is "set"
        // or "pcs" respectively, compared case-insensitively. For any other type neither touches
        // the price views.
        setSETRate(viewHolder, items);
        setPCSRate(viewHolder, items);
        // For sets the count is the pcsQty text as given. Otherwise it is the number of entries in
        // pcsList, so three designs show "3".
        if (items.getPcsType().toLowerCase().equals("set")) {
            viewHolder.textQtyLabel.setText("Full Set");
            if (!TextUtils.isEmpty(items.getPcsQty())) {
                viewHolder.txtPicesCount.setText(items.getPcsQty());
            }
        } else {
            viewHolder.textQtyLabel.setText("Design");
            if (items.getPcsList() != null) {
                viewHolder.txtPicesCount.setText(String.valueOf(items.getPcsList().size()));
            }
        }
        if (!TextUtils.isEmpty(items.getWeight())) {
            viewHolder.txtWeight.setText("" + items.getWeight());
        }
        if (!TextUtils.isEmpty(items.getSizeS())) {
            viewHolder.txtSize.setText(items.getSizeS());
        }

        if (!TextUtils.isEmpty(items.getItemDetail())) {
            viewHolder.layoutDesc.setVisibility(View.VISIBLE);
            viewHolder.txtDescription.setVisibility(View.VISIBLE);
            viewHolder.txtDescription.setText(items.getItemDetail());
        } else {
            viewHolder.layoutDesc.setVisibility(View.GONE);
            viewHolder.txtDescription.setVisibility(View.GONE);
        }


        // The relative time is written only when both the raw timestamp and its converted form are
        // non-empty. Otherwise txtUpdated keeps its current text.
        if (!TextUtils.isEmpty(items.getUpdated())) {
            if (!TextUtils.isEmpty(TimeAgo.convertToDuration(items.getUpdated()))) {
                viewHolder.txtUpdated.setText(TimeAgo.convertToDuration(items.getUpdated()));
            }
        }
        if (!TextUtils.isEmpty(items.getAvailableDate())) {
            viewHolder.txtAvailability.setVisibility(View.VISIBLE);
            // A positive day count gets the pre-book message, so 3 gives "Available In 3 days
            // Pre-Book Now!". Zero or a negative count shows the on-booking message, and both
            // cases use the green color.
            int days = TimeAgo.calculateDaysDiff(items.getAvailableDate());
            if (days > 0) {
                viewHolder.txtAvailability.setTextColor(mContext.getResources().getColor(R.color.green));
                viewHolder.txtAvailability.setText("Available In " + String.valueOf(days) + " days Pre-Book Now!");
            } else {
                viewHolder.txtAvailability.setTextColor(mContext.getResources().getColor(R.color.green));
                viewHolder.txtAvailability.setText("Available On Booking!");
            }

        } else {
            viewHolder.txtAvailability.setVisibility(View.GONE);

        }

        // The previous item's listener is removed first, so binding the box reports nothing.
        viewHolder.checkboxSetPriority.setOnCheckedChangeListener(null);
        // The checked state comes from priorityIds, looked up by upload id, not from the recycled
        // view. A box checked on one item therefore does not show on another item that reuses its
        // row.
        viewHolder.checkboxSetPriority.setChecked(priorityIds.contains(items.getUploadId()));
        // priorityIds is updated on each toggle, so later binds of this item restore the box. The
        // listener receives "1" when the box is checked and "0" when it is cleared.
        viewHolder.checkboxSetPriority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    priorityIds.add(items.getUploadId());
                    itemListener.setPriority(items.getUploadId(), "1");
                } else {
                    priorityIds.remove(items.getUploadId());
                    itemListener.setPriority(items.getUploadId(), "0");
                }

            }
        });

    }

    /**
     * Replaces the contents rather than appending. An existing list is cleared in place, which
     * also empties the list the caller gave the constructor, because the adapter holds that same
     * object. No notify call is made, so the caller must notify the RecyclerView afterward for the
     * rows to refresh.
     */
    public void addAll(List<Items> listData) {
        if (itemsList == null) {
            itemsList = new ArrayList<>();
        } else {
            itemsList.clear();
        }
        itemsList.addAll(listData);

    }

    public List<Items> getAll() {
        return itemsList;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {

    }

    /**
     * Fills the price views for items whose pcsType is "set", showing the set price and a
     * per-piece price. Any exception, such as a non-numeric sellPrice or pcsQty, is caught and
     * printed, and views already written keep their new text.
     */
    public void setSETRate(ViewHolder viewHolder, Items items) {
        try {
            if (!items.getPcsType().toLowerCase().equals("set")) {
                return;
            }
            Double dpurchase_price = 0.0, discounted_price = 0.0, discount = 0.0, price_standard = 0.0;
            // Defaults to 1, so the per-piece price equals the set price when pcsQty is empty. A
            // pcsQty of "0" makes the division infinite, new BigDecimal then throws, and the catch
            // leaves the per-piece text unchanged.
            Integer set_pcs_per_unit = 1;
            if (!TextUtils.isEmpty(items.getSellPrice())) {
                dpurchase_price = Double.parseDouble(items.getSellPrice());
            }
            if (items.getSellDiscount().intValue() > 0) {
                discount = (double) items.getSellDiscount().intValue();
            }

            if (!TextUtils.isEmpty(items.getPcsQty())) {
                set_pcs_per_unit = Integer.parseInt(items.getPcsQty());
            }

            // Discounted price stays 0 when there is no discount
            if (discount > 0) {
                discounted_price = dpurchase_price - dpurchase_price * discount / 100;
            }

            if (discounted_price > 0) {
                viewHolder.txtSetPriceWithDiscount.setVisibility(View.VISIBLE);
                // Example: sellPrice "999" with a 15% discount gives 999 - 149.85 = 849.15, which
                // ROUND_UP shows as 850. The struck-through original shows 999, and with pcsQty
                // "8" the per-piece price is 849.15 / 8 = 106.14, shown as 106.
                BigDecimal bigDecimal = new BigDecimal(discounted_price).setScale(0, BigDecimal.ROUND_UP);

                viewHolder.txtSetPriceWithDiscount.setText(setCurrencySymbol(String.valueOf(bigDecimal)) + "+" + items.getGstTax() + "% GST");
                BigDecimal bigDecimal1 = new BigDecimal(dpurchase_price).setScale(0, BigDecimal.ROUND_UP);

                viewHolder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal1)));
                // The strike-through flag is OR-ed onto the existing flags here and masked off in
                // the other branch. This is needed because a recycled row may still carry the flag
                // from a discounted item.
                viewHolder.txtSetPrice.setPaintFlags(viewHolder.txtSetPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorSecoundaryText));
                price_standard = discounted_price / set_pcs_per_unit;
                // Set totals always round up, while the per-piece price rounds half up, so 112.5
                // shows as 113 but 112.4 shows as 112.
                BigDecimal bigDecimal2 = new BigDecimal(price_standard).setScale(0, BigDecimal.ROUND_HALF_UP);
                viewHolder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal2)));
            } else {
                viewHolder.txtSetPriceWithDiscount.setVisibility(View.GONE);
                BigDecimal bigDecimal1 = new BigDecimal(dpurchase_price).setScale(0, BigDecimal.ROUND_UP);

                viewHolder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal1)) + "+" + items.getGstTax() + "% GST");
                viewHolder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
                viewHolder.txtSetPrice.setPaintFlags(viewHolder.txtSetPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                // Without a discount the full price is divided instead, so 1000 over a pcsQty of
                // "8" gives 125.
                price_standard = dpurchase_price / set_pcs_per_unit;
                BigDecimal bigDecimal2 = new BigDecimal(price_standard).setScale(0, BigDecimal.ROUND_HALF_UP);
                viewHolder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal2)));
            }

            viewHolder.txtPicesPrice.setVisibility(View.VISIBLE);
            viewHolder.txtUnit.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pricing for items whose pcsType is "pcs". The discounted and original prices go into the
     * same views that setSETRate uses, and there is no per-unit division. Parse errors are caught
     * and printed, as in setSETRate.
     */
    private void setPCSRate(ViewHolder viewHolder, Items items) {
        try {
            if (!items.getPcsType().toLowerCase().equals("pcs")) {
                return;
            }
            Double dpurchase_price = 0.0, price_standard = 0.0, discount = 0.00;
            if (!TextUtils.isEmpty(items.getSellPrice())) {
                dpurchase_price = Double.parseDouble(items.getSellPrice());
            }

            if (items.getSellDiscount().intValue() > 0) {
                discount = (double) items.getSellDiscount().intValue();
            }

            // Discounted price stays 0 when there is no discount
            if (discount > 0) {
                price_standard = dpurchase_price - dpurchase_price * discount / 100;
            }

            // Example: sellPrice "500" with a 10% discount gives 450, shown with GST beside a
            // struck-through 500. With no discount price_standard stays 0, and only the plain 500
            // with GST is shown.
            if (price_standard > 0) {
                viewHolder.txtSetPriceWithDiscount.setVisibility(View.VISIBLE);
                BigDecimal bigDecimal = new BigDecimal(price_standard).setScale(0, BigDecimal.ROUND_UP);

                viewHolder.txtSetPriceWithDiscount.setText(setCurrencySymbol(String.valueOf(bigDecimal)) + "+" + items.getGstTax() + "% GST");
                BigDecimal bigDecimal1 = new BigDecimal(dpurchase_price).setScale(0, BigDecimal.ROUND_UP);

                viewHolder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal1)));
                viewHolder.txtSetPrice.setPaintFlags(viewHolder.txtSetPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorSecoundaryText));
                viewHolder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal)));
            } else {
                viewHolder.txtSetPriceWithDiscount.setVisibility(View.GONE);
                BigDecimal bigDecimal1 = new BigDecimal(dpurchase_price).setScale(0, BigDecimal.ROUND_UP);

                viewHolder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal1)) + "+" + items.getGstTax() + "% GST");
                viewHolder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
                viewHolder.txtSetPrice.setPaintFlags(viewHolder.txtSetPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                viewHolder.txtPicesPrice.setText(setCurrencySymbol(String.valueOf(bigDecimal1)));
            }

            // The per-piece views are hidden for this type, so the text written to txtPicesPrice
            // above is not displayed.
            viewHolder.txtPicesPrice.setVisibility(View.GONE);
            viewHolder.txtUnit.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepends a fixed currency sign with no space or digit grouping. Both rate methods pass it a
     * number already rounded to a whole value.
     */
    public String setCurrencySymbol(String price) {
        return "\u20B9" + price;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. addAll creates the list on first use.
        return itemsList != null ? itemsList.size() : 0;
    }

    /**
     * Callbacks out of the adapter. The four click methods receive the Items at the clicked row,
     * and setPriority receives the item's upload id with "1" or "0".
     */
    public interface ItemListener {
        void onItemClick(Items item);

        void onWhatsappClick(Items item);

        void onFacebookClick(Items item);

        void onOtherClick(Items item);

        void setPriority(String uploadId, String status);
    }

    /**
     * An inner class rather than a static one, so its click lambdas can reach the adapter's
     * itemListener and itemsList.
     */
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
        @BindView(R.id.layoutSourceType)
        LinearLayout layoutSourceType;
        @BindView(R.id.layoutSharing)
        LinearLayout layoutSharing;
        @BindView(R.id.checkboxSetPriority)
        AppCompatCheckBox checkboxSetPriority;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each handler looks up the item by getAdapterPosition when the click happens, not
            // when the row is bound, so it follows the row after reuse. imgShare is the view
            // routed to onWhatsappClick.
            itemView.setOnClickListener(view -> itemListener.onItemClick(itemsList.get(getAdapterPosition())));
            imgShare.setOnClickListener(view -> itemListener.onWhatsappClick(itemsList.get(getAdapterPosition())));
            imgFacebook.setOnClickListener(view -> itemListener.onFacebookClick(itemsList.get(getAdapterPosition())));
            imgSharingOther.setOnClickListener(view -> itemListener.onOtherClick(itemsList.get(getAdapterPosition())));
        }
    }

}

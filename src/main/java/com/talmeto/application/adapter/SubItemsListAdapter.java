/*
 * Shows a list of PcsList products as RecyclerView rows and reports user actions on them back to a
 * host through ItemListener. The constructor reads the signed-in user from shared preferences
 * once. onBindViewHolder then fills each row from its PcsList entry, calling setDiscount for the
 * offer badge and setPCSRate for the price, and attaches click handlers. The user, the preference
 * store and the item list are shared by all rows, and setPCSRate writes a computed sale amount
 * back into the list entry.
 */
package com.talmeto.application.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.model.PcsList;
import com.talmeto.application.model.User;
import com.talmeto.application.utils.TimeAgo;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SubItemsListAdapter extends RecyclerView.Adapter<SubItemsListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Backing list, kept as passed in rather than copied; setPCSRate modifies its entries during
     * binding.
     */
    private List<PcsList> itemsList;
    private ItemListener itemListener;
    /**
     * User read once in the constructor; its title flag and discount rates drive every row.
     */
    User user;
    SharedPreferences sharedPreferences;

    /**
     * The user is decoded from the JSON string stored under PREF_USER_ACCOUNT. The same preference
     * store is kept so the stitching switch can be read at bind time.
     */
    public SubItemsListAdapter(Context mContext, List<PcsList> itemsList, ItemListener itemListener) {
        this.mContext = mContext;
        this.itemsList = itemsList;
        this.itemListener = itemListener;
        sharedPreferences = mContext.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("PREF_USER_ACCOUNT", "");
        user = new Gson().fromJson(json, User.class);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_sub_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PcsList items = itemsList.get(position);

        // Prefetches the first sub-image into Picasso's cache without a target.
        if (items.getImages().getSubImage() != null && items.getImages().getSubImage().size() > 0) {
            Picasso.get().load(items.getImages().getSubImage().get(0))
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .fetch();
        }

        // A null or empty sub-image list shows the placeholder drawable instead of a photo.
        if (items.getImages().getSubImage() != null) {
            if (items.getImages().getSubImage().size() > 0) {
                Picasso.get().load(items.getImages().getSubImage().get(0))
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(holder.imgAllInOneImage);
            } else {
                Picasso.get().load(R.drawable.image_placeholder)
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder)
                        .into(holder.imgAllInOneImage);
            }
        } else {
            Picasso.get().load(R.drawable.image_placeholder)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.imgAllInOneImage);
        }

        // Title source: flag "1" uses the item name, any other non-null flag uses getItemNameS,
        // and a null flag falls back to the item name. When the chosen name is empty, the title
        // text is left as it was.
        if(user.getProductTitleFlag()!=null) {
            if (user.getProductTitleFlag().equalsIgnoreCase("1")) {
                if (!TextUtils.isEmpty(items.getItemName())) {
                    holder.txtTitle.setText(items.getItemName());
                }
            } else {
                if (!TextUtils.isEmpty(items.getItemNameS())) {
                    holder.txtTitle.setText(items.getItemNameS());
                }
            }
        } else {
            if (!TextUtils.isEmpty(items.getItemName())) {
                holder.txtTitle.setText(items.getItemName());
            }
        }


        setDiscount(holder, items);

        if (!TextUtils.isEmpty(items.getDesignNo())) {
            holder.txtDesignNo.setVisibility(View.VISIBLE);
            holder.txtDesignNo.setText(items.getDesignNo());
        } else {
            holder.txtDesignNo.setVisibility(View.GONE);
        }

        // The stitching option appears only when the stored stitching preference is 1 and the item
        // has a non-empty stitching rate, which is shown after the label as is.
        if (sharedPreferences.getInt("stitching",0) == 1 && !items.getStitchingRate().isEmpty()) {
            holder.checkboxStitching.setVisibility(View.VISIBLE);
            holder.checkboxStitching.setText("Stitching Available With Extra " + items.getStitchingRate());
        } else {
            holder.checkboxStitching.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(items.getBrandName())) {
            holder.txtViewBrandName.setVisibility(View.GONE);
            holder.txtViewBrandName.setText(items.getDesignNo());
        } else {
            holder.txtViewBrandName.setVisibility(View.GONE);
        }


        // Only the integer part is compared, so a value below 1 hides the percentage badge.
        if (items.getSellDiscount().intValue() > 0) {
            holder.txtDiscount.setVisibility(View.VISIBLE);
            holder.txtDiscount.setText(items.getSellDiscount() + "% OFF");
        } else {
            holder.txtDiscount.setVisibility(View.GONE);
        }

        // An empty detail hides both the description container and its text.
        if (!TextUtils.isEmpty(items.getItemDetail())) {
            holder.txtDescription.setText(items.getItemDetail());
        } else {
            holder.layoutDesc.setVisibility(View.GONE);
            holder.txtDescription.setVisibility(View.GONE);
        }

        setPCSRate(holder,items,position);

        // Sizes arrive as a comma-separated string, e.g. "S,M,L" gives three entries in a one-row
        // horizontal list. A string of only commas splits to an empty array and hides the size
        // block, just as null or empty does.
        if (items.getSize() == null) {
            holder.llAvailableSize.setVisibility(View.GONE);
        } else {

            if (TextUtils.isEmpty(items.getSize())) {
                holder.llAvailableSize.setVisibility(View.GONE);
            } else {
                String[] sizes = items.getSize().split(",");
                final List<String> sizeList = new ArrayList<String>();
                Collections.addAll(sizeList, sizes);
                if (sizeList.size() == 0) {
                    holder.llAvailableSize.setVisibility(View.GONE);
                } else {
                    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                    holder.rvSizeList.setLayoutManager(layoutManager);
                    final SizeAdapterSubList sizeAdapter = new SizeAdapterSubList(mContext, sizeList);
                    holder.rvSizeList.setAdapter(sizeAdapter);
                    // With a single size, that size is preselected, so Send Inquiry sends it
                    // without a tap.
                    if (sizeList.size() == 1) {
                        sizeAdapter.toggleSelection(0);
                    }

                    // The availability line is handled only for rows with sizes. It depends on
                    // TimeAgo's day count for the restock date: above 20 shows a red Sold Out, 1
                    // to 20 shows the date in green, and zero or less shows Available On Booking.
                    // Without a restock date the line is hidden.
                    if (!TextUtils.isEmpty(items.getRestockDate())) {

                        int difference = TimeAgo.calculateDaysDiff(items.getRestockDate());
                        if (difference > 0) {
                            if(difference > 20) {
                                holder.txtAvailability.setTextColor(mContext.getResources().getColor(R.color.red));
                                holder.txtAvailability.setText("Sold Out!");
                            } else {
                                holder.txtAvailability.setTextColor(mContext.getResources().getColor(R.color.green));
                                holder.txtAvailability.setText("Available On " + items.getRestockDate());
                            }
                        } else {
                            holder.txtAvailability.setTextColor(mContext.getResources().getColor(R.color.green));
                            holder.txtAvailability.setText("Available On Booking!");
                        }
                    }
                    else {
                        holder.txtAvailability.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The quantity never goes below 1. Both buttons expect txtQty to hold an
        // integer.
        holder.btnRemove.setOnClickListener(v -> {
            int total = Integer.parseInt(holder.txtQty.getText().toString());
            if (total > 1) {
                total = total - 1;
                holder.txtQty.setText(String.valueOf(total));
            }
        });

        holder.btnAdd.setOnClickListener(v -> {
            int total = Integer.parseInt(holder.txtQty.getText().toString());
            total = total + 1;
            holder.txtQty.setText(String.valueOf(total));
        });

        // Each change reports the item's upload id with "1" for checked and "0" for unchecked. The
        // box's starting state is not set from the item here.
        holder.checkboxSetPriority.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    itemListener.setPriority(items.getUploadId(), "1");
                } else {
                    itemListener.setPriority(items.getUploadId(), "0");
                }
            }
        });

        holder.txtSendInquiry.setOnClickListener(v -> {
            // Only the first selected size is sent. It stays null when no size is
            // selected or the row has no sizes.
            SizeAdapterSubList sizeAdapter = (SizeAdapterSubList) holder.rvSizeList.getAdapter();
            String showSize = null;
            if (sizeAdapter != null && sizeAdapter.getSelectedSize().size() > 0) {
                showSize = sizeAdapter.getSelectedSize().get(0);
            }

            String stitching = "";
            String stitchingRate = "";
            // A checked box sends flag "1" with the item's rate; an unchecked box sends "0" for
            // both.
            if (holder.checkboxStitching.isChecked()) {
                stitchingRate = items.getStitchingRate();
                stitching = "1";
            } else {
                stitching = "0";
                stitchingRate = "0";
            }
            // The item is taken from the position captured when this row was bound. The holder's
            // own listeners instead ask for the adapter position at click time.
            double items_discount = getDiscount(itemsList.get(position));
            itemListener.onSendInquiry(itemsList.get(position), holder.txtQty.getText().toString(), showSize, stitching, stitchingRate, items_discount);
        });
    }


    /**
     * Returns the percentage that setDiscount displays, or 0. Before the item's available date the
     * user's prebooking discount is compared, and from that date on the booking discount. The
     * smaller of two positive values wins: item max 10 with user 15 gives 10, and item 20 with
     * user 15 gives 15. A zero on either side gives 0.
     */
    private double getDiscount(PcsList items) {
        double items_discount = 0;
        try {
            // The date is parsed as day/month/year at local midnight, so the switch to the booking
            // rate happens as that day begins. A missing date or an unparsable number throws and
            // is caught below, leaving 0.
            Date availableDate = new SimpleDateFormat("dd/MM/yyyy").parse(items.getAvailableDate());
            double masterdiscount = Double.parseDouble(items.getMaxSellDiscount());
            double bookingdiscount;
            if (System.currentTimeMillis() < availableDate.getTime()) {
                bookingdiscount = Double.parseDouble(user.getDirectBillingPrebookingDiscount());
                if (masterdiscount > 0 && masterdiscount <= bookingdiscount)
                    items_discount = masterdiscount;
                else if (bookingdiscount > 0 && bookingdiscount <= masterdiscount)
                    items_discount = bookingdiscount;
            } else {
                bookingdiscount = Double.parseDouble(user.getDirectBillingBookingDiscount());
                if (masterdiscount > 0 && masterdiscount <= bookingdiscount)
                    items_discount = masterdiscount;
                else if (bookingdiscount > 0 && bookingdiscount <= masterdiscount)
                    items_discount = bookingdiscount;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return items_discount;
    }

    /**
     * Shows or hides the offer badge by the same rule getDiscount uses, printing the chosen
     * percentage truncated to a whole number, e.g. 12.5 shows as 12% OFF. Any exception hides the
     * badge.
     */
    private void setDiscount(ViewHolder holder, PcsList items) {
        try {
            Date availableDate = new SimpleDateFormat("dd/MM/yyyy").parse(items.getAvailableDate());
            double masterdiscount = Double.parseDouble(items.getMaxSellDiscount());
            double bookingdiscount;
            if (System.currentTimeMillis() < availableDate.getTime()) {

                bookingdiscount = Double.parseDouble(user.getDirectBillingPrebookingDiscount());
                if (masterdiscount > 0 && masterdiscount <= bookingdiscount) {
                    holder.layoutOffers.setVisibility(View.VISIBLE);
                    holder.txtOffersDescription.setText((int) masterdiscount + "% OFF");
                } else if (bookingdiscount > 0 && bookingdiscount <= masterdiscount) {
                    holder.layoutOffers.setVisibility(View.VISIBLE);
                    holder.txtOffersDescription.setText((int) bookingdiscount + "% OFF");
                } else {
                    holder.layoutOffers.setVisibility(View.GONE);
                }

            } else {                    //Booking Discount

                bookingdiscount = Double.parseDouble(user.getDirectBillingBookingDiscount());
                if (masterdiscount > 0 && masterdiscount <= bookingdiscount) {
                    holder.layoutOffers.setVisibility(View.VISIBLE);
                    holder.txtOffersDescription.setText((int) masterdiscount + "% OFF");
                } else if (bookingdiscount > 0 && bookingdiscount <= masterdiscount) {
                    holder.layoutOffers.setVisibility(View.VISIBLE);
                    holder.txtOffersDescription.setText((int) bookingdiscount + "% OFF");
                } else {
                    holder.layoutOffers.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            holder.layoutOffers.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Prices only rows whose type is pcs, ignoring case; other types keep their current price
     * text. With sell price 1000 and discount 15 it computes 1000 - 150 = 850, shows ₹850 plus the
     * item's GST percent, and strikes through ₹1000.
     */
    private void setPCSRate(ViewHolder holder, PcsList items, int position) {
        try {
            if (!items.getPcsType().toLowerCase().equals("pcs")) {
                return;
            } else {
                // An empty sell price counts as 0. A non-numeric one throws and is caught, leaving
                // the price views and the stored amount unchanged.
                Double sellingRate = 0.0;
                if (!TextUtils.isEmpty(items.getSellPrice()))
                    sellingRate = Double.parseDouble(items.getSellPrice());

                Double sellingDiscount = 0.0;
                if (items.getSellDiscount().intValue() > 0)
                    sellingDiscount = (double) items.getSellDiscount().intValue();

                Double discountPrice = 0.0;
                if (sellingDiscount > 0) {
                    Double calculateDiscount = sellingRate * sellingDiscount / 100;
                    discountPrice = sellingRate - calculateDiscount;
                }
                // The computed sale amount is written back into the list entry as a string such as
                // "850.0"; with no discount it is "0.0".
                itemsList.get(position).setSell_amount(String.valueOf(discountPrice));
                // A zero result, whether from no discount, a zero price or a 100% discount, takes
                // the plain-price branch.
                if (discountPrice > 0) {
                    holder.txtSetPriceWithDiscount.setVisibility(View.VISIBLE);
                    // ROUND_UP to zero decimals raises any fraction to the next whole unit, so
                    // 849.5 displays as 850.
                    BigDecimal mrpAmountDiscount = new BigDecimal(discountPrice).setScale(0, BigDecimal.ROUND_UP);
                    holder.txtSetPriceWithDiscount.setText(setCurrencySymbol(String.valueOf(mrpAmountDiscount)) + "+" + items.getGstTax() + "% GST");

                    BigDecimal mrpAmount = new BigDecimal(sellingRate).setScale(0, BigDecimal.ROUND_UP);
                    holder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(mrpAmount)));
                    // Strike-through is ORed in here and masked out in the other branch, so the
                    // flag always matches the branch taken on this bind.
                    holder.txtSetPrice.setPaintFlags(holder.txtSetPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorSecoundaryText));

                } else {
                    holder.txtSetPriceWithDiscount.setVisibility(View.GONE);
                    BigDecimal mrpAmount = new BigDecimal(sellingRate).setScale(0, BigDecimal.ROUND_UP);
                    holder.txtSetPrice.setText(setCurrencySymbol(String.valueOf(mrpAmount)) + "+" + items.getGstTax() + "% GST");
                    holder.txtSetPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
                    holder.txtSetPrice.setPaintFlags(holder.txtSetPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefixes the rupee sign; the price text itself is not formatted.
     */
    public String setCurrencySymbol(String price) {
        return "\u20B9" + price;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (itemsList != null)
            return itemsList.size();
        return 0;
    }

    /**
     * Holds one row's widgets, bound by ButterKnife from the row layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAllInOneImage)
        ImageView imgAllInOneImage;
        @BindView(R.id.txtViewBrandName)
        AppCompatTextView txtViewBrandName;
        @BindView(R.id.txtDesignNo)
        AppCompatTextView txtDesignNo;
        @BindView(R.id.framLayout)
        FrameLayout framLayout;
        @BindView(R.id.txtTitle)
        AppCompatTextView txtTitle;
        @BindView(R.id.txtSetDesignNo)
        AppCompatTextView txtSetDesignNo;
        @BindView(R.id.txtSetPriceWithDiscount)
        AppCompatTextView txtSetPriceWithDiscount;
        @BindView(R.id.txtSetPrice)
        AppCompatTextView txtSetPrice;
        @BindView(R.id.txtDiscount)
        AppCompatTextView txtDiscount;
        @BindView(R.id.btnRemove)
        AppCompatImageView btnRemove;
        @BindView(R.id.txtQty)
        AppCompatTextView txtQty;
        @BindView(R.id.btnAdd)
        AppCompatImageView btnAdd;
        @BindView(R.id.txtOffersDescription)
        AppCompatTextView txtOffersDescription;
        @BindView(R.id.layoutOffers)
        LinearLayout layoutOffers;
        @BindView(R.id.rvSizeList)
        RecyclerView rvSizeList;
        @BindView(R.id.llAvailableSize)
        LinearLayout llAvailableSize;
        @BindView(R.id.txtAvailability)
        AppCompatTextView txtAvailability;
        @BindView(R.id.checkboxStitching)
        AppCompatCheckBox checkboxStitching;
        @BindView(R.id.llDetail)
        LinearLayout llDetail;
        @BindView(R.id.txtSendInquiry)
        AppCompatTextView txtSendInquiry;
        @BindView(R.id.txtOrderOnWhatsapp)
        AppCompatTextView txtOrderOnWhatsapp;
        @BindView(R.id.imgShareWhastsapp)
        ImageView imgShareWhastsapp;
        @BindView(R.id.imgSharingOther)
        ImageView imgSharingOther;
        @BindView(R.id.checkboxSetPriority)
        AppCompatCheckBox checkboxSetPriority;
        @BindView(R.id.txtDescription)
        AppCompatTextView txtDescription;
        @BindView(R.id.layoutDesc)
        LinearLayout layoutDesc;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Holders are kept out of recycling. The views hidden, listeners set and size adapter
            // installed during a bind therefore stay with that row only.
            setIsRecyclable(false);
            // These handlers look up the item at click time through the holder's current adapter
            // position.
            itemView.setOnClickListener(view1 -> itemListener.onItemClick(itemsList.get(getAdapterPosition())));
            txtOrderOnWhatsapp.setOnClickListener(view1 -> itemListener.onOrderWhatsapp(itemsList.get(getAdapterPosition())));
            imgShareWhastsapp.setOnClickListener(view1 -> itemListener.onWhatsappClick(itemsList.get(getAdapterPosition())));
            imgSharingOther.setOnClickListener(view1 -> itemListener.onOtherClick(itemsList.get(getAdapterPosition())));
        }
    }

    /**
     * Callbacks the host implements. Row taps and share buttons pass the row's item, priority
     * changes pass its upload id, and Send Inquiry passes the collected order details.
     */
    public interface ItemListener {
        void onItemClick(PcsList data);

        void onOrderWhatsapp(PcsList data);

        void onWhatsappClick(PcsList data);

        void onOtherClick(PcsList data);

        void setPriority(String item_id, String priority);

        /**
         * Quantity is the raw qty text and size may be null. The stitching flag and rate are "1"
         * with the item's rate, or "0" and "0". The discount is getDiscount's percentage.
         */
        void onSendInquiry(PcsList data, String items_quantity, String items_size, String stitchingFlag, String stitchingRate, double items_discount);

    }

    /**
     * Opens a WhatsApp chat link to the user's retailer contact, prefilled with the customer id,
     * upload id and design number. Failures, such as no app handling the link, are printed and
     * swallowed.
     */
    public void startWhatsAppChatSupportDesign(Context context, PcsList item) {
        try {

            String text = "Hi, I'm Cus ID - " + user.getCustomerId() + " interested in " + item.getUploadId() + " and " + item.getDesignNo();
            String url = "https://wa.me/" + user.getRetailerContact() + "/?text=" + text;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

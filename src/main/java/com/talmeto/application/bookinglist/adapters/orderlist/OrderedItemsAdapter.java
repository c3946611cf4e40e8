/*
 * Lists the items of one order: image, piece type, name, quantity, size, prices and a discount
 * badge per row. bindData picks the image and the type label from getPcsType, then hands the price
 * area to setUpINRAmountSheet or setUpOtherAmountSheet, depending on isOtherCurrency.
 * changeCurrency switches that flag and the symbol in currancySymbol, then rebinds every row, so
 * both price methods read shared adapter state as well as the row's Item. Tapping an image passes
 * the item's type and images to ImageDetailsFragment through static setters before it starts
 * ImageDetailsActivity.
 */
package com.talmeto.application.bookinglist.adapters.orderlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talmeto.application.R;
import com.talmeto.application.activity.ImageDetailsActivity;
import com.talmeto.application.bookinglist.models.orderdata.Item;
import com.talmeto.application.bookinglist.models.orderdata.OrderProducts;
import com.talmeto.application.fragments.ImageDetailsFragment;

import java.util.Locale;

public class OrderedItemsAdapter extends RecyclerView.Adapter<OrderedItemsAdapter.Holder> {

    private OrderProducts orderProducts;
    private Context mContext;
    /**
     * Starts false, so rows use resource prices until changeCurrency(true, ...) is called; while
     * it is false, each bind resets currancySymbol from R.string.Rs.
     */
    private boolean isOtherCurrency = false;
    String currancySymbol;


    public OrderedItemsAdapter(OrderProducts orderProducts, Context mContext)
    {
        this.orderProducts = orderProducts;
        this.mContext = mContext;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.raw_order_item_details, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        bindData(holder, position);
    }

    private void bindData(final Holder holder, int position) {
        final Item item  = getItem(position);
        holder.tvProductType.setText(item.getPcsType());
        // Clearing first keeps a recycled row from showing the previous item's image when no new
        // load is started below.
        Glide.with(mContext).clear(holder.ivProductImage);
        // The match ignores case. "PCS" shows the first sub image with the label "Single Piece";
        // any other type shows the mix image with e.g. "Full Set (6 Qty)" for a pcsQty of 6.
        if(item.getPcsType().equalsIgnoreCase("PCS")) {
            holder.tvProductType.setText("Single Piece");
            try {
                // An empty sub image list makes get(0) throw; the catch swallows it and leaves the
                // image view cleared.
                if (item.getImages().getSubImage() != null) {
                    Glide.with(mContext).load(item.getImages().getSubImage().get(0)).into(holder.ivProductImage);
                }
            } catch (IndexOutOfBoundsException e ) {

            }
        } else {
            holder.tvProductType.setText("Full Set ("+ item.getPcsQty() +" Qty)");
            try {
                if (item.getImages().getMixImage() != null) {
                    Glide.with(mContext).load(item.getImages().getMixImage()).into(holder.ivProductImage);
                }
            } catch (IndexOutOfBoundsException e ) {

            }
        }
        holder.tvProductName.setText(item.getTitle());
        holder.tvProductQty.setText(String.format("Qty : %s",item.getQuantity()));
        holder.tvProductSize.setText(String.format("Size : %s",item.getSize()));

        holder.ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image data travels through static fields of ImageDetailsFragment, so both
                // setters must run before the activity starts.
                ImageDetailsFragment.setUnitType(item.getPcsType());
                ImageDetailsFragment.setItems(item.getImages());
                mContext.startActivity(new Intent(mContext, ImageDetailsActivity.class));
            }
        });

        if(!isOtherCurrency) {
            setUpINRAmountSheet(item,holder,position);
        } else {
            setUpOtherAmountSheet(item,holder,position);
        }

        // Only the integer part before the first '.' counts. "12.50" gives 12 and shows "12% off";
        // "0.00" gives 0 and hides the badge; a null or empty string also hides it.
        if(item.getDiscountInPercentage() != null) {
        if(item.getDiscountInPercentage().length() > 0){
            if (Integer.parseInt(item.getDiscountInPercentage().split("\\.")[0]) == 0 ) {
                holder.tvDiscPercent.setVisibility(View.GONE);
            }
            else {
                holder.tvDiscPercent.setVisibility(View.VISIBLE);
                // Locale.ENGLISH keeps the digits ASCII, and "%%" prints a literal percent sign.
                holder.tvDiscPercent.setText(String.format(Locale.ENGLISH,"%d%% off", Integer.parseInt(item.getDiscountInPercentage().split("\\.")[0])));
            }
        }
        else {
            holder.tvDiscPercent.setVisibility(View.GONE);
        }
        } else {
            holder.tvDiscPercent.setVisibility(View.GONE);
        }
    }


    public void setUpINRAmountSheet(Item item, Holder holder, int pos) {
        // Sets the INR amount details
        currancySymbol = mContext.getResources().getString(R.string.Rs);
        // The trailing space separates the symbol from the amount that follows in the layout.
        holder.tvCurrencySymbol.setText(String.format("%s ",currancySymbol));

        // The per-piece sale price wins when present; otherwise the per-piece sell price is shown.
        // For a value of "250" the text is the symbol followed by "250 /Unit Price".
        if(item.getRetailSalePricePerPcs() != null) {
            holder.tvProductUnitPrice.setText(String.format(currancySymbol + "%s /Unit Price", item.getRetailSalePricePerPcs().getValue()));
        }
        else {
            holder.tvProductUnitPrice.setText(String.format(currancySymbol + "%s /Unit Price", item.getRetailSellPricePerPcs().getValue()));
        }

        // setCurrencySymbol prefixes the fixed character from its escape, not the R.string.Rs text
        // used for the unit price.
        holder.tvProductTotalAmount.setText(setCurrencySymbol(String.format(item.getRetailSellPrice().getValue())));
        // Like bindData, a null percentage counts as no discount. Only the exact string "0.00"
        // counts as no discount otherwise; "0" or "0.0" still shows the discounted line.
        if (item.getDiscountInPercentage() != null && !item.getDiscountInPercentage().equals("0.00" )) {
                if(item.getRetailSalePrice() != null) {
                holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvProductDiscountedAmount.setVisibility(View.VISIBLE);
                holder.tvProductDiscountedAmount.setText(setCurrencySymbol(String.format("%s", item.getRetailSalePrice().getValue())));
            }
        } else {
            // The AND with the inverted flag removes only the strike-through and keeps the other
            // paint flags. Hiding the discounted view undoes what a recycled row may show from an
            // earlier bind.
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvProductDiscountedAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the getCcValue amounts and the symbol last passed to changeCurrency. Only the unit
     * price carries that symbol; the total is shown bare, and the discounted amount gets a leading
     * space.
     */
    public void setUpOtherAmountSheet(Item item, final Holder holder, int pos) {
        // Sets the amount details in the selected other currency
        holder.tvCurrencySymbol.setText(String.format("%s ",currancySymbol));

        if(item.getRetailSalePricePerPcs() != null) {
            holder.tvProductUnitPrice.setText(String.format(currancySymbol + "%s /Unit Price", item.getRetailSalePricePerPcs().getCcValue()));
        }
        else {
            holder.tvProductUnitPrice.setText(String.format(currancySymbol + "%s /Unit Price", item.getRetailSellPricePerPcs().getCcValue()));
        }
        holder.tvProductTotalAmount.setText(String.format(item.getRetailSellPrice().getCcValue()));
        if (item.getDiscountInPercentage() != null && !item.getDiscountInPercentage().equals("0.00" )) {
            if(item.getRetailSalePrice() != null) {
                holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvProductDiscountedAmount.setVisibility(View.VISIBLE);
                holder.tvProductDiscountedAmount.setText(String.format(" %s" ,item.getRetailSalePrice().getCcValue()));
            }
        } else {
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvProductDiscountedAmount.setVisibility(View.GONE);
        }

    }

    /**
     * notifyDataSetChanged rebinds every row, so all visible rows switch at once. Passing false
     * brings back the resource path, which overwrites the symbol given here on the next bind.
     */
    public void changeCurrency(boolean change, String currencySymbol){
        isOtherCurrency = change;
        currancySymbol = currencySymbol;
        Log.e("@@_@@", "Symbol : " + currancySymbol );
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty item list, so no row is bound and getItem is never called.
        return (orderProducts.getItems() != null && orderProducts.getItems().size() > 0) ?  orderProducts.getItems().size() : 0;
    }

    /**
     * Returns a new string and changes no adapter state; the value is used as given, e.g. "499"
     * becomes the fixed character plus "499".
     */
    public String setCurrencySymbol(String value){
        return "\u20B9"+ value;
    }

    private Item getItem(int pos) {
        return orderProducts.getItems().get(pos);
    }

    /**
     * Looks up all row views once per inflated row; the fields are private but reachable from the
     * outer adapter.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private ImageView   ivProductImage ;
        private TextView    tvCurrencySymbol, tvDiscPercent,  tvProductName, tvProductSize, tvProductQty, tvProductTotalAmount, tvProductDiscountedAmount, tvProductUnitPrice,tvProductType;

        public Holder(View itemView) {
            super(itemView);
            ivProductImage = itemView.findViewById(R.id.ivProductImage);
            tvCurrencySymbol = itemView.findViewById(R.id.tvCurrencySymbol);
            tvDiscPercent = itemView.findViewById(R.id.tvDiscPercent);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductSize = itemView.findViewById(R.id.tvProductSize);
            tvProductQty = itemView.findViewById(R.id.tvProductQty);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);
            tvProductDiscountedAmount = itemView.findViewById(R.id.tvProductDiscountedAmount);
            tvProductUnitPrice = itemView.findViewById(R.id.tvProductUnitPrice);
            tvProductType = itemView.findViewById(R.id.tvProductType);
        }
    }
}

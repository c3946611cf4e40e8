/*
 * Shows the checkout order list as recycler rows and lets the user move each row back to the
 * booking list. The item list comes from the app's shared Talmeto instance. Each bind fills the
 * row's price, discount, stock and note views from one Allbookinglist. The row button opens a
 * confirm dialog; confirming removes the item from the shared list, refreshes the rows, and either
 * closes the host CheckOutActivity or has it recompute payments.
 */
package com.talmeto.application.bookinglist.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
import com.talmeto.application.bookinglist.activities.CheckOutActivity;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.bookinglist.CustomerConfirmationOption;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckOutAdapter extends RecyclerView.Adapter<CheckOutAdapter.Holder> {

    private Context context;
    /**
     * Holds the list reference fetched from Talmeto at construction; binding reads rows from it,
     * while getItemCount reads the size from Talmeto each time.
     */
    private ArrayList<Allbookinglist> allbookinglists;
    private Talmeto talmeto;

    public CheckOutAdapter(Context context) {
        this.context = context;
        talmeto = Talmeto.getInstance();
        this.allbookinglists = talmeto.getCheckOutOrderList();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_booking_list_raw, parent, false);


        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bindData(holder, position);
    }

    /**
     * Returns the item at pos; pos must be within 0 to size minus one, or List.get throws.
     */
    public Allbookinglist getAllbookinglists(int pos) {
        return allbookinglists.get(pos);
    }

    private void bindData(Holder holder, int position) {

        // Booking-date, availability and confirmation views are hidden on every bind, since a
        // checkout row never uses them.
        holder.viewButtonDivider.setVisibility(View.GONE);
        holder.tvProductBookingDate.setVisibility(View.GONE);
        holder.tvProductBookingDateLL.setVisibility(View.GONE);
        holder.tvProductAvailabilityStatus.setVisibility(View.GONE);
        holder.tvCustomerConfirmationStatus.setVisibility(View.GONE);

        // Clears any pending or old image first, so a recycled row does not keep the picture of
        // the item it last showed.
        Glide.with(context).clear(holder.ivProductImage);
        // PCS items show the first sub image, and any other pcsType shows the mixed set image; if
        // the chosen image is null the row stays blank after the clear above.
        if (getAllbookinglists(position).getPcsType().equalsIgnoreCase("PCS")) {
            holder.tvProductType.setText("Single Piece");
            if (allbookinglists.get(position).getImages().getSubImage() != null)
                Glide.with(context).load(allbookinglists
                        .get(position).getImages().getSubImage().get(0)).into(holder.ivProductImage);
        } else {
            holder.tvProductType.setText("Full Set (" + allbookinglists.get(position).getPcsQty() + " Qty)");
            if (allbookinglists.get(position).getImages().getMixImage() != null)
                Glide.with(context).load(allbookinglists
                        .get(position).getImages().getMixImage()).into(holder.ivProductImage);
        }

        holder.tvProductQty.setText(String.format(" %s", getAllbookinglists(position).getQuantity()));
        // The regex strips HTML-like tags lazily, so "<b>Silk</b> Saree" becomes "Silk Saree".
        holder.tvProductName.setText(getAllbookinglists(position).getTitle().replaceAll("\\<.*?>", ""));
        // An empty size string shows as "Not defined".
        holder.tvProductSize.setText(String.format(" %s", "".equals(getAllbookinglists(position).getSize()) ?
                "Not defined" : getAllbookinglists(position).getSize()));

        // The discount badge shows only for a value above zero; "0.#" keeps at most one decimal,
        // so "12.50" becomes "12.5% off" and "10" becomes "10% off".
        if (Double.parseDouble(getAllbookinglists(position).getDiscount().getValue()) > 0) {
            DecimalFormat df = new DecimalFormat("0.#");
            holder.tvDiscPercent.setVisibility(View.VISIBLE);
            holder.tvDiscPercent.setText(df.format(Double.parseDouble(getAllbookinglists(position).getDiscount().getValue()))
                    + "% off");

        } else {
            holder.tvDiscPercent.setVisibility(View.GONE);

        }

        // Locale.ENGLISH keeps the dot as decimal mark, so "1200" shows as the symbol followed by
        // "1200.00 ".
        holder.tvProductTotalAmount.setText(setCurrencySymbol(String.format(Locale.ENGLISH, "%.2f ",
                Float.parseFloat(getAllbookinglists(position).getRetailSellPriceSubtotal().getValue()))));

        // When a sale subtotal exists it is shown and the retail total gets a strike-through;
        // otherwise the flag is cleared, which matters because recycled rows may still carry it.
        if (getAllbookinglists(position).getRetailSalePriceSubtotal().getValue() != null) {
            holder.tvProductDiscountedAmount.setText(setCurrencySymbol(String.format("%s",
                    getAllbookinglists(position).getRetailSalePriceSubtotal().getValue())));
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvProductDiscountedAmount.setText("");
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Uses the per-piece sale price text as it stands when present, else formats the plain
        // retail sale price to two decimals.
        if (getAllbookinglists(position).getRetailSalePricePerPcs().getValue() != null) {
            holder.tvProductUnitPrice.setText(setCurrencySymbol(String.format("%s  per/pc",
                    getAllbookinglists(position).getRetailSalePricePerPcs().getValue())));

        } else {
            holder.tvProductUnitPrice.setText(setCurrencySymbol(String.format(Locale.ENGLISH, "%.2f per/pc",
                    Float.parseFloat(getAllbookinglists(position).getRetailSalePrice().getValue()))));
        }

        // The low-stock alert shows only when limitedStockAlert is exactly "1"; with promising
        // "1", two options ask for confirmation and a single "Confirm" option reports the quantity
        // as reserved.
        if (getAllbookinglists(position).getLimitedStockAlert() != null &&
                getAllbookinglists(position).getLimitedStockAlert().equals("1")) {

            holder.tvProductLowStockAlert.setVisibility(View.VISIBLE);

            if (getAllbookinglists(position).getPromising() != null &&
                    getAllbookinglists(position).getPromising().equals("1")) {

                List<CustomerConfirmationOption> customerConfirmationOptions = getAllbookinglists
                        (position).getCustomerConfirmationOptions();
                if (customerConfirmationOptions.size() == 2) {
                    holder.tvProductLowStockAlert.setText
                            ("Hurry up, sold out soon.\nConfirm Now");
                } else {
                    if (customerConfirmationOptions.size() == 1) {
                        if (customerConfirmationOptions.get(0).getTitle().equals("Confirm")) {
                            holder.tvProductLowStockAlert.setText("Your qty is reserved" +
                                    ".\nBooking closed");
                        }
                    }
                }
            } else {
                holder.tvProductLowStockAlert.setText("Hurry up, sold out soon.\nOrder Now");
            }

        } else {
            holder.tvProductLowStockAlert.setVisibility(View.GONE);
        }

        // A null customer note gives an empty text rather than "Booking For : null".
        if (getAllbookinglists(position).getNoteByCustomer() == null) {
            holder.tvCustomerNote.setText("");
        } else {
            holder.tvCustomerNote.setText(String.format("Booking For : %s",
                    getAllbookinglists(position).getNoteByCustomer()));
        }

        // The shared row button is reused here as the "Move Back" action.
        holder.btnConfirmProduct.setVisibility(View.VISIBLE);
        holder.btnConfirmProduct.setText("Move Back");
        addListener(holder, position);
    }

    /**
     * Sets a new listener on each bind, so the button always refers to the position of the latest
     * bind.
     */
    private void addListener(Holder holder, int position) {
        holder.btnConfirmProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog text depends on the count: more than one item warns of a move,
                // exactly one warns the list will be empty.
                if (getItemCount() > 1) {
                    confirmDialog("Remove product from order list and move to booking list.",
                            position);

                } else if (getItemCount() == 1) {
                    confirmDialog("Your order list will be empty.", position);
                } else {
                    Log.e("@@_@@", "getItemCount : else : " + getItemCount());
                }

            }
        });
    }

    /**
     * The message string is also read on confirm to choose between finishing the activity and
     * recomputing payments, so both texts must match exactly.
     */
    private void confirmDialog(String msg, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setTitle("Are You Sure ?");
        builder.setMessage(msg);
        builder.setPositiveButton("Move", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Removes by object lookup in the shared list, then notifyDataSetChanged rebinds
                // every row so positions captured by listeners are renewed.
                talmeto.getCheckOutOrderList().remove(allbookinglists.get(pos));
                dialogInterface.dismiss();
                notifyDataSetChanged();
                // Assumes the context is a CheckOutActivity; for the last item the screen closes,
                // otherwise the activity rebuilds its payment section for the smaller list.
                if (msg.equals("Your order list will be empty.")) {
                    ((CheckOutActivity) context).finish();
                } else {
                    ((CheckOutActivity) context).setUpCheckOutPayments();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Prefixes the given text with the currency sign and makes no other change to it.
     */
    public String setCurrencySymbol(String value) {
        return "₹" + value;
    }


    /**
     * Reads the size from Talmeto each call, so a removal is reflected in the count without
     * reloading the field.
     */
    @Override
    public int getItemCount() {
        return talmeto.getCheckOutOrderList().size();
    }


    /**
     * Caches the row's views once per inflated layout so binding avoids repeated findViewById
     * lookups.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvCustomerNote, tvCustomerConfirmationStatus, tvProductAvailabilityStatus,
                tvProductName, tvProductLowStockAlert, tvProductSize, tvProductQty,
                tvProductBookingDate, tvProductTotalAmount,
                tvProductUnitPrice, tvDiscPercent, tvProductDiscountedAmount,tvProductType
                ,tvProductBookingDateLL;

        private ImageView ivProductImage;
        private Button btnConfirmProduct;
        private View viewButtonDivider;

        public Holder(@NonNull View itemView) {
            super(itemView);

            tvCustomerNote = itemView.findViewById(R.id.tvCustomerNote);
            tvCustomerConfirmationStatus = itemView.findViewById(R.id.tvCustomerConfirmationStatus);
            ivProductImage = itemView.findViewById(R.id.ivProductImage);
            tvProductAvailabilityStatus = itemView.findViewById(R.id.tvProductAvailabilityStatus);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductLowStockAlert = itemView.findViewById(R.id.tvProductLowStockAlert);
            tvProductSize = itemView.findViewById(R.id.tvProductSize);
            tvProductQty = itemView.findViewById(R.id.tvProductQty);
            tvProductBookingDate = itemView.findViewById(R.id.tvProductBookingDate);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);
            tvProductUnitPrice = itemView.findViewById(R.id.tvProductUnitPrice);
            btnConfirmProduct = itemView.findViewById(R.id.btnConfirmProduct);
            viewButtonDivider = itemView.findViewById(R.id.viewButtonDivider);
            tvDiscPercent = itemView.findViewById(R.id.tvDiscPercent);
            tvProductDiscountedAmount = itemView.findViewById(R.id.tvProductDiscountedAmount);
            tvProductType = itemView.findViewById(R.id.tvProductType);
            tvProductBookingDateLL = itemView.findViewById(R.id.tvProductBookingDateLL);
        }
    }
}

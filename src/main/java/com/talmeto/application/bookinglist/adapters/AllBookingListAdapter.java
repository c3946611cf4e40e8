/*
 * Fills each booking-list row with a product's image, prices, discount, stock alert, availability
 * date and customer note, then sets the row's two action buttons from the item's customer
 * confirmation options and the static type. onBindViewHolder first calls bindData, which writes
 * the fields and, through addListener, attaches click handlers. It then overrides button
 * visibility, text and colour, and a last pass may turn the remove button into a "Sold Out" label
 * with no listener. Button taps open dialogs whose results go back to the hosting
 * BookingListTabActivity through generateBookingReports, or, when type is 2 or 3, start a WhatsApp
 * chat with the customer.
 */
package com.talmeto.application.bookinglist.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.activity.ImageDetailsActivity;
import com.talmeto.application.bookinglist.activities.BookingListTabActivity;
import com.talmeto.application.bookinglist.models.bookinglist.Allbookinglist;
import com.talmeto.application.bookinglist.models.bookinglist.CustomerConfirmationOption;
import com.talmeto.application.fragments.ImageDetailsFragment;
import com.talmeto.application.model.User;
import com.talmeto.application.utils.views.TimeAgo;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * Rows are recycled, so every bind resets each view it may have changed for an earlier item.
 */
public class AllBookingListAdapter extends RecyclerView.Adapter<AllBookingListAdapter.Holder> {

    // Types 2 and 3 show customer details and a WhatsApp action instead of "Remove"
    public static int type = 1;
    /**
     * Held by reference as passed in, and getItemCount and every bind read it, so callers that
     * change the list must notify the adapter.
     */
    private List<Allbookinglist> filteredBookingList;
    private Context mContext;
    /**
     * The same object as mContext, cast in the constructor; every report from a dialog goes
     * through it.
     */
    private BookingListTabActivity activity;
    /**
     * The signed-in account, read once in the constructor; only the WhatsApp greeting uses it, for
     * its retailer name.
     */
    User user;


    /**
     * The context must be a BookingListTabActivity, or the cast throws ClassCastException during
     * construction.
     */
    public AllBookingListAdapter(Context mContext, List<Allbookinglist> filteredBookingList) {
        this.mContext = mContext;
        this.filteredBookingList = filteredBookingList;
        activity = (BookingListTabActivity)mContext;
        // The account is stored as JSON under PREF_USER_ACCOUNT in private shared preferences and
        // is mapped to User with Gson.
        String account = mContext.getSharedPreferences("Garmato",Context.MODE_PRIVATE).getString("PREF_USER_ACCOUNT","");
        user = new Gson().fromJson(account, User.class);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still applies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_booking_list_raw, parent, false);
        return new Holder(view);
    }

    private Allbookinglist getBookingListItem(int position) {
        return filteredBookingList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // bindData runs first, and the steps below then override the button state it leaves
        // behind.
        bindData(holder, position);
        // Hiding both buttons and the status first clears whatever the holder showed for its
        // previous item.
        holder.btnConfirmProduct.setVisibility(View.GONE);
        holder.btnRemoveProduct.setVisibility(View.GONE);
        holder.tvCustomerConfirmationStatus.setVisibility(View.GONE);

        Allbookinglist currentItem = getBookingListItem(position);

        if(type == 3 || type ==2){
            holder.tvCustomerId.setVisibility(View.VISIBLE);
            holder.tvCustomerName.setVisibility(View.VISIBLE);
            holder.tvCustomerId.setText("Customer ID : "+currentItem.getCustomerId());
            holder.tvCustomerName.setText("Customer Name : "+currentItem.getCustomer_name());
        }
        else {
            // Hidden explicitly so that a holder bound while type was 2 or 3 does not keep the
            // customer details.
            holder.tvCustomerId.setVisibility(View.GONE);
            holder.tvCustomerName.setVisibility(View.GONE);
        }

        // With options present, the confirm button always reads "Checking Stock", and the remove
        // button appears only if some option is titled Cancel.
        if (currentItem.getCustomerConfirmationOptions() != null) {

            holder.llCustomerOptionLayout.setVisibility(View.VISIBLE);
            holder.tvCustomerConfirmationStatus.setVisibility(View.GONE);
            List<CustomerConfirmationOption> currentItemOptions = currentItem.getCustomerConfirmationOptions();
            holder.viewButtonDivider.setVisibility(View.VISIBLE);
            holder.btnConfirmProduct.setVisibility(View.VISIBLE);
            holder.btnConfirmProduct.setText("Checking Stock");
            holder.btnConfirmProduct.setTextColor(mContext.getResources().getColor(R.color.textcolor_order_status_inProgress));


            // Non-Cancel options keep the visibility the button already has, so option order does
            // not matter: [Confirm, Cancel] and [Cancel, Confirm] both end visible, [Confirm]
            // alone leaves it gone as set above, and an empty list shows only the confirm button.
            for (int i = 0; i < currentItemOptions.size(); i++) {

                if (currentItemOptions.get(i).getTitle().equals("Cancel")) {

                    // Types 2 and 3 reuse the remove button as the WhatsApp action, and
                    // addListener routes its click the same way.
                    if(type == 2 || type == 3){
                        holder.btnRemoveProduct.setVisibility(View.VISIBLE);
                        holder.viewButtonDivider.setVisibility(View.VISIBLE);
                        holder.btnRemoveProduct.setText("Send Whatsapp");
                        holder.btnRemoveProduct.setTextColor(mContext.getResources().getColor(R.color.green));
                    }else {
                        holder.btnRemoveProduct.setText("Remove");
                        holder.btnRemoveProduct.setVisibility(View.VISIBLE);
                        holder.btnRemoveProduct.setTextColor(mContext.getResources().getColor(R.color.bookinglist_ordernow_text_color));
                    }
                } else if (holder.btnRemoveProduct.getVisibility() == View.VISIBLE) {
                    holder.btnRemoveProduct.setVisibility(View.VISIBLE);
                } else {
                    holder.btnRemoveProduct.setVisibility(View.GONE);
                }
            }
        } else {

            // Without options, both buttons show as placeholders in one colour; for type 1 a tap
            // on "Wait" does nothing, because addListener returns on null options.
            holder.btnRemoveProduct.setText("Wait");
            holder.btnConfirmProduct.setText("Checking Stock");
            holder.llCustomerOptionLayout.setVisibility(View.VISIBLE);
            holder.btnRemoveProduct.setVisibility(View.VISIBLE);
            holder.btnConfirmProduct.setVisibility(View.VISIBLE);

            holder.viewButtonDivider.setVisibility(View.VISIBLE);

            holder.btnRemoveProduct.setTextColor(mContext.getResources().getColor(R.color.item_available_text_color));
            holder.btnConfirmProduct.setTextColor(mContext.getResources().getColor(R.color.item_available_text_color));
            holder.tvCustomerConfirmationStatus.setVisibility(View.GONE);
        }



        // Runs after the loop above, so the Sold Out label overrides the Remove or Send Whatsapp
        // text set there.
        if (currentItem.getCustomerConfirmationOptions() != null) {

            holder.llCustomerOptionLayout.setVisibility(View.VISIBLE);
            holder.tvCustomerConfirmationStatus.setVisibility(View.GONE);
            List<CustomerConfirmationOption> currentItemOptions = currentItem.getCustomerConfirmationOptions();

            if(currentItem.getListType().equals("wishlist")){
                if(currentItem.getDemandStatusTitle()!=null && currentItem.getDemandStatusTitle().equals("No")){
                    // Only a wishlist item whose demand status is "No" and whose single option is
                    // Cancel qualifies; two options, or a different title, keep the normal button.
                    if(currentItemOptions!=null && currentItemOptions.size() == 1 && currentItem.getCustomerConfirmationOptions().get(0).getTitle().equals("Cancel")){

                        // Clearing the listener set in addListener makes the label inert; the next
                        // bind of this holder attaches a fresh one.
                        holder.btnRemoveProduct.setOnClickListener(null);
                        holder.btnRemoveProduct.setText("Sold Out");
                        holder.btnRemoveProduct.setTextColor(mContext.getResources().getColor(R.color.red));
                    }
                }
            }
        }
    }

    /**
     * Writes every product field for the row and ends by wiring click listeners; each step reads
     * the item at position from the list again.
     */
    private void bindData(Holder holder, int position) {
        // The alert shows only when limitedStockAlert is the string "1"; otherwise it is hidden.
        if(filteredBookingList.get(position).getLimitedStockAlert() != null && filteredBookingList.get(position).getLimitedStockAlert().equals("1")){
            holder.tvProductLowStockAlert.setVisibility(View.VISIBLE);
            // When promising is "1", the size of the options list picks the text.
            if(filteredBookingList.get(position).getPromising() != null && filteredBookingList.get(position).getPromising().equals("1")){

                List<CustomerConfirmationOption> customerConfirmationOptions = filteredBookingList.get(position).getCustomerConfirmationOptions();


                // Two options mean confirmation is still open, and a single Confirm option means
                // the quantity is already reserved; other sizes, or a single option with another
                // title, set no text here.
                if(customerConfirmationOptions != null && customerConfirmationOptions.size() == 2){
                    holder.tvProductLowStockAlert.setText("Hurry up, sold out soon.\nConfirm Now");
                }
                else if(customerConfirmationOptions != null && customerConfirmationOptions.size() == 1)
                {
                    if (customerConfirmationOptions.get(0).getTitle().equals("Confirm")){
                        holder.tvProductLowStockAlert.setText("Your qty is reserved.\nBooking closed");
                    }
                }
            }
            else {
                // Without promising, the alert invites an order whatever the options are.
                holder.tvProductLowStockAlert.setText("Hurry up, sold out soon.\nOrder Now");
            }
        }
        else {
            holder.tvProductLowStockAlert.setVisibility(View.GONE);
        }

        // Clearing first stops an image load started for the holder's previous item from landing
        // on this row, and leaves the view empty when nothing is loaded below.
        Glide.with(mContext).clear(holder.ivProductImage);
        // An empty sub-image list makes get(0) throw IndexOutOfBoundsException; it is caught, so
        // the row binds with the cleared image and the type text already set.
        try {


            if (filteredBookingList.get(position).getPcsType().equalsIgnoreCase("PCS")) {
                holder.tvProductType.setText("Single Piece");
                if (filteredBookingList.get(position).getImages().getSubImage() != null) {
                    Glide.with(mContext).load(filteredBookingList.get(position).getImages().getSubImage().get(0)).into(holder.ivProductImage);
                }


            } else {
                // For example, a pcsQty of 6 gives "Full Set (6 Qty)". The mix image value is
                // passed to Glide whole, while single pieces use the first sub image.
                holder.tvProductType.setText("Full Set (" + filteredBookingList.get(position).getPcsQty() + " Qty)");
                if (filteredBookingList.get(position).getImages().getMixImage() != null) {
                    Glide.with(mContext).load(filteredBookingList.get(position).getImages().getMixImage()).into(holder.ivProductImage);
                }
            }

        } catch (IndexOutOfBoundsException ex) {

        }


        holder.tvProductQty.setText(String.format("%s", filteredBookingList.get(position).getQuantity()));
        // The lazy regex drops everything between angle brackets, so "<b>Kurta</b> Set" becomes
        // "Kurta Set".
        holder.tvProductName.setText(filteredBookingList.get(position).getTitle().replaceAll("\\<.*?>",""));
        // An empty size string shows "Not Mention"; any other value is shown as given.
        holder.tvProductSize.setText(String.format("%s", "".equals(filteredBookingList.get(position).getSize())?"Not Mention":filteredBookingList.get(position).getSize()));

        // The discount value is a numeric string, and only a positive value shows the badge.
        // DecimalFormat "0.#" keeps at most one decimal, so "12.50" shows "12.5% off" and "10"
        // shows "10% off".
        if(Double.parseDouble(filteredBookingList.get(position).getDiscount().getValue()) > 0)
        {

            DecimalFormat df = new DecimalFormat("0.#");
            holder.tvDiscPercent.setVisibility(View.VISIBLE);
            holder.tvDiscPercent.setText(df.format(Double.parseDouble(filteredBookingList.get(position).getDiscount().getValue())) +"% off");
        }else {

            holder.tvDiscPercent.setVisibility(View.GONE);
        }
        // Locale.ENGLISH keeps "." as the decimal point, so "1500" becomes "₹1500.00 " with a
        // trailing space.
        holder.tvProductTotalAmount.setText(setCurrencySymbol(String.format(Locale.ENGLISH, "%.2f ", Float.parseFloat(filteredBookingList.get(position).getRetailSellPriceSubtotal().getValue()))));




        // A sale subtotal marks the total as the old price, so the total is struck through and the
        // sale value is shown as given. The other branch clears the flag because the holder may
        // still carry it from an earlier item.
        if(filteredBookingList.get(position).getRetailSalePriceSubtotal().getValue()!=null){

            holder.tvProductDiscountedAmount.setText(setCurrencySymbol(String.format("%s",filteredBookingList.get(position).getRetailSalePriceSubtotal().getValue())));
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvProductDiscountedAmount.setText("");
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A per-piece sale price is shown as given; otherwise the retail sale price is parsed and
        // formatted to two decimals, so "99.5" gives "₹99.50 per/pc".
        if(filteredBookingList.get(position).getRetailSalePricePerPcs().getValue()!=null){

            holder.tvProductUnitPrice.setText(setCurrencySymbol(String.format("%s  per/pc", filteredBookingList.get(position).getRetailSalePricePerPcs().getValue())));
        }else {
            holder.tvProductUnitPrice.setText(setCurrencySymbol(String.format(Locale.ENGLISH, "%.2f per/pc", Float.parseFloat(filteredBookingList.get(position).getRetailSalePrice().getValue()))));
        }






        holder.tvProductBookingDate.setText(String.format("%s", TimeAgo.getBookingDateFormat(filteredBookingList.get(position).getDateAdded())));
        Allbookinglist currentItem = filteredBookingList.get(position);
        // Stays "Available Now" when the chosen date is missing or fails TimeAgo.isValidDate.
        String availabilityStatus = "Available Now";
        // A pre-booking item takes its date from the CMS tentative date, and any other item takes
        // it from the commitment date.
        if (currentItem.getPreBooking() != null) {
            if (currentItem.getCmsTentativeDate() != null && TimeAgo.isValidDate(currentItem.getCmsTentativeDate())) {
                availabilityStatus = "Available on " + TimeAgo.getBookingDateFormat(currentItem.getCmsTentativeDate());
            }
        } else {
            if (currentItem.getCommitmentDate() != null && TimeAgo.isValidDate(currentItem.getCommitmentDate())) {
                availabilityStatus = "Available on "+ TimeAgo.getBookingDateFormat(currentItem.getCommitmentDate());
            }
        }

        // Null and empty notes both fall back to a prompt; tapping the note view opens the editor
        // wired in addListener.
        if(currentItem.getNoteByCustomer() != null && !currentItem.getNoteByCustomer().equalsIgnoreCase("")) {
            holder.tvCustomerNote.setText(String.format("Booking For : %s", currentItem.getNoteByCustomer()));
        } else {
            holder.tvCustomerNote.setText("Booking For : Add Note here");
        }
        holder.tvProductAvailabilityStatus.setText(availabilityStatus);
        holder.ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image screen reads its data from static setters on ImageDetailsFragment, so
                // both must be set before the activity starts; the position captured at bind time
                // picks the item.
                ImageDetailsFragment.setUnitType(filteredBookingList.get(position).getPcsType());
                ImageDetailsFragment.setItems(filteredBookingList.get(position).getImages());

                mContext.startActivity(new Intent(mContext, ImageDetailsActivity.class));
            }
        });

        addListener(holder, position);
    }

    /**
     * Each listener captures pos from this bind, and a rebind replaces them all.
     */
    private void addListener(Holder holder, int pos) {
        holder.tvCustomerNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userNotePrompt(pos, true);
            }
        });

        holder.btnConfirmProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button only opens an information dialog and reports nothing.
                showUserDialog();
            }
        });
        holder.btnRemoveProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // type is read when the button is tapped, not when the row was bound, so its
                // current value picks the action.
                if(type == 2 || type == 3){
                    startWhatsAppChatSupport(mContext,filteredBookingList.get(pos).getPhone1(),filteredBookingList.get(pos).getCustomer_name());
                }
                else {
                    List<CustomerConfirmationOption> customerConfirmationOptions = getBookingListItem(pos).getCustomerConfirmationOptions();
                    if (customerConfirmationOptions == null) {
                        return;
                    }
                    // Confirm options are skipped, and the first option with another title
                    // decides. A selected Cancel stops with a toast; otherwise the remove dialog
                    // opens once. For [Confirm, Cancel not selected] the dialog opens, and a list
                    // holding only Confirm options does nothing.
                    for (int i = 0; i < customerConfirmationOptions.size(); i++) {
                        if (customerConfirmationOptions.get(i).getTitle().equals("Confirm")) {
                            continue;
                        } else if (customerConfirmationOptions.get(i).getTitle().equals("Cancel")) {
                            if (customerConfirmationOptions.get(i).isSelected()) {
                                Toast.makeText(mContext, "Already cancelled", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        showUserConfirmationDialog("Cancel", pos);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Asks before removing. On "Remove" the item is reported with action "Cancel" and note as the
     * third argument. The only caller passes "Cancel" for note.
     */
    private void showUserConfirmationDialog(String note,int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(filteredBookingList.get(pos).getTitle().replaceAll("\\<.*?>","")).setMessage("  Remove Product from Wishlist? ")
                .setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // The adapter does not change its own list here; the activity receives the
                        // item, the action "Cancel" and the note.
                        activity.generateBookingReports(filteredBookingList.get(pos), "Cancel", note);
                        dialog.dismiss();
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Only informs the user: its single button dismisses it.
     */
    private void showUserDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle("Checking Stock").setMessage("We are checking stock for this item now. We will inform you soon!")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * isOnlyNote picks the outcome. With true, Done reports action "" with the note and Cancel
     * just closes; with false, both buttons report "Confirm" with the current text. The only
     * caller passes true.
     */
    private void userNotePrompt(int pos, boolean isOnlyNote) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_booking_note, null);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext, R.style.CustomDialog);
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(true);

        TextView tvCharSize = view.findViewById(R.id.tvCharSize);
        EditText edtUserNote = view.findViewById(R.id.edtUserNote);
        if (filteredBookingList.get(pos).getNoteByCustomer() != null) {
            edtUserNote.setText(filteredBookingList.get(pos).getNoteByCustomer().toString());
        }
        // Input is capped at 20 characters, matching the "/ 20" counter.
        edtUserNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        edtUserNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts the text after each change, so typing "Gift" shows "4 / 20".
                tvCharSize.setText(String.format(Locale.ENGLISH, "%d / 20", String.valueOf(charSequence).length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Button btnDone = view.findViewById(R.id.btnDialogUserBookingNoteAdd);
        Button btnCancel = view.findViewById(R.id.btnDialogUserBookingNoteCancel);

        if (isOnlyNote) {
            btnDone.setText("Add Note");
        }

        // The dialog is created before the button listeners are set so that they can dismiss it;
        // the buttons belong to the custom view, not to the builder.
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String note = edtUserNote.getText().toString();
                if (isOnlyNote) {
                    activity.generateBookingReports(filteredBookingList.get(pos), "", note);
                } else {
                    activity.generateBookingReports(filteredBookingList.get(pos), "Confirm", note);
                }
                alertDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String note = edtUserNote.getText().toString();
                if (!isOnlyNote) {
                    activity.generateBookingReports(filteredBookingList.get(pos), "Confirm", note);
                }
                alertDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the shared list.
        return filteredBookingList.size();
    }

    public String setCurrencySymbol(String price)
    {
        // A plain prefix with no formatting, so "1500.00 " becomes "₹1500.00 ".
        return "₹"+ price;
    }

    /**
     * Looks up each row view once at creation, so binding does not search the layout again.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvCustomerNote, tvCustomerConfirmationStatus;
        private LinearLayout llCustomerOptionLayout;
        private ImageView ivProductImage;
        private TextView tvProductAvailabilityStatus, tvProductName, tvProductLowStockAlert, tvProductSize, tvProductQty, tvProductBookingDate, tvProductTotalAmount, tvDiscPercent,tvProductDiscountedAmount, tvProductUnitPrice;
        private Button btnConfirmProduct, btnRemoveProduct;
        private View viewButtonDivider;
        private TextView tvProductType, tvCustomerId, tvCustomerName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCustomerNote = itemView.findViewById(R.id.tvCustomerNote);
            tvCustomerConfirmationStatus = itemView.findViewById(R.id.tvCustomerConfirmationStatus);
            llCustomerOptionLayout = itemView.findViewById(R.id.llCustomerOptionLayout);
            ivProductImage = itemView.findViewById(R.id.ivProductImage);
            tvProductAvailabilityStatus = itemView.findViewById(R.id.tvProductAvailabilityStatus);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductLowStockAlert = itemView.findViewById(R.id.tvProductLowStockAlert);
            tvProductSize = itemView.findViewById(R.id.tvProductSize);
            tvProductQty = itemView.findViewById(R.id.tvProductQty);
            tvProductBookingDate = itemView.findViewById(R.id.tvProductBookingDate);
            tvProductTotalAmount = itemView.findViewById(R.id.tvProductTotalAmount);
            tvDiscPercent = itemView.findViewById(R.id.tvDiscPercent);
            tvProductDiscountedAmount = itemView.findViewById(R.id.tvProductDiscountedAmount);
            tvProductUnitPrice = itemView.findViewById(R.id.tvProductUnitPrice);
            btnConfirmProduct = itemView.findViewById(R.id.btnConfirmProduct);
            btnRemoveProduct = itemView.findViewById(R.id.btnRemoveProduct);
            viewButtonDivider = itemView.findViewById(R.id.viewButtonDivider);
            tvProductType = itemView.findViewById(R.id.tvProductType);
            // These view IDs differ from the field names.
            tvCustomerId = itemView.findViewById(R.id.tvProductCustomerID);
            tvCustomerName = itemView.findViewById(R.id.tvProductCustomerName);
        }
    }

    public void startWhatsAppChatSupport(Context context, String whatsApp,String retailerName) {
        try {

            // Greets the customer by name and gives the signed-in account's retailer name, taken
            // from the user parsed in the constructor.
            String userMessage = "Hi " + retailerName + ", This is "+user.getRetailerName()+" from Demo Shop. Can i help you?";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The phone number is appended as passed and only the message text is URL-encoded, so
            // the number must already be in the form the chat link expects.
            intent.setData(Uri.parse("https://wa.me/" + whatsApp + "/?text=" + Uri.encode(userMessage)));

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

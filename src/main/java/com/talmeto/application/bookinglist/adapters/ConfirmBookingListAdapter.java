/*
 * Binds booking entries to rows of a RecyclerView and sends row actions back to the hosting
 * BookingListTabActivity. The static type field sets the mode for every instance. In modes 2 and 3
 * the row shows customer ID and name, hides the selection checkbox and turns the third button into
 * a WhatsApp launcher. Any other mode, including the default 1, shows the checkbox, Remove and
 * Reserve 4 Me. Checking a row keeps the shared checkout list in the Talmeto singleton in step
 * with each item's selected flag. Note edits and removals are handed to
 * activity.generateBookingReports, and the WhatsApp greeting uses the stored user account.
 */
package com.talmeto.application.bookinglist.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.Talmeto;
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
 * The adapter keeps a reference to the caller's list and sets each item's selected flag directly,
 * so the caller sees those changes.
 */
public class ConfirmBookingListAdapter extends RecyclerView.Adapter<ConfirmBookingListAdapter.Holder>{

    private Context mContext;
    /**
     * App-wide singleton whose checkout list is added to and pruned by the row checkboxes.
     */
    Talmeto talmeto;

    private List<Allbookinglist> filteredBookingList;
    /**
     * Target of the note and removal callbacks, obtained by casting the constructor's context.
     */
    private BookingListTabActivity activity;

    /**
     * Static, so one write changes the mode of every adapter instance. Each check in this class
     * treats 2 and 3 the same, and every other value as the selection mode.
     */
    public static int type = 1;
    public static boolean isMultipleSelectionEnabled = true;

    /**
     * May be null when no account JSON is stored, because Gson returns null for an empty input
     * string.
     */
    User user;
    /**
     * The context must be a BookingListTabActivity, or the cast below throws ClassCastException.
     * The user is read once from the PREF_USER_ACCOUNT JSON and is only used to sign WhatsApp
     * greetings.
     */
    public ConfirmBookingListAdapter(Context context, List<Allbookinglist> bookingList){
        this.mContext = context;
        talmeto = Talmeto.getInstance();
        this.filteredBookingList = bookingList;
        activity = (BookingListTabActivity) context;
        SharedPreferences prefs = context.getSharedPreferences("Garmato", Context.MODE_PRIVATE);
        String userJsonString = prefs.getString("PREF_USER_ACCOUNT", "");
        user = new Gson().fromJson(userJsonString, User.class);
    }

    @NonNull
    @Override
    public ConfirmBookingListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_booking_confirm_list_raw, parent, false);
        return new ConfirmBookingListAdapter.Holder(v);
    }

    private Allbookinglist getBookingListItem(int position) {
        return filteredBookingList.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmBookingListAdapter.Holder holder, int position) {
        bindData(holder,position);

        if(type  == 2 || type  == 3  ){
            holder.cbMultipleOrderCheck.setVisibility(View.GONE);
        } else {
            holder.cbMultipleOrderCheck.setVisibility(View.VISIBLE);
        }

        if(type == 3 || type == 2) {
            holder.tvCustomerId.setVisibility(View.VISIBLE);
            holder.tvCustomerName.setVisibility(View.VISIBLE);
            // Both strings are rebuilt on every bind from the item at this position.
            holder.tvCustomerId.setText("Customer ID : " + filteredBookingList.get(position).getCustomerId());
            holder.tvCustomerName.setText("Customer Name : " + filteredBookingList.get(position).getCustomer_name());
        } else {
            holder.tvCustomerId.setVisibility(View.GONE);
            holder.tvCustomerName.setVisibility(View.GONE);
        }

        // Both buttons and both dividers are reset to GONE so a recycled row keeps nothing from
        // its last item. The options loop below only switches them back on.
        holder.btnConfirmProduct.setVisibility(View.GONE);
        holder.btnRemoveProduct.setVisibility(View.GONE);

        holder.viewButtonDivider.setVisibility(View.GONE);
        holder.viewButtonDivider1.setVisibility(View.GONE);

        // A non-null options list shows the button strip and hides the status text; null does the
        // reverse. An empty list shows the strip with all its buttons hidden.
        if(filteredBookingList.get(position).getCustomerConfirmationOptions() != null) {
            holder.llCustomerOptionLayout.setVisibility(View.VISIBLE);
            holder.tvCustomerConfirmationStatus.setVisibility(View.GONE);

            List<CustomerConfirmationOption> options = filteredBookingList.get(position).getCustomerConfirmationOptions();

            // The divider can still change in the loop: a Cancel option in modes 2 and 3 hides it,
            // and a promised item shows it.
            if (options.size() > 1) {
                holder.viewButtonDivider.setVisibility(View.VISIBLE);
            } else {
                holder.viewButtonDivider.setVisibility(View.GONE);
            }

            // Each option can set the remove button, so the last option that matches wins.
            // Example: mode 1, promising "1", options [Confirm, Cancel]. The first pass shows
            // "Available Now" and sets the remove button to "Reserved 4 You". The second pass
            // finds Cancel and overwrites it with "Remove". Titles must be non-null, because
            // equals is called on them.
            for (int i = 0; i < options.size(); i++) {

                if (options.get(i).getTitle().equals("Confirm")) {

                    holder.btnConfirmProduct.setText("Available Now");
                    holder.btnConfirmProduct.setVisibility(View.VISIBLE);
                    holder.btnConfirmProduct.setTextColor(mContext.getResources().getColor(R.color.bookinglist_ordernow_text_color));
                } else {
                    // A non-Confirm option leaves the confirm button as an earlier Confirm option
                    // left it.
                    if (!(holder.btnConfirmProduct.getVisibility() == View.VISIBLE)) {
                        holder.btnConfirmProduct.setVisibility(View.GONE);
                    } else {
                        holder.btnConfirmProduct.setVisibility(View.VISIBLE);
                    }
                }

                if (options.get(i).getTitle().equals("Cancel")) {

                    // Modes 2 and 3 never offer removal, and hide the divider that the option
                    // count may have shown.
                    if (type == 2 || type == 3) {
                        holder.btnRemoveProduct.setVisibility(View.GONE);
                        holder.viewButtonDivider.setVisibility(View.GONE);
                    } else {
                        holder.btnRemoveProduct.setText("Remove");
                        holder.btnRemoveProduct.setVisibility(View.VISIBLE);
                        holder.btnRemoveProduct.setTextColor(mContext.getResources().getColor(R.color.bookinglist_ordernow_text_color));
                    }
                } else {
                    // For a non-Cancel option on a promised item, the remove button is reused as a
                    // "Reserved 4 You" label in primary text colour.
                    if (filteredBookingList.get(position).getPromising() != null &&
                            filteredBookingList.get(position).getPromising().equals("1")) {
                        holder.viewButtonDivider.setVisibility(View.VISIBLE);
                        holder.btnRemoveProduct.setText("Reserved 4 You");
                        holder.btnRemoveProduct.setVisibility(View.VISIBLE);
                        holder.btnRemoveProduct.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryText));
                    }
                }
            }


        } else {
            holder.llCustomerOptionLayout.setVisibility(View.GONE);
            holder.tvCustomerConfirmationStatus.setVisibility(View.VISIBLE);
        }

        // The third button is always shown, but its click handler only acts in modes 2 and 3.
        holder.btnReserve4Me.setVisibility(View.VISIBLE);
        if(type == 2 || type == 3) {
            holder.btnReserve4Me.setText("Send Whatsapp");
        } else {
            holder.btnReserve4Me.setText("Reserve 4 Me");
        }
        holder.btnReserve4Me.setTextColor(mContext.getResources().getColor(R.color.green));

        holder.viewButtonDivider1.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the mode-independent fields from the item: image, type, quantity, stock alert, prices,
     * dates and note. It then sets up the click listeners.
     */
    private void bindData(@NonNull Holder holder, int position) {

        // Only sets the checkbox's checked state. Selection changes are made in the click
        // listener, so this line never changes the checkout list.
        if (filteredBookingList.get(position).isSelected()) {
            holder.cbMultipleOrderCheck.setChecked(true);
        } else {
            holder.cbMultipleOrderCheck.setChecked(false);
        }

        // Clears any pending or shown image first, so a recycled row whose new item has no image
        // stays blank instead of showing the last item's picture.
        Glide.with(mContext).clear(holder.ivProductImage);
        // Catches only the IndexOutOfBoundsException from get(0) on an empty sub-image list; the
        // image then stays cleared. A null pcs type or null images object throws past this catch.
        try {
            // "PCS" in any letter case means a single piece shown with its first sub image. Any
            // other type is a full set, labelled with its pcs quantity and shown with the mix
            // image.
            if(filteredBookingList.get(position).getPcsType().equalsIgnoreCase("PCS")){
                holder.tvProductType.setText("Single Piece");
                if(filteredBookingList.get(position).getImages().getSubImage() != null) {
                    Glide.with(mContext).
                            load(filteredBookingList.get(position).getImages().getSubImage().get(0)).
                            into(holder.ivProductImage);
                }
            } else {
                holder.tvProductType.setText("Full Set" + " (" + filteredBookingList.get(position).getPcsQty() +" Qty)");
                if(filteredBookingList.get(position).getImages().getMixImage() != null) {
                    Glide.with(mContext).
                            load(filteredBookingList.get(position).getImages().getMixImage()).
                            into(holder.ivProductImage);
                }
            }
        } catch (IndexOutOfBoundsException ignored) {
        }

        holder.tvProductQty.setText(String.format("%s", filteredBookingList.get(position).getQuantity()));


        // The alert appears only when the flag is exactly "1". The promised branch picks its text
        // by option count: 2 options ask to confirm, and 1 Confirm option says the quantity is
        // reserved. For other counts the text is not set here.
        if (filteredBookingList.get(position).getLimitedStockAlert() != null &&
                filteredBookingList.get(position).getLimitedStockAlert().equals("1")) {
            holder.tvProductLowStockAlert.setVisibility(View.VISIBLE);

            if(filteredBookingList.get(position).getPromising() != null &&
                    filteredBookingList.get(position).getPromising().equals("1")) {

                List<CustomerConfirmationOption> customerConfirmationOptions =
                        filteredBookingList.get(position).getCustomerConfirmationOptions();

                if(customerConfirmationOptions != null && customerConfirmationOptions.size() == 2) {
                    holder.tvProductLowStockAlert.setText("Hurry up, sold out soon.\n" +
                            "Confirm Now");
                } else if(customerConfirmationOptions != null && customerConfirmationOptions.size() == 1) {
                    if(customerConfirmationOptions.get(0).getTitle().equals("Confirm")) {
                        holder.tvProductLowStockAlert.setText("Your qty is reserved.\n" +
                                "Booking closed");
                    }
                }
            } else {
                holder.tvProductLowStockAlert.setText("Hurry up, sold out soon.\n" +
                        "Order Now");
            }

        } else {
            holder.tvProductLowStockAlert.setVisibility(View.GONE);
        }

        holder.tvProductName.setText(filteredBookingList.get(position).getTitle());

        // An empty size shows "Not Mention". A null size passes the check and is printed by %s as
        // "null".
        holder.tvProductSize.setText(String.format("%s",
                "".equals(filteredBookingList.get(position).getSize()) ?
                        "Not Mention" : filteredBookingList.get(position).getSize()));

        // The discount value must parse as a double, or this throws NumberFormatException (or
        // NullPointerException for null). The "0.#" pattern keeps at most one decimal: "12.5"
        // shows "12.5% off" and "10.0" shows "10% off".
        if(Double.parseDouble(filteredBookingList.get(position).getDiscount().getValue())>0) {
            DecimalFormat df = new DecimalFormat("0.#");
            holder.tvDiscPercent.setVisibility(View.VISIBLE);
            holder.tvDiscPercent.setText(df.format
                    (Double.parseDouble(filteredBookingList.get(position).getDiscount().getValue())) + "% off");
        }else {
            holder.tvDiscPercent.setVisibility(View.GONE);
        }

        // Locale.ENGLISH keeps the decimal point a dot on any device. "1500" becomes the symbol
        // plus "1500.00 ", with a trailing space before any sale price.
        holder.tvProductTotalAmount.setText(setCurrencySymbol(String.format(Locale.ENGLISH, "%.2f ", Float.parseFloat(filteredBookingList.get(position).getRetailSellPriceSubtotal().getValue()))));

        // When a sale subtotal exists, the original total is struck through. Otherwise the strike
        // flag is cleared, because a recycled TextView keeps its paint flags.
        if(filteredBookingList.get(position).getRetailSalePriceSubtotal().getValue() != null) {
            holder.tvProductDiscountedAmount.setText(setCurrencySymbol(String.format("%s", filteredBookingList.get(position).getRetailSalePriceSubtotal().getValue())));
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvProductDiscountedAmount.setText("");
            holder.tvProductTotalAmount.setPaintFlags(holder.tvProductTotalAmount.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The per-piece sale value is shown as it comes. Without it, the retail sale price is
        // parsed and given two decimals, e.g. "250" becomes "250.00 per/pc".
        if(filteredBookingList.get(position).getRetailSalePricePerPcs().getValue() != null) {
            holder.tvProductUnitPrice.setText(setCurrencySymbol(String.format("%s  per/pc", filteredBookingList.get(position).getRetailSalePricePerPcs().getValue())));
        } else {
            holder.tvProductUnitPrice.setText(setCurrencySymbol(String.format(Locale.ENGLISH, "%.2f per/pc", Float.parseFloat(filteredBookingList.get(position).getRetailSalePrice().getValue()))));
        }

        holder.tvProductBookingDate.setText(String.format("%s", TimeAgo.getBookingDateFormat(filteredBookingList.get(position).getDateAdded())));

        // Stays "Available Now" unless the relevant date is present and valid. Pre-booked items
        // use the CMS tentative date, and all others use the commitment date.
        String productAvailabilityStatus = "Available Now";

        if(filteredBookingList.get(position).getPreBooking() != null) {
            if(filteredBookingList.get(position).getCmsTentativeDate() != null &&
                    TimeAgo.isValidDate(filteredBookingList.get(position).getCmsTentativeDate())) {
                productAvailabilityStatus = "Available on " + TimeAgo.getBookingDateFormat(filteredBookingList.get(position).getCmsTentativeDate());
            }
        } else {
            if(filteredBookingList.get(position).getCommitmentDate() != null &&
                    TimeAgo.isValidDate(filteredBookingList.get(position).getCommitmentDate())) {
                productAvailabilityStatus = "Available on " + TimeAgo.getBookingDateFormat(filteredBookingList.get(position).getCommitmentDate());
            }
        }

        // An empty or null note shows a prompt text. Tapping this view opens the note dialog.
        if (filteredBookingList.get(position).getNoteByCustomer() != null && !filteredBookingList.get(position).getNoteByCustomer().equalsIgnoreCase("")) {
            holder.tvCustomerNote.setText(String.format("Booking For : %s",filteredBookingList.get(position).getNoteByCustomer()));
        } else {
            holder.tvCustomerNote.setText("Booking For : " + "Add Note here");
        }

        holder.tvProductAvailabilityStatus.setText(productAvailabilityStatus);

        holder.ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image data reaches the details screen through static setters on
                // ImageDetailsFragment, not through Intent extras.
                ImageDetailsFragment.setUnitType(filteredBookingList.get(position).getPcsType());
                ImageDetailsFragment.setItems(filteredBookingList.get(position).getImages());
                mContext.startActivity(new Intent(mContext, ImageDetailsActivity.class));
            }
        });

        addListener(holder, position);
    }

    /**
     * Each listener captures the position given at bind time and reads the item at that index when
     * tapped.
     */
    private void addListener(@NonNull Holder holder, final int pos) {

        holder.tvCustomerNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects the note-only mode of the prompt: Add saves the note with an empty
                // status, and Cancel only closes.
                userNotePrompt(pos, true);
            }
        });

        holder.cbMultipleOrderCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the item's flag and keeps the shared checkout list in Talmeto in step:
                // selecting adds the item, and deselecting removes entries whose id matches.
                if (!filteredBookingList.get(pos).isSelected()) {
                    filteredBookingList.get(pos).setSelected(true);
                    talmeto.addCheckOutOrder(filteredBookingList.get(pos));
                } else {
                    filteredBookingList.get(pos).setSelected(false);
                    // Matching is by id, which must be non-null on the tapped item.
                    for (int i = 0; i < talmeto.getCheckOutOrderList().size(); i++) {

                        if (filteredBookingList.get(pos).getId().equals(talmeto.getCheckOutOrderList().get(i).getId())) {
                            talmeto.getCheckOutOrderList().remove(i);
                        }
                    }
                }
            }
        });

        // Opens the removal dialog for each Cancel option that is not already selected. The dialog
        // itself makes the report call.
        holder.btnRemoveProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<CustomerConfirmationOption> customerConfirmationOptions =
                        getBookingListItem(pos).getCustomerConfirmationOptions();

                // Items without options have no Cancel choice, so the tap is ignored.
                if (customerConfirmationOptions == null) return;

                for (int i = 0; i < customerConfirmationOptions.size(); i++) {

                    if (customerConfirmationOptions.get(i).getTitle().equals("Cancel")) {

                        if(!customerConfirmationOptions.get(i).isSelected()) {
                            showUserConfirmationDialog("Cancel", pos);
                        }
                    }
                }
            }
        });

        holder.btnReserve4Me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(type == 2 || type == 3) {
                    startWhatsAppChatSupport(mContext,filteredBookingList.get(pos).getPhone1(),filteredBookingList.get(pos).getCustomer_name());
                }
            }
        });

        // Removes any checked-change listener on the checkbox, so the setChecked call in bindData
        // fires no callback.
        holder.cbMultipleOrderCheck.setOnCheckedChangeListener(null);

    }

    /**
     * Builds a greeting with the customer name and the stored retailer name, then opens a wa.me
     * link for the given phone with the message URL-encoded. Any exception is printed and
     * swallowed, such as a null user or no app for ACTION_VIEW, and nothing opens.
     */
    public void startWhatsAppChatSupport(Context context, String phone,String name)  {

       try {

            String msg = "Hi " + name + ", This is " + user.getRetailerName()+ " from Talmeto. Can i help you?";

            Intent appIntent = new Intent(Intent.ACTION_VIEW);
            appIntent.setData(Uri.parse("https://wa.me/" + phone + "/?text=" + Uri.encode(msg)));
            context.startActivity(appIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The non-greedy pattern removes each tag from the title, so "<b>Kurta</b>" becomes "Kurta".
     * Only the positive button reports. It sends "Cancel" as the action and the caller's status,
     * which is also "Cancel" from the remove button.
     */
    private void showUserConfirmationDialog(final String status, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(filteredBookingList.get(position).getTitle().replaceAll("\\<.*?>",""));
        StringBuilder builder1 = new StringBuilder();

        builder1.append("  Remove Product from Cart? ");

        builder.setMessage(builder1.toString());

        builder.setPositiveButton("Remove", (dialog, which) -> {
            activity.generateBookingReports(filteredBookingList.get(position), "Cancel", status);
            dialog.dismiss();
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    /**
     * Builds a "title - size" confirmation with tags removed from the title. Reserve Now calls
     * generateBookingReportsReserve with an empty second argument, the given remark and 1.
     */
    private void showReserveMeDialog(String remark, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        String orderStr = filteredBookingList.get(position).getTitle().replaceAll("\\<.*?>","") + " - " +
                filteredBookingList.get(position).getSize();
        builder.setTitle("Reserve Item");
        StringBuilder builder1 = new StringBuilder();

        builder1.append(" My order is 100% confirm for " + orderStr + ". Please, reserve it. ");

        builder.setMessage(builder1.toString());

        builder.setPositiveButton("Reserve Now", (dialog, which) -> {
            activity.generateBookingReportsReserve(filteredBookingList.get(position), "", remark,1);
            dialog.dismiss();
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    /**
     * Only prepends a fixed currency symbol; callers do any number formatting first, e.g. "99.00 "
     * becomes the symbol plus "99.00 ".
     */
    public String setCurrencySymbol(String unitPrice) {

        StringBuilder sb = new StringBuilder("\u20b9");
        sb.append(unitPrice);
        return sb.toString();
    }

    /**
     * isNoteTextSheet picks the behaviour. When true, Add reports the note with an empty status
     * and Cancel only closes. When false, both buttons report the note with status "Confirm". The
     * caller in this file passes true.
     */
    private void userNotePrompt(int pos, boolean isNoteTextSheet) {

        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_user_booking_note, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,  R.style.CustomDialog);
        builder.setView(v);
        builder.setCancelable(true);
        TextView tvCharSize = v.findViewById(R.id.tvCharSize);
        final EditText edtUserNote = v.findViewById(R.id.edtUserNote);

        // Prefills any existing note, so saving without edits resends it unchanged.
        if (filteredBookingList.get(pos).getNoteByCustomer() != null) {
            edtUserNote.setText(filteredBookingList.get(pos).getNoteByCustomer().toString());
        }

        // Caps typed input at 20 characters; the watcher below shows the count as "n / 20".
        edtUserNote.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        edtUserNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvCharSize.setText(String.format(Locale.ENGLISH, "%d / 20",
                        String.valueOf(charSequence).length()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        Button btnDialogNoteAdd = v.findViewById(R.id.btnDialogUserBookingNoteAdd);
        Button btnDialogNoteCancel = v.findViewById(R.id.btnDialogUserBookingNoteCancel);

        if(isNoteTextSheet) {
            btnDialogNoteAdd.setText("Add Note");
        }

        // The buttons belong to the custom view, not the dialog, so each click handler must
        // dismiss the dialog itself.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        btnDialogNoteAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String userNote = edtUserNote.getText().toString();

                if(isNoteTextSheet) {
                    activity.generateBookingReports(filteredBookingList.get(pos), "", userNote);
                } else {
                    activity.generateBookingReports(filteredBookingList.get(pos), "Confirm", userNote);
                }

                alertDialog.dismiss();
            }
        });

        btnDialogNoteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String userNote = edtUserNote.getText().toString();

                if(!isNoteTextSheet) {
                    activity.generateBookingReports(filteredBookingList.get(pos), "Confirm", userNote);
                }

                alertDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredBookingList.size();
    }

    /**
     * Looks up each row view once per inflated layout, so binds reuse the references instead of
     * calling findViewById.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvReserveMe,tvCustomerNote,tvCustomerConfirmationStatus,tvProductAvailabilityStatus , tvProductName,
                tvProductLowStockAlert, tvProductSize, tvProductQty,tvProductBookingDate, tvProductTotalAmount,
                tvProductUnitPrice, tvDiscPercent,tvProductDiscountedAmount,tvProductType,
                tvCustomerId,tvCustomerName;

        private Button btnConfirmProduct, btnRemoveProduct,btnReserve4Me;

        private ImageView ivProductImage ;

        private CheckBox cbMultipleOrderCheck;

        private LinearLayout llCustomerOptionLayout;

        private View viewButtonDivider,viewButtonDivider1;

        /**
         * Field and layout ids do not always match: btnReserve4Me maps to btnReserveMe and
         * viewButtonDivider1 to viewButtonDivider2.
         */
        public Holder(View itemView) {
            super(itemView);

            tvCustomerId = itemView.findViewById(R.id.tvProductCustomerID);
            tvCustomerName = itemView.findViewById(R.id.tvProductCustomerName);

            tvCustomerNote = itemView.findViewById(R.id.tvCustomerNote);
            cbMultipleOrderCheck = itemView.findViewById(R.id.cbMultipleOrderCheck);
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
            tvProductUnitPrice = itemView.findViewById(R.id.tvProductUnitPrice);

            btnConfirmProduct = itemView.findViewById(R.id.btnConfirmProduct);
            btnRemoveProduct = itemView.findViewById(R.id.btnRemoveProduct);
            btnReserve4Me = itemView.findViewById(R.id.btnReserveMe);

            viewButtonDivider = itemView.findViewById(R.id.viewButtonDivider);
            viewButtonDivider1 = itemView.findViewById(R.id.viewButtonDivider2);

            tvDiscPercent = itemView.findViewById(R.id.tvDiscPercent);
            tvProductDiscountedAmount = itemView.findViewById(R.id.tvProductDiscountedAmount);
            tvProductType = itemView.findViewById(R.id.tvProductType);
        }
    }
}

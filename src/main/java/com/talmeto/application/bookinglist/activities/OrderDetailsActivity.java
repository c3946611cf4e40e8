/*
 * Shows one order's details. The order arrives as a JSON string in the "ORDER_DATA" intent extra,
 * and Gson decodes it once in init into the shared orderlist field. A chain of setUp methods then
 * fills the toolbar, the item list, the status progress bar, both addresses, the amount sheet, the
 * courier fields and the note card. onCreate must call bindView before init, because every setUp
 * method writes into the views it binds. For orders not priced in INR, an options-menu item
 * toggles the amount sheet and the item adapter between INR values and the order currency's
 * ccValue fields.
 */
package com.talmeto.application.bookinglist.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talmeto.application.R;
import com.talmeto.application.bookinglist.adapters.orderlist.OrderedItemsAdapter;
import com.talmeto.application.bookinglist.models.orderdata.AllOrderlist;

import java.text.DecimalFormat;
import java.util.Locale;

public class OrderDetailsActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    /**
     * Decoded order that every setUp method and both menu callbacks read; it is assigned once in
     * init and never replaced.
     */
    private AllOrderlist orderlist;
    private RecyclerView rvOrderItems;
    private TextView tvOrderItemCount, tvTopGrandTotal, tvDiscountAmount;
    private TextView tvBillingAddress, tvShippingPersonName, tvSubTotalAmount, tvImpNote, tvDeliveryDays;
    private TextView tvGSTNo, tvDropShipping, tvPayableGrandTotal, tvGSTAmount, tvShippingAmount, tvCourierName;
    private TextView tvShippingAddress, tvBillingPersonName, tvShippingMethod, tvOrderCancel, tvOrderStatusPayMsg;
    private TextView tvImportantNotesLabel;
    private TextView tvOrderStatusPay, tvOrderStatusQuotationWait, tvOrderStatusShipped, tvOrderStatusDelivered;
    private View lineViewQuotationWait, lineViewReadyToPay, lineViewShipped, viewQuotationWait, viewReadyToPay, viewShipped, viewDelivered;
    private View viewJointOrderVerify, viewJointOrderPay, viewJointOrderShipped;
    private Button btnSelectPaymentOp;
    private OrderedItemsAdapter orderedItemsAdapter;
    private String orderlistString;
    private ConstraintLayout statusLayout;
    /**
     * Kept so onOptionsItemSelected can find the convert item again; it is only assigned for
     * non-INR orders, which are also the only orders that inflate that item.
     */
    Menu menu;
    private CardView cardViewNotes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        bindView();
        init();
        listeners();
        // Starts the payment screen with no extras; setUpOrderStatusBar hides this button for most
        // statuses.
        btnSelectPaymentOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderDetailsActivity.this, PaymentActivity.class));
            }
        });
        // A tap shows the note in a dialog only when it is non-null. showImpNote already hides
        // this card for null or empty notes, so a visible card normally has text.
        cardViewNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderlist.getImportantNote().getNoteForCustomer() != null) {
                    generateOrderConfirmation(orderlist.getImportantNote().getNoteForCustomer());
                }

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // INR orders get no inflated menu, so the convert action cannot fire for them. The first
        // title names the currency to switch to, because init starts on the INR sheet; for code
        // "USD" it reads "View In USD".
        if (!orderlist.getCurrencyDetails().getCode().equals("INR")) {
            this.menu = menu;
            getMenuInflater().inflate(R.menu.menu_order_details, menu);
            MenuItem convertItem = menu.findItem(R.id.action_convert_currency);
            convertItem.setTitle("View In " + orderlist.getCurrencyDetails().getCode());
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void bindView() {
        mToolbar = findViewById(R.id.toolbar);
        btnSelectPaymentOp = findViewById(R.id.btnSelectPaymentOp);
        tvImpNote = findViewById(R.id.tvImpNote);
        tvDropShipping = findViewById(R.id.tvDropShipping);
        tvOrderCancel = findViewById(R.id.tvOrderCancel);
        tvPayableGrandTotal = findViewById(R.id.tvPayableGrandTotal);
        tvGSTAmount = findViewById(R.id.tvGSTAmount);
        tvShippingAmount = findViewById(R.id.tvShippingAmount);
        tvSubTotalAmount = findViewById(R.id.tvSubTotalAmount);
        tvBillingPersonName = findViewById(R.id.tvBillingPersonName);
        tvShippingPersonName = findViewById(R.id.tvShippingPersonName);
        tvShippingAddress = findViewById(R.id.tvShippingAddress);
        tvBillingAddress = findViewById(R.id.tvBillingAddress);
        tvTopGrandTotal = findViewById(R.id.tvTopGrandTotal);
        tvDiscountAmount = findViewById(R.id.tvDiscountAmount);
        tvOrderItemCount = findViewById(R.id.tvOrderItemCount);
        rvOrderItems = findViewById(R.id.rvOrderItems);
        statusLayout = findViewById(R.id.statusLayout);
        viewQuotationWait = findViewById(R.id.viewQuotationWait);
        viewReadyToPay = findViewById(R.id.viewReadyToPay);
        viewShipped = findViewById(R.id.viewShipped);
        viewDelivered = findViewById(R.id.viewDelivered);
        lineViewQuotationWait = findViewById(R.id.lineViewQuotationWait);
        lineViewReadyToPay = findViewById(R.id.lineViewReadyToPay);
        lineViewShipped = findViewById(R.id.lineViewShipped);
        viewJointOrderVerify = findViewById(R.id.viewJointOrderVerify);
        viewJointOrderPay = findViewById(R.id.viewJointOrderPay);
        viewJointOrderShipped = findViewById(R.id.viewJointOrderShipped);
        tvOrderStatusQuotationWait = findViewById(R.id.tvOrderStatusQuotationWait);
        tvOrderStatusPay = findViewById(R.id.tvOrderStatusPay);
        tvOrderStatusPayMsg = findViewById(R.id.tvOrderStatusPayMsg);
        tvOrderStatusShipped = findViewById(R.id.tvOrderStatusShipped);
        tvOrderStatusDelivered = findViewById(R.id.tvOrderStatusDelivered);
        tvShippingMethod = findViewById(R.id.tvShippingMethod);
        tvCourierName = findViewById(R.id.tvCourierName);
        tvGSTNo = findViewById(R.id.tvGSTNo);
        tvDeliveryDays = findViewById(R.id.tvDeliveryDays);
        tvImportantNotesLabel = findViewById(R.id.tvImpNoteLable);
        cardViewNotes = findViewById(R.id.cardNotes);

    }

    /**
     * Up/Home goes back, then control still falls through to the currency check and super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The item's title is the only record of which sheet is showing. "View In INR" means
        // foreign amounts are on screen, so the code switches back to INR and restores the foreign
        // title. Any other title switches to ccValue amounts. The adapter gets the matching flag
        // and symbol, so the list and the totals stay in the same currency.
        if (item.getItemId() == R.id.action_convert_currency) {
            MenuItem convertItem = menu.findItem(R.id.action_convert_currency);
            if (convertItem.getTitle().toString().equals("View In INR")) {
                convertItem.setTitle("View In " + orderlist.getCurrencyDetails().getCode());
                setUpINRAmountSheet();
                orderedItemsAdapter.changeCurrency(false, getResources().getString(R.string.Rs));
            } else {
                convertItem.setTitle("View In INR");
                setUpOTHERAmountSheet();
                orderedItemsAdapter.changeCurrency(true, orderlist.getCurrencyDetails().getSymbolLeft());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * setSupportActionBar must run before getSupportActionBar, or the latter returns null. The
     * JSON must be decoded before any setUp call, since each one dereferences orderlist. The sheet
     * starts in INR, which matches the menu's initial title.
     */
    private void init() {
        Gson gson = new Gson();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The launching intent must carry extras holding the order JSON under this key.
        orderlistString = getIntent().getExtras().getString("ORDER_DATA");
        orderlist = gson.fromJson(orderlistString, AllOrderlist.class);
        setUpOrderedProductsLayout();
        setUpToolBar();
        setUpOrderStatusBar();
        setUpBillingAddress();
        setUpShippingAddress();
        setUpINRAmountSheet();
        showCourierDetails();
        showImpNote();

    }

    /**
     * The adapter is built from the order's product group. Nested scrolling is turned off so the
     * list scrolls with its parent instead of on its own.
     */
    private void setUpOrderedProductsLayout() {
        orderedItemsAdapter = new OrderedItemsAdapter(orderlist.getOrderProducts(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderDetailsActivity.this, RecyclerView.VERTICAL, false);
        rvOrderItems.setLayoutManager(layoutManager);
        rvOrderItems.setNestedScrollingEnabled(false);
        rvOrderItems.setItemAnimator(new DefaultItemAnimator());
        rvOrderItems.setAdapter(orderedItemsAdapter);
    }

    private void setUpToolBar() {
        mToolbar.setTitle("Order No. " + orderlist.getOrderId());
        mToolbar.setSubtitle(orderlist.getProformaInvoice().getOrderDate());
    }

    /**
     * Each amount is a string from the model and is shown as given, except shipping. Shipping is
     * shipping-and-handling plus GST on other charges, parsed as floats and formatted to two
     * decimals. For example, "100" and "18" give 118.0, shown as "₹118.00". Text that does not
     * parse makes Float.valueOf throw.
     */
    private void setUpINRAmountSheet() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        float shippingCharge = Float.valueOf(orderlist.getTotal().getShippingAndHandling().getValue())
                + Float.valueOf(orderlist.getTotal().getGstOnOtherCharge().getValue());
        // Rounding-off is shown in parentheses after the grand total, e.g. "₹1180.00 (0.40) ".
        tvPayableGrandTotal.setText(setCurrencySymbol(String.format("%s (%s) ", orderlist.getTotal().getGrandTotal().getValue(), orderlist.getTotal().getRoundingOff().getValue())));
        tvTopGrandTotal.setText(String.format("Total : %s %s", getResources().getString(R.string.Rs), orderlist.getTotal().getGrandTotal().getValue()));
        tvGSTAmount.setText(setCurrencySymbol(orderlist.getTotal().getGst().getValue()));
        tvShippingAmount.setText(setCurrencySymbol(decimalFormat.format(shippingCharge)));
        tvSubTotalAmount.setText(setCurrencySymbol(orderlist.getTotal().getRetailSellPriceSubtotal().getValue()));
        tvDiscountAmount.setText(" - " + setCurrencySymbol(orderlist.getTotal().getUnitDiscount().getValue()));
        // The count label is only rewritten when items exist, so an empty or null list keeps the
        // layout's text.
        if (orderlist.getOrderProducts().getItems() != null && orderlist.getOrderProducts().getItems().size() > 0) {
            tvOrderItemCount.setText(String.format(Locale.ENGLISH, "ITEMS (%d)", orderlist.getOrderProducts().getItems().size()));
        }
    }

    /**
     * Prefixes the Indian rupee sign whatever the order's currency; only the INR sheet calls it.
     */
    public String setCurrencySymbol(String amount) {
        return "\u20B9" + amount;
    }

    /**
     * Mirrors the INR sheet but reads each ccValue. Only the two grand-total views get the
     * currency's left symbol; GST, shipping, subtotal and discount are shown as bare numbers with
     * no " - " prefix.
     */
    private void setUpOTHERAmountSheet() {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        float shippingCharge = Float.valueOf(orderlist.getTotal().getShippingAndHandling().getCcValue())
                + Float.valueOf(orderlist.getTotal().getGstOnOtherCharge().getCcValue());

        // The symbol is joined into the format pattern itself, so the pattern becomes e.g. "$ %s
        // (%s)".
        tvPayableGrandTotal.setText(String.format(orderlist.getCurrencyDetails().getSymbolLeft() + " %s (%s)", orderlist.getTotal().getGrandTotal().getCcValue(), orderlist.getTotal().getRoundingOff().getCcValue()));
        tvTopGrandTotal.setText(String.format("Total : %s %s", orderlist.getCurrencyDetails().getSymbolLeft(), orderlist.getTotal().getGrandTotal().getCcValue()));
        tvGSTAmount.setText(orderlist.getTotal().getGst().getCcValue());
        tvShippingAmount.setText(decimalFormat.format(shippingCharge));
        tvSubTotalAmount.setText(orderlist.getTotal().getRetailSellPriceSubtotal().getCcValue());
        tvDiscountAmount.setText(orderlist.getTotal().getUnitDiscount().getCcValue());
        tvOrderItemCount.setText(String.format(Locale.ENGLISH, "ITEMS (%d)", orderlist.getOrderProducts().getItems().size()));
    }

    /**
     * Marks one connector segment of the progress bar as reached by painting it the active ring
     * colour.
     */
    private void activeOrderLineStatus(View viewStatusLine) {
        viewStatusLine.setBackgroundColor(getResources().getColor(R.color.order_status_ring_active));
    }

    /**
     * Marks one stage ring of the progress bar as reached by swapping in the ring drawable.
     */
    private void activeOrderRingStatus(View viewOrderStatusRing) {
        viewOrderStatusRing.setBackground(getResources().getDrawable(R.drawable.order_status_ring));
    }

    /**
     * Maps the status title by exact, case-sensitive string match. Each later stage re-activates
     * every earlier ring and line, so the highlighting is cumulative. A title matching no branch
     * leaves the bar as laid out, and no branch here ever activates the delivered ring.
     */
    private void setUpOrderStatusBar() {
        String orderStatus = orderlist.getProformaInvoice().getOrderStatusTitle();
        // Three server titles share the first stage; no payment is possible yet, so the button and
        // the pay message are hidden.
        if (orderStatus.equals("Verifying Quotation") ||
                orderStatus.equals("Choose Courier") || orderStatus.equals("Stock Reserved")) {
            tvOrderStatusQuotationWait.setText("Verifying Order");
            activeOrderRingStatus(viewQuotationWait);
            activeOrderLineStatus(viewJointOrderVerify);
            activeOrderLineStatus(lineViewQuotationWait);
            btnSelectPaymentOp.setVisibility(View.GONE);
            tvOrderStatusPayMsg.setVisibility(View.GONE);
        } else {
            // Two rings and both of their lines are lit. This branch leaves the payment button's
            // visibility unchanged, so the button shows as the layout defines it.
            if (orderStatus.equals("Pay Now")) {
                tvOrderStatusQuotationWait.setText("Order Verified");
                tvOrderStatusPay.setText("Pay Now");
                tvOrderStatusPayMsg.setText("Please choose an option to pay");
                activeOrderRingStatus(viewQuotationWait);
                activeOrderRingStatus(viewReadyToPay);
                activeOrderLineStatus(viewJointOrderVerify);
                activeOrderLineStatus(viewJointOrderPay);
                activeOrderLineStatus(lineViewQuotationWait);
                activeOrderLineStatus(lineViewReadyToPay);
            } else {
                // Same highlighting as Pay Now, but the button is hidden while the pay message
                // stays visible to thank the customer.
                if (orderStatus.equals("Payment In Clearance")) {
                    tvOrderStatusQuotationWait.setText("Order Verified");
                    tvOrderStatusPay.setText("Payment In Clearance");
                    tvOrderStatusPayMsg.setText("Thank you for payment, admin will verify payment");
                    activeOrderRingStatus(viewQuotationWait);
                    activeOrderRingStatus(viewReadyToPay);
                    activeOrderLineStatus(viewJointOrderVerify);
                    activeOrderLineStatus(viewJointOrderPay);
                    activeOrderLineStatus(lineViewQuotationWait);
                    activeOrderLineStatus(lineViewReadyToPay);
                    btnSelectPaymentOp.setVisibility(View.GONE);
                } else {
                    if (orderStatus.equals("Payment Received")) {
                        tvOrderStatusQuotationWait.setText("Order Verified");
                        tvOrderStatusPay.setText("Payment Received");
                        tvOrderStatusPayMsg.setText("Thank you for payment");
                        activeOrderRingStatus(viewQuotationWait);
                        activeOrderRingStatus(viewReadyToPay);
                        activeOrderLineStatus(viewJointOrderVerify);
                        activeOrderLineStatus(viewJointOrderPay);
                        activeOrderLineStatus(lineViewQuotationWait);
                        activeOrderLineStatus(lineViewReadyToPay);
                        btnSelectPaymentOp.setVisibility(View.GONE);
                    } else {
                        // Three stages are lit. Both processing titles differ only in the
                        // shipped-stage label: "Dispatch Initiated" here, "Shipped" below.
                        if (orderStatus.equals("Under Processing")) {
                            tvOrderStatusQuotationWait.setText("Order Verified");
                            tvOrderStatusPay.setText("Payment Received");
                            tvOrderStatusShipped.setText("Dispatch Initiated");
                            activeOrderRingStatus(viewQuotationWait);
                            activeOrderRingStatus(viewReadyToPay);
                            activeOrderRingStatus(viewShipped);
                            activeOrderLineStatus(viewJointOrderVerify);
                            activeOrderLineStatus(viewJointOrderPay);
                            activeOrderLineStatus(viewJointOrderShipped);
                            activeOrderLineStatus(lineViewQuotationWait);
                            activeOrderLineStatus(lineViewReadyToPay);
                            activeOrderLineStatus(lineViewShipped);
                            btnSelectPaymentOp.setVisibility(View.GONE);
                            tvOrderStatusPayMsg.setVisibility(View.GONE);
                        } else {
                            if (orderStatus.equals("Processing")) {
                                tvOrderStatusQuotationWait.setText("Order Verified");
                                tvOrderStatusPay.setText("Payment Received");
                                tvOrderStatusShipped.setText("Shipped");
                                activeOrderRingStatus(viewQuotationWait);
                                activeOrderRingStatus(viewReadyToPay);
                                activeOrderRingStatus(viewShipped);
                                activeOrderLineStatus(viewJointOrderVerify);
                                activeOrderLineStatus(viewJointOrderPay);
                                activeOrderLineStatus(viewJointOrderShipped);
                                activeOrderLineStatus(lineViewQuotationWait);
                                activeOrderLineStatus(lineViewReadyToPay);
                                activeOrderLineStatus(lineViewShipped);
                                btnSelectPaymentOp.setVisibility(View.GONE);
                                tvOrderStatusPayMsg.setVisibility(View.GONE);
                            } else {
                                // A cancelled order drops the whole progress bar and shows the
                                // cancel notice instead.
                                if (orderStatus.equals("Cancelled")) {
                                    tvOrderCancel.setVisibility(View.VISIBLE);
                                    statusLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the part followed by ",\n", or "" for null or empty input. Missing parts therefore
     * leave no blank lines: "Pune" gives "Pune,\n", and the last present part also ends with
     * ",\n".
     */
    private String addressLine(String data) {
        StringBuilder comma = new StringBuilder();
        if (data != null) {
            if (data.length() > 0) {
                return comma.append(data).append(",\n").toString();
            }
        }
        return "";
    }

    private void setUpShippingAddress() {
        tvShippingPersonName.setText(orderlist.getShippingAddress().getFirstname());
        String shippingAddress = addressLine(orderlist.getShippingAddress().getAddress1()) +
                addressLine(orderlist.getShippingAddress().getAddress2()) + addressLine(orderlist.getShippingAddress().getCity()) +
                addressLine(orderlist.getShippingAddress().getState()) + addressLine(orderlist.getShippingAddress().getPostcode()) +
                addressLine(orderlist.getShippingAddress().getCountry());
        tvShippingAddress.setText(shippingAddress);
        // The drop-shipping label is shown only when the flag is exactly "1"; any other value, or
        // null, leaves it as laid out.
        if (orderlist.getProformaInvoice().getThirdPartyDelivery() != null) {
            if (orderlist.getProformaInvoice().getThirdPartyDelivery().equals("1")) {
                tvDropShipping.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds the billing block the same way as the shipping block, in the same part order.
     */
    private void setUpBillingAddress() {
        tvBillingPersonName.setText(orderlist.getBillingAddress().getFirstname());
        String billingAddress = addressLine(orderlist.getBillingAddress().getAddress1()) +
                addressLine(orderlist.getBillingAddress().getAddress2()) + addressLine(orderlist.getBillingAddress().getCity()) +
                addressLine(orderlist.getBillingAddress().getState()) + addressLine(orderlist.getBillingAddress().getPostcode() )+
                addressLine(orderlist.getBillingAddress().getCountry());
        tvBillingAddress.setText(billingAddress);
    }

    /**
     * A null note hides the label and the card. A non-empty note fills the text. An empty note
     * hides the text and the card but leaves the label visible.
     */
    private void showImpNote() {
        if (orderlist.getImportantNote().getNoteForCustomer()==null){
            tvImportantNotesLabel.setVisibility(View.GONE);
            cardViewNotes.setVisibility(View.GONE);
        }
        else if (orderlist.getImportantNote().getNoteForCustomer().length()>0) {
            tvImpNote.setText(orderlist.getImportantNote().getNoteForCustomer());
        }
        else {
            tvImpNote.setVisibility(View.GONE);
            cardViewNotes.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the full note in a themed dialog whose single button only dismisses it.
     */
    private void generateOrderConfirmation(String msg) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(OrderDetailsActivity.this, R.style.AlertDialogTheme);
        alertBuilder.setTitle("Important Notes");
        alertBuilder.setMessage(msg);
        alertBuilder.setPositiveButton(" Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertBuilder.show();
    }

    /**
     * Null shipping-method or courier names appear as "--". The approximate days are set as given,
     * and the GST number view always shows "--".
     */
    private void showCourierDetails() {
        if (orderlist.getPaymentAndCourierPreference().getShippingMethodName() != null ) {
            tvShippingMethod.setText(orderlist.getPaymentAndCourierPreference().getShippingMethodName());
        }
        else{
            tvShippingMethod.setText("--");
        }
        if ( orderlist.getPaymentAndCourierPreference().getCourierName() != null) {
            tvCourierName.setText(orderlist.getPaymentAndCourierPreference().getCourierName());
        }
        else{
            tvCourierName.setText("--");
        }

        tvDeliveryDays.setText(orderlist.getPaymentAndCourierPreference().getApproxDays());
        tvGSTNo.setText("--");
    }

    private void listeners() {
    }
}

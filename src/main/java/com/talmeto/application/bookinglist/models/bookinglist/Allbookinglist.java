/*
 * Describes one booking line as Gson reads it from JSON: item identity, customer, quantities,
 * dates and notes arrive as raw strings, the option lists as lists of their own types, and each
 * price, discount and subtotal figure as a nested object of its own type. Every field is reached
 * only through a plain getter and setter with no conversion or validation, so any field may be
 * null when its key is absent. The only field not tied to a JSON key by annotation is the
 * isSelected flag.
 */
package com.talmeto.application.bookinglist.models.bookinglist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeto.application.model.Images;

import java.util.List;

/**
 * Has no explicit constructor, so Gson uses the implicit no-argument one and the field
 * initializers run before any JSON key is applied; unlike AllAddress, the class is not
 * Serializable.
 */
public class Allbookinglist {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("pre_booking")
    @Expose
    private String preBooking;
    @SerializedName("promising")
    @Expose
    private String promising;
    /**
     * Quantity is kept as the text received; code that does arithmetic with it must parse it and
     * handle null or non-numeric text.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Initialised to null rather than an empty list, so when the response lacks this key the
     * getter returns null and callers must check before iterating; the same holds for the
     * confirmation options below.
     */
    @SerializedName("promising_options")
    @Expose
    private List<PromisingOption> promisingOptions = null;
    @SerializedName("customer_confirmation_options")
    @Expose
    private List<CustomerConfirmationOption> customerConfirmationOptions = null;
    @SerializedName("note_by_customer")
    @Expose
    private String noteByCustomer;
    @SerializedName("demand_status_title")
    @Expose
    private String demandStatusTitle;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Piece count and piece type are separate strings, and nothing here relates them to quantity.
     */
    @SerializedName("pcs_qty")
    @Expose
    private String pcsQty;
    @SerializedName("pcs_type")
    @Expose
    private String pcsType;

    @SerializedName("brand_id")
    @Expose
    private String brandId;
    /**
     * The dates in this block are plain strings with no parsing here, so their format is whatever
     * the server sends, and comparing or sorting them needs explicit parsing.
     */
    @SerializedName("tentative_date")
    @Expose
    private String tentativeDate;
    @SerializedName("cms_tentative_date")
    @Expose
    private String cmsTentativeDate;
    @SerializedName("commitment_date")
    @Expose
    private String commitmentDate;
    @SerializedName("date_added")
    @Expose
    private String dateAdded;
    @SerializedName("note_by_admin")
    @Expose
    private String noteByAdmin;
    @SerializedName("limited_stock_alert")
    @Expose
    private String limitedStockAlert;
    /**
     * Each price, discount and subtotal figure from here to retailSalePriceSubtotal is read into
     * its own type rather than a number; this class computes nothing from them, so no relation
     * between sell price, discount and sale price is enforced here.
     */
    @SerializedName("retail_sell_price")
    @Expose
    private RetailSellPrice retailSellPrice;
    @SerializedName("retail_sell_price_per_pcs")
    @Expose
    private RetailSellPricePerPcs retailSellPricePerPcs;
    @SerializedName("retail_sell_price_subtotal")
    @Expose
    private RetailSellPriceSubtotal retailSellPriceSubtotal;
    @SerializedName("discount")
    @Expose
    private Discount discount;
    @SerializedName("unit_discount_amount")
    @Expose
    private UnitDiscountAmount unitDiscountAmount;
    @SerializedName("subtotal_discount_amount")
    @Expose
    private SubtotalDiscountAmount subtotalDiscountAmount;
    @SerializedName("retail_sale_price")
    @Expose
    private RetailSalePrice retailSalePrice;
    @SerializedName("retail_sale_price_per_pcs")
    @Expose
    private RetailSalePricePerPcs retailSalePricePerPcs;
    @SerializedName("retail_sale_price_subtotal")
    @Expose
    private RetailSalePriceSubtotal retailSalePriceSubtotal;

    @SerializedName("list_type")
    @Expose
    private String listType;

    private boolean isSelected;
    @SerializedName("phone1")
    @Expose
    private String phone1;

    @SerializedName("weight")
    @Expose
    private String weight;

    /**
     * The field and its accessors keep the underscore form, so getCustomer_name and
     * setCustomer_name are the names that callers and any reflection-based tooling see.
     */
    @SerializedName("customer_name")
    @Expose
    private String customer_name;


    /**
     * Both images (an Images object) and image (a string) are mapped from separate keys; nothing
     * here keeps them consistent, so callers choose which one to read.
     */
    @SerializedName("images")
    @Expose
    private Images images;


    /**
     * Promising is a String here, whereas BookingReport declares the same JSON key as an Integer,
     * so moving a value between the two needs a conversion.
     */
    public String getPromising() {
        return promising;
    }

    public void setPromising(String promising) {
        this.promising = promising;
    }

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Returns false unless setSelected, or a JSON isSelected key under default Gson, has changed
     * the flag.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    /**
     * Changing selection affects only this object; nothing here notifies a list or view, so
     * callers must refresh any display themselves.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPreBooking() {
        return preBooking;
    }

    public void setPreBooking(String preBooking) {
        this.preBooking = preBooking;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's contents;
     * it may be null as noted at the field.
     */
    public List<PromisingOption> getPromisingOptions() {
        return promisingOptions;
    }

    /**
     * Stores the given reference without copying, so later changes to the caller's list show
     * through this object.
     */
    public void setPromisingOptions(List<PromisingOption> promisingOptions) {
        this.promisingOptions = promisingOptions;
    }

    public List<CustomerConfirmationOption> getCustomerConfirmationOptions() {
        return customerConfirmationOptions;
    }

    public void setCustomerConfirmationOptions(List<CustomerConfirmationOption> customerConfirmationOptions) {
        this.customerConfirmationOptions = customerConfirmationOptions;
    }

    public String getNoteByCustomer() {
        return noteByCustomer;
    }

    public void setNoteByCustomer(String noteByCustomer) {
        this.noteByCustomer = noteByCustomer;
    }

    public String getDemandStatusTitle() {
        return demandStatusTitle;
    }

    public void setDemandStatusTitle(String demandStatusTitle) {
        this.demandStatusTitle = demandStatusTitle;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPcsQty() {
        return pcsQty;
    }

    public void setPcsQty(String pcsQty) {
        this.pcsQty = pcsQty;
    }

    public String getPcsType() {
        return pcsType;
    }

    public void setPcsType(String pcsType) {
        this.pcsType = pcsType;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getTentativeDate() {
        return tentativeDate;
    }

    public void setTentativeDate(String tentativeDate) {
        this.tentativeDate = tentativeDate;
    }

    public String getCmsTentativeDate() {
        return cmsTentativeDate;
    }

    public void setCmsTentativeDate(String cmsTentativeDate) {
        this.cmsTentativeDate = cmsTentativeDate;
    }

    public String getCommitmentDate() {
        return commitmentDate;
    }

    public void setCommitmentDate(String commitmentDate) {
        this.commitmentDate = commitmentDate;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getNoteByAdmin() {
        return noteByAdmin;
    }

    public void setNoteByAdmin(String noteByAdmin) {
        this.noteByAdmin = noteByAdmin;
    }

    public String getLimitedStockAlert() {
        return limitedStockAlert;
    }

    public void setLimitedStockAlert(String limitedStockAlert) {
        this.limitedStockAlert = limitedStockAlert;
    }

    /**
     * Price getters return the nested objects by reference, and each may be null when its key was
     * absent from the JSON.
     */
    public RetailSellPrice getRetailSellPrice() {
        return retailSellPrice;
    }

    public void setRetailSellPrice(RetailSellPrice retailSellPrice) {
        this.retailSellPrice = retailSellPrice;
    }

    public RetailSellPricePerPcs getRetailSellPricePerPcs() {
        return retailSellPricePerPcs;
    }

    public void setRetailSellPricePerPcs(RetailSellPricePerPcs retailSellPricePerPcs) {
        this.retailSellPricePerPcs = retailSellPricePerPcs;
    }

    public RetailSellPriceSubtotal getRetailSellPriceSubtotal() {
        return retailSellPriceSubtotal;
    }

    public void setRetailSellPriceSubtotal(RetailSellPriceSubtotal retailSellPriceSubtotal) {
        this.retailSellPriceSubtotal = retailSellPriceSubtotal;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public UnitDiscountAmount getUnitDiscountAmount() {
        return unitDiscountAmount;
    }

    public void setUnitDiscountAmount(UnitDiscountAmount unitDiscountAmount) {
        this.unitDiscountAmount = unitDiscountAmount;
    }

    public SubtotalDiscountAmount getSubtotalDiscountAmount() {
        return subtotalDiscountAmount;
    }

    public void setSubtotalDiscountAmount(SubtotalDiscountAmount subtotalDiscountAmount) {
        this.subtotalDiscountAmount = subtotalDiscountAmount;
    }

    public RetailSalePrice getRetailSalePrice() {
        return retailSalePrice;
    }

    public void setRetailSalePrice(RetailSalePrice retailSalePrice) {
        this.retailSalePrice = retailSalePrice;
    }

    public RetailSalePricePerPcs getRetailSalePricePerPcs() {
        return retailSalePricePerPcs;
    }

    public void setRetailSalePricePerPcs(RetailSalePricePerPcs retailSalePricePerPcs) {
        this.retailSalePricePerPcs = retailSalePricePerPcs;
    }

    public RetailSalePriceSubtotal getRetailSalePriceSubtotal() {
        return retailSalePriceSubtotal;
    }

    public void setRetailSalePriceSubtotal(RetailSalePriceSubtotal retailSalePriceSubtotal) {
        this.retailSalePriceSubtotal = retailSalePriceSubtotal;
    }

}

/*
 * Describes one product line inside a parsed order, filled by Gson from the keys in
 * @SerializedName. Descriptive values such as title, sku, size and the quantities are Strings,
 * while each price, discount, tax and net amount is its own nested type parsed from a sub-object
 * under its key. Absent keys leave the object fields null and the single int field at 0.
 */
package com.talmeto.application.bookinglist.models.orderdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeto.application.model.Images;

public class Item {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sku")
    @Expose
    private String sku;
    /**
     * image is a single String and is separate from the images field, which is parsed as an Images
     * object from another package.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("size")
    @Expose
    private String size;
    /**
     * Quantity and the piece count are Strings, so callers doing arithmetic must parse them; Gson
     * fills them from either a quoted value or a bare JSON number.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("pcs_qty")
    @Expose
    private String pcsQty;
    @SerializedName("pcs_type")
    @Expose
    private String pcsType;
    /**
     * The sell price comes under three keys, the base key, a per_pcs key and a subtotal key, each
     * with its own type; the discount and sale price fields below follow the same per-key pattern.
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
    /**
     * The discount percentage is text, while the GST percentage below is an int, so the two need
     * different handling when compared or combined.
     */
    @SerializedName("discount_in_percentage")
    @Expose
    private String discountInPercentage;
    @SerializedName("unit_discount")
    @Expose
    private UnitDiscount unitDiscount;
    @SerializedName("unit_discount_per_pcs")
    @Expose
    private UnitDiscountPerPcs unitDiscountPerPcs;
    @SerializedName("retail_sale_price")
    @Expose
    private RetailSalePrice retailSalePrice;
    @SerializedName("retail_sale_price_per_pcs")
    @Expose
    private RetailSalePricePerPcs retailSalePricePerPcs;
    @SerializedName("retail_sale_price_subtotal")
    @Expose
    private RetailSalePriceSubtotal retailSalePriceSubtotal;
    /**
     * gst is a nested amount object, distinct from the numeric percentage in gst_in_percentage.
     */
    @SerializedName("gst")
    @Expose
    private Gst gst;
    /**
     * This is the only primitive field. A missing key or a JSON null leaves it at 0, and a value
     * with a fractional part such as 18.5 makes parsing throw.
     */
    @SerializedName("gst_in_percentage")
    @Expose
    private int gstInPercentage;
    /**
     * net_amount arrives as its own nested type, like the price fields.
     */
    @SerializedName("net_amount")
    @Expose
    private NetAmount netAmount;

    /**
     * Typed with the Images model from another package; it stays null when the response has no
     * images key.
     */
    @SerializedName("images")
    @Expose
    private Images images;

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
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

    public String getDiscountInPercentage() {
        return discountInPercentage;
    }

    public void setDiscountInPercentage(String discountInPercentage) {
        this.discountInPercentage = discountInPercentage;
    }

    public UnitDiscount getUnitDiscount() {
        return unitDiscount;
    }

    public void setUnitDiscount(UnitDiscount unitDiscount) {
        this.unitDiscount = unitDiscount;
    }

    public UnitDiscountPerPcs getUnitDiscountPerPcs() {
        return unitDiscountPerPcs;
    }

    public void setUnitDiscountPerPcs(UnitDiscountPerPcs unitDiscountPerPcs) {
        this.unitDiscountPerPcs = unitDiscountPerPcs;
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

    public Gst getGst() {
        return gst;
    }

    public void setGst(Gst gst) {
        this.gst = gst;
    }

    public int getGstInPercentage() {
        return gstInPercentage;
    }

    public void setGstInPercentage(int gstInPercentage) {
        this.gstInPercentage = gstInPercentage;
    }

    public NetAmount getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(NetAmount netAmount) {
        this.netAmount = netAmount;
    }

}

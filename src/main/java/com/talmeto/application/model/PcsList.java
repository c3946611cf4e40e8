/*
 * Gson data holder for one entry of an Items record's pcs_list. It reads almost the same keys as
 * Items, adds a unit, and carries a public sell_amount field with no JSON mapping that callers
 * fill and read in place. It has no pcs_list, source_type or pcs_rate, so entries do not nest
 * further. Values are mostly strings; sell_discount and pcs_qty are Integer, so those two fail
 * parsing on fractional or non-numeric JSON. Accessors only read and write fields.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instances come from Gson through the implicit no-argument constructor, so absent keys leave
 * fields null and sell_amount starts null on every entry.
 */
public class PcsList {

    @SerializedName("items_id")
    @Expose
    private String itemsId;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("item_detail")
    @Expose
    private String itemDetail;
    @SerializedName("design_no")
    @Expose
    private String designNo;
    @SerializedName("weight")
    @Expose
    private String weight;
    @SerializedName("gst_tax")
    @Expose
    private String gstTax;
    @SerializedName("available_date")
    @Expose
    private String availableDate;
    @SerializedName("product_type_id")
    @Expose
    private String productTypeId;
    @SerializedName("pcs_type")
    @Expose
    private String pcsType;
    @SerializedName("upload_id")
    @Expose
    private String uploadId;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("updated")
    @Expose
    private String updated;
    /**
     * Status values such as this one and active are strings, so callers test exact text.
     */
    @SerializedName("visiblity_status")
    @Expose
    private String visiblityStatus;
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("item_name_s")
    @Expose
    private String itemNameS;
    @SerializedName("item_ainfo")
    @Expose
    private String itemAinfo;
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("size_s")
    @Expose
    private String sizeS;
    /**
     * Kept as text, so a JSON number such as 250.50 is stored as "250.50" and must be parsed
     * before sums or comparisons.
     */
    @SerializedName("sell_price")
    @Expose
    private String sellPrice;
    /**
     * JSON 10 parses, but 10.5 or a non-numeric string makes Gson throw, which also fails the
     * parse of any enclosing Items or SetMargin.
     */
    @SerializedName("sell_discount")
    @Expose
    private Integer sellDiscount;
    @SerializedName("stitching_rate")
    @Expose
    private String stitchingRate;
    /**
     * An Integer here but a String in Items, so the same pcs_qty value can parse at the Items
     * level and throw at this level.
     */
    @SerializedName("pcs_qty")
    @Expose
    private Integer pcsQty;
    @SerializedName("power_status")
    @Expose
    private String powerStatus;
    /**
     * Only this class maps unit; Items has no such key.
     */
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("return_available")
    @Expose
    private String returnAvailable;
    @SerializedName("max_sell_price")
    @Expose
    private String maxSellPrice;
    @SerializedName("brand_name")
    @Expose
    private String brandName;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    @SerializedName("quality")
    @Expose
    private String  quality;

    public String getRate_type() {
        return rate_type;
    }

    public void setRate_type(String rate_type) {
        this.rate_type = rate_type;
    }

    @SerializedName("rate_type")
    @Expose
    private String rate_type;

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    @SerializedName("call_to_action")
    @Expose
    private String  callToAction;

    public String getRestockDate() {
        return restockDate;
    }

    public void setRestockDate(String restockDate) {
        this.restockDate = restockDate;
    }

    /**
     * A raw string as sent, with no date format checked, so ordering dates needs parsing first.
     */
    @SerializedName("restock_date")
    @Expose
    private String  restockDate;

    public String getMaxSellDiscount() {
        return maxSellDiscount;
    }

    public void setMaxSellDiscount(String maxSellDiscount) {
        this.maxSellDiscount = maxSellDiscount;
    }


    /**
     * A String while sell_discount is an Integer, so compare the two only after converting them to
     * one type.
     */
    @SerializedName("max_sell_discount")
    @Expose
    private String  maxSellDiscount;


    /**
     * As in Items, these are three fixed numbered keys rather than a list, and any one may be
     * absent and stay null.
     */
    @SerializedName("shipping_charge_1")
    @Expose
    private String  shipping_charge_1;

    @SerializedName("shipping_charge_2")
    @Expose
    private String  shipping_charge_2;

    @SerializedName("shipping_charge_3")
    @Expose
    private String  shipping_charge_3;

    public String getShipping_charge_1() {
        return shipping_charge_1;
    }

    public void setShipping_charge_1(String shipping_charge_1) {
        this.shipping_charge_1 = shipping_charge_1;
    }

    public String getShipping_charge_2() {
        return shipping_charge_2;
    }

    public void setShipping_charge_2(String shipping_charge_2) {
        this.shipping_charge_2 = shipping_charge_2;
    }

    public String getShipping_charge_3() {
        return shipping_charge_3;
    }

    public void setShipping_charge_3(String shipping_charge_3) {
        this.shipping_charge_3 = shipping_charge_3;
    }

    /**
     * Returns whatever a caller last stored, or null if nothing was set and no sell_amount key was
     * read.
     */
    public String getSell_amount() {
        return sell_amount;
    }

    public void setSell_amount(String sell_amount) {
        this.sell_amount = sell_amount;
    }

    public String sell_amount;

    /**
     * Parsed through the same Images mapping as Items, so its sub and real image lists can be
     * null.
     */
    @SerializedName("images")
    @Expose
    private Images images;

    public String getItemsId() {
        return itemsId;
    }

    public void setItemsId(String itemsId) {
        this.itemsId = itemsId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemDetail() {
        return itemDetail;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public String getDesignNo() {
        return designNo;
    }

    public void setDesignNo(String designNo) {
        this.designNo = designNo;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getGstTax() {
        return gstTax;
    }

    public void setGstTax(String gstTax) {
        this.gstTax = gstTax;
    }

    public String getAvailableDate() {
        return availableDate;
    }

    public void setAvailableDate(String availableDate) {
        this.availableDate = availableDate;
    }

    public String getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(String productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getPcsType() {
        return pcsType;
    }

    public void setPcsType(String pcsType) {
        this.pcsType = pcsType;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getVisiblityStatus() {
        return visiblityStatus;
    }

    public void setVisiblityStatus(String visiblityStatus) {
        this.visiblityStatus = visiblityStatus;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getItemNameS() {
        return itemNameS;
    }

    public void setItemNameS(String itemNameS) {
        this.itemNameS = itemNameS;
    }

    public String getItemAinfo() {
        return itemAinfo;
    }

    public void setItemAinfo(String itemAinfo) {
        this.itemAinfo = itemAinfo;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizeS() {
        return sizeS;
    }

    public void setSizeS(String sizeS) {
        this.sizeS = sizeS;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * Null when sell_discount is absent, and unboxing without a check throws.
     */
    public Integer getSellDiscount() {
        return sellDiscount;
    }

    public void setSellDiscount(Integer sellDiscount) {
        this.sellDiscount = sellDiscount;
    }

    public String getStitchingRate() {
        return stitchingRate;
    }

    public void setStitchingRate(String stitchingRate) {
        this.stitchingRate = stitchingRate;
    }

    /**
     * Null when pcs_qty is absent, and unboxing without a check throws a NullPointerException.
     */
    public Integer getPcsQty() {
        return pcsQty;
    }

    /**
     * Accepts null, which clears the quantity. Callers holding the Items-level pcs_qty string must
     * parse it before passing it here.
     */
    public void setPcsQty(Integer pcsQty) {
        this.pcsQty = pcsQty;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public String getReturnAvailable() {
        return returnAvailable;
    }

    public void setReturnAvailable(String returnAvailable) {
        this.returnAvailable = returnAvailable;
    }

    public String getMaxSellPrice() {
        return maxSellPrice;
    }

    public void setMaxSellPrice(String maxSellPrice) {
        this.maxSellPrice = maxSellPrice;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Returns the raw unit text; nothing here ties it to pcs_qty or checks its value.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored Images object itself, so edits made through it change this entry.
     */
    public Images getImages() {
        return images;
    }

    /**
     * Replaces the nested Images reference, and passing null makes getImages return null.
     */
    public void setImages(Images images) {
        this.images = images;
    }

}

/*
 * Gson data holder for one item record: identity and text fields, pricing and tax values, size and
 * date fields, three shipping charges, a nested Images object and a list of PcsList entries under
 * pcs_list. Most values are kept as strings whatever their JSON type, while pcs_rate and
 * sell_discount are Integer, so callers convert text to numbers themselves. PcsList reads most of
 * the same keys, so one record shape can be read at either level. Getters and setters only read
 * and write fields, and nothing here is computed or validated.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor and sets fields by
 * reflection. Every key absent from the JSON therefore leaves its field null, and the JSON keys,
 * not the Java names, decide the mapping.
 */
public class Items {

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
    @SerializedName("visiblity_status")
    @Expose
    private String visiblityStatus;
    /**
     * Each element is parsed as a PcsList. An absent key or JSON null leaves the list null, while
     * an empty JSON array gives an empty list.
     */
    @SerializedName("pcs_list")
    @Expose
    private List<PcsList> pcsList = null;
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
     * Integer rather than String: 120 parses and a quoted "120" also parses, but 120.5 or a
     * non-numeric string makes Gson throw and fails the whole parse.
     */
    @SerializedName("pcs_rate")
    @Expose
    private Integer pcsRate;

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    @SerializedName("quality")
    @Expose
    private String  quality;

    public String getSource_type() {
        return source_type;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    @SerializedName("source_type")
    @Expose
    private String source_type;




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
     * Dates here and in available_date are raw strings, so no format is checked and comparing them
     * needs parsing first.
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
     * A String while sell_discount is an Integer, so the two must be converted to one type before
     * comparing.
     */
    @SerializedName("max_sell_discount")
    @Expose
    private String  maxSellDiscount;

    public String getRate_type() { return rate_type; }

    public void setRate_type(String rate_type) { this.rate_type = rate_type; }

    @SerializedName("rate_type")
    @Expose
    private String rate_type;

    /**
     * Three separate string fields, each tied to its own numbered key, rather than a list. A reply
     * that sends only some of them leaves the rest null.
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
     * JSON 15 parses, while 12.5 makes Gson throw because the reader only accepts exact int
     * values.
     */
    @SerializedName("sell_discount")
    @Expose
    private Integer sellDiscount;
    @SerializedName("stitching_rate")
    @Expose
    private String stitchingRate;
    /**
     * A String here but an Integer in PcsList, so a non-numeric pcs_qty that reads fine at this
     * level fails when the same key appears inside pcs_list.
     */
    @SerializedName("pcs_qty")
    @Expose
    private String pcsQty;
    @SerializedName("power_status")
    @Expose
    private String powerStatus;
    @SerializedName("return_available")
    @Expose
    private String returnAvailable;
    @SerializedName("max_sell_price")
    @Expose
    private String maxSellPrice;
    @SerializedName("brand_name")
    @Expose
    private String brandName;

    /**
     * Nested object parsed by the Images mapping; it is null when the key is absent, so callers
     * reaching image strings must check it first.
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

    /**
     * Returns the stored list itself, so changes made through it are seen by everything holding
     * this Items.
     */
    public List<PcsList> getPcsList() {
        return pcsList;
    }

    /**
     * Stores the caller's list as is, so later changes the caller makes to it show through
     * getPcsList.
     */
    public void setPcsList(List<PcsList> pcsList) {
        this.pcsList = pcsList;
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
     * May return null when sell_discount is absent, and unboxing to int without a check throws.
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

    public String getPcsQty() {
        return pcsQty;
    }

    public void setPcsQty(String pcsQty) {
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

    public Images getImages() {
        return images;
    }

    public void setImages(Images images) {
        this.images = images;
    }

    /**
     * Null when pcs_rate is absent, and unboxing without a check throws a NullPointerException.
     */
    public Integer getPcsRate() {
        return pcsRate;
    }

    public void setPcsRate(Integer pcsRate) {
        this.pcsRate = pcsRate;
    }
}

/*
 * Carries one account record as Gson reads it from JSON or writes it to JSON. Each field is bound
 * to the snake_case key named in its @SerializedName, and each getter or setter only reads or
 * replaces that field. Every field is a String, so values such as exchange_rate or
 * direct_billing_booking_discount arrive as text and any parsing is left to callers. A key missing
 * from the JSON, or sent as null, leaves its field null, because nothing here sets defaults or
 * validates. @Expose only matters when the Gson instance is built to exclude unexposed fields;
 * every field carries it, so such an instance still sees all of them.
 */
package com.talmeto.application.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable and unsynchronised, so if several threads share an instance and any of them calls a
 * setter, they need outside locking.
 */
public class User {

    /**
     * Kept as text even when the server sends a number, because Gson's String adapter returns a
     * numeric token in its string form; for example, 42 arrives as "42".
     */
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("retailer_id")
    @Expose
    private String retailerId;
    @SerializedName("retailer_domain_id")
    @Expose
    private String retailerDomainId;
    @SerializedName("retailer_variant_id")
    @Expose
    private String retailerVariantId;
    /**
     * Declared as String, so if the server sends a JSON array or object for this key, Gson fails
     * the whole parse with a JsonSyntaxException instead of skipping the field.
     */
    @SerializedName("retailer_wild_card_variants")
    @Expose
    private String retailerWildCardVariants;
    @SerializedName("retailer_name")
    @Expose
    private String retailerName;
    @SerializedName("retailer_contact")
    @Expose
    private String retailerContact;
    /**
     * contact, whatsapp, whatsapp2 and affiliate_whatsapp are separate keys with no fallback
     * between them, so a caller choosing one must handle each being null on its own.
     */
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("whatsapp")
    @Expose
    private String whatsapp;
    @SerializedName("whatsapp2")
    @Expose
    private String whatsapp2;
    @SerializedName("affiliate_whatsapp")
    @Expose
    private String affiliateWhatsapp;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("sharing_country_id")
    @Expose
    private String sharingCountryId;
    @SerializedName("sharing_country")
    @Expose
    private String sharingCountry;
    @SerializedName("sharing_currency_id")
    @Expose
    private String sharingCurrencyId;
    /**
     * The discount keys are held as text. A caller converting them with Double.parseDouble gets a
     * NullPointerException on null and a NumberFormatException on empty or non-numeric text.
     */
    @SerializedName("direct_billing_booking_discount")
    @Expose
    private String directBillingBookingDiscount;
    @SerializedName("direct_billing_prebooking_discount")
    @Expose
    private String directBillingPrebookingDiscount;
    @SerializedName("direct_billing_additional_discount_max")
    @Expose
    private String directBillingAdditionalDiscountMax;
    @SerializedName("otp")
    @Expose
    private String otp;
    /**
     * This is text, not a boolean. A JSON true reaches this field as the string "true" through
     * Gson's String adapter, so callers compare strings instead of testing a flag.
     */
    @SerializedName("direct_billing")
    @Expose
    private String directBilling;
    /**
     * The _set and _pcs keys and their direct_billing_ counterparts below are four independent
     * fields, and nothing here chooses between them.
     */
    @SerializedName("default_margin_set")
    @Expose
    private String defaultMarginSet;
    @SerializedName("default_margin_pcs")
    @Expose
    private String defaultMarginPcs;
    @SerializedName("direct_billing_default_margin_set")
    @Expose
    private String directBillingDefaultMarginSet;
    @SerializedName("direct_billing_default_margin_pcs")
    @Expose
    private String directBillingDefaultMarginPcs;
    @SerializedName("account_type")
    @Expose
    private String accountType;
    @SerializedName("app_type")
    @Expose
    private String appType;
    @SerializedName("unit_type")
    @Expose
    private String unitType;
    @SerializedName("power_status")
    @Expose
    private String powerStatus;
    @SerializedName("stitching")
    @Expose
    private String stitching;
    @SerializedName("promising_customer")
    @Expose
    private String promisingCustomer;
    /**
     * The field rNote pairs with the accessors getRNote and setRNote. Gson binds by field and
     * annotation, so the accessor names play no part in parsing.
     */
    @SerializedName("r_note")
    @Expose
    private String rNote;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("classified_type")
    @Expose
    private String classifiedType;
    @SerializedName("tier")
    @Expose
    private String tier;
    @SerializedName("sharing_type")
    @Expose
    private String sharingType;
    @SerializedName("contact_type")
    @Expose
    private String contactType;
    @SerializedName("link_type")
    @Expose
    private String linkType;
    @SerializedName("native_state_id")
    @Expose
    private String nativeStateId;
    @SerializedName("native_state")
    @Expose
    private String nativeState;
    @SerializedName("zone_id")
    @Expose
    private String zoneId;
    @SerializedName("zone_code")
    @Expose
    private String zoneCode;
    @SerializedName("referral_code")
    @Expose
    private String referralCode;
    /**
     * The key is spelled referre_code and is distinct from referral_code above. The field may be
     * renamed, but the annotation value must match the server key letter for letter, or Gson
     * leaves the field null.
     */
    @SerializedName("referre_code")
    @Expose
    private String referreCode;
    @SerializedName("referral_benefit")
    @Expose
    private String referralBenefit;
    @SerializedName("referre_benefit")
    @Expose
    private String referreBenefit;
    @SerializedName("company")
    @Expose
    private String company;
    @SerializedName("company_slug")
    @Expose
    private String companySlug;
    @SerializedName("past_customer_id")
    @Expose
    private String pastCustomerId;
    @SerializedName("domain_name")
    @Expose
    private String domainName;
    @SerializedName("image_type")
    @Expose
    private String imageType;
    @SerializedName("affiliate")
    @Expose
    private String affiliate;
    @SerializedName("product_title_flag")
    @Expose
    private String productTitleFlag;
    /**
     * Stored as whatever text the server sends; no mapping to a boolean or enum happens here.
     */
    @SerializedName("active")
    @Expose
    private String active;
    @SerializedName("currency_title")
    @Expose
    private String currencyTitle;
    @SerializedName("currency_code")
    @Expose
    private String currencyCode;
    /**
     * The left and right symbol keys are separate. Building a display string such as left + amount
     * + right is left to callers, and either part may be null.
     */
    @SerializedName("currency_symbol_left")
    @Expose
    private String currencySymbolLeft;
    @SerializedName("currency_symbol_right")
    @Expose
    private String currencySymbolRight;
    /**
     * exchange_rate and roundoff are raw text; nothing here applies the rate or rounds any value.
     */
    @SerializedName("exchange_rate")
    @Expose
    private String exchangeRate;
    @SerializedName("roundoff")
    @Expose
    private String roundoff;
    @SerializedName("country_name")
    @Expose
    private String countryName;
    @SerializedName("courier_charge")
    @Expose
    private String courierCharge;

    /**
     * Getters return the stored reference unchanged; null means the key was absent, was sent as
     * null, or was never set.
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Setters store the argument as given, null included, without trimming or checking. With
     * Gson's default settings a null field is left out of toJson output unless the instance
     * enables serializeNulls.
     */
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    public String getRetailerDomainId() {
        return retailerDomainId;
    }

    public void setRetailerDomainId(String retailerDomainId) {
        this.retailerDomainId = retailerDomainId;
    }

    public String getRetailerVariantId() {
        return retailerVariantId;
    }

    public void setRetailerVariantId(String retailerVariantId) {
        this.retailerVariantId = retailerVariantId;
    }

    /**
     * Returns the String field typed as Object, so a caller needs a cast or String.valueOf to use
     * it as text. String.valueOf yields the text "null" when the field is null, whereas a cast
     * yields a real null.
     */
    public Object getRetailerWildCardVariants() {
        return retailerWildCardVariants;
    }

    public void setRetailerWildCardVariants(String retailerWildCardVariants) {
        this.retailerWildCardVariants = retailerWildCardVariants;
    }

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getRetailerContact() {
        return retailerContact;
    }

    public void setRetailerContact(String retailerContact) {
        this.retailerContact = retailerContact;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    public String getWhatsapp2() {
        return whatsapp2;
    }

    public void setWhatsapp2(String whatsapp2) {
        this.whatsapp2 = whatsapp2;
    }

    public String getAffiliateWhatsapp() {
        return affiliateWhatsapp;
    }

    public void setAffiliateWhatsapp(String affiliateWhatsapp) {
        this.affiliateWhatsapp = affiliateWhatsapp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSharingCountryId() {
        return sharingCountryId;
    }

    public void setSharingCountryId(String sharingCountryId) {
        this.sharingCountryId = sharingCountryId;
    }

    public String getSharingCountry() {
        return sharingCountry;
    }

    public void setSharingCountry(String sharingCountry) {
        this.sharingCountry = sharingCountry;
    }

    public String getSharingCurrencyId() {
        return sharingCurrencyId;
    }

    public void setSharingCurrencyId(String sharingCurrencyId) {
        this.sharingCurrencyId = sharingCurrencyId;
    }

    public String getDirectBillingBookingDiscount() {
        return directBillingBookingDiscount;
    }

    public void setDirectBillingBookingDiscount(String directBillingBookingDiscount) {
        this.directBillingBookingDiscount = directBillingBookingDiscount;
    }

    public String getDirectBillingPrebookingDiscount() {
        return directBillingPrebookingDiscount;
    }

    public void setDirectBillingPrebookingDiscount(String directBillingPrebookingDiscount) {
        this.directBillingPrebookingDiscount = directBillingPrebookingDiscount;
    }

    public String getDirectBillingAdditionalDiscountMax() {
        return directBillingAdditionalDiscountMax;
    }

    public void setDirectBillingAdditionalDiscountMax(String directBillingAdditionalDiscountMax) {
        this.directBillingAdditionalDiscountMax = directBillingAdditionalDiscountMax;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getDirectBilling() {
        return directBilling;
    }

    public void setDirectBilling(String directBilling) {
        this.directBilling = directBilling;
    }

    public String getDefaultMarginSet() {
        return defaultMarginSet;
    }

    public void setDefaultMarginSet(String defaultMarginSet) {
        this.defaultMarginSet = defaultMarginSet;
    }

    public String getDefaultMarginPcs() {
        return defaultMarginPcs;
    }

    public void setDefaultMarginPcs(String defaultMarginPcs) {
        this.defaultMarginPcs = defaultMarginPcs;
    }

    public String getDirectBillingDefaultMarginSet() {
        return directBillingDefaultMarginSet;
    }

    public void setDirectBillingDefaultMarginSet(String directBillingDefaultMarginSet) {
        this.directBillingDefaultMarginSet = directBillingDefaultMarginSet;
    }

    public String getDirectBillingDefaultMarginPcs() {
        return directBillingDefaultMarginPcs;
    }

    public void setDirectBillingDefaultMarginPcs(String directBillingDefaultMarginPcs) {
        this.directBillingDefaultMarginPcs = directBillingDefaultMarginPcs;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }

    public String getStitching() {
        return stitching;
    }

    public void setStitching(String stitching) {
        this.stitching = stitching;
    }

    public String getPromisingCustomer() {
        return promisingCustomer;
    }

    public void setPromisingCustomer(String promisingCustomer) {
        this.promisingCustomer = promisingCustomer;
    }

    /**
     * The getter keeps the capital R of the field name, so code that derives property names from
     * bean accessors may see this property under a different name than the JSON key r_note.
     */
    public String getRNote() {
        return rNote;
    }

    public void setRNote(String rNote) {
        this.rNote = rNote;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getClassifiedType() {
        return classifiedType;
    }

    public void setClassifiedType(String classifiedType) {
        this.classifiedType = classifiedType;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getSharingType() {
        return sharingType;
    }

    public void setSharingType(String sharingType) {
        this.sharingType = sharingType;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getNativeStateId() {
        return nativeStateId;
    }

    public void setNativeStateId(String nativeStateId) {
        this.nativeStateId = nativeStateId;
    }

    public String getNativeState() {
        return nativeState;
    }

    public void setNativeState(String nativeState) {
        this.nativeState = nativeState;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    /**
     * Returns the value read from referre_code, not referral_code; the two are filled from
     * different keys and can differ.
     */
    public String getReferreCode() {
        return referreCode;
    }

    public void setReferreCode(String referreCode) {
        this.referreCode = referreCode;
    }

    public String getReferralBenefit() {
        return referralBenefit;
    }

    public void setReferralBenefit(String referralBenefit) {
        this.referralBenefit = referralBenefit;
    }

    public String getReferreBenefit() {
        return referreBenefit;
    }

    public void setReferreBenefit(String referreBenefit) {
        this.referreBenefit = referreBenefit;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompanySlug() {
        return companySlug;
    }

    public void setCompanySlug(String companySlug) {
        this.companySlug = companySlug;
    }

    public String getPastCustomerId() {
        return pastCustomerId;
    }

    public void setPastCustomerId(String pastCustomerId) {
        this.pastCustomerId = pastCustomerId;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getAffiliate() {
        return affiliate;
    }

    public void setAffiliate(String affiliate) {
        this.affiliate = affiliate;
    }

    public String getProductTitleFlag() {
        return productTitleFlag;
    }

    public void setProductTitleFlag(String productTitleFlag) {
        this.productTitleFlag = productTitleFlag;
    }

    /**
     * To avoid a NullPointerException when the key was absent, compare this value with a constant
     * on the left, as in CONSTANT.equals(getActive()).
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getCurrencyTitle() {
        return currencyTitle;
    }

    public void setCurrencyTitle(String currencyTitle) {
        this.currencyTitle = currencyTitle;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbolLeft() {
        return currencySymbolLeft;
    }

    public void setCurrencySymbolLeft(String currencySymbolLeft) {
        this.currencySymbolLeft = currencySymbolLeft;
    }

    public String getCurrencySymbolRight() {
        return currencySymbolRight;
    }

    public void setCurrencySymbolRight(String currencySymbolRight) {
        this.currencySymbolRight = currencySymbolRight;
    }

    /**
     * Returns the raw text, so a caller must parse it before doing arithmetic. For example, a
     * price of 100 times a stored "1.5" needs Double.parseDouble first and then gives 150.0.
     */
    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * Returns the stored text only; how any rounding uses it is decided by callers.
     */
    public String getRoundoff() {
        return roundoff;
    }

    public void setRoundoff(String roundoff) {
        this.roundoff = roundoff;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Like the other amounts, this is text that may be null or empty, so parse it with care before
     * adding it to a total.
     */
    public String getCourierCharge() {
        return courierCharge;
    }

    /**
     * Replacing the value here changes only this object; the new value reaches the server only
     * when it is serialised and sent.
     */
    public void setCourierCharge(String courierCharge) {
        this.courierCharge = courierCharge;
    }

}

package com.talmeto.application.bookinglist.models.couriers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api_android_courier.php: the courier options for a parcel (the same reply as
 * model.ShippingRateResponse). The list is null when no courier serves it.
 */
public class CourierResults {

    @SerializedName("result")
    @Expose
    private List<CourierOption> courierOptions = null;

    public List<CourierOption> getCourierOptions() {
        return courierOptions;
    }
}

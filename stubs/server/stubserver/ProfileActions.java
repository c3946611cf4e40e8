/*
 * Answers the courier-rate, profit-margin and help-page calls from server.data, and register puts
 * one courier handler under the routes of both courier hosts. Courier rates keep the seed couriers
 * that match the country and the service, and for country "99" also the first digit of the pin
 * code. The charge is per_kg times the weight rounded up to the next half kilogram: 1.2 kg is
 * billed as 1.5, so a per_kg of 40 gives "60". setProfit writes the margins into the account row
 * that AccountActions.find returns, but only when that row's customer_id matches.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** The server stand-in's profile part: courier rates (both hosts), profit margins (share-api), help pages (storefront). */
class ProfileActions {

    static void register(ShopServer server) {
        ShopServer.Action couriers = request -> courierRates(server, request);
        server.routes.put("erp.shop-api.example /api_android_courier.php", couriers);
        server.routes.put("erp.example /api_android_courier.php", couriers);
        server.shareApi.put("set_profit", request -> setProfit(server, request));
        server.shop.put("varPagesList", request -> varPagesList(server, request));
    }

    /**
     * The couriers of the seed serving the country (and, for India, the pin code's first digit) in the
     * asked service; the rate is per_kg times the weight rounded up to the next half kg, in rupees.
     * Without a courier the answer has no result, only msg.
     */
    static JsonObject courierRates(ShopServer server, ShopServer.Request request) {
        JsonObject answer = new JsonObject();
        double weight;
        try {
            weight = Double.parseDouble(request.param("weight"));
        } catch (RuntimeException e) {
            weight = 0;
        }
        String country = String.valueOf(request.param("country"));
        String pin = request.param("pincode") == null ? "" : request.param("pincode").trim();
        if (!(weight > 0)) {
            answer.addProperty("msg", "Enter a valid weight.");
            return answer;
        }
        if (country.equals("99") && !pin.matches("[1-9][0-9]{5}")) {
            answer.addProperty("msg", "Enter a valid 6 digit pin code.");
            return answer;
        }
        BigDecimal chargeable = BigDecimal.valueOf(Math.ceil(weight * 2) / 2);
        JsonArray result = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("couriers")) {
            JsonObject courier = element.getAsJsonObject();
            String service = request.param("service");
            if (!courier.get("country_id").getAsString().equals(country)
                    || (service != null && !courier.get("courier_mode").getAsString().equalsIgnoreCase(service))
                    || (country.equals("99") && !courier.getAsJsonArray("pin_prefixes").toString().contains("\"" + pin.charAt(0) + "\""))) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"courier_name", "courier_mode", "days", "country_name", "country_id", "courier_code"}) {
                row.add(key, courier.get(key));
            }
            BigDecimal rate = new BigDecimal(courier.get("per_kg").getAsString()).multiply(chargeable);
            row.addProperty("rate", rate.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            result.add(row);
        }
        if (result.size() == 0) {
            answer.addProperty("msg", "No courier serves this destination.");
        } else {
            answer.add("result", result);
        }
        return answer;
    }

    /** Stores the default margins of the account (body: {"cus_id","email","set","pcs"}), so userdetail returns them. */
    private static JsonObject setProfit(ShopServer server, ShopServer.Request request) {
        JsonObject body = JsonParser.parseString(request.param("body")).getAsJsonObject();
        JsonObject account = AccountActions.find(server, body.get("email").getAsString());
        JsonObject answer = new JsonObject();
        if (account == null || !account.get("customer_id").getAsString().equals(body.get("cus_id").getAsString())) {
            answer.addProperty("DataInserted", "Customer not found");
            return answer;
        }
        account.addProperty("direct_billing_default_margin_set", body.get("set").getAsString());
        account.addProperty("direct_billing_default_margin_pcs", body.get("pcs").getAsString());
        answer.addProperty("DataInserted", "successfully");
        return answer;
    }

    /** The help pages of the retailer shopRetailerId. */
    private static JsonObject varPagesList(ShopServer server, ShopServer.Request request) {
        JsonArray pages = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("help_pages")) {
            JsonObject page = element.getAsJsonObject();
            if (page.get("retailer_id").getAsString().equals(request.param("shopRetailerId"))) {
                JsonObject row = page.deepCopy();
                row.remove("retailer_id");
                pages.add(row);
            }
        }
        if (pages.size() == 0) {
            return ShopServer.error("No help pages found.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", "success");
        JsonArray msg = new JsonArray();
        msg.add(pages.size() + " pages found.");
        answer.add("msg", msg);
        answer.add("allVarPagesList", pages);
        return answer;
    }
}

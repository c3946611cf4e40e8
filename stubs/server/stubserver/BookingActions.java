/*
 * Keeps bookings and orders as mutable arrays in server.data and answers list, cart and order
 * actions from them. Lines are picked by comparing one field with loggedinCustomerId, so one set
 * of lines serves the customer, affiliate and reseller lists. customerOrder moves booking lines
 * into a new order, and bookingLine and orderOut derive every amount afresh through amounts. The
 * address handlers call the countrylist and statelist handlers, so AccountActions.register must
 * run first.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The server stand-in's booking lists (cart), addresses and orders: the Home badge counts, the
 * inquiry that books products (share-api), the three booking lists and their updates, the saved
 * addresses, placing an order and the three order lists (storefront). Seed keys: bookings (one
 * line each, with the customer, the reseller whose customer it is and the affiliate who referred
 * it), orders (items and addresses as placed) and addresses (ids of state and country); every
 * amount is worked out from a line's unit price, pieces, quantity and discount.
 */
class BookingActions {

    /** GST on the discounted amount, in percent, as the app's Talmeto.calculateGSTAmount. */
    static final double GST_PERCENT = 5;
    static final String[] CLOSED = {"Processing", "Cancelled"};

    static void register(ShopServer server) {
        server.shop.put("bookinglistglimpse", request -> bookingGlimpse(server, request));
        server.shop.put("orderlistglimpse", request -> orderGlimpse(server, request));
        server.shareApi.put("booking_service_bulk", request -> bookingServiceBulk(server, request));
        server.shop.put("bookinglist", request -> bookingList(server, request, "customer_id", "allbookinglist"));
        server.shop.put("affiliatebookinglist", request -> bookingList(server, request, "referred_by", "allaffiliatebookinglist"));
        server.shop.put("retailerbookinglist", request -> bookingList(server, request, "reseller_id", "allRetailerBookinglist"));
        server.shop.put("updateBookinglist", request -> updateBookingList(server, request));
        server.shop.put("address", request -> address(server, request));
        server.shop.put("customerOrder", request -> customerOrder(server, request));
        server.shop.put("orderlist", request -> orderList(server, request, "customer_id", "allOrderlist"));
        server.shop.put("affiliateorderlist", request -> orderList(server, request, "referred_by", "allAffiliateOrderlist"));
        server.shop.put("retailerorderlist", request -> orderList(server, request, "reseller_id", "allRetailerOrderlist"));
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String money(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    private static JsonObject success(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", "success");
        JsonArray msg = new JsonArray();
        msg.add(message);
        answer.add("msg", msg);
        return answer;
    }

    /** The lines of this key's array whose field equals the customer id. */
    private static JsonArray of(ShopServer server, String key, String field, String customerId) {
        JsonArray lines = new JsonArray();
        for (JsonElement line : server.data.getAsJsonArray(key)) {
            if (String.valueOf(customerId).equals(text(line.getAsJsonObject(), field))) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static JsonObject bookingGlimpse(ShopServer server, ShopServer.Request request) {
        JsonObject glimpse = new JsonObject();
        glimpse.addProperty("os_code", "BL");
        glimpse.addProperty("os_title", "Booking List");
        glimpse.addProperty("qtyTotal", of(server, "bookings", "customer_id", request.param("loggedinCustomerId")).size());
        JsonObject answer = success("Booking list count.");
        answer.add("allbookinglistglimpse", glimpse);
        return answer;
    }

    /** Two groups, as the Home badge reads them: the closed orders, then those still in progress. */
    private static JsonObject orderGlimpse(ShopServer server, ShopServer.Request request) {
        int closed = 0;
        JsonArray orders = of(server, "orders", "customer_id", request.param("loggedinCustomerId"));
        for (JsonElement order : orders) {
            String status = text(order.getAsJsonObject(), "order_status_title");
            if (status.equals(CLOSED[0]) || status.equals(CLOSED[1])) {
                closed++;
            }
        }
        JsonArray groups = new JsonArray();
        groups.add(group("CL", "Shipped or Cancelled", closed));
        groups.add(group("IP", "In Progress", orders.size() - closed));
        JsonObject answer = success("Order list count.");
        answer.add("allOrderlistglimpse", groups);
        return answer;
    }

    private static JsonObject group(String code, String title, int count) {
        JsonObject group = new JsonObject();
        group.addProperty("os_code", code);
        group.addProperty("os_title", title);
        group.addProperty("qtyTotal", count);
        return group;
    }

    /** The product with this upload id (or the piece with this design number in it), or null. */
    private static JsonObject product(ShopServer server, String uploadId, String designNo) {
        JsonElement products = server.data.get("products");
        if (products == null || !products.isJsonArray()) {
            return null;
        }
        // Stops at the first product with this upload id: a piece whose design number differs from
        // the product's own is returned, otherwise the product itself, even when no piece matches.
        for (JsonElement element : products.getAsJsonArray()) {
            JsonObject item = element.getAsJsonObject();
            if (!String.valueOf(uploadId).equals(text(item, "upload_id"))) {
                continue;
            }
            if (item.has("pcs_list") && item.get("pcs_list").isJsonArray()) {
                for (JsonElement piece : item.getAsJsonArray("pcs_list")) {
                    if (String.valueOf(designNo).equals(text(piece.getAsJsonObject(), "design_no"))
                            && !String.valueOf(designNo).equals(text(item, "design_no"))) {
                        return piece.getAsJsonObject();
                    }
                }
            }
            return item;
        }
        return null;
    }

    /** Adds each booked line to the customer's booking list, unless the list already holds it. */
    private static JsonObject bookingServiceBulk(ShopServer server, ShopServer.Request request) {
        // The body parameter carries the whole request as JSON text, and its cus_id names the
        // customer.
        JsonObject body = JsonParser.parseString(request.param("body")).getAsJsonObject();
        String customerId = text(body, "cus_id");
        JsonArray bookings = server.data.getAsJsonArray("bookings");
        String added = null;
        for (JsonElement element : body.getAsJsonArray("booking")) {
            JsonObject booked = element.getAsJsonObject();
            boolean held = false;
            // The customer's lines are reread for each entry, so a repeat within one request is
            // skipped too; a line counts as held when upload id, design number and size all match.
            for (JsonElement line : of(server, "bookings", "customer_id", customerId)) {
                JsonObject old = line.getAsJsonObject();
                held |= text(booked, "upload_id").equals(text(old, "upload_id"))
                        && text(booked, "design_no").equals(text(old, "design_no"))
                        && text(booked, "size").equals(text(old, "size"));
            }
            if (held) {
                continue;
            }
            JsonObject product = product(server, text(booked, "upload_id"), text(booked, "design_no"));
            JsonObject account = ProductActions.customer(server, customerId);
            JsonObject line = new JsonObject();
            line.addProperty("id", String.valueOf(nextId(bookings, "id", 501)));
            line.addProperty("customer_id", customerId);
            line.addProperty("customer_name", account == null ? "" : text(account, "name"));
            line.addProperty("phone1", account == null ? "" : text(account, "whatsapp"));
            line.addProperty("upload_id", text(booked, "upload_id"));
            line.addProperty("design_no", text(booked, "design_no"));
            line.addProperty("sku", text(booked, "upload_id") + "-" + text(booked, "design_no"));
            line.addProperty("title", product == null ? text(booked, "design_no") : text(product, "item_name"));
            line.addProperty("size", text(booked, "size"));
            line.addProperty("quantity", text(booked, "quantity"));
            line.addProperty("pcs_type", product == null ? "PCS" : text(product, "pcs_type"));
            line.addProperty("pcs_qty", product == null ? "1" : text(product, "pcs_qty"));
            double stitching = "1".equals(text(booked, "stitching")) ? Double.parseDouble(text(booked, "stitching_rate")) : 0;
            line.addProperty("price", money(Double.parseDouble(text(booked, "sell_price")) + stitching));
            line.addProperty("discount", text(booked, "sell_discount") == null ? "0" : text(booked, "sell_discount"));
            line.addProperty("weight", product == null || text(product, "weight") == null ? "0.5" : text(product, "weight"));
            line.addProperty("date_added", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
            line.addProperty("demand_status_title", "None");
            line.addProperty("list_type", "wishlist");
            line.addProperty("promising", "0");
            line.addProperty("limited_stock_alert", "0");
            if (product != null && product.has("images")) {
                line.add("images", product.get("images"));
            }
            bookings.add(line);
            added = text(line, "id");
        }
        JsonObject answer = new JsonObject();
        // Only the last added id is returned, and when every entry was held the answer says
        // already exists with an empty id.
        answer.addProperty("bookingServiceBulkId", added == null ? "" : added);
        answer.addProperty("DataInserted", added == null ? "already exists" : "successfully");
        return answer;
    }

    private static int nextId(JsonArray lines, String key, int first) {
        // One above the highest stored id but never below first: an empty list gives 501, and ids
        // 501 and 503 give 504.
        int next = first;
        for (JsonElement line : lines) {
            next = Math.max(next, Integer.parseInt(text(line.getAsJsonObject(), key)) + 1);
        }
        return next;
    }

    /** The amounts of a line: unit price (per set or per piece), pieces per set, quantity, discount %. */
    private static void amounts(JsonObject from, JsonObject into, boolean order, double rate) {
        double price = Double.parseDouble(text(from, "price"));
        int pieces = "SET".equalsIgnoreCase(text(from, "pcs_type")) ? Integer.parseInt(text(from, "pcs_qty")) : 1;
        int quantity = Integer.parseInt(text(from, "quantity"));
        double discount = Double.parseDouble(text(from, "discount"));
        // Example: price 1000, a SET of 4, quantity 2 and discount 10 give subtotal 2000, sale
        // 1800, 250 per piece, unit discount 100 and sale price 900 (225 per piece); an order line
        // adds gst 90 and net_amount 1890.
        double subtotal = price * quantity;
        double sale = subtotal - subtotal * discount / 100;
        amount(into, "retail_sell_price", price, order, rate);
        amount(into, "retail_sell_price_per_pcs", price / pieces, order, rate);
        amount(into, "retail_sell_price_subtotal", subtotal, order, rate);
        // Booking and order lines use different keys for the two discount entries, and the order
        // line's second one is per piece, not per subtotal.
        amount(into, order ? "unit_discount" : "unit_discount_amount", price * discount / 100, order, rate);
        amount(into, order ? "unit_discount_per_pcs" : "subtotal_discount_amount",
                order ? price / pieces * discount / 100 : subtotal * discount / 100, order, rate);
        amount(into, "retail_sale_price", price - price * discount / 100, order, rate);
        amount(into, "retail_sale_price_per_pcs", (price - price * discount / 100) / pieces, order, rate);
        amount(into, "retail_sale_price_subtotal", sale, order, rate);
        if (order) {
            into.addProperty("discount_in_percentage", money(discount));
            into.addProperty("gst_in_percentage", (int) GST_PERCENT);
            amount(into, "gst", sale * GST_PERCENT / 100, true, rate);
            amount(into, "net_amount", sale + sale * GST_PERCENT / 100, true, rate);
        } else {
            amount(into, "discount", discount, false, rate);
        }
    }

    private static void amount(JsonObject into, String key, double value, boolean withCurrency, double rate) {
        JsonObject amount = new JsonObject();
        amount.addProperty("value", money(value));
        if (withCurrency) {
            amount.addProperty("cc_value", money(value * rate));
        }
        into.add(key, amount);
    }

    /** A booking line as the app's Allbookinglist reads it. */
    private static JsonObject bookingLine(JsonObject line) {
        JsonObject item = line.deepCopy();
        // The raw price and discount strings are dropped, and amounts then writes discount back as
        // an amount object; the ids and referral fields stay on the server.
        for (String key : new String[]{"price", "discount", "upload_id", "design_no", "referred_by", "reseller_id"}) {
            item.remove(key);
        }
        amounts(line, item, false, 1);
        String image = item.has("images") ? text(item.getAsJsonObject("images"), "main_image") : null;
        item.addProperty("image", image);
        return item;
    }

    private static JsonObject currency(ShopServer server, String customerId) {
        JsonObject account = ProductActions.customer(server, customerId);
        JsonObject currency = new JsonObject();
        currency.addProperty("code", account == null ? "INR" : text(account, "currency_code"));
        currency.addProperty("symbol_left", account == null ? "\u20b9" : text(account, "currency_symbol_left"));
        return currency;
    }

    private static JsonObject bookingList(ShopServer server, ShopServer.Request request, String field, String key) {
        JsonArray lines = new JsonArray();
        for (JsonElement line : of(server, "bookings", field, request.param("loggedinCustomerId"))) {
            lines.add(bookingLine(line.getAsJsonObject()));
        }
        JsonObject answer = success(lines.size() + " items in the booking list.");
        answer.add(key, lines);
        answer.add("currencyDetails", currency(server, request.param("loggedinCustomerId")));
        return answer;
    }

    /** Cancel takes the line out of the booking list; otherwise the note, confirmation and promise change. */
    private static JsonObject updateBookingList(ShopServer server, ShopServer.Request request) {
        JsonArray bookings = server.data.getAsJsonArray("bookings");
        int changed = 0;
        for (JsonElement element : request.json.getAsJsonArray("allbookinglist")) {
            JsonObject update = element.getAsJsonObject();
            for (int i = 0; i < bookings.size(); i++) {
                JsonObject line = bookings.get(i).getAsJsonObject();
                if (!text(update, "id").equals(text(line, "id"))
                        || !request.param("loggedinCustomerId").equals(text(line, "customer_id"))) {
                    continue;
                }
                // A Cancel removes the line and ends the scan for that update, while other changes
                // reach every matching line; if no line of this customer matches any update, the
                // answer is an error.
                changed++;
                String confirmation = text(update, "customer_confirmation");
                if ("Cancel".equals(confirmation)) {
                    bookings.remove(i);
                    break;
                }
                if (update.has("note_by_customer")) {
                    line.addProperty("note_by_customer", text(update, "note_by_customer"));
                }
                if (update.has("promising")) {
                    line.addProperty("promising", text(update, "promising"));
                }
                if ("Confirm".equals(confirmation) && line.has("customer_confirmation_options")) {
                    for (JsonElement option : line.getAsJsonArray("customer_confirmation_options")) {
                        option.getAsJsonObject().addProperty("selected", "Confirm".equals(text(option.getAsJsonObject(), "title")));
                    }
                }
            }
        }
        return changed == 0 ? ShopServer.error("No such booking.") : success("Booking list updated.");
    }

    /** The customer's saved addresses, with the country and state lists marked at the address's own. */
    private static JsonObject address(ShopServer server, ShopServer.Request request) throws Exception {
        JsonArray saved = of(server, "addresses", "customer_id", request.param("loggedinCustomerId"));
        if (saved.size() == 0) {
            return ShopServer.error("No saved address.");
        }
        JsonObject own = saved.get(0).getAsJsonObject();
        JsonObject all = new JsonObject();
        all.add("billingAddress", savedAddress(server, own.getAsJsonObject("billingAddress")));
        all.add("shippingAddress", savedAddress(server, own.getAsJsonObject("shippingAddress")));
        all.add("gst_number", own.get("gst_number"));
        all.add("third_party_delivery", own.get("third_party_delivery"));
        all.add("ship_to_bill", own.get("ship_to_bill"));
        JsonObject answer = success("Addresses.");
        answer.add("allAddress", all);
        return answer;
    }

    private static JsonObject savedAddress(ShopServer server, JsonObject stored) throws Exception {
        JsonObject address = stored.deepCopy();
        address.remove("state_id");
        address.remove("country_id");
        address.add("country", marked(countries(server), "country_id", text(stored, "country_id")));
        address.add("state", marked(states(server, text(stored, "country_id")), "state_id", text(stored, "state_id")));
        return address;
    }

    private static JsonArray marked(JsonArray list, String key, String id) {
        JsonArray copy = new JsonArray();
        for (JsonElement element : list) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            // The deep copies keep the selected flag off the seed lists, which the countrylist
            // handler hands out as they are.
            entry.addProperty("selected", id.equals(text(entry, key)));
            copy.add(entry);
        }
        return copy;
    }

    /** The country list as the countrylist action answers it. */
    private static JsonArray countries(ShopServer server) throws Exception {
        ShopServer.Request ask = new ShopServer.Request();
        ask.params.put("action", "countrylist");
        return ((JsonObject) server.shop.get("countrylist").handle(ask)).getAsJsonArray("allCountries");
    }

    /** A country's states as the statelist action answers them. */
    private static JsonArray states(ShopServer server, String countryId) throws Exception {
        ShopServer.Request ask = new ShopServer.Request();
        ask.params.put("action", "statelist");
        ask.params.put("country_id", countryId);
        return ((JsonObject) server.shop.get("statelist").handle(ask)).getAsJsonArray("allStates");
    }

    private static String name(JsonArray list, String key, String id) {
        for (JsonElement element : list) {
            if (String.valueOf(id).equals(text(element.getAsJsonObject(), key))) {
                return text(element.getAsJsonObject(), "name");
            }
        }
        return id;
    }

    /** An address of the order request, with the names of its state and country. */
    private static JsonObject orderAddress(ShopServer server, JsonObject sent) throws Exception {
        JsonObject address = new JsonObject();
        address.add("firstname", sent.get("firstname"));
        address.add("address_1", sent.get("address_1"));
        address.addProperty("address_2", "");
        address.add("city", sent.get("city"));
        address.addProperty("state", name(states(server, text(sent, "country_id")), "state_id", text(sent, "state_id")));
        address.add("postcode", sent.get("postcode"));
        address.addProperty("country", name(countries(server), "country_id", text(sent, "country_id")));
        return address;
    }

    /** Turns the chosen booking lines into an order awaiting quotation, and takes them out of the list. */
    private static JsonObject customerOrder(ShopServer server, ShopServer.Request request) throws Exception {
        String customerId = request.param("loggedinCustomerId");
        JsonObject orderData = request.json.getAsJsonObject("orderData");
        JsonArray bookings = server.data.getAsJsonArray("bookings");
        JsonArray items = new JsonArray();
        for (JsonElement cart : orderData.getAsJsonArray("cart_items")) {
            for (int i = 0; i < bookings.size(); i++) {
                JsonObject line = bookings.get(i).getAsJsonObject();
                // Each cart id takes at most one line of this customer, and that line leaves the
                // booking list; ids matching nothing are skipped.
                if (text(cart.getAsJsonObject(), "id").equals(text(line, "id")) && customerId.equals(text(line, "customer_id"))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"title", "sku", "size", "quantity", "pcs_qty", "pcs_type", "price", "discount", "images"}) {
                        if (line.has(key)) {
                            item.add(key, line.get(key));
                        }
                    }
                    items.add(item);
                    bookings.remove(i);
                    break;
                }
            }
        }
        if (items.size() == 0) {
            return ShopServer.error("None of these items is in your booking list.");
        }
        JsonObject preference = orderData.getAsJsonObject("paymentAndCourierPreference");
        String method = text(preference, "shipping_method_code");
        String comment = text(preference, "admin_comment");
        JsonObject courier = new JsonObject();
        // The admin comment has the form Send By name -- rest, and the courier name is the text
        // between: Send By Road Line -- fast gives Road Line.
        courier.addProperty("shipping_method_name", "SHPM0001".equals(method) ? "By Air" : "SHPM0002".equals(method) ? "By Road" : "Not Decided");
        courier.addProperty("courier_name", comment != null && comment.startsWith("Send By ")
                ? comment.substring(8, comment.indexOf(" --")) : text(preference, "courier_code"));
        courier.addProperty("approx_days", text(preference, "approx_days"));
        String cost = text(preference, "shipping_cost");
        courier.addProperty("shipping_cost", cost == null || !cost.matches("[0-9.]+") ? "0" : cost);
        JsonObject order = new JsonObject();
        JsonArray orders = server.data.getAsJsonArray("orders");
        order.addProperty("order_id", String.valueOf(nextId(orders, "order_id", 1201)));
        order.addProperty("customer_id", customerId);
        order.addProperty("order_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        order.addProperty("order_status_title", "Verifying Quotation");
        order.addProperty("third_party_delivery", text(orderData, "third_party_delivery"));
        order.add("billingAddress", orderAddress(server, orderData.getAsJsonObject("billingAddress")));
        order.add("shippingAddress", orderAddress(server, orderData.getAsJsonObject("shippingAddress")));
        JsonObject note = new JsonObject();
        note.addProperty("note_for_customer", "We are verifying your quotation.");
        note.addProperty("payment_remark", "Pay once the quotation is confirmed.");
        order.add("importantNote", note);
        order.add("courier", courier);
        order.add("items", items);
        orders.add(order);
        JsonObject answer = success("Order " + text(order, "order_id") + " placed.");
        answer.addProperty("order_id", text(order, "order_id"));
        return answer;
    }

    /** An order as the app's AllOrderlist reads it, in rupees and in the customer's currency. */
    private static JsonObject orderOut(ShopServer server, JsonObject order) {
        JsonObject account = ProductActions.customer(server, text(order, "customer_id"));
        double rate = account == null ? 1 : Double.parseDouble(text(account, "exchange_rate"));
        JsonObject out = new JsonObject();
        out.add("order_id", order.get("order_id"));
        out.add("billingAddress", order.get("billingAddress"));
        out.add("shippingAddress", order.get("shippingAddress"));
        out.add("importantNote", order.get("importantNote"));
        JsonObject invoice = new JsonObject();
        for (String key : new String[]{"order_id", "order_date", "order_status_title", "third_party_delivery"}) {
            invoice.add(key, order.get(key));
        }
        out.add("proformaInvoice", invoice);
        out.add("currencyDetails", currency(server, text(order, "customer_id")));
        JsonArray items = new JsonArray();
        double subtotal = 0;
        double discount = 0;
        for (JsonElement element : order.getAsJsonArray("items")) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String key : new String[]{"title", "sku", "size", "quantity", "pcs_qty", "pcs_type", "images"}) {
                item.add(key, stored.get(key));
            }
            item.addProperty("image", stored.has("images") ? text(stored.getAsJsonObject("images"), "main_image") : null);
            amounts(stored, item, true, rate);
            subtotal += Double.parseDouble(text(item.getAsJsonObject("retail_sell_price_subtotal"), "value"));
            discount += Double.parseDouble(text(item.getAsJsonObject("retail_sell_price_subtotal"), "value"))
                    - Double.parseDouble(text(item.getAsJsonObject("retail_sale_price_subtotal"), "value"));
            items.add(item);
        }
        JsonObject products = new JsonObject();
        products.add("items", items);
        out.add("order_products", products);
        JsonObject courier = order.getAsJsonObject("courier");
        double shipping = Double.parseDouble(text(courier, "shipping_cost"));
        // GST is 5% of the discounted subtotal plus 5% of shipping, and the total is rounded to
        // whole units: sale 1800 and shipping 150.30 give exact 2047.815, grand 2048 and
        // rounding_off 0.185 before formatting.
        double gst = (subtotal - discount) * GST_PERCENT / 100;
        double gstOnShipping = shipping * GST_PERCENT / 100;
        double exact = subtotal - discount + gst + shipping + gstOnShipping;
        double grand = Math.round(exact);
        JsonObject total = new JsonObject();
        amount(total, "retail_sell_price_subtotal", subtotal, true, rate);
        amount(total, "unit_discount", discount, true, rate);
        amount(total, "gst", gst, true, rate);
        amount(total, "shipping_and_handling", shipping, true, rate);
        amount(total, "gst_on_other_charge", gstOnShipping, true, rate);
        amount(total, "rounding_off", grand - exact, true, rate);
        amount(total, "grand_total", grand, true, rate);
        out.add("total", total);
        JsonObject preference = new JsonObject();
        amount(preference, "cod_charge", 0, true, rate);
        amount(preference, "credit_amount", 0, true, rate);
        amount(preference, "payable_amount", grand, true, rate);
        for (String key : new String[]{"shipping_method_name", "courier_name", "courier_website", "approx_days", "tracking_number"}) {
            preference.add(key, courier.has(key) ? courier.get(key) : JsonNull.INSTANCE);
        }
        preference.addProperty("insurance_charge", 0);
        out.add("paymentAndCourierPreference", preference);
        return out;
    }

    private static JsonObject orderList(ShopServer server, ShopServer.Request request, String field, String key) {
        JsonArray orders = new JsonArray();
        for (JsonElement order : of(server, "orders", field, request.param("loggedinCustomerId"))) {
            orders.add(orderOut(server, order.getAsJsonObject()));
        }
        JsonObject answer = success(orders.size() + " orders.");
        answer.add(key, orders);
        return answer;
    }
}

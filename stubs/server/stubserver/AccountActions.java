/*
 * Answers the app's account requests from the seed JSON in server.data: register binds each action
 * name to a handler in the shareApi or shop table, and each handler looks rows up by a field's
 * string value. find matches e-mails ignoring case and surrounding spaces, registration appends an
 * unapproved account, account returns the user only once approved is true, and user strips
 * approved before an account leaves.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's accounts: login lookup, user details and categories (share-api); the
 * country and state lists and registration (storefront).
 */
class AccountActions {

    static final String NOT_REGISTERED = "Sorry, you are not registered. Register Now!";

    static void register(ShopServer server) {
        server.shareApi.put("account", request -> account(server, request));
        server.shareApi.put("userdetail", request -> userDetail(server, request));
        server.shareApi.put("categories", request -> server.data.get("categories"));
        server.shop.put("countrylist", request -> success("allCountries", server.data.get("countries")));
        server.shop.put("statelist", request -> success("allStates", statesOf(server, request.param("country_id"))));
        server.shop.put("register", request -> register(server, request));
    }

    /** The storefront's success answer, with one list or object under its key. */
    static JsonObject success(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", "success");
        JsonArray msg = new JsonArray();
        msg.add("Success");
        answer.add("msg", msg);
        answer.add(key, value);
        return answer;
    }

    /** The seed entry of this key whose field has this value, or null. */
    static JsonObject row(ShopServer server, String key, String field, String value) {
        for (JsonElement row : server.data.getAsJsonArray(key)) {
            if (row.getAsJsonObject().get(field).getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray statesOf(ShopServer server, String countryId) {
        JsonArray states = new JsonArray();
        for (JsonElement state : server.data.getAsJsonArray("states")) {
            if (state.getAsJsonObject().get("country_id").getAsString().equals(countryId)) {
                states.add(state);
            }
        }
        return states;
    }

    /** Adds an account awaiting approval from the registration form; a known e-mail is refused. */
    private static JsonObject register(ShopServer server, ShopServer.Request request) {
        JsonObject form = request.json == null ? null : request.json.getAsJsonObject("registrationForm");
        if (form == null || !form.has("email") || !form.has("firstname") || !form.has("phone1")) {
            return ShopServer.error("Please fill in e-mail, name and mobile.");
        }
        String email = form.get("email").getAsString().trim();
        if (find(server, email) != null) {
            return ShopServer.error("This e-mail is already registered.");
        }
        JsonObject country = row(server, "countries", "country_id", form.get("sharing_country_id").getAsString());
        JsonObject state = row(server, "states", "state_id", form.get("Native_ State").getAsString());
        if (country == null || state == null) {
            return ShopServer.error("Please select your country and state.");
        }
        // The new id is one above the highest stored customer_id: stored ids 3 and 7 give 8, and
        // an empty list gives 1.
        int customerId = 0;
        for (JsonElement account : server.data.getAsJsonArray("accounts")) {
            customerId = Math.max(customerId, account.getAsJsonObject().get("customer_id").getAsInt());
        }
        JsonObject account = new JsonObject();
        account.addProperty("customer_id", String.valueOf(customerId + 1));
        account.addProperty("name", form.get("firstname").getAsString());
        account.addProperty("email", email);
        account.addProperty("contact", form.get("phone1").getAsString());
        account.addProperty("whatsapp", form.get("phone1").getAsString());
        account.addProperty("retailer_variant_id", form.get("retailer_variant_id").getAsString());
        account.addProperty("sharing_country_id", country.get("country_id").getAsString());
        account.addProperty("sharing_country", country.get("name").getAsString());
        account.addProperty("country_name", country.get("name").getAsString());
        account.addProperty("native_state_id", state.get("state_id").getAsString());
        account.addProperty("native_state", state.get("name").getAsString());
        account.addProperty("referre_code", form.has("Referre_code") ? form.get("Referre_code").getAsString() : "");
        account.addProperty("sharing_pincode", form.has("sharing_pincode") ? form.get("sharing_pincode").getAsString() : "");
        account.addProperty("unit_type", "PCS");
        account.addProperty("stitching", "0");
        account.addProperty("approved", false);
        server.data.getAsJsonArray("accounts").add(account);
        return success("registrationResult", user(account));
    }

    /** The account with this e-mail (any case), or null. */
    static JsonObject find(ShopServer server, String email) {
        for (JsonElement account : server.data.getAsJsonArray("accounts")) {
            if (account.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(String.valueOf(email).trim())) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account as the app's User model reads it, without the server's own fields. */
    static JsonObject user(JsonObject account) {
        JsonObject user = account.deepCopy();
        user.remove("approved");
        return user;
    }

    private static JsonObject account(ShopServer server, ShopServer.Request request) {
        JsonObject account = find(server, request.param("email"));
        JsonObject answer = new JsonObject();
        if (account == null) {
            answer.addProperty("success", "false");
            answer.addProperty("msg", NOT_REGISTERED);
        } else if (!account.get("approved").getAsBoolean()) {
            answer.addProperty("success", "false");
            answer.addProperty("msg", "Your account " + account.get("email").getAsString()
                    + " is waiting for approval. Please contact us to get it approved.");
        } else {
            answer.addProperty("success", "true");
            // Any otp parameter counts as verified here, and its value is never compared.
            answer.addProperty("msg", request.param("otp") == null ? "Account found." : "OTP verified.");
            answer.addProperty("otp_match", String.valueOf(request.param("otp") != null));
            answer.add("user", user(account));
        }
        return answer;
    }

    private static JsonObject userDetail(ShopServer server, ShopServer.Request request) {
        JsonObject account = find(server, request.param("email"));
        JsonObject answer = new JsonObject();
        if (account == null) {
            answer.addProperty("success", "false");
            answer.addProperty("msg", "No user with this e-mail.");
        } else {
            if (request.param("Token_id") != null) {
                account.addProperty("token_id", request.param("Token_id"));
            }
            answer.addProperty("success", "true");
            answer.addProperty("msg", "User details.");
            answer.add("user", user(account));
        }
        return answer;
    }
}

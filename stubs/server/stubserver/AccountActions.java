package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The server stand-in's accounts: login lookup, user details and categories (share-api). */
class AccountActions {

    static final String NOT_REGISTERED = "Sorry, you are not registered. Register Now!";

    static void register(ShopServer server) {
        server.shareApi.put("account", request -> account(server, request));
        server.shareApi.put("userdetail", request -> userDetail(server, request));
        server.shareApi.put("categories", request -> server.data.get("categories"));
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

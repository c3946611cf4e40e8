package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The server stand-in's Facebook Graph API (graph.facebook.com): the user (/me), the pages the user
 * manages (/me/accounts, seed "fb_pages"), and photos and posts sent to a page with that page's
 * token (/{page}/photos, /{page}/feed), kept per page in the state "fb_posts".
 */
class GraphActions {

    static final String HOST = "graph.facebook.com";

    static void register(ShopServer server) {
        server.routes.put(HOST + " /me", request -> user(server, request, false));
        server.routes.put(HOST + " /me/accounts", request -> user(server, request, true));
        server.routes.put(HOST, request -> page(server, request));
    }

    /** The user, or the pages with their tokens; any token from the sign-in stand-in will do. */
    private static JsonObject user(ShopServer server, ShopServer.Request request, boolean pages) {
        Params params = new Params(request);
        if (params.get("access_token") == null || params.get("access_token").isEmpty()) {
            return error("An active access token must be used to query information about the current user.");
        }
        JsonObject fb = server.data.getAsJsonObject("fb_pages");
        if (!pages) {
            return fb.getAsJsonObject("user").deepCopy();
        }
        JsonObject answer = new JsonObject();
        answer.add("data", fb.getAsJsonArray("pages").deepCopy());
        return answer;
    }

    /** POST /{page}/photos keeps an unpublished photo; POST /{page}/feed posts the message with photos. */
    private static JsonObject page(ShopServer server, ShopServer.Request request) {
        String[] path = request.path.substring(1).split("/");
        Params params = new Params(request);
        JsonObject page = null;
        for (JsonElement element : server.data.getAsJsonObject("fb_pages").getAsJsonArray("pages")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(path[0])) {
                page = element.getAsJsonObject();
            }
        }
        // Only a POST to /{page}/photos or /{page}/feed is kept here; a GET of a page or its feed,
        // or a path that starts with an API version segment, gets an error, while the real Graph
        // API serves both.
        if (page == null || path.length != 2 || !request.method.equals("POST")) {
            return error("Unsupported request " + request.method + " " + request.path);
        }
        if (!page.get("access_token").getAsString().equals(params.get("access_token"))) {
            return error("This call needs the page's access token.");
        }
        if (!server.data.has("fb_posts")) {
            server.data.add("fb_posts", new JsonObject());
        }
        JsonObject posts = server.data.getAsJsonObject("fb_posts");
        if (!posts.has(path[0])) {
            posts.add(path[0], new JsonArray());
        }
        JsonArray kept = posts.getAsJsonArray(path[0]);
        JsonObject post = new JsonObject();
        post.addProperty("id", path[0] + "_" + (kept.size() + 1));
        if (path[1].equals("photos")) {
            // Only an uploaded multipart file counts as the photo in this stub; the real Graph API
            // also takes a photo by its url parameter, which this stub answers with the
            // missing-photo error.
            if (!params.hasPhoto) {
                return error("The photo is missing.");
            }
            post.addProperty("type", "photo");
            post.addProperty("published", params.get("published"));
        } else if (path[1].equals("feed")) {
            JsonArray media = params.get("attached_media") == null
                    ? new JsonArray() : JsonParser.parseString(params.get("attached_media")).getAsJsonArray();
            for (JsonElement attached : media) {
                if (!attached.isJsonObject()) {
                    return error("attached_media holds objects like {\"media_fbid\": id}, not " + attached + ".");
                }
                if (find(kept, attached.getAsJsonObject().get("media_fbid").getAsString()) == null) {
                    return error("Unknown photo " + attached + ".");
                }
            }
            post.addProperty("type", "post");
            post.addProperty("message", params.get("message"));
            post.add("attached_media", media);
        } else {
            return error("Unsupported request " + request.method + " " + request.path);
        }
        kept.add(post);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", post.get("id").getAsString());
        return answer;
    }

    private static JsonObject find(JsonArray kept, String id) {
        for (JsonElement element : kept) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Every error in this stub has only a message and the type OAuthException; the real Graph API
     * also sends a numeric code and an fbtrace_id, and uses other types such as
     * GraphMethodException.
     */
    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "OAuthException");
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    /** The query and form fields, and the text fields of a multipart body (a photo upload). */
    private static class Params {
        final ShopServer.Request request;
        final java.util.Map<String, String> multipart = new java.util.HashMap<>();
        boolean hasPhoto;

        Params(ShopServer.Request request) {
            this.request = request;
            String body = request.body == null ? "" : request.body;
            if (body.startsWith("--")) {
                String boundary = body.substring(0, body.indexOf("\r\n"));
                for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]+)\"(; filename)?").matcher(part);
                    int start = part.indexOf("\r\n\r\n");
                    if (name.find() && start >= 0) {
                        if (name.group(2) != null) {
                            hasPhoto = part.length() > start + 6;
                        } else {
                            multipart.put(name.group(1), part.substring(start + 4, part.lastIndexOf("\r\n")));
                        }
                    }
                }
            }
        }

        String get(String name) {
            return multipart.containsKey(name) ? multipart.get(name) : request.param(name);
        }
    }
}

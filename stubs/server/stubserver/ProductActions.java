package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * The server stand-in's products: the product list (unit, category, filters, search text, pages),
 * one product's details, the filter groups (seed "filters", options taken from the products),
 * view and share counts (state "uviews"), priorities per customer (state "priorities") and the
 * product images (any path on images.example is a small PNG of one colour chosen from the path).
 */
class ProductActions {

    static final int PAGE_SIZE = 4;

    static void register(ShopServer server) {
        server.shareApi.put("vendor_prduct_list", request -> productList(server, request));
        server.shareApi.put("vendor_prduct_detail", request -> productDetail(server, request));
        server.shareApi.put("vendor_filter_list", request -> filterList(server));
        server.shareApi.put("update_uviews", request -> updateViews(server, request));
        server.shop.put("updatePriority", request -> updatePriority(server, request));
        server.routes.put("images.example", ProductActions::image);
    }

    static List<JsonObject> products(ShopServer server) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement product : server.data.getAsJsonArray("products")) {
            products.add(product.getAsJsonObject());
        }
        return products;
    }

    static JsonObject product(ShopServer server, String uploadId) {
        for (JsonObject product : products(server)) {
            if (product.get("upload_id").getAsString().equals(uploadId)) {
                return product;
            }
        }
        return null;
    }

    /** The account of this customer id, or null. */
    static JsonObject customer(ShopServer server, String customerId) {
        return AccountActions.row(server, "accounts", "customer_id", customerId);
    }

    /** The newest first; only the unit's products; an unknown customer gets none. */
    private static JsonArray productList(ShopServer server, ShopServer.Request request) {
        JsonArray page = new JsonArray();
        if (customer(server, request.param("cust_id")) == null) {
            return page;
        }
        String unit = String.valueOf(request.param("unit"));
        String[] by = request.param("filter_by") == null ? new String[0] : request.param("filter_by").split("\\|", -1);
        String[] values = request.param("filter_val") == null ? new String[0] : request.param("filter_val").split("\\|", -1);
        String search = request.param("search_text") == null ? "" : request.param("search_text").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products(server)) {
            boolean match = product.get("pcs_type").getAsString().equalsIgnoreCase(unit);
            for (int i = 0; i < by.length && match; i++) {
                match = by[i].isEmpty() || i < values.length && matches(server, product, by[i], values[i].split(","));
            }
            if (match && !search.isEmpty()) {
                String text = String.join(" ", product.get("item_name").getAsString(), product.get("item_name_s").getAsString(),
                        product.get("item_detail").getAsString(), product.get("brand_name").getAsString(),
                        product.get("design_no").getAsString(), product.get("upload_id").getAsString());
                match = text.toLowerCase().contains(search);
            }
            if (match) {
                found.add(product);
            }
        }
        found.sort(Comparator.comparing((JsonObject product) -> product.get("updated").getAsString()).reversed());
        int pageNo = Integer.parseInt(request.param("page"));
        for (int i = (pageNo - 1) * PAGE_SIZE; i >= 0 && i < found.size() && i < pageNo * PAGE_SIZE; i++) {
            page.add(found.get(i));
        }
        return page;
    }

    /** Whether the product's value of the filter group's field is one of the chosen ones. */
    private static boolean matches(ShopServer server, JsonObject product, String groupId, String[] chosen) {
        JsonObject group = filterGroup(server, groupId);
        if (group == null) {
            return false;
        }
        for (String value : values(product, group)) {
            for (String choice : chosen) {
                if (value.equals(choice)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject filterGroup(ShopServer server, String id) {
        for (JsonElement group : server.data.getAsJsonArray("filters")) {
            if (group.getAsJsonObject().get("id").getAsString().equals(id)) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product's option ids in a group: its field's value(s), or the price ranges it lies in. */
    private static List<String> values(JsonObject product, JsonObject group) {
        String value = product.get(group.get("field").getAsString()).getAsString();
        List<String> values = new ArrayList<>();
        if (group.has("ranges")) {
            double price = Double.parseDouble(value);
            for (JsonElement range : group.getAsJsonArray("ranges")) {
                String[] bounds = range.getAsString().split("-");
                if (price >= Double.parseDouble(bounds[0]) && price < Double.parseDouble(bounds[1])) {
                    values.add(range.getAsString());
                }
            }
        } else {
            values.addAll(Arrays.asList(value.split(",")));
        }
        return values;
    }

    /** Each group with the options that the products have (category names from "categories"). */
    private static JsonArray filterList(ShopServer server) {
        JsonArray groups = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("filters")) {
            JsonObject group = element.getAsJsonObject();
            Set<String> ids = new LinkedHashSet<>();
            if (group.has("ranges")) {
                group.getAsJsonArray("ranges").forEach(range -> ids.add(range.getAsString()));
            } else {
                products(server).forEach(product -> ids.addAll(values(product, group)));
            }
            JsonArray options = new JsonArray();
            for (String id : ids) {
                JsonObject option = new JsonObject();
                option.addProperty("id", id);
                option.addProperty("name", group.get("id").getAsString().equals("category") ? categoryName(server, id) : id);
                options.add(option);
            }
            JsonObject answer = group.deepCopy();
            answer.remove("field");
            answer.remove("ranges");
            answer.add("type_filter", options);
            groups.add(answer);
        }
        return groups;
    }

    private static String categoryName(ShopServer server, String id) {
        JsonObject category = AccountActions.row(server, "categories", "category_id", id);
        return category == null ? id : category.get("category_name").getAsString();
    }

    /** The product with upload id ID, in an array (empty when there is none). */
    private static JsonArray productDetail(ShopServer server, ShopServer.Request request) {
        JsonArray answer = new JsonArray();
        JsonObject product = product(server, request.param("ID"));
        if (product != null && customer(server, request.param("cust_id")) != null) {
            answer.add(product);
        }
        return answer;
    }

    /** Records each item of the body (a view, type 1, or a share, type 2) in "uviews". */
    private static JsonArray updateViews(ShopServer server, ShopServer.Request request) {
        JsonObject body = JsonParser.parseString(request.param("body")).getAsJsonObject();
        if (!server.data.has("uviews")) {
            server.data.add("uviews", new JsonArray());
        }
        JsonArray views = server.data.getAsJsonArray("uviews");
        JsonArray answer = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("item")) {
            JsonObject view = element.getAsJsonObject().deepCopy();
            view.add("cus_id", body.get("cus_id"));
            views.add(view);
            JsonObject inserted = new JsonObject();
            inserted.addProperty("DataInserted", product(server, view.get("upload_id").getAsString()) == null
                    ? "unknown product" : "successfully");
            answer.add(inserted);
        }
        return answer;
    }

    /** Stores each product's priority under the customer in "priorities". */
    private static JsonObject updatePriority(ShopServer server, ShopServer.Request request) {
        String customer = request.param("loggedinCustomerId");
        if (customer(server, customer) == null) {
            return ShopServer.error("Unknown customer.");
        }
        if (!server.data.has("priorities")) {
            server.data.add("priorities", new JsonObject());
        }
        JsonObject priorities = server.data.getAsJsonObject("priorities");
        if (!priorities.has(customer)) {
            priorities.add(customer, new JsonObject());
        }
        JsonArray msg = new JsonArray();
        for (JsonElement element : request.json.getAsJsonArray("products")) {
            String uploadId = element.getAsJsonObject().get("upload_id").getAsString();
            if (product(server, uploadId) == null) {
                return ShopServer.error("Product " + uploadId + " not found.");
            }
            boolean on = "1".equals(element.getAsJsonObject().get("priority").getAsString());
            priorities.getAsJsonObject(customer).addProperty(uploadId, on ? "1" : "0");
            msg.add(on ? "Product " + uploadId + " set as priority." : "Product " + uploadId + " removed from priority.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", "success");
        answer.add("msg", msg);
        return answer;
    }

    /** A 64×64 PNG of one colour, chosen from the path. */
    private static ShopServer.Reply image(ShopServer.Request request) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((request.path.hashCode() & 0xff) / 256f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return ShopServer.Reply.bytes("image/png", out.toByteArray());
    }
}

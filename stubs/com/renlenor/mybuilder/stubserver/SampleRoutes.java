/*
 * Part of the stand-in for the app's server (see StubServer): sample orders. It prices an order
 * from what is sent (the sample, the recipients' addresses, the user's available credits), places
 * it with credits (they are used up) and answers a card payment as unpaid, since no payment service
 * is rebuilt; it also parses and checks addresses, tells where a sample ships, gives the Stripe
 * customer key and the auto-login links. Seed: seed/samples.json; the samples and credits are
 * media's (seed/media.json), the recipients are the user's contacts (ContactRoutes).
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SampleRoutes implements StubServer.Routes {

    /** "12 Oak Street, Springfield, IL 62701, US": number, road, city, state, zip, country. */
    private static final Pattern ONE_LINE = Pattern.compile(
            "\\s*(\\d+)\\s+([^,]+),\\s*([^,]+),\\s*([A-Za-z]{2})\\s+(\\d{5})(?:,\\s*(.+?))?\\s*");

    @Override
    public void register(StubServer server) {
        server.route("GET", "myship_orders/create", r -> r.params.containsKey("calculate") ? price(server, r) : pay(server, r));
        server.route("POST", "myship_orders/stripe_ephemeral_key.json", r -> ephemeralKey(server, r));
        server.route("GET", "myship_orders/can_ship.json", r -> canShip(server, r));
        server.route("GET", "address/parse.json", r -> parse(r));
        server.route("GET", "address/verify.json", r -> verify(server, r));
        server.route("GET", "users/create_autologin_link.json", r -> autologinLink(server, r));
        server.route("GET", "autologin/{provider}", r -> autologinPage(server, r));
    }

    private static JsonObject seed(StubServer server) {
        return server.seed("samples");
    }

    static String text(JsonObject o, String field) {
        JsonElement value = o == null ? null : o.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject sample(StubServer server, String id) {
        for (JsonElement e : server.seed("media").getAsJsonArray("myship_asset")) {
            if (text(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The user's credits that are still available. */
    private static List<JsonObject> availableCredits(StubServer server, StubServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement mine = server.seed("media").getAsJsonObject("allowances").get(r.get("distributor_id") == null ? "" : r.get("distributor_id"));
        if (mine == null) return out;
        for (JsonElement e : mine.getAsJsonArray()) {
            if (text(e.getAsJsonObject().getAsJsonObject("allowance"), "status").equals("available")) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static int cents(String price) {
        return price.isEmpty() ? 0 : Math.round(Float.parseFloat(price) * 100);
    }

    /**
     * The order's costs, one per recipient, and their total. A recipient takes one available credit
     * (for this sample, else for any), or pays the sample's price and shipping for its country, with tax
     * on both. The credits taken are listed under "used"; a problem gives {"error"}.
     */
    private static JsonObject order(StubServer server, StubServer.Request r) {
        JsonObject sample = sample(server, r.get("asset_id"));
        List<String> contactIds = r.lists.get("contact_id[]");
        if (sample == null) return StubServer.error("No sample " + r.get("asset_id"));
        if (contactIds == null || contactIds.isEmpty()) return StubServer.error("No recipients");
        List<JsonObject> credits = availableCredits(server, r);
        JsonObject prices = seed(server);
        JsonArray costs = new JsonArray();
        JsonArray used = new JsonArray();
        int[] sum = new int[5];
        for (String contactId : contactIds) {
            JsonObject contact = ContactRoutes.find(server, r, contactId);
            if (contact == null) return StubServer.error("No contact " + contactId);
            if (text(contact, "address").isEmpty() || text(contact, "city").isEmpty() || text(contact, "zip").isEmpty()) {
                return StubServer.error(text(contact, "first_name") + " has no address to ship to");
            }
            // a credit for this sample first, then one for any sample
            JsonObject credit = null;
            for (JsonObject c : credits) {
                JsonElement forSample = c.get("myship_asset");
                boolean any = forSample == null || forSample.isJsonNull();
                if (any ? credit == null : text(forSample.getAsJsonObject(), "id").equals(text(sample, "id"))) credit = c;
            }
            int[] cost = new int[5]; // allowances, product, shipping, tax, total
            if (credit != null) {
                credits.remove(credit);
                used.add(credit);
                cost[0] = 1;
            } else {
                boolean domestic = text(contact, "country").trim().matches("(?i)US|USA|United States( of America)?");
                cost[1] = cents(text(sample, domestic ? "domestic_price" : "international_price"));
                cost[2] = prices.get(domestic ? "domestic_shipping" : "international_shipping").getAsInt();
                cost[3] = Math.round((cost[1] + cost[2]) * prices.get("tax_percent").getAsFloat() / 100);
                cost[4] = cost[1] + cost[2] + cost[3];
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", contactId);
            String[] names = {"allowances", "product", "shipping", "tax", "total"};
            for (int i = 0; i < 5; i++) {
                c.addProperty(names[i], cost[i]);
                sum[i] += cost[i];
            }
            costs.add(c);
        }
        JsonObject total = new JsonObject();
        String[] names = {"allowances", "product", "shipping", "tax", "total"};
        for (int i = 0; i < 5; i++) total.addProperty(names[i], sum[i]);
        JsonObject out = new JsonObject();
        out.add("costs", costs);
        out.add("total", total);
        out.add("used", used);
        return out;
    }

    private Object price(StubServer server, StubServer.Request r) {
        JsonObject order = order(server, r);
        order.remove("used");
        return order;
    }

    /**
     * Places the order: the amount must be the order's total. Credits cover what they can; anything
     * left to pay needs a card, and a card is answered unpaid.
     */
    private Object pay(StubServer server, StubServer.Request r) {
        synchronized (server.seed("media")) {
            JsonObject order = order(server, r);
            if (order.has("error")) return order;
            int total = order.getAsJsonObject("total").get("total").getAsInt();
            if (r.get("amount") == null || Integer.parseInt(r.get("amount")) != total) {
                return paymentError("The price of the order changed: " + total, 1);
            }
            if (total > 0) {
                if (r.get("stripe_token") == null && r.get("stripe_source") == null) return paymentError("No card was given", 2);
                return paymentError("The card was declined: payments are not available", 3);
            }
            for (JsonElement credit : order.getAsJsonArray("used")) {
                credit.getAsJsonObject().getAsJsonObject("allowance").addProperty("status", "used");
            }
            JsonArray orders = new JsonArray();
            for (JsonElement cost : order.getAsJsonArray("costs")) {
                long id = seed(server).get("next_order_id").getAsLong();
                seed(server).addProperty("next_order_id", id + 1);
                JsonObject placed = new JsonObject();
                placed.addProperty("order_id", id);
                placed.addProperty("contact_id", cost.getAsJsonObject().get("id").getAsLong());
                placed.addProperty("asset_id", r.get("asset_id"));
                seed(server).getAsJsonArray("orders").add(placed);
                orders.add(placed);
            }
            JsonObject success = new JsonObject();
            success.add("orders", orders);
            JsonObject out = new JsonObject();
            out.add("success", success);
            return out;
        }
    }

    private static JsonObject paymentError(String message, int id) {
        JsonObject out = StubServer.error(message);
        out.getAsJsonObject("error").addProperty("id", id);
        return out;
    }

    /** The user's Stripe customer key; it holds no card, so nothing can be paid with it. */
    private Object ephemeralKey(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonObject customer = new JsonObject();
        customer.addProperty("type", "customer");
        customer.addProperty("id", "cus_" + text(user, "distributor_id"));
        JsonArray objects = new JsonArray();
        objects.add(customer);
        JsonObject key = new JsonObject();
        key.addProperty("id", "ephkey_" + text(user, "distributor_id"));
        key.addProperty("object", "ephemeral_key");
        key.addProperty("api_version", r.get("api_version"));
        key.add("associated_objects", objects);
        return key;
    }

    /** {"success": {"message": "true"}} when the sample ships to the contact's state, else why not. */
    private Object canShip(StubServer server, StubServer.Request r) {
        JsonObject contact = ContactRoutes.find(server, r, r.get("contact_id"));
        JsonObject sample = sample(server, r.get("asset_id"));
        if (contact == null || sample == null) return StubServer.error("No such contact or sample");
        JsonElement states = seed(server).getAsJsonObject("no_ship_states").get(text(sample, "id"));
        String state = text(contact, "state").toUpperCase(Locale.US);
        boolean ships = states == null || !states.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(state));
        return StubServer.success(ships ? "true" : text(sample, "title") + " can't be shipped to " + state);
    }

    /** Splits a one-line address into its parts. */
    private Object parse(StubServer.Request r) {
        Matcher m = ONE_LINE.matcher(r.get("address") == null ? "" : r.get("address"));
        if (!m.matches()) return StubServer.error("The address could not be read");
        JsonObject parts = new JsonObject();
        parts.addProperty("house_number", m.group(1));
        parts.addProperty("road", m.group(2).trim());
        parts.addProperty("city", m.group(3).trim());
        parts.addProperty("state", m.group(4).toUpperCase(Locale.US));
        parts.addProperty("postcode", m.group(5));
        parts.addProperty("country", m.group(6) == null ? "US" : m.group(6));
        JsonObject out = new JsonObject();
        out.add("success", parts);
        return out;
    }

    /**
     * Checks a US address: a known state and a five-digit zip are needed (else an error); without a
     * house number it can't be checked (a warning); otherwise it answers its deliverable form, with the
     * street suffix abbreviated and the state in capitals.
     */
    private Object verify(StubServer server, StubServer.Request r) {
        String state = r.get("state") == null ? "" : r.get("state").trim().toUpperCase(Locale.US);
        String zip = r.get("zip") == null ? "" : r.get("zip").trim();
        String street = r.get("address1") == null ? "" : r.get("address1").trim();
        JsonObject out = new JsonObject();
        JsonObject answer = new JsonObject();
        if (!seed(server).getAsJsonArray("states").contains(new com.google.gson.JsonPrimitive(state)) || !zip.matches("\\d{5}(-\\d{4})?")) {
            answer.addProperty("header", "Error");
            answer.addProperty("message", "The state or zip code is not valid: " + state + " " + zip);
            out.add("error", answer);
            return out;
        }
        if (!street.matches("\\d+\\s+.+")) {
            answer.addProperty("header", "Warning");
            answer.addProperty("message", "The street address has no house number");
            out.add("warning", answer);
            return out;
        }
        JsonObject suffixes = seed(server).getAsJsonObject("street_suffixes");
        String[] words = street.split("\\s+");
        String last = words[words.length - 1].replace(".", "");
        for (String suffix : suffixes.keySet()) {
            if (suffix.equalsIgnoreCase(last)) words[words.length - 1] = suffixes.get(suffix).getAsString();
        }
        JsonObject address = new JsonObject();
        address.addProperty("address1", String.join(" ", words));
        address.addProperty("address2", r.get("address2") == null ? "" : r.get("address2").trim());
        address.addProperty("city", r.get("city") == null ? "" : r.get("city").trim());
        address.addProperty("state", state);
        address.addProperty("zip", zip);
        answer.addProperty("header", "Success");
        answer.add("address", address);
        out.add("success", answer);
        return out;
    }

    /** A link that logs the user in to a page of the back office (e.g. buying sample credits). */
    private Object autologinLink(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        String host = r.headers.getOrDefault("host", "127.0.0.1");
        JsonObject out = StubServer.success("The link was made");
        out.getAsJsonObject("success").addProperty("link", "http://" + host + "/autologin/" + r.get("provider")
                + "?distributor_id=" + text(user, "distributor_id"));
        return out;
    }

    private Object autologinPage(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        String page = "<html><body><h1>" + text(seed(server).getAsJsonObject("pages"), r.pathParams.get("provider"))
                + "</h1><p>" + text(user, "first_name") + ", you have " + availableCredits(server, r).size()
                + " sample credits.</p></body></html>";
        return new StubServer.Reply(200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}

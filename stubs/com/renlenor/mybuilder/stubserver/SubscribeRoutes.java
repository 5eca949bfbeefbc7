/*
 * Part of the stand-in for the app's server (see StubServer): the products the site sells (the in-app
 * subscriptions) and the purchases the app reports after the store charged the user, which the user's
 * subscription state in the site config follows. Seed: seed/subscribe.json.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SubscribeRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("GET", "products/index.json", r -> products(server, r));
        server.route("POST", "products/purchase.json", r -> purchase(server, r));
    }

    private static JsonArray seed(StubServer server) {
        return server.seed("subscribe").getAsJsonArray("products");
    }

    /** The products of the type asked for. */
    private Object products(StubServer server, StubServer.Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement product : seed(server)) {
            if (product.getAsJsonObject().get("type").getAsString().equals(r.get("type"))) out.add(product);
        }
        JsonObject products = new JsonObject();
        products.add("products", out);
        JsonObject success = new JsonObject();
        success.add("success", products);
        return success;
    }

    /** Records a store's purchase of a product once per purchase token; the user is then subscribed. */
    private Object purchase(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonObject product = null;
        for (JsonElement p : seed(server)) {
            if (p.getAsJsonObject().get("id").getAsString().equals(r.get("product_id"))) product = p.getAsJsonObject();
        }
        if (product == null) return StubServer.error("Unknown product");
        String token = r.get("token");
        if (!"google".equals(r.get("store")) || token == null || token.isEmpty()) return StubServer.error("No purchase to verify");
        if (!user.has("subscriptions")) user.add("subscriptions", new JsonArray());
        JsonArray subscriptions = user.getAsJsonArray("subscriptions");
        for (JsonElement s : subscriptions) {
            if (s.getAsJsonObject().get("token").getAsString().equals(token)) return StubServer.error("Purchase already recorded");
        }
        JsonObject subscription = new JsonObject();
        subscription.add("product_id", product.get("id"));
        subscription.addProperty("token", token);
        subscriptions.add(subscription);
        JsonObject success = StubServer.success("Subscribed");
        JsonArray orders = new JsonArray();
        orders.add("order-" + subscriptions.size());
        success.getAsJsonObject("success").add("orders", orders);
        return success;
    }

    /** The user's in-app subscription state in the site config: active once a purchase is recorded. */
    static void subscription(StubServer server, StubServer.Request r, JsonObject config) {
        JsonObject user = LoginRoutes.user(server, r);
        config.addProperty("ias_status", user != null && user.has("subscriptions") ? 1 : 0);
        config.addProperty("ias_grace_period_expiration_date", 0);
    }
}

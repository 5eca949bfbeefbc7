/*
 * Part of the stand-in for the app's server (see StubServer): users, log in, terms, password reset,
 * magic link and push tokens. Seed: seed/users.json. Other areas find the signed-in user with
 * LoginRoutes.user(server, request).
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LoginRoutes implements StubServer.Routes {

    /** Parameters the app adds to every call (ApiManager's HeaderInterceptor): never user fields. */
    private static final List<String> NOT_USER_FIELDS = Arrays.asList(
            "master_username", "master_password", "distributor_id", "market_id", "source", "output[display]",
            "output[address]", "output[app]", "output[feature_groups]", "output[social_sites]", "output[lead_capture]");

    @Override
    public void register(StubServer server) {
        StubServer.Handler login = r -> login(server, r);
        server.route("GET", "users/check_login_details.json", login);
        server.route("POST", "users/check_login_details.json", login);
        server.route("GET", "users/check.json", r -> check(server, r));
        server.route("GET", "users/add.json", r -> add(server, r));
        StubServer.Handler edit = r -> edit(server, r, user(server, r));
        server.route("GET", "users/edit.json", edit);
        server.route("POST", "users/edit.json", edit);
        server.route("GET", "users/edit/{userId}.json", r -> edit(server, r, find(server, "distributor_id", r.pathParams.get("userId"))));
        server.route("GET", "users/photo/{id}.jpg", r -> photo(server, r));
        server.route("GET", "users/agree_to_current_terms.json", r -> agreeTerms(server, r));
        server.route("GET", "users/request_access_code.json", r -> sendLink(server, r, "An access code was sent to "));
        server.route("GET", "users/request_magic_link.json", r -> sendLink(server, r, "A log in link was sent to "));
        server.route("GET", "user_device_tokens/add.json", r -> pushToken(server, r, true));
        server.route("GET", "user_device_tokens/delete.json", r -> pushToken(server, r, false));
    }

    static JsonArray users(StubServer server) {
        return server.seed("users").getAsJsonArray("users");
    }

    static JsonObject find(StubServer server, String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (JsonElement user : users(server)) {
            JsonElement v = user.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && value.equalsIgnoreCase(v.getAsString())) return user.getAsJsonObject();
        }
        return null;
    }

    /** The user a call is made for: the distributor_id that the app adds to each call. */
    public static JsonObject user(StubServer server, StubServer.Request request) {
        return find(server, "distributor_id", request.get("distributor_id"));
    }

    /** The user as the app's CheckUser reads it: without the password and the server's own lists. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        for (String key : new String[]{"password", "access_token", "guest", "social_sites", "completed_steps", "device_tokens", "custom_fields"}) {
            out.remove(key);
        }
        return out;
    }

    private Object login(StubServer server, StubServer.Request r) {
        String username = r.get("username");
        JsonObject user = find(server, "username", username);
        if (user == null) user = find(server, "email", username);
        // a single sign-on sends the access token that AccountRoutes gave, or the provider's id_token
        // (a JWT whose payload's "sub" is the user's distributor id), instead of a password
        JsonObject byToken = find(server, "access_token", r.get("access_token"));
        if (byToken == null) byToken = find(server, "distributor_id", idTokenSubject(r.get("id_token")));
        if (byToken != null) user = byToken;
        else if (user == null || r.get("password") == null || !r.get("password").equals(user.get("password").getAsString())) {
            return StubServer.error("Invalid username or password");
        }
        JsonObject details = new JsonObject();
        details.addProperty("valid_login", true);
        details.add("site_id", user.get("site_id"));
        details.addProperty("require_accept_conditions", !user.has("terms_accepted") || !user.get("terms_accepted").getAsBoolean());
        details.add("user", publicUser(user));
        JsonObject out = new JsonObject();
        out.add("success", details);
        return out;
    }

    /** The "sub" claim of an id_token's payload, or null. */
    private static String idTokenSubject(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) return null;
        JsonElement sub = new com.google.gson.JsonParser().parse(new String(java.util.Base64.getUrlDecoder()
                .decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject().get("sub");
        return sub == null || sub.isJsonNull() ? null : sub.getAsString();
    }

    private Object check(StubServer server, StubServer.Request r) {
        JsonObject user = user(server, r);
        if (user == null) return StubServer.error("Unknown user");
        JsonObject success = new JsonObject();
        success.add("user", publicUser(user));
        success.add("social_sites", user.has("social_sites") ? user.get("social_sites") : new JsonArray());
        JsonObject out = new JsonObject();
        out.add("success", success);
        return out;
    }

    private Object add(StubServer server, StubServer.Request r) {
        String username = r.get("username");
        if (username == null || username.isEmpty()) return StubServer.error("A username is required");
        if (find(server, "username", username) != null) return StubServer.error("The username " + username + " is taken");
        JsonObject seed = server.seed("users");
        JsonObject user = new JsonObject();
        String id;
        synchronized (seed) {
            id = seed.get("next_distributor_id").getAsString();
            seed.addProperty("next_distributor_id", Long.parseLong(id) + 1);
        }
        user.addProperty("distributor_id", id);
        user.add("site_id", server.seed("site").get("default_site"));
        user.addProperty("terms_accepted", false);
        // a guest until an edit gives it an e-mail address; billed like the seed users, in the default market's country
        user.addProperty("guest", true);
        user.addProperty("referred_by", "");
        for (JsonElement market : server.seed("site").getAsJsonArray("markets")) {
            if (market.getAsJsonObject().get("is_default").getAsBoolean()) user.add("country", market.getAsJsonObject().get("countries"));
        }
        for (String key : new String[]{"social_sites", "completed_steps", "device_tokens"}) {
            user.add(key, new JsonArray());
        }
        user.add("custom_fields", new JsonObject());
        user.add("features", new JsonObject());
        copyParams(r, user);
        users(server).add(user);
        JsonObject out = StubServer.success("The user was added");
        out.getAsJsonObject("success").addProperty("id", id);
        return out;
    }

    private Object edit(StubServer server, StubServer.Request r, JsonObject user) {
        if (user == null) return StubServer.error("Unknown user");
        String username = r.get("username");
        JsonObject other = find(server, "username", username);
        if (other != null && other != user) return StubServer.error("The username " + username + " is taken");
        // a guest given an e-mail address becomes an account named by the address's part before "@"
        String email = r.get("email");
        String account = user.has("guest") && email != null && email.contains("@") ? email.substring(0, email.indexOf('@')) : null;
        other = find(server, "username", account);
        if (other != null && other != user) return StubServer.error("The e-mail address " + email + " is taken");
        copyParams(r, user);
        if (account != null) {
            user.addProperty("username", account);
            user.remove("guest");
        }
        if (!r.files.isEmpty()) {
            user.add("photo", new JsonPrimitive(java.util.Base64.getEncoder().encodeToString(r.files.values().iterator().next())));
            String url = server.url() + "/remote/v8/users/photo/" + user.get("distributor_id").getAsString() + ".jpg";
            user.addProperty("image_url", url);
            user.addProperty("image_url_https", url);
        } else if ("".equals(r.get("photo"))) {
            user.addProperty("image_url", "");
            user.addProperty("image_url_https", "");
        }
        return StubServer.success("The user was saved");
    }

    private Object photo(StubServer server, StubServer.Request r) {
        JsonObject user = find(server, "distributor_id", r.pathParams.get("id"));
        if (user == null || !user.has("photo")) return new StubServer.Reply(404, StubServer.error("No photo"));
        return java.util.Base64.getDecoder().decode(user.get("photo").getAsString());
    }

    private static void copyParams(StubServer.Request r, JsonObject user) {
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            if (param.getKey().startsWith("social_")) {
                socialSite(user, param.getKey().substring(7), param.getValue());
            } else if (!NOT_USER_FIELDS.contains(param.getKey()) && !param.getKey().equals("photo")) {
                user.addProperty(param.getKey(), param.getValue());
            }
        }
    }

    /** The user's name on a social network (share setup), or "{remove}" to drop it. */
    private static void socialSite(JsonObject user, String title, String username) {
        if (!user.has("social_sites")) user.add("social_sites", new JsonArray());
        JsonArray sites = user.getAsJsonArray("social_sites");
        for (JsonElement site : sites) {
            if (title.equals(site.getAsJsonObject().get("title").getAsString())) {
                sites.remove(site);
                break;
            }
        }
        if (!"{remove}".equals(username)) {
            JsonObject site = new JsonObject();
            site.addProperty("title", title);
            site.addProperty("username", username);
            sites.add(site);
        }
    }

    private Object agreeTerms(StubServer server, StubServer.Request r) {
        JsonObject user = user(server, r);
        if (user == null) return StubServer.error("Unknown user");
        user.addProperty("terms_accepted", true);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        return out;
    }

    private Object sendLink(StubServer server, StubServer.Request r, String message) {
        JsonObject user = null;
        for (String field : new String[]{"username", "email"}) {
            if (user == null) user = find(server, "username", r.get(field));
            if (user == null) user = find(server, "email", r.get(field));
        }
        if (user == null) return StubServer.error("No account was found");
        return StubServer.success(message + user.get("email").getAsString());
    }

    private Object pushToken(StubServer server, StubServer.Request r, boolean add) {
        JsonObject user = user(server, r);
        String token = r.get("token");
        if (user == null) return StubServer.error("Unknown user");
        if (token == null || token.isEmpty()) return StubServer.error("A token is required");
        JsonArray tokens = user.getAsJsonArray("device_tokens");
        JsonPrimitive value = new JsonPrimitive(token);
        if (add) {
            if (!tokens.contains(value)) tokens.add(value);
            return StubServer.success("The token was added");
        }
        return tokens.remove(value) ? StubServer.success("The token was deleted") : StubServer.error("Unknown token");
    }
}

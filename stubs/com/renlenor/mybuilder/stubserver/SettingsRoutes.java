/*
 * Part of the stand-in for the app's server (see StubServer): notification settings and their
 * triggers, test notifications, the social sites to share on, deleting the account and the debug
 * screen's test credit. Seed: seed/settings.json. The user's own settings are kept on the user
 * (LoginRoutes).
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class SettingsRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("GET", "notifications/trigger_list.json", r -> wrap("notification_triggers", seed(server).get("notification_triggers")));
        server.route("GET", "notifications/index.json", r -> notifications(server, r));
        server.route("GET", "notifications/edit.json", r -> editNotifications(server, r));
        server.route("GET", "notifications/send_test.json", r -> sendTest(server, r));
        server.route("GET", "social_sites/index.json", r -> wrap("social_sites", seed(server).get("social_sites")));
        server.route("DELETE", "users/delete.json", r -> deleteUser(server, r));
        server.route("GET", "myship_allowances/add.json", r -> addCredit(server, r));
    }

    private static JsonObject seed(StubServer server) {
        return server.seed("settings");
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    /** The user's notification settings: every trigger by e-mail and push at first, to the account's e-mail. */
    private static JsonObject settings(StubServer server, JsonObject user) {
        if (!user.has("notification_settings")) {
            JsonObject emails = new JsonObject();
            if (user.has("email")) emails.add("email", user.get("email"));
            JsonArray notifications = new JsonArray();
            for (JsonElement trigger : seed(server).getAsJsonArray("notification_triggers")) {
                JsonObject n = new JsonObject();
                n.add("notification_trigger_id", trigger.getAsJsonObject().get("id"));
                n.addProperty("email", "1");
                n.addProperty("sms", "0");
                n.addProperty("push", "1");
                notifications.add(n);
            }
            JsonObject settings = new JsonObject();
            settings.add("emails", emails);
            settings.add("notifications", notifications);
            user.add("notification_settings", settings);
        }
        return user.getAsJsonObject("notification_settings");
    }

    private Object notifications(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        return wrap("notification_settings", settings(server, user));
    }

    private Object editNotifications(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonObject settings = settings(server, user);
        JsonArray notifications = new JsonArray();
        for (int i = 0; r.get("notifications[" + i + "][notification_trigger_id]") != null; i++) {
            JsonObject n = new JsonObject();
            for (String field : new String[]{"notification_trigger_id", "email", "sms", "push"}) {
                n.addProperty(field, r.get("notifications[" + i + "][" + field + "]"));
            }
            notifications.add(n);
        }
        if (notifications.size() > 0) settings.add("notifications", notifications);
        JsonObject emails = settings.getAsJsonObject("emails");
        if (r.get("email") != null) {
            // the e-mail screen sends all its fields: the addresses given replace the old ones
            for (String key : emails.deepCopy().keySet()) {
                if (key.startsWith("email")) emails.remove(key);
            }
            int count = 0;
            for (Map.Entry<String, String> p : r.params.entrySet()) {
                if (p.getKey().startsWith("email") && !p.getValue().isEmpty()) {
                    emails.addProperty(count == 0 ? "email" : "email_" + count, p.getValue());
                    count++;
                }
            }
        }
        if (r.get("sms") != null) emails.addProperty("sms", r.get("sms"));
        return StubServer.success("The notification settings were saved");
    }

    private Object sendTest(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonArray tokens = user.getAsJsonArray("device_tokens");
        if (tokens == null || tokens.size() == 0) return StubServer.error("No device is registered for push notifications");
        JsonObject sent = new JsonObject();
        sent.add("distributor_id", user.get("distributor_id"));
        sent.add("tokens", tokens.deepCopy());
        synchronized (seed(server)) {
            seed(server).getAsJsonArray("test_notifications").add(sent);
        }
        return StubServer.success("A test notification was sent");
    }

    private Object deleteUser(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        synchronized (seed(server)) {
            LoginRoutes.users(server).remove(user);
            JsonObject deleted = new JsonObject();
            deleted.add("distributor_id", user.get("distributor_id"));
            deleted.addProperty("send_list", r.get("send_list"));
            seed(server).getAsJsonArray("deleted_users").add(deleted);
        }
        return StubServer.success("The account was deleted");
    }

    /** The debug screen's test credit: an available allowance of the user (MediaRoutes lists them). */
    private Object addCredit(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonObject allowance = new JsonObject();
        synchronized (seed(server)) {
            long id = seed(server).get("next_allowance_id").getAsLong();
            seed(server).addProperty("next_allowance_id", id + 1);
            allowance.addProperty("id", String.valueOf(id));
        }
        allowance.addProperty("description", r.get("description"));
        allowance.addProperty("status", "available");
        allowance.addProperty("expire_date", "2099-12-31 23:59:59");
        JsonObject entry = new JsonObject();
        entry.add("allowance", allowance);
        entry.add("myship_asset", null);
        JsonObject byUser = server.seed("media").getAsJsonObject("allowances");
        String id = user.get("distributor_id").getAsString();
        synchronized (byUser) {
            if (!byUser.has(id)) byUser.add(id, new JsonArray());
            byUser.getAsJsonArray(id).add(entry);
        }
        return StubServer.success("A credit was added");
    }
}

/*
 * Part of the stand-in for the app's server (see StubServer, registered by ContactRoutes): drip
 * campaigns (the drip of a drip asset, which MediaRoutes adds to its detail; its messages with
 * their previews) and the campaigns that
 * run for contacts, kept in seed/contacts.json ("drips", "campaigns").
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

public class DripRoutes implements StubServer.Routes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    @Override
    public void register(StubServer server) {
        server.route("GET", "drip_items/index.json", r -> items(server, r));
        server.route("GET", "drip_items/preview/{id}.html", r -> preview(server, r));
        server.route("GET", "drip_recipients/add.json", r -> start(server, r));
        server.route("GET", "drip_recipients/delete.json", r -> stop(server, r));
        server.route("GET", "contacts/drips/{contactId}.json", r -> campaigns(server, r));
    }

    private static JsonArray drips(StubServer server) {
        return server.seed("contacts").getAsJsonArray("drips");
    }

    private static JsonArray campaigns(StubServer server) {
        return server.seed("contacts").getAsJsonArray("campaigns");
    }

    private static JsonObject findDrip(StubServer server, String id) {
        for (JsonElement d : drips(server)) {
            if (d.getAsJsonObject().get("id").getAsString().equals(id)) return d.getAsJsonObject();
        }
        return null;
    }

    /** The messages of a drip or of one of its bundles (by the bundle's id). */
    private static JsonArray itemsOf(StubServer server, String id) {
        for (JsonElement d : drips(server)) {
            JsonObject drip = d.getAsJsonObject();
            if (drip.get("id").getAsString().equals(id)) return drip.getAsJsonArray("drip_items");
            for (String bundle : new String[]{"coach_bundle", "user_bundle"}) {
                if (drip.has(bundle) && drip.getAsJsonObject(bundle).get("id").getAsString().equals(id)) {
                    return drip.getAsJsonObject(bundle).getAsJsonArray("drip_items");
                }
            }
        }
        return null;
    }

    /** The message list as the app's Drip reads it: subject and day only. */
    private static JsonArray summary(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement i : items) {
            JsonObject item = new JsonObject();
            item.add("id", i.getAsJsonObject().get("id"));
            item.add("subject", i.getAsJsonObject().get("subject"));
            item.add("day", i.getAsJsonObject().get("day"));
            out.add(item);
        }
        return out;
    }

    private static JsonObject dripView(JsonObject drip) {
        JsonObject out = new JsonObject();
        out.add("id", drip.get("id"));
        out.add("title", drip.get("title"));
        out.add("drip_items", summary(drip.getAsJsonArray("drip_items")));
        for (String bundle : new String[]{"coach_bundle", "user_bundle"}) {
            if (drip.has(bundle)) {
                JsonObject b = new JsonObject();
                b.add("id", drip.getAsJsonObject(bundle).get("id"));
                b.add("drip_items", summary(drip.getAsJsonObject(bundle).getAsJsonArray("drip_items")));
                out.add(bundle, b);
            }
        }
        return out;
    }

    /** The drip with that id as the app's Drip reads it, or null. */
    static JsonObject dripView(StubServer server, String id) {
        JsonObject drip = findDrip(server, id);
        return drip == null ? null : dripView(drip);
    }

    /** Whether the id is the drip's or one of its bundles'. */
    private static boolean partOf(StubServer server, String dripId, String id) {
        JsonObject drip = findDrip(server, dripId);
        if (drip == null) return false;
        for (String bundle : new String[]{"coach_bundle", "user_bundle"}) {
            if (drip.has(bundle) && drip.getAsJsonObject(bundle).get("id").getAsString().equals(id)) return true;
        }
        return dripId.equals(id);
    }

    /** The running campaign of a contact on a drip (or bundle), or null. */
    private static JsonObject campaignFor(StubServer server, String dripId, String contactId) {
        for (JsonElement c : campaigns(server)) {
            JsonObject campaign = c.getAsJsonObject();
            if (!campaign.get("active").getAsBoolean()) continue;
            for (String role : new String[]{"recipient", "coach_recipient", "user_recipient"}) {
                if (campaign.has(role) && campaign.getAsJsonObject(role).get("contact_id").getAsString().equals(contactId)
                        && partOf(server, campaign.get("drip_id").getAsString(), dripId)) {
                    return campaign;
                }
            }
        }
        return null;
    }

    private Object items(StubServer server, StubServer.Request r) {
        JsonArray items = itemsOf(server, String.valueOf(r.get("drip_id")));
        if (items == null) return new StubServer.Reply(404, StubServer.error("No such drip"));
        String contactId = r.get("contact_id");
        JsonObject campaign = contactId == null ? null : campaignFor(server, r.get("drip_id"), contactId);
        String host = r.headers.getOrDefault("host", "127.0.0.1:" + server.port());
        JsonArray out = new JsonArray();
        for (JsonElement i : items) {
            JsonObject item = i.getAsJsonObject().deepCopy();
            item.addProperty("preview_url", "http://" + host + "/remote/v8/drip_items/preview/" + item.get("id").getAsString() + ".html");
            if (campaign != null) {
                item.addProperty("date_to_send", plusDays(campaign.getAsJsonObject("recipient").get("date_to_send").getAsString(),
                        item.get("day").getAsInt()));
            }
            JsonObject nested = new JsonObject();
            nested.add("DripItem", item);
            out.add(nested);
        }
        JsonObject wrapper = new JsonObject();
        wrapper.add("drip_items", out);
        return wrapper;
    }

    private static String plusDays(String date, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(date));
            calendar.add(Calendar.DAY_OF_YEAR, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return date;
        }
    }

    private Object preview(StubServer server, StubServer.Request r) {
        for (JsonElement d : drips(server)) {
            for (String part : new String[]{null, "coach_bundle", "user_bundle"}) {
                JsonObject drip = d.getAsJsonObject();
                if (part != null && !drip.has(part)) continue;
                for (JsonElement i : (part == null ? drip : drip.getAsJsonObject(part)).getAsJsonArray("drip_items")) {
                    JsonObject item = i.getAsJsonObject();
                    if (item.get("id").getAsString().equals(r.pathParams.get("id"))) {
                        return ("<html><body><h1>" + item.get("subject").getAsString() + "</h1><p>"
                                + item.get("sms").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                    }
                }
            }
        }
        return new StubServer.Reply(404, StubServer.error("No such message"));
    }

    private static JsonObject recipient(String id, String contactId, StubServer.Request r) {
        JsonObject recipient = new JsonObject();
        recipient.addProperty("id", id);
        recipient.addProperty("contact_id", contactId);
        recipient.addProperty("next_item_to_send", r.get("next_item_to_send"));
        recipient.addProperty("date_to_send", r.get("date_to_send"));
        return recipient;
    }

    /** Starts the drip for each contact given, by e-mail (contacts[i][email]) or SMS (contacts[i][sms_phone]). */
    private Object start(StubServer server, StubServer.Request r) {
        JsonObject drip = findDrip(server, String.valueOf(r.get("drip_id")));
        if (drip == null) return StubServer.error("No such drip");
        boolean sms = "1".equals(r.get("send_sms"));
        JsonArray started = new JsonArray();
        for (int i = 0; r.get("contacts[" + i + "][id]") != null; i++) {
            String contactId = r.get("contacts[" + i + "][id]");
            JsonObject contact = ContactRoutes.find(server, r, contactId);
            if (contact == null) return StubServer.error("Unknown contact " + contactId);
            String address = r.get("contacts[" + i + "][" + (sms ? "sms_phone" : "email") + "]");
            if (address == null || (sms ? address.replaceAll("\\D", "").length() < 7 : !EMAIL.matcher(address).matches())) {
                return StubServer.error(ContactRoutes.publicContact(contact).get("full_name").getAsString()
                        + (sms ? " has no mobile phone number" : " has no e-mail address"));
            }
            if (campaignFor(server, drip.get("id").getAsString(), contactId) != null) {
                return StubServer.error("The drip is already running for this contact");
            }
            JsonObject seed = server.seed("contacts");
            int n;
            synchronized (seed) {
                n = seed.get("next_recipient_id").getAsInt();
                seed.addProperty("next_recipient_id", n + 3);
            }
            JsonObject campaign = new JsonObject();
            campaign.add("drip_id", drip.get("id"));
            campaign.addProperty("send_sms", sms);
            campaign.addProperty("active", true);
            JsonObject title = new JsonObject();
            title.add("id", drip.get("id"));
            title.add("title", drip.get("title"));
            campaign.add("drip", title);
            campaign.add("recipient", recipient(String.valueOf(n), contactId, r));
            String coach = r.get("coach_contact_id");
            if (coach != null && !coach.isEmpty() && drip.has("coach_bundle")) {
                JsonObject coachRecipient = recipient(String.valueOf(n + 1), coach, r);
                coachRecipient.addProperty("coach_contact_id", coach);
                coachRecipient.addProperty("next_item_to_send", "0");
                campaign.add("coach_recipient", coachRecipient);
            }
            if ("1".equals(r.get("send_user_drip")) && drip.has("user_bundle")) {
                JsonObject user = recipient(String.valueOf(n + 2), contactId, r);
                user.addProperty("next_item_to_send", "0");
                campaign.add("user_recipient", user);
            }
            started.add(campaign);
        }
        if (started.size() == 0) return StubServer.error("No recipient was given");
        campaigns(server).addAll(started);
        return StubServer.success("The campaign was started");
    }

    /** Stops one recipient record; the campaign ends when its recipient's record is stopped. */
    private Object stop(StubServer server, StubServer.Request r) {
        String id = String.valueOf(r.get("id"));
        for (JsonElement c : campaigns(server)) {
            JsonObject campaign = c.getAsJsonObject();
            for (String role : new String[]{"recipient", "coach_recipient", "user_recipient"}) {
                if (campaign.has(role) && campaign.getAsJsonObject(role).get("id").getAsString().equals(id)) {
                    if (role.equals("recipient")) campaign.addProperty("active", false);
                    else campaign.getAsJsonObject(role).addProperty("stopped", true);
                    return StubServer.success("The campaign was stopped");
                }
            }
        }
        return StubServer.error("Unknown recipient");
    }

    private Object campaigns(StubServer server, StubServer.Request r) {
        String contactId = r.pathParams.get("contactId");
        if (ContactRoutes.find(server, r, contactId) == null) return new StubServer.Reply(404, StubServer.error("Unknown contact"));
        JsonObject active = lists();
        JsonObject history = lists();
        for (JsonElement c : campaigns(server)) {
            JsonObject campaign = c.getAsJsonObject();
            JsonObject into = campaign.get("active").getAsBoolean() ? active : history;
            JsonObject view = campaign.deepCopy();
            view.remove("active");
            if (campaign.getAsJsonObject("recipient").get("contact_id").getAsString().equals(contactId)) {
                into.getAsJsonArray("recipient").add(view);
            } else if (campaign.has("coach_recipient")
                    && campaign.getAsJsonObject("coach_recipient").get("contact_id").getAsString().equals(contactId)) {
                into.getAsJsonArray("coach").add(view);
            }
        }
        active.add("history", history);
        return active;
    }

    private static JsonObject lists() {
        JsonObject out = new JsonObject();
        out.add("recipient", new JsonArray());
        out.add("coach", new JsonArray());
        return out;
    }
}

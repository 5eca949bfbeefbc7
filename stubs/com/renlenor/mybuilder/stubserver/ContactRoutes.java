/*
 * Part of the stand-in for the app's server (see StubServer): a user's contacts (list in pages,
 * view, add, edit, delete, search), their custom fields, and drip campaigns with the campaigns run
 * for contacts. Seed: seed/contacts.json; contacts belong to a user by distributor_id ("owner").
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ContactRoutes implements StubServer.Routes {

    /** The fields of a contact that the app sends (ContactDetail.toMap, Contact). */
    private static final List<String> FIELDS = Arrays.asList("first_name", "last_name", "email", "phone", "phone2",
            "sms_phone", "address", "address2", "city", "state", "zip", "country", "notes", "folders", "points",
            "company", "photo_url");

    @Override
    public void register(StubServer server) {
        server.route("GET", "contacts/index/{username}.json", r -> index(server, r));
        server.route("GET", "contacts/view/{contactId}.json", r -> view(server, r));
        server.route("GET", "contacts/add.json", r -> add(server, r));
        server.route("GET", "contacts/edit/{contactId}.json", r -> edit(server, r));
        server.route("DELETE", "contacts/delete/{contactId}.json", r -> delete(server, r));
        server.route("DELETE", "contacts/delete_all.json", r -> deleteAll(server, r));
        server.route("GET", "contacts/search.json", r -> search(server, r));
        server.route("GET", "contacts/external.json", r -> external(server, r));
        server.route("GET", "user_custom_fields/index.json", r -> customFields(server, r));
        server.route("GET", "user_custom_fields/add.json", r -> addCustomField(server, r));
        new DripRoutes().register(server);
    }

    static JsonArray contacts(StubServer server) {
        return server.seed("contacts").getAsJsonArray("contacts");
    }

    private static String owner(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        return user == null ? null : user.get("distributor_id").getAsString();
    }

    /** The contact with that id of the user who calls, or null. */
    static JsonObject find(StubServer server, StubServer.Request r, String id) {
        String owner = owner(server, r);
        for (JsonElement c : contacts(server)) {
            JsonObject contact = c.getAsJsonObject();
            if (contact.get("id").getAsString().equals(id) && contact.get("owner").getAsString().equals(owner)) return contact;
        }
        return null;
    }

    private static String text(JsonObject contact, String field) {
        JsonElement value = contact.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The contact as the app reads it, without the server's own fields. */
    static JsonObject publicContact(JsonObject contact) {
        JsonObject out = contact.deepCopy();
        out.remove("owner");
        out.remove("modified");
        out.addProperty("full_name", (text(contact, "first_name") + " " + text(contact, "last_name")).trim());
        return out;
    }

    private Object index(StubServer server, StubServer.Request r) {
        String owner = owner(server, r);
        if (owner == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        long since = 0;
        if (r.get("as_of_date") != null) {
            try {
                since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US).parse(r.get("as_of_date")).getTime();
            } catch (ParseException e) {
                return StubServer.error("Bad as_of_date");
            }
        }
        JsonArray mine = new JsonArray();
        for (JsonElement c : contacts(server)) {
            JsonObject contact = c.getAsJsonObject();
            long modified = contact.has("modified") ? contact.get("modified").getAsLong() : 0;
            if (contact.get("owner").getAsString().equals(owner) && (since == 0 || modified >= since)) mine.add(publicContact(contact));
        }
        int page = r.get("page") == null ? 1 : Integer.parseInt(r.get("page"));
        int limit = r.get("limit") == null ? 100 : Integer.parseInt(r.get("limit"));
        int pageCount = (mine.size() + limit - 1) / limit;
        JsonArray onPage = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) onPage.add(mine.get(i));
        JsonObject paging = new JsonObject();
        paging.addProperty("page", page);
        paging.addProperty("current", onPage.size());
        paging.addProperty("count", mine.size());
        paging.addProperty("prevPage", page > 1);
        paging.addProperty("nextPage", page < pageCount);
        paging.addProperty("pageCount", pageCount);
        JsonObject out = new JsonObject();
        out.add("paging", paging);
        out.add("contacts", onPage);
        return out;
    }

    private Object view(StubServer server, StubServer.Request r) {
        JsonObject contact = find(server, r, r.pathParams.get("contactId"));
        JsonObject out = new JsonObject();
        if (contact != null) out.add("contact", publicContact(contact));
        return out;
    }

    private static void copyFields(StubServer.Request r, JsonObject contact) {
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            if (FIELDS.contains(param.getKey())) contact.addProperty(param.getKey(), param.getValue());
        }
        // tags_complete gives the whole list of folders
        if (r.get("tags_complete") != null) contact.addProperty("folders", r.get("tags_complete"));
        contact.addProperty("modified", System.currentTimeMillis());
    }

    private static JsonObject saved(String message, JsonObject contact) {
        JsonObject out = StubServer.success(message);
        out.getAsJsonObject("success").add("contact_id", contact.get("id"));
        out.getAsJsonObject("success").add("id", contact.get("id"));
        out.getAsJsonObject("success").add("contact", publicContact(contact));
        return out;
    }

    private Object add(StubServer server, StubServer.Request r) {
        String owner = owner(server, r);
        if (owner == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonObject seed = server.seed("contacts");
        JsonObject contact = new JsonObject();
        synchronized (seed) {
            int id = seed.get("next_contact_id").getAsInt();
            seed.addProperty("next_contact_id", id + 1);
            contact.addProperty("id", String.valueOf(id));
        }
        contact.addProperty("owner", owner);
        contact.addProperty("folders", "");
        copyFields(r, contact);
        contacts(server).add(contact);
        return saved("The contact was added", contact);
    }

    private Object edit(StubServer server, StubServer.Request r) {
        JsonObject contact = find(server, r, r.pathParams.get("contactId"));
        if (contact == null) return new StubServer.Reply(404, StubServer.error("Unknown contact"));
        copyFields(r, contact);
        return saved("The contact was saved", contact);
    }

    private Object delete(StubServer server, StubServer.Request r) {
        JsonObject contact = find(server, r, r.pathParams.get("contactId"));
        if (contact == null) return new StubServer.Reply(404, StubServer.error("Unknown contact"));
        contacts(server).remove(contact);
        return StubServer.success("The contact was deleted");
    }

    private Object deleteAll(StubServer server, StubServer.Request r) {
        String owner = owner(server, r);
        if (owner == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonArray all = contacts(server);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).getAsJsonObject().get("owner").getAsString().equals(owner)) all.remove(i);
        }
        return StubServer.success("All contacts were deleted");
    }

    /** The user's contacts whose name holds the query, as ContactRemote. */
    private Object search(StubServer server, StubServer.Request r) {
        String owner = owner(server, r);
        String query = r.get("query") == null ? "" : r.get("query").toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement c : contacts(server)) {
            JsonObject contact = c.getAsJsonObject();
            String name = text(contact, "first_name") + " " + text(contact, "last_name");
            if (contact.get("owner").getAsString().equals(owner) && !query.isEmpty() && name.toLowerCase(Locale.ROOT).contains(query)) {
                JsonObject remote = new JsonObject();
                remote.addProperty("first_name", text(contact, "first_name"));
                remote.addProperty("last_name", text(contact, "last_name"));
                remote.add("third_party_id", contact.get("id"));
                JsonObject metadata = new JsonObject();
                metadata.add("Id", contact.get("id"));
                remote.add("metadata", metadata);
                found.add(remote);
            }
        }
        JsonObject out = new JsonObject();
        out.add("contacts", found);
        return out;
    }

    private Object external(StubServer server, StubServer.Request r) {
        JsonObject contact = find(server, r, r.get("third_party_id"));
        if (contact == null) return new StubServer.Reply(404, StubServer.error("No such contact"));
        JsonObject out = new JsonObject();
        JsonObject view = publicContact(contact);
        view.addProperty("editable", true);
        out.add("contact", view);
        return out;
    }

    private Object customFields(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        JsonArray fields = new JsonArray();
        for (Map.Entry<String, JsonElement> field : user.getAsJsonObject("custom_fields").entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", field.getKey());
            item.add("value", field.getValue());
            fields.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("userCustomFields", fields);
        return out;
    }

    private Object addCustomField(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        if (r.get("name") == null || r.get("name").isEmpty()) return StubServer.error("A name is required");
        user.getAsJsonObject("custom_fields").addProperty(r.get("name"), r.get("value"));
        return StubServer.success("The custom field was saved");
    }
}

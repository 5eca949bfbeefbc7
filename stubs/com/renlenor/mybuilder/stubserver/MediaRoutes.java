/*
 * Part of the stand-in for the app's server (see StubServer): the media library. Asset sections
 * (with each user's order), banners, assets of every type and samples, asset details, likes, the
 * user's own videos edited and removed,
 * tracking links, credits, task logs, and the media files themselves (seed/files/). Seed:
 * seed/media.json; paths in it that start with "/" are served from this server.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class MediaRoutes implements StubServer.Routes {

    private StubServer server;

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "asset_sections/index.json", this::sections);
        server.route("GET", "asset_sections/set_user_sort_order.json", this::sortSections);
        server.route("GET", "banners/index.json", r -> wrap("banners", urls(media().getAsJsonArray("banners"))));
        server.route("GET", "assets/index.json", this::assets);
        server.route("GET", "assets/detail.json", this::detail);
        server.route("GET", "assets/like.json", r -> like(r, true));
        server.route("GET", "assets/remove_tag.json", r -> like(r, false));
        server.route("GET", "assets/tracking_link.json", this::trackingLink);
        server.route("GET", "assets/edit_video.json", this::editVideo);
        server.route("GET", "assets/remove_video.json", this::removeVideo);
        server.route("GET", "myship_allowances/index.json", this::allowances);
        server.route("GET", "task_logs/add.json", this::logTask);
        server.route("GET", "files/{name}", r -> fileOr404(StubServer.file("seed/files/" + r.pathParams.get("name"))));
        server.route("GET", "view/{key}", this::view);
    }

    private JsonObject media() {
        return server.seed("media");
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    private static String userId(StubServer.Request r) {
        String id = r.get("distributor_id");
        return id == null ? "" : id;
    }

    /** The user's own list under a key of the seed (likes, section order), made on first use. */
    private JsonArray userList(String key, StubServer.Request r) {
        JsonObject byUser = media().getAsJsonObject(key);
        if (!byUser.has(userId(r))) byUser.add(userId(r), new JsonArray());
        return byUser.getAsJsonArray(userId(r));
    }

    /** A copy with the paths of this server ("/files/...") made into full addresses. */
    private <T extends JsonElement> T urls(T element) {
        @SuppressWarnings("unchecked") T copy = (T) element.deepCopy();
        expand(copy);
        return copy;
    }

    private void expand(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) expand(e);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/")) {
                    e.setValue(new com.google.gson.JsonPrimitive(server.url() + v.getAsString()));
                } else {
                    expand(v);
                }
            }
        }
    }

    private Object sections(StubServer.Request r) {
        synchronized (media()) {
            JsonArray saved = userList("user_sections", r);
            JsonArray out = new JsonArray();
            for (JsonElement e : media().getAsJsonArray("asset_sections")) {
                JsonObject section = e.getAsJsonObject().deepCopy();
                for (int i = 0; i < saved.size(); i++) {
                    JsonObject s = saved.get(i).getAsJsonObject();
                    if (s.get("id").equals(section.get("id"))) {
                        section.addProperty("sort_order", i);
                        section.add("is_enabled", s.get("is_enabled"));
                    }
                }
                out.add(section);
            }
            // in the user's order, as the app shows each section at its place in this list
            List<JsonElement> sorted = new ArrayList<>();
            for (JsonElement e : out) sorted.add(e);
            sorted.sort(Comparator.comparingInt(e -> e.getAsJsonObject().get("sort_order").getAsInt()));
            out = new JsonArray();
            for (JsonElement e : sorted) out.add(e);
            return wrap("asset_sections", urls(out));
        }
    }

    /** asset_sections[ID]=1|0, in the user's new order. */
    private Object sortSections(StubServer.Request r) {
        JsonArray order = new JsonArray();
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (p.getKey().startsWith("asset_sections[") && p.getKey().endsWith("]")) {
                JsonObject s = new JsonObject();
                s.addProperty("id", p.getKey().substring(15, p.getKey().length() - 1));
                s.addProperty("is_enabled", "1".equals(p.getValue()));
                order.add(s);
            }
        }
        if (order.size() == 0) return StubServer.error("No sections given");
        synchronized (media()) {
            media().getAsJsonObject("user_sections").add(userId(r), order);
        }
        return StubServer.success("The order of the sections was saved");
    }

    private static boolean has(JsonObject item, String listName, String value) {
        if (value == null || value.isEmpty()) return true;
        JsonArray list = item.getAsJsonArray(listName);
        for (JsonElement e : list) if (e.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    /** The assets of a type (or the user's likes, tag Favorites and no type) with a tag and language. */
    private Object assets(StubServer.Request r) {
        String type = r.get("asset_type") == null ? "" : r.get("asset_type");
        String tag = r.get("tag");
        String language = r.get("language");
        boolean likes = type.isEmpty() && "Favorites".equalsIgnoreCase(tag);
        JsonObject out = new JsonObject();
        synchronized (media()) {
            JsonArray liked = userList("likes", r);
            JsonObject all = media().getAsJsonObject("assets").deepCopy();
            all.add("myship_asset", media().getAsJsonArray("myship_asset"));
            for (Map.Entry<String, JsonElement> group : all.entrySet()) {
                if (!likes && !group.getKey().equals(type)) continue;
                JsonArray items = new JsonArray();
                for (JsonElement e : group.getValue().getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    boolean wanted = likes ? liked.contains(new com.google.gson.JsonPrimitive(group.getKey() + "_" + item.get("id").getAsString()))
                            : has(item, "tags", tag);
                    if (wanted && has(item, "languages", language)) items.add(item);
                }
                out.add(group.getKey(), urls(items));
            }
        }
        return wrap("assets", out);
    }

    /** The asset a key names ("video_101", "myship_asset_600"), or null. */
    private JsonObject find(String key) {
        if (key == null || key.lastIndexOf('_') < 0) return null;
        String type = key.substring(0, key.lastIndexOf('_'));
        String id = key.substring(key.lastIndexOf('_') + 1);
        JsonArray group = type.equals("myship_asset") ? media().getAsJsonArray("myship_asset")
                : media().getAsJsonObject("assets").getAsJsonArray(type);
        if (group == null) return null;
        for (JsonElement e : group) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private Object detail(StubServer.Request r) {
        String key = r.get("asset_id");
        JsonObject asset = find(key);
        if (asset == null) return StubServer.error("No asset " + key);
        String type = key.substring(0, key.lastIndexOf('_'));
        // the detail is keyed by the type in CamelCase: Video, Pdf, TrainingVideo, MyshipAsset
        StringBuilder name = new StringBuilder();
        for (String part : type.split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        JsonObject out = wrap(name.toString(), urls(asset));
        // a drip asset's detail carries the drip itself too (DripRoutes)
        if (type.equals("drip")) out.add("drip", DripRoutes.dripView(server, asset.get("id").getAsString()));
        return out;
    }

    private Object like(StubServer.Request r, boolean add) {
        String key = r.get("asset_id");
        if (find(key) == null) return StubServer.error("No asset " + key);
        synchronized (media()) {
            JsonArray liked = userList("likes", r);
            com.google.gson.JsonPrimitive value = new com.google.gson.JsonPrimitive(key);
            liked.remove(value);
            if (add) liked.add(value);
        }
        return StubServer.success(add ? "The asset was tagged " + r.get("tag") : "The tag was removed");
    }

    /** The video an edit or removal names: by its key or by its id among the videos. */
    private JsonObject video(StubServer.Request r) {
        JsonObject asset = find(r.get("asset_id"));
        return asset != null ? asset : find("video_" + r.get("asset_id"));
    }

    private Object editVideo(StubServer.Request r) {
        synchronized (media()) {
            JsonObject video = video(r);
            if (video == null) return StubServer.error("No video " + r.get("asset_id"));
            video.addProperty("title", r.get("title"));
            video.addProperty("description", r.get("description"));
            JsonArray languages = new JsonArray();
            languages.add(r.get("language"));
            video.add("languages", languages);
            video.add("tags", StubServer.GSON.toJsonTree(r.lists.getOrDefault("categories[]", new ArrayList<>())));
            video.add("market_ids", StubServer.GSON.toJsonTree(r.lists.getOrDefault("markets[]", new ArrayList<>())));
        }
        return StubServer.success("The video was saved");
    }

    private Object removeVideo(StubServer.Request r) {
        synchronized (media()) {
            JsonObject video = video(r);
            if (video == null) return StubServer.error("No video " + r.get("asset_id"));
            for (Map.Entry<String, JsonElement> group : media().getAsJsonObject("assets").entrySet()) {
                group.getValue().getAsJsonArray().remove(video);
            }
        }
        return StubServer.success("The video was removed");
    }

    private Object trackingLink(StubServer.Request r) {
        String key = r.get("asset_id");
        if (find(key) == null) return StubServer.error("No asset " + key);
        String link = server.url() + "/view/" + key + "?u=" + userId(r) + "&t=" + r.get("target")
                + (r.get("contact_id") == null || r.get("contact_id").isEmpty() ? "" : "&c=" + r.get("contact_id"));
        JsonObject out = StubServer.success("The tracking link was made");
        out.getAsJsonObject("success").addProperty("link", link);
        return out;
    }

    private Object allowances(StubServer.Request r) {
        JsonArray out = new JsonArray();
        JsonElement mine = media().getAsJsonObject("allowances").get(userId(r));
        if (mine != null) {
            for (JsonElement e : mine.getAsJsonArray()) {
                String status = e.getAsJsonObject().getAsJsonObject("allowance").get("status").getAsString();
                if (r.get("status") == null || r.get("status").equals(status)) out.add(e);
            }
        }
        return wrap("allowances", out);
    }

    private Object logTask(StubServer.Request r) {
        if (r.get("trigger") == null) return StubServer.error("No trigger given");
        JsonObject task = new JsonObject();
        for (Map.Entry<String, String> p : r.params.entrySet()) task.addProperty(p.getKey(), p.getValue());
        synchronized (media()) {
            media().getAsJsonArray("task_logs").add(task);
        }
        return StubServer.success("The task was logged");
    }

    /** The page a web asset or a tracking link shows. */
    private Object view(StubServer.Request r) {
        JsonObject asset = find(r.pathParams.get("key"));
        if (asset == null) return new StubServer.Reply(404, StubServer.error("No asset"));
        return ("<html><body><h1>" + asset.get("title").getAsString() + "</h1><p>"
                + asset.get("description").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static Object fileOr404(byte[] bytes) {
        return bytes == null ? new StubServer.Reply(404, StubServer.error("No such file")) : bytes;
    }
}

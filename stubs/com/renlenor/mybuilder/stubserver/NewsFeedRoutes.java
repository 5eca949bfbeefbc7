/*
 * Part of the stand-in for the app's server (see StubServer): the news feed, the messages of what a
 * user's contacts did with the shared media (messages/index, newest first, in pages, of one contact
 * when asked), and the interactions of a message's contact (messages/interactions). Seed:
 * seed/news_feed.json; messages belong to a user by distributor_id ("owner"), the contact is the
 * first part of detail_id ("contact|asset"). Also the company blog's RSS feed (the blog_url custom
 * field names it; ApiRequest.buildUrl points its host here), newest post first.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsFeedRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("GET", "messages/index.json", r -> index(server, r));
        server.route("GET", "messages/interactions.json", r -> interactions(server, r));
        server.route("GET", "blog.mybuilder.example/feed", r -> blog(server));
    }

    private Object blog(StubServer server) {
        JsonObject blog = server.seed("news_feed").getAsJsonObject("blog");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : blog.getAsJsonArray("posts")) posts.add(e.getAsJsonObject());
        posts.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>")
                .append(blog.get("title").getAsString()).append("</title>");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat rfc822 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        for (JsonObject post : posts) {
            String date;
            try {
                date = rfc822.format(iso.parse(post.get("date").getAsString()));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            rss.append("<item><title>").append(post.get("title").getAsString()).append("</title><link>")
                    .append(post.get("link").getAsString()).append("</link><pubDate>").append(date).append("</pubDate></item>");
        }
        rss.append("</channel></rss>");
        return new StubServer.Reply(200, rss.toString().getBytes(StandardCharsets.UTF_8), "application/rss+xml; charset=utf-8");
    }

    private static List<JsonObject> messages(StubServer server, StubServer.Request r, String contactId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.seed("news_feed").getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("owner").getAsString().equals(r.get("distributor_id"))) continue;
            if (contactId != null && !contactId.isEmpty()
                    && !m.get("detail_id").getAsString().split("\\|")[0].equals(contactId)) continue;
            out.add(m);
        }
        out.sort((a, b) -> b.get("created_iso").getAsString().compareTo(a.get("created_iso").getAsString()));
        return out;
    }

    private Object index(StubServer server, StubServer.Request r) {
        int page = Integer.parseInt(r.get("page") == null ? "1" : r.get("page"));
        int limit = Integer.parseInt(r.get("limit") == null ? "20" : r.get("limit"));
        boolean includeRead = !"0".equals(r.get("include_read"));
        List<JsonObject> all = messages(server, r, r.get("contact_id"));
        if (!includeRead) all.removeIf(m -> m.has("read") && m.get("read").getAsBoolean());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(all.get(i));
        JsonObject list = new JsonObject();
        list.add("messages", out);
        return list;
    }

    /** What the message's contact did, for the message's target (all when none is given). */
    private Object interactions(StubServer server, StubServer.Request r) {
        String target = r.get("target");
        JsonArray out = new JsonArray();
        for (JsonObject m : messages(server, r, r.get("contact_id"))) {
            if (target != null && !target.isEmpty() && !target.equals(m.get("trigger").getAsString())) continue;
            JsonObject interaction = new JsonObject();
            interaction.add("id", m.get("id"));
            interaction.addProperty("title", m.get("header").getAsString().replaceAll("<[^>]*>", ""));
            interaction.add("type", m.get("type"));
            interaction.add("detail", m.get("content"));
            interaction.add("created", m.get("created_iso"));
            out.add(interaction);
        }
        if (out.size() == 0) return new StubServer.Reply(404, StubServer.error("No interactions"));
        JsonObject answer = new JsonObject();
        answer.add("interactions", out);
        return answer;
    }
}

/*
 * Part of the stand-in for the app's server (see StubServer): the app store's page of an app, where
 * the main screen (MainPresenter.checkUpdateVersion) and VersionCheckService read the store's current
 * version. ApiRequest.buildUrl points play.google.com at this server. Seed: seed/main.json.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class MainRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("GET", "play.google.com/store/apps/details", r -> storePage(server, r));
    }

    /** The page's "additional information" rows, label and value; the version's value says so. */
    private Object storePage(StubServer server, StubServer.Request r) {
        JsonObject app = server.seed("main").getAsJsonObject("store").getAsJsonObject(String.valueOf(r.get("id")));
        if (app == null) return new StubServer.Reply(404, StubServer.error("No app " + r.get("id")));
        StringBuilder html = new StringBuilder("<html><body><h1>").append(app.get("title").getAsString()).append("</h1>");
        for (JsonElement row : app.getAsJsonArray("details")) {
            String label = row.getAsJsonArray().get(0).getAsString();
            String value = row.getAsJsonArray().get(1).getAsString();
            html.append("<div class=\"hAyfc\"><div>").append(label).append("</div><span class=\"htlgb\"><div class=\"htlgb\"")
                    .append("Current Version".equals(label) ? " itemprop=\"softwareVersion\"" : "")
                    .append(">").append(value).append("</div></span></div>");
        }
        html.append("</body></html>");
        return new StubServer.Reply(200, html.toString().getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}

/*
 * Part of the stand-in for the app's server (see StubServer): site config, translations, markets,
 * languages, quick launch, launch steps and the policy pages (policies.example). Seed: seed/site.json.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class SiteRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("GET", "sites/app_config.json", r -> appConfig(server, r));
        server.route("GET", "translations/app_translations.json", r -> translations(server, r));
        server.route("GET", "markets/index.json", r -> markets(server, r));
        server.route("GET", "languages/index.json", r -> languages(server, r));
        server.route("GET", "quick_launch/index.json", r -> quickLaunch(server, r));
        server.route("GET", "launch_step_containers/index.json", r -> launchContainers(server, r));
        server.route("GET", "launch_step_containers/mark.json", r -> markStep(server, r));
        server.route("GET", "launch_step_containers/unmark.json", r -> unmarkSteps(server, r));
        server.route("GET", "policies.example/{policy}", r -> policy(server, r.pathParams.get("policy")));
    }

    private static JsonObject site(StubServer server) {
        return server.seed("site");
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject out = new JsonObject();
        out.add(key, value);
        return out;
    }

    private Object appConfig(StubServer server, StubServer.Request r) {
        String siteId = r.get("site_id");
        if (siteId == null || siteId.isEmpty()) siteId = site(server).get("default_site").getAsString();
        JsonObject config = site(server).getAsJsonObject("sites").getAsJsonObject(siteId);
        if (config == null) return StubServer.error("Unknown site " + siteId);
        config = config.deepCopy();
        SubscribeRoutes.subscription(server, r, config);
        // the app keeps calling the API at the base URL of its site's config
        config.addProperty("api_base_url", server.url());
        // the upload settings of added videos, as JSON text (as the app keeps them), on this server
        if (config.has("nfusz_data")) {
            config.addProperty("nfusz_data", config.get("nfusz_data").toString().replace(":\"/", ":\"" + server.url() + "/"));
        }
        return wrap("config", config);
    }

    /** The page of a policy (terms, privacy, data). */
    private Object policy(StubServer server, String name) {
        JsonObject policy = site(server).getAsJsonObject("policies").getAsJsonObject(name);
        if (policy == null) return new StubServer.Reply(404, StubServer.error("No policy " + name));
        String page = "<html><body><h1>" + policy.get("title").getAsString() + "</h1><p>"
                + policy.get("text").getAsString() + "</p></body></html>";
        return new StubServer.Reply(200, page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private Object translations(StubServer server, StubServer.Request r) {
        JsonObject all = site(server).getAsJsonObject("translations");
        String language = r.get("preferred_language");
        return wrap("translations", language != null && all.has(language) ? all.get(language) : new JsonObject());
    }

    private Object markets(StubServer server, StubServer.Request r) {
        JsonArray markets = site(server).getAsJsonArray("markets");
        int limit = r.get("limit") == null ? markets.size() : Integer.parseInt(r.get("limit"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < markets.size() && i < limit; i++) out.add(markets.get(i));
        return wrap("markets", out);
    }

    private JsonObject languages(StubServer server, String kind) {
        return site(server).getAsJsonObject("languages").getAsJsonObject(kind);
    }

    private Object languages(StubServer server, StubServer.Request r) {
        // the app asks for "display" (app texts) or "assets" (media)
        String kind = "assets".equals(r.get("context")) ? "media" : "display";
        return wrap("success", wrap("languages", languages(server, kind)));
    }

    /** The launch steps with what the user has done marked. */
    private JsonArray containers(StubServer server, JsonObject user) {
        JsonArray done = user.getAsJsonArray("completed_steps");
        JsonArray out = new JsonArray();
        for (JsonElement element : site(server).getAsJsonArray("launch_step_containers")) {
            JsonObject container = element.getAsJsonObject().deepCopy();
            boolean all = true;
            for (JsonElement step : container.getAsJsonArray("launch_steps")) {
                boolean completed = done.contains(step.getAsJsonObject().get("id"));
                step.getAsJsonObject().addProperty("completed_by_user", completed);
                all &= completed;
            }
            container.addProperty("launch_step_count", container.getAsJsonArray("launch_steps").size());
            container.addProperty("completed_by_user", all);
            out.add(container);
        }
        return out;
    }

    private Object quickLaunch(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        JsonObject exists = new JsonObject();
        exists.addProperty("exists", user == null ? 0 : 1);
        JsonObject out = wrap("success", exists);
        if (user == null) return out;
        JsonObject languages = new JsonObject();
        languages.add("display", languages(server, "display"));
        languages.add("media", languages(server, "media"));
        out.add("languages", languages);
        out.add("markets", site(server).get("markets"));
        out.add("launchStepContainers", containers(server, user));
        out.add("userCustomFields", user.get("custom_fields"));
        JsonObject groups = new JsonObject();
        for (String feature : user.getAsJsonObject("features").keySet()) {
            groups.addProperty(feature, user.getAsJsonObject("features").get(feature).getAsString());
        }
        out.add("featureGroups", groups);
        return out;
    }

    private Object launchContainers(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        return user == null ? StubServer.error("Unknown user") : wrap("launch_step_containers", containers(server, user));
    }

    private Object markStep(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return StubServer.error("Unknown user");
        JsonPrimitive id = new JsonPrimitive(String.valueOf(r.get("launch_step_id")));
        for (JsonElement container : site(server).getAsJsonArray("launch_step_containers")) {
            for (JsonElement step : container.getAsJsonObject().getAsJsonArray("launch_steps")) {
                if (step.getAsJsonObject().get("id").equals(id)) {
                    if (!user.getAsJsonArray("completed_steps").contains(id)) user.getAsJsonArray("completed_steps").add(id);
                    return StubServer.success("The step was marked");
                }
            }
        }
        return StubServer.error("Unknown launch step");
    }

    private Object unmarkSteps(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return StubServer.error("Unknown user");
        user.add("completed_steps", new JsonArray());
        return StubServer.success("The steps were unmarked");
    }
}

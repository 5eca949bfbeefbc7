/*
 * Part of the stand-in for the app's server (see StubServer): the learning service (LMS) the learn
 * screens call on their own host (paths with their courses, lessons and quizzes; each user's saved
 * progress), the learn banners on the storage host (<bucket>.s3.amazonaws.com/<site>/banners.json) and the
 * feed's user activities. Seed: seed/learn.json.
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

public class LearnRoutes implements StubServer.Routes {

    private static final String LMS = "api.lms.example/learn/v2/";

    @Override
    public void register(StubServer server) {
        server.route("GET", LMS + "sites/{siteId}/paths.json", r -> paths(server, r, null));
        server.route("GET", LMS + "sites/{siteId}/paths/{pathId}.json", r -> paths(server, r, r.pathParams.get("pathId")));
        server.route("GET", LMS + "users/{uuid}.json", r -> userState(server, r.pathParams.get("uuid")));
        server.route("POST", LMS + "users/{uuid}.json", r -> saveUserState(server, r));
        server.route("DELETE", LMS + "users/{uuid}.json", r -> deleteUserState(server, r.pathParams.get("uuid")));
        server.route("GET", "{bucket}.s3.amazonaws.com/{siteId}/banners.json", r -> banners(server, r.pathParams.get("siteId")));
        server.route("GET", "user_activities/add.json", r -> addUserActivity(server, r));
    }

    private static JsonObject learn(StubServer server) {
        return server.seed("learn");
    }

    /** The site's paths (the app keeps those of its market and language), or the one asked for. */
    private Object paths(StubServer server, StubServer.Request r, String pathId) {
        JsonArray all = learn(server).getAsJsonObject("sites").getAsJsonArray(r.pathParams.get("siteId"));
        JsonArray out = new JsonArray();
        if (all != null) {
            for (JsonElement path : all) {
                if (pathId == null || pathId.equals(path.getAsJsonObject().get("uuid").getAsString())) out.add(path);
            }
        }
        JsonObject wrapper = new JsonObject();
        // the addresses on this server ("/files/...") in full
        wrapper.add("paths", new JsonParser().parse(out.toString().replace(":\"/", ":\"" + server.url() + "/")));
        return wrapper;
    }

    /** The site's learn banners. */
    private Object banners(StubServer server, String siteId) {
        JsonElement banners = learn(server).getAsJsonObject("banners").get(siteId);
        JsonObject wrapper = new JsonObject();
        // A site with no banners gives an empty list in this stub, unlike the storage host, which
        // answers a request for a missing object with an error instead of a body.
        wrapper.add("banners", banners == null ? new JsonArray()
                : new JsonParser().parse(banners.toString().replace(":\"/", ":\"" + server.url() + "/")));
        return wrapper;
    }

    private static JsonObject wrap(String message, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        out.addProperty("code", 200);
        out.addProperty("message", message);
        out.add("data", data);
        return out;
    }

    private Object userState(StubServer server, String uuid) {
        JsonObject state = learn(server).getAsJsonObject("user_states").getAsJsonObject(uuid);
        if (state == null) {
            state = new JsonObject();
            state.addProperty("uuid", uuid);
        }
        return wrap("User state", state);
    }

    private Object saveUserState(StubServer server, StubServer.Request r) {
        String uuid = r.pathParams.get("uuid");
        JsonObject state = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        state.addProperty("uuid", uuid);
        learn(server).getAsJsonObject("user_states").add(uuid, state);
        return wrap("User state saved", state);
    }

    private Object deleteUserState(StubServer server, String uuid) {
        JsonElement removed = learn(server).getAsJsonObject("user_states").remove(uuid);
        return wrap(removed == null ? "No user state" : "User state deleted", new JsonPrimitive(uuid));
    }

    private Object addUserActivity(StubServer server, StubServer.Request r) {
        JsonObject activity = new JsonObject();
        activity.addProperty("title", r.get("title"));
        activity.addProperty("type", r.get("type"));
        learn(server).getAsJsonArray("user_activities").add(activity);
        return StubServer.success("Activity added");
    }
}

/*
 * Part of the stand-in for the app's server (see StubServer): the single sign-on provider's token
 * endpoint (the host the code names, token-service.example). The provider's log in page is not
 * rebuilt: the authorization codes it would hand out stand in seed/account.json, each for one user
 * and good once. The access token given for a code logs that user in (LoginRoutes).
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public class AccountRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("POST", "token-service.example/api/oauth/app/token.php", r -> token(server, r));
    }

    private Object token(StubServer server, StubServer.Request r) {
        JsonObject codes = server.seed("account").getAsJsonObject("authorization_codes");
        JsonElement userId = codes.remove(String.valueOf(r.get("code")));
        JsonObject user = userId == null || !"authorization_code".equals(r.get("grant_type")) ? null
                : LoginRoutes.find(server, "distributor_id", userId.getAsString());
        if (user == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            return new StubServer.Reply(400, error);
        }
        String accessToken = UUID.randomUUID().toString();
        user.addProperty("access_token", accessToken);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", accessToken);
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", 3600);
        return out;
    }
}

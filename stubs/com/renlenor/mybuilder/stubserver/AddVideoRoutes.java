/*
 * Part of the stand-in for the app's server (see StubServer): the add-video terms, and the uploaded videos'
 * files as the storage's base URL serves them (nfusz/<bucket>/<uuid>/<file>, read from the folder the S3
 * stand-in uploads to, the system property "mybuilder.s3.dir").
 */
package com.renlenor.mybuilder.stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class AddVideoRoutes implements StubServer.Routes {

    @Override
    public void register(StubServer server) {
        server.route("GET", "users/agree_to_add_tools_terms.json", r -> agree(server, r));
        server.route("GET", "nfusz/{bucket}/{uuid}/{file}", r -> uploaded(r));
    }

    private Object agree(StubServer server, StubServer.Request r) {
        JsonObject user = LoginRoutes.user(server, r);
        if (user == null) return new StubServer.Reply(401, StubServer.error("Unknown user"));
        user.addProperty("add_tools_terms_agreed", true);
        return StubServer.success("Terms agreed");
    }

    private Object uploaded(StubServer.Request r) {
        String root = System.getProperty("mybuilder.s3.dir");
        File file = new File(new File(new File(root == null ? "." : root, r.pathParams.get("bucket")),
                r.pathParams.get("uuid")), r.pathParams.get("file"));
        if (!file.isFile()) return new StubServer.Reply(404, StubServer.error("No such file"));
        try {
            return new StubServer.Reply(200, Files.readAllBytes(file.toPath()),
                    file.getName().endsWith(".json") ? "application/json" : "video/mp4");
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}

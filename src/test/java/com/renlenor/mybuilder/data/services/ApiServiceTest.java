/*
 * Tests the ApiService that App's ApiManager builds, over real HTTP. The rule starts the stub
 * server and points the app at it, and each test calls endpoints and blocks on the first reply.
 * One test instead swaps in a local capturing server to inspect the raw requests the service
 * sends.
 */
package com.renlenor.mybuilder.data.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.StubServerRule;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ApiManager against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void logInTakesTheRightPasswordOnly() {
        ApiService api = App.getApiManager().getApiService();
        // The seed user demo, with password demo1234, logs in as distributor 1001.
        assertEquals("1001", api.getLoginDetails("demo", "demo1234").blockingFirst().getSuccess().getUser().getDistributorId());
        // A wrong password still yields a reply, but one without a success part.
        assertNull(api.getLoginDetails("demo", "wrong").blockingFirst().getSuccess());
    }

    /**
     * Passwords go in the body of the request, not its address, which servers and proxies record; the master
     * login goes in headers to the app's own API only.
     */
    @Test
    public void passwordsStayOutOfTheRequestAddress() throws Exception {
        List<String> seen = new ArrayList<>();
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // API URL.
        HttpServer capture = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        capture.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().containsKey("master_password") + " "
                    + new String(exchange.getRequestBody().readAllBytes()));
            // Every request gets the two-byte body {}, so each call completes whatever reply it
            // expects.
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        capture.start();
        try {
            AppConfigManager.getInstance().setApiUrl("http://127.0.0.1:" + capture.getAddress().getPort());
            // Rebuilds the ApiManager so the new URL takes effect; otherwise the calls would still
            // reach the stub server.
            App.restartApiManager(App.getInstance());
            ApiService api = App.getApiManager().getApiService();
            api.getLoginDetails("demo", "secret").blockingFirst();
            api.getLoginDetails("demo", "secret", null, null).blockingFirst();
            api.renewJwt("demo", "secret", "token").execute();
            api.downloadFile("https://files.example.com/report.pdf").blockingFirst();
        } finally {
            capture.stop(0);
        }
        // The first three records are the two login calls and the token renewal: each must keep
        // secret out of the path, send the master_password header, and carry password=secret in
        // the body.
        for (String request : seen.subList(0, 3)) {
            assertTrue(request, !request.split(" ")[0].contains("secret") && request.contains(" true ") && request.contains("password=secret"));
        }
        // The download, given a full URL, arrives here as a path starting with that host name and
        // must come without the master_password header.
        assertTrue(seen.get(3), seen.get(3).startsWith("/files.example.com/report.pdf") && seen.get(3).contains(" false "));
    }

    @Test
    public void anEditedUserReadsBackEdited() {
        // Sets the distributor to 1001, the seed user, before the edit.
        UserManager.setDistributorId("1001");
        ApiService api = App.getApiManager().getApiService();
        assertNotNull(api.editUser(Collections.singletonMap("first_name", "Dana")).blockingFirst().getRequestSuccess());
        assertEquals("Dana", api.getUser().blockingFirst().getSuccess().getUser().getFirstName());
    }
}

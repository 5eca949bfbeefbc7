package com.renlenor.mybuilder;

import android.content.Context;

import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.stubserver.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app's server replacement (stubs/, StubServer) on its port of 127.0.0.1 (the app's built-in endpoint) with fresh seed
 * data and points the app's own API-URL setting at it. Use as {@code @Rule public StubServerRule server = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = StubServer.start(StubServer.PORT);
        Context context = RuntimeEnvironment.getApplication();
        AppConfigManager.getInstance(context).setApiUrl(server.url());
        App.restartApiManager(context);
    }

    @Override
    protected void after() {
        server.stop();
    }
}

package com.zenmebex.swiftfinder.testsupport;

import com.zenmebex.stubserver.StubServer;

import java.io.IOException;

/**
 * Starts the server stand-in once per test JVM and points the app's base URLs at it (the
 * {@code app.server.url} setting). Call {@link #start()} from a static block or {@code @BeforeClass},
 * before Robolectric creates the Application.
 */
public final class TestServer {
    private static StubServer server;

    private TestServer() {
    }

    public static synchronized String start() {
        // Robolectric loads this class again in each sandbox: the first one's server serves them all
        if (server == null && System.getProperty("app.server.url") == null) {
            try {
                StubServer s = new StubServer();
                s.start(0);
                server = s;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("app.server.url", "http://127.0.0.1:" + server.getPort());
        }
        return System.getProperty("app.server.url");
    }
}

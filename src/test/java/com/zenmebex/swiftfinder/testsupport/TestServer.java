package com.zenmebex.swiftfinder.testsupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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

    /** Another phone's request (an Action with its ReqParam as JSON), straight to the server; returns the answer. */
    public static JsonObject post(String token, String clientId, String action, String reqParam) {
        String body = "{\"Action\":\"" + action + "\",\"AuthToken\":\"" + token + "\",\"ClientID\":\""
                + clientId + "\",\"ReqParam\":" + reqParam + "}";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + "/").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.zenmebex.swiftfinder.service.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import gmshost.LocationHost;

/**
 * A guardian's phone asks, over the websocket, for the live location of the person this app
 * cares for; the app answers with its location fixes.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLocationTest {

    private static String SERVER;

    @BeforeClass
    public static void startServer() {
        SERVER = TestServer.start(); // before the app is created
    }

    /** One call to the server as another phone makes it. */
    private static JsonObject call(String token, String action, String reqParam) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + "/").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"Action\":\"" + action + "\",\"AuthToken\":\"" + token + "\",\"ClientID\":\"guardian-phone\","
                    + "\"ReqParam\":" + reqParam + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A frame as the app's own websocket client sends it. */
    private static String frame(JsonObject request) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("action", "sendMessage");
        envelope.addProperty("message", request.toString());
        return envelope.toString();
    }

    private static String ask(String guardianToken, String guardianId, String caredForId, String messageType) {
        JsonObject content = new JsonObject();
        content.addProperty("guardianId", guardianId);
        content.addProperty("caredforId", caredForId);
        JsonObject message = new JsonObject();
        message.addProperty("content", content.toString());
        message.addProperty("messageType", messageType);
        JsonObject rp = new JsonObject();
        rp.addProperty("messageTo", caredForId);
        rp.addProperty("messageContent", message.toString());
        rp.addProperty("relationship", 1);
        JsonObject request = new JsonObject();
        request.addProperty("Action", "websocket/messageSend");
        request.addProperty("AuthToken", guardianToken);
        request.add("ReqParam", rp);
        return frame(request);
    }

    @Test
    public void guardiansRequestIsAnsweredWithThisPhonesLocation() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationHost.reset();
        Location here = new Location("fused");
        here.setLatitude(48.2082);
        here.setLongitude(16.3738);
        here.setAccuracy(12f);
        here.setTime(System.currentTimeMillis());
        LocationHost.setLastLocation(here);

        // the person cared for signs in on this phone, and the app's websocket says who it is
        TestApp.signIn("services-ws-caredfor");
        String caredForToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        String caredForId = DataModel.getInstance().getUserHelper().getOwnerUserId();
        WebSocketService.getInstance().connect();

        // the guardian's phone: an account that cares for this person, and its own websocket
        String guardianToken = "services-ws-guardian";
        String guardianId = call(guardianToken, "account/login", "{}").getAsJsonObject("curr_account").get("id").getAsString();
        String code = call(guardianToken, "familysafe/createcareinvitecode", "{\"classify\":1,\"permission\":1}")
                .get("verification_code").getAsString();
        call(caredForToken, "familysafe/acceptinvite", "{\"verification_code\":\"" + code + "\"}");

        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocket guardian = new WebSocketFactory().createSocket(SERVER.replaceFirst("^http", "ws") + "/release", 5000);
        guardian.addListener(new WebSocketAdapter() {
            @Override
            public void onTextMessage(WebSocket websocket, String text) {
                received.add(text);
            }
        });
        guardian.connect();
        JsonObject didConnect = new JsonObject();
        didConnect.addProperty("Action", "websocket/didconnect");
        didConnect.addProperty("AuthToken", guardianToken);
        guardian.sendText(frame(didConnect));

        // a request type the app does not know is passed over; the real one is answered
        String answer = null;
        for (int i = 0; i < 30 && answer == null; i++) {
            guardian.sendText(ask(guardianToken, guardianId, caredForId, "wsaction/unknown"));
            guardian.sendText(ask(guardianToken, guardianId, caredForId, "wsaction/fastupdatestart"));
            long until = System.currentTimeMillis() + 500;
            while (answer == null && System.currentTimeMillis() < until) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                answer = received.poll(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
        guardian.disconnect();
        assertNotNull("the app answered the guardian's request", answer);

        JsonObject envelope = JsonParser.parseString(answer).getAsJsonObject();
        assertEquals("websocket/receiveMessage", envelope.get("action").getAsString());
        JsonObject message = JsonParser.parseString(envelope.get("message").getAsString()).getAsJsonObject();
        assertEquals("wsaction/fastupdatelocation", message.get("messageType").getAsString());
        JsonObject fix = JsonParser.parseString(message.get("content").getAsString()).getAsJsonObject();
        assertEquals(caredForId, fix.get("caredforId").getAsString());
        assertEquals(48.2082, fix.getAsJsonObject("location").get("la").getAsDouble(), 1e-6);
        assertEquals(16.3738, fix.getAsJsonObject("location").get("lo").getAsDouble(), 1e-6);
    }
}

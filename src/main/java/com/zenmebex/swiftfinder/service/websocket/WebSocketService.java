package com.zenmebex.swiftfinder.service.websocket;

import android.location.Location;
import android.text.TextUtils;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.model.FastUpdateLocationModel;
import com.zenmebex.base_model.model.GiveMeLocationContentModel;
import com.zenmebex.base_model.model.MessageModel;
import com.zenmebex.base_model.model.SendMessageModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.sfmap.once.OnceLocationExecutor;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import log.Logger;

/**
 * Process-wide singleton holding one socket and one timeout timer. connect() replaces the socket
 * unless the current one is OPEN.
 */
public class WebSocketService {
    private static final String TAG = "WebSocketService";

    private static WebSocketService INSTANCE = new WebSocketService();

    private WebSocket webSocket;

    private Timer timer;

    private WebSocketService() {

    }

    /**
     * Only "websocket/receiveMessage" actions are handled. Other actions and JSON that fails to
     * parse into a MessageModel are dropped. The inner messageType picks between streaming our own
     * location and forwarding a peer's location. Unknown types fall through the switch with no
     * effect.
     */
    private void handleMessage(String message) {
        MessageModel msg = JsonUtils.fromJson(message, MessageModel.class);
        if (msg == null) return;

        if (!TextUtils.equals("websocket/receiveMessage", msg.getAction())) return;

        SendMessageModel.MessageContentModel messageModel = JsonUtils.fromJson(msg.getMessage(), SendMessageModel.MessageContentModel.class);
        String content = messageModel.getContent();
        switch (messageModel.getMessageType()) {
            case "wsaction/fastupdatestart":
                GiveMeLocationContentModel contentModel = JsonUtils.fromJson(content, GiveMeLocationContentModel.class);
                startSendingLocation(contentModel.getGuardianId());
                break;
            case "wsaction/fastupdatelocation":
                FastUpdateLocationModel model = JsonUtils.fromJson(content, FastUpdateLocationModel.class);
                EventBus.getDefault().post(new LocationEvent(model.getLocation()));
                break;
        }
    }

    public static WebSocketService getInstance() {
        return INSTANCE;
    }

    private void sendLocation(String objectId, Location location) {
        // Fixes with accuracy worse than 50 m are dropped, not sent.
        if (location.getAccuracy() > 50) {
            Logger.error(TAG, "sendLocation accuracy > 50, so return!");
            return;
        }

        // Both horizontal and vertical accuracy take getAccuracy(), because Location gives only
        // the one figure here.
        SFLocationBean sfLocationBean = new SFLocationBean();
        sfLocationBean.setSource(1);
        sfLocationBean.setLo(location.getLongitude());
        sfLocationBean.setH_accuracy(location.getAccuracy());
        sfLocationBean.setStatus(0);
        sfLocationBean.setCourse(location.getBearing());
        sfLocationBean.setLa(location.getLatitude());
        sfLocationBean.setSpeed(location.getSpeed());
        sfLocationBean.setAlt(location.getAltitude());
        sfLocationBean.setV_accuracy(location.getAccuracy());
        sfLocationBean.setTimestamp(location.getTime());

        FastUpdateLocationModel model = new FastUpdateLocationModel();
        // The payload names this device's owner as the cared-for user. objectId addresses the
        // guardian who asked.
        model.setCaredforId(DataModel.getInstance().getUserHelper().getOwnerUserId());
        model.setLocation(sfLocationBean);
        SendMessageModel sendMessageModel = new SendMessageModel();
        sendMessageModel.sendLocation(objectId, model);
        sendMessage(sendMessageModel);
    }

    /**
     * Each fastupdatestart restarts the 20 s timer and starts a fresh GoogleOnceLocationManager.
     * Every fix it reports goes to that guardian.
     */
    private void startSendingLocation(String guardianId) {
        resetTimeoutTimer();
        GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(SFApplication.getInstance());
        locationManager.setLocationListener((location) -> {
            sendLocation(guardianId, location);
        });
        locationManager.start();
    }

    /**
     * Cancelling first keeps at most one pending run. A cancelled java.util.Timer cannot schedule
     * again, so a new one is built each time. The task runs on the Timer's own thread.
     */
    private void resetTimeoutTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //run once location after 20s
                OnceLocationExecutor.getInstance().runOnceLocation(DataModel.getInstance().getContext());
            }
        }, 20000);
    }


    /**
     * If the socket is already OPEN, this only resends the did-connected message. Otherwise it
     * builds a new socket. Exceptions while building are printed and swallowed.
     */
    public void connect() {
        if (webSocket != null && webSocket.getState() == WebSocketState.OPEN) {
            sendMessage(ReqParamUtil.getDidConnectedParam());
            return;
        }

        WebSocketFactory factory = new WebSocketFactory();
        try {
            // 5000 is the connect timeout in milliseconds. The server setting, when set, gives
            // the host and port (an http server setting becomes ws).
            webSocket = factory.createSocket(DataModel.serverUrl("wss://websocket.example/release").replaceFirst("^http", "ws"), 5000);
            webSocket.addListener(new WebSocketAdapter() {
                @Override
                public void onTextMessage(WebSocket websocket, String text) throws Exception {
                    super.onTextMessage(websocket, text);
                    Logger.error(TAG, "onTextMessage: " + text);
                    handleMessage(text);
                }

                @Override
                public void onCloseFrame(WebSocket websocket, WebSocketFrame serverCloseFrame) throws Exception {
                    super.onCloseFrame(websocket, serverCloseFrame);
                    Logger.error(TAG, "onCloseFrame: a close frame was received.");
                }

                @Override
                public void onFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
                    super.onFrame(websocket, frame);
                    Logger.error(TAG, "onFrame " + frame.toString());
                    Logger.error(TAG, "onFrame a close frame was received.");
                }

                @Override
                public void onFrameError(WebSocket websocket, WebSocketException cause, WebSocketFrame frame) throws Exception {
                    super.onFrameError(websocket, cause, frame);
                    Logger.error(TAG, "onFrameError " + frame.toString());
                }

                @Override
                public void onConnectError(WebSocket websocket, WebSocketException cause) throws Exception {
                    super.onConnectError(websocket, cause);
                    Logger.error(TAG, "onConnectError");
                    Logger.errorWithStack(TAG, cause);
                }

                @Override
                public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
                    super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
                    Logger.error(TAG, "onDisconnected");
                    // No reconnect happens here. Subscribers get this event as the only signal.
                    EventBus.getDefault().post(new DisconnectedEvent());
                }

                @Override
                public void onFrameSent(WebSocket websocket, WebSocketFrame frame) throws Exception {
                    super.onFrameSent(websocket, frame);
                    Logger.error(TAG, "onFrameSent " + frame.toString());
                }

                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
                    super.onConnected(websocket, headers);
                    Logger.error(TAG, "onConnected: opening handshake succeeded");
                    // Sent on every successful handshake, matching the OPEN shortcut in connect(),
                    // so the server hears it after each (re)connect.
                    sendMessage(ReqParamUtil.getDidConnectedParam());
                    EventBus.getDefault().post(new ConnectedEvent());
                }

            });
            webSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if no socket was ever created.
     */
    public void disconnect() {
        if (webSocket != null) {
            webSocket.disconnect();
        }
    }

    public boolean isConnected() {
        return webSocket != null && webSocket.getState() == WebSocketState.OPEN;
    }

    /**
     * Every payload is wrapped in a "sendMessage" envelope and serialized to JSON. It is dropped
     * only when no socket exists, and the socket state is not checked.
     */
    public void sendMessage(Object payload) {
        MessageModel envelope = new MessageModel("sendMessage", payload);
        if (webSocket != null) {
            webSocket.sendText(JsonUtils.toJson(envelope));
        }
    }

}

/*
 * Stand-in for the app's websocket server (not served here). It listens on the port that the
 * app's server setting names, in front of StubServer's HTTP server (whose JDK server cannot
 * upgrade a connection): a request that asks for a websocket upgrade is answered here (101 with
 * Sec-WebSocket-Accept, masked frames in, unmasked frames out, ping/pong, close); every other
 * connection is relayed byte for byte to the HTTP server.
 *
 * The app's protocol: each text frame is {"action":"sendMessage","message":"<json>"}, the inner
 * json a request with "Action" and "AuthToken". "websocket/didconnect" ties the socket to the
 * token's account. "websocket/messageSend" with ReqParam {messageTo, messageContent, relationship}
 * hands messageContent to every socket of account messageTo as
 * {"action":"websocket/receiveMessage","message":messageContent}, but only from a guardian to the
 * person cared for (relationship 1) or back (relationship 0); anything else is dropped.
 */
package com.zenmebex.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

final class StubWebSocketServer {
    private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int OP_CONTINUATION = 0, OP_TEXT = 1, OP_CLOSE = 8, OP_PING = 9, OP_PONG = 10;

    /** One open websocket and the account its did-connect named. */
    private static final class Conn {
        final Socket socket;
        String accountId;

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            OutputStream out = socket.getOutputStream();
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            frame.write(0x80 | opcode);
            if (payload.length < 126) {
                frame.write(payload.length);
            } else if (payload.length < 65536) {
                frame.write(126);
                frame.write(payload.length >>> 8);
                frame.write(payload.length);
            } else {
                frame.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    frame.write((int) ((long) payload.length >>> shift));
                }
            }
            frame.write(payload);
            out.write(frame.toByteArray());
            out.flush();
        }
    }

    private final Store store;
    private final int httpPort;
    private final List<Conn> conns = new ArrayList<>();
    private ServerSocket serverSocket;
    private ExecutorService pool;

    StubWebSocketServer(Store store, int httpPort) {
        this.store = store;
        this.httpPort = httpPort;
    }

    synchronized void start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-websocket");
            t.setDaemon(true);
            return t;
        });
        ServerSocket listening = serverSocket;
        pool.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket s = listening.accept();
                    pool.execute(() -> serve(s));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    synchronized int getPort() {
        return serverSocket == null ? -1 : serverSocket.getLocalPort();
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            byte[] head = readHead(in);
            if (head == null) {
                s.close();
                return;
            }
            Map<String, String> headers = headers(new String(head, StandardCharsets.ISO_8859_1));
            String key = headers.get("sec-websocket-key");
            if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && key != null) {
                handshake(s, key);
                frames(new Conn(s), in);
            } else {
                relay(s, head);
            }
        } catch (IOException e) {
            closeQuietly(s);
        }
    }

    /** The request line and headers up to the blank line, read byte by byte so nothing past it is taken. */
    private static byte[] readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0, b;
        while ((b = in.read()) >= 0) {
            head.write(b);
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
            if (matched == 4) {
                return head.toByteArray();
            }
            if (head.size() > 65536) {
                return null;
            }
        }
        return null;
    }

    private static Map<String, String> headers(String head) {
        Map<String, String> map = new HashMap<>();
        String[] lines = head.split("\r\n");
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                map.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        return map;
    }

    private static void handshake(Socket s, String key) throws IOException {
        String accept;
        try {
            accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        OutputStream out = s.getOutputStream();
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }

    private void frames(Conn c, InputStream in) throws IOException {
        synchronized (conns) {
            conns.add(c);
        }
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        int messageOpcode = OP_TEXT;
        try {
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    return;
                }
                int opcode = b0 & 0x0f;
                long length = b1 & 0x7f;
                if (length == 126) {
                    length = (readByte(in) << 8) | readByte(in);
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | readByte(in);
                    }
                }
                byte[] mask = new byte[4];
                if ((b1 & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) length];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                if (opcode == OP_PING) {
                    c.send(OP_PONG, payload);
                } else if (opcode == OP_CLOSE) {
                    c.send(OP_CLOSE, payload);
                    return;
                } else if (opcode != OP_PONG) {
                    if (opcode != OP_CONTINUATION) {
                        messageOpcode = opcode;
                        message.reset();
                    }
                    message.write(payload);
                    if ((b0 & 0x80) != 0 && messageOpcode == OP_TEXT) {
                        onText(c, new String(message.toByteArray(), StandardCharsets.UTF_8));
                    }
                }
            }
        } finally {
            synchronized (conns) {
                conns.remove(c);
            }
            closeQuietly(c.socket);
        }
    }

    private void onText(Conn c, String text) {
        JsonObject request;
        try {
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            if (!"sendMessage".equals(Store.J.s(envelope, "action")) || Store.J.s(envelope, "message") == null) {
                return;
            }
            request = JsonParser.parseString(Store.J.s(envelope, "message")).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        String action = Store.J.s(request, "Action");
        String to, content;
        synchronized (store) {
            Store.Account sender = store.accountForToken(Store.J.s(request, "AuthToken"));
            if (sender == null) {
                return;
            }
            if ("websocket/didconnect".equals(action)) {
                c.accountId = sender.id;
                return;
            }
            if (!"websocket/messageSend".equals(action)) {
                return;
            }
            JsonObject rp = Store.J.o(request, "ReqParam");
            to = rp == null ? null : Store.J.s(rp, "messageTo");
            content = rp == null ? null : Store.J.s(rp, "messageContent");
            if (to == null || content == null) {
                return;
            }
            boolean related = Store.J.i(rp, "relationship") == 1 ? store.care(sender.id, to) != null
                    : store.care(to, sender.id) != null;
            if (!related) {
                return;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("action", "websocket/receiveMessage");
        out.addProperty("message", content);
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        List<Conn> targets = new ArrayList<>();
        synchronized (conns) {
            for (Conn other : conns) {
                if (to.equals(other.accountId)) {
                    targets.add(other);
                }
            }
        }
        for (Conn target : targets) {
            try {
                target.send(OP_TEXT, bytes);
            } catch (IOException gone) {
                closeQuietly(target.socket);
            }
        }
    }

    private void relay(Socket client, byte[] head) throws IOException {
        try (Socket upstream = new Socket(InetAddress.getLoopbackAddress(), httpPort)) {
            upstream.getOutputStream().write(head);
            Future<?> back = pool.submit(() -> pump(upstream, client));
            pump(client, upstream);
            try {
                back.get();
            } catch (Exception ignored) {
                // the other direction ended with an error; both sockets are closed below
            }
        } finally {
            closeQuietly(client);
        }
    }

    /** Copies one direction until its end, then ends the other side's output; an error closes both. */
    private static void pump(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new IOException("closed");
        }
        return b;
    }

    private static void readFully(InputStream in, byte[] buf) throws IOException {
        int off = 0;
        while (off < buf.length) {
            int n = in.read(buf, off, buf.length - off);
            if (n < 0) {
                throw new IOException("closed");
            }
            off += n;
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}

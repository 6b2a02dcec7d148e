/*
 * A static start method keeps one server per JVM, replacing it when another port is asked for; an
 * accept thread hands each socket to its own Session thread, which joins the shared session list
 * only after a good login. Once a second, the pusher steps each subscribed code's Walk once, even
 * when several sessions share it, and then sends its quote and minute frames to every session
 * holding that code.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import standin.MarketData.Quote;
import standin.MarketData.Security;
import standin.MarketData.Tick;

/**
 * Stand-in for the app's live price push server (a TCP server that can't be had), used by
 * com.jalvirex.android.socket (TcpClient, ReceiveDataThread, the MsgWorker classes). It listens on
 * 127.0.0.1 (port 18090 by default, PUSH_PORT in configuration.xml) and speaks the client's frame
 * format: a 10-byte head of the marker 'T' 'H', the message number and the body length (both
 * little-endian ints), then the body, whose numbers are little-endian too.
 * <ul>
 * <li>On connect it sends a session key (message 1, the key's ASCII bytes). The client answers with
 * a login (2): a 20-byte zero-padded user name and 8 key characters, the first 8 of
 * MD5(MD5(session key + user + password) with its halves swapped), MD5 as 32 upper-case hex. The
 * reply (3) is an int error code: 0, or -1 for an unknown user or a wrong key, after which the
 * connection is closed.</li>
 * <li>Subscribe (100, body: int 0, int count, count 8-byte codes such as "SH600106") replaces the
 * connection's codes and is answered with 101; from then on, at once and every second, each
 * known code gets a quote frame (10000: code, then 28 floats: high, low, now, bid, ask, bid 1-5,
 * bid volumes 1-5, ask 1-5, ask volumes 1-5, volume, amount, last trade volume) and a minute frame
 * (10003: code, short minute of day, float price, int minute volume, float average price, float
 * lead, 0 here). The data set's day is complete (its minutes end at 15:00, as the quote server
 * serves them), so the moves after it fall in its last minute, which the minute frames carry.</li>
 * <li>Cancel (102) stops the frames and is answered with 103; a heartbeat (0, no body) is answered
 * with a heartbeat, and 98 with 99.</li>
 * </ul>
 * Prices move by a small deterministic random walk per security from today's quote in
 * {@link MarketData} (within the daily limit for stocks); volume and amount grow with it.
 */
public final class PushServer {

    public static final int PORT = 18090;
    public static final int SESSION_KEY = 1, LOGIN = 2, LOGIN_REPLY = 3;
    public static final int HEARTBEAT = 0, SUBSCRIBE = 100, SUBSCRIBED = 101, CANCEL = 102, CANCELLED = 103;
    public static final int SPEED = 98, SPEED_REPLY = 99, QUOTE = 10000, MINUTE = 10003;
    static final int HEAD_SIZE = 10, MAX_BODY = 1024 * 1024;
    static final long PUSH_MILLIS = 1000;

    private static PushServer running;
    private static volatile String user = "demouser", password = "YOUR_PASSWORD";

    private final int port;
    private final ServerSocket server;
    private final ScheduledExecutorService pusher = Executors.newSingleThreadScheduledExecutor(daemon("push-stand-in"));
    private final List<Session> sessions = new CopyOnWriteArrayList<Session>();
    private final Map<String, Walk> walks = new ConcurrentHashMap<String, Walk>();
    private final AtomicInteger logins = new AtomicInteger(), heartbeats = new AtomicInteger();
    private int sessionCount;

    /** Starts the server on the port, or gives back the one already running there in this JVM. */
    public static synchronized PushServer start(int port) throws IOException {
        if (running != null) {
            if (running.port == port) {
                return running;
            }
            running.close();
        }
        running = new PushServer(port);
        return running;
    }

    /** Stops the running server, if any, and drops its connections. */
    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** Sets the one account the server accepts. */
    public static void setAccount(String userName, String userPassword) {
        user = userName;
        password = userPassword;
    }

    /** Logins accepted so far. */
    public int logins() {
        return logins.get();
    }

    /** Heartbeats (0 and 98) received so far. */
    public int heartbeats() {
        return heartbeats.get();
    }

    /** Codes ("SH600106") currently subscribed over all connections. */
    public List<String> subscribed() {
        List<String> codes = new ArrayList<String>();
        for (Session s : sessions) {
            codes.addAll(s.codes.keySet());
        }
        return codes;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("price push stand-in listening on 127.0.0.1:" + port);
        new CountDownLatch(1).await();
    }

    private PushServer(int port) throws IOException {
        this.port = port;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        daemon("push-accept").newThread(this::accept).start();
        pusher.scheduleAtFixedRate(this::pushAll, PUSH_MILLIS, PUSH_MILLIS, TimeUnit.MILLISECONDS);
    }

    private void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        pusher.shutdownNow();
        for (Session s : sessions) {
            s.close();
        }
    }

    private static java.util.concurrent.ThreadFactory daemon(final String name) {
        return r -> {
            Thread t = new Thread(r, name);
            t.setDaemon(true);
            return t;
        };
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                final Session s = new Session(server.accept(), ++sessionCount);
                daemon("push-session").newThread(s::serve).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void pushAll() {
        MarketData d = MarketData.get();
        Map<String, Walk> moved = new LinkedHashMap<String, Walk>();
        for (Session s : sessions) {
            for (String code : s.codes.keySet()) {
                if (!moved.containsKey(code)) {
                    Walk w = walk(d, code);
                    if (w != null) {
                        w.step();
                        moved.put(code, w);
                    }
                }
            }
        }
        for (Session s : sessions) {
            for (String code : s.codes.keySet()) {
                Walk w = moved.get(code);
                if (w != null) {
                    s.push(w);
                }
            }
        }
    }

    private Walk walk(MarketData d, String code) {
        Security s = code.length() == 8 ? d.find(code.substring(0, 2), code.substring(2)) : null;
        if (s == null) {
            return null;
        }
        Walk w = walks.get(code);
        if (w == null || w.data != d) {
            w = new Walk(d, s);
            walks.put(code, w);
        }
        return w;
    }

    /** The client's login key: MD5 of the session key, user and password, hashed again with its halves swapped, first 8 characters. */
    static String cipherKey(String text) {
        String first = md5(text);
        return md5(first.substring(16, 32) + first.substring(0, 16)).substring(0, 8);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A frame: marker, little-endian message number and body length, body. */
    static byte[] frame(int type, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(HEAD_SIZE + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'T').put((byte) 'H').putInt(type).putInt(body.length).put(body);
        return b.array();
    }

    /** One connection: login, then subscriptions and pushes. */
    private final class Session {
        final Socket socket;
        final String key;
        final Map<String, Boolean> codes = new ConcurrentHashMap<String, Boolean>();

        Session(Socket socket, int number) {
            this.socket = socket;
            this.key = Long.toHexString(Double.doubleToLongBits(Math.random()) ^ number).toUpperCase();
        }

        void serve() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                send(SESSION_KEY, key.getBytes(StandardCharsets.US_ASCII));
                ByteBuffer login = read(in, LOGIN);
                byte[] name = new byte[20];
                byte[] cipher = new byte[8];
                login.get(name).get(cipher);
                String userName = new String(name, StandardCharsets.US_ASCII).trim();
                boolean ok = userName.equals(user)
                    && new String(cipher, StandardCharsets.US_ASCII).equals(cipherKey(key + user + password));
                send(LOGIN_REPLY, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ok ? 0 : -1).array());
                if (!ok) {
                    close();
                    return;
                }
                logins.incrementAndGet();
                sessions.add(this);
                while (true) {
                    ByteBuffer body = read(in, -1);
                    handle(readType, body);
                }
            } catch (IOException e) {
                close();
            }
        }

        private int readType;

        /** Reads one frame; a wrong marker, a bad length or (when wanted is not -1) another number ends the connection. */
        private ByteBuffer read(DataInputStream in, int wanted) throws IOException {
            byte[] head = new byte[HEAD_SIZE];
            in.readFully(head);
            ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
            if (h.get() != 'T' || h.get() != 'H') {
                throw new IOException("frame marker missing");
            }
            readType = h.getInt();
            int length = h.getInt();
            if (length < 0 || length > MAX_BODY || (wanted != -1 && readType != wanted)) {
                throw new IOException("bad frame " + readType + " of " + length + " bytes");
            }
            byte[] body = new byte[length];
            in.readFully(body);
            return ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        }

        private void handle(int type, ByteBuffer body) throws IOException {
            if (type == SUBSCRIBE && body.remaining() >= 8) {
                body.getInt();
                int count = body.getInt();
                codes.clear();
                List<Walk> now = new ArrayList<Walk>();
                for (int i = 0; i < count && body.remaining() >= 8; i++) {
                    byte[] code = new byte[8];
                    body.get(code);
                    String c = new String(code, StandardCharsets.US_ASCII).toUpperCase();
                    Walk w = walk(MarketData.get(), c);
                    if (w != null) {
                        codes.put(c, Boolean.TRUE);
                        now.add(w);
                    }
                }
                send(SUBSCRIBED, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(codes.size()).array());
                for (Walk w : now) {
                    push(w);
                }
            } else if (type == CANCEL) {
                codes.clear();
                send(CANCELLED, new byte[0]);
            } else if (type == HEARTBEAT || type == SPEED) {
                heartbeats.incrementAndGet();
                send(type == HEARTBEAT ? HEARTBEAT : SPEED_REPLY, new byte[0]);
            }
        }

        void push(Walk w) {
            try {
                send(QUOTE, w.quoteBody());
                send(MINUTE, w.minuteBody());
            } catch (IOException e) {
                close();
            }
        }

        synchronized void send(int type, byte[] body) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write(frame(type, body));
            out.flush();
        }

        void close() {
            sessions.remove(this);
            codes.clear();
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }

    /** The moving price of one security, from today's quote. */
    static final class Walk {
        final MarketData data;
        final Security security;
        final String code;
        final Random rnd;
        final double tick, sharePrice;
        final boolean index;
        final double limitUp, limitDown;
        double now, high, low, avg, volume, amount, lastVolume, minuteVolume;
        int minute, steps;

        Walk(MarketData data, Security s) {
            this.data = data;
            this.security = s;
            this.code = s.market + s.code;
            this.rnd = new Random(code.hashCode());
            Quote q = s.quote;
            index = MarketData.INDEX.equals(s.kind);
            tick = Math.max(s.decimals() == 3 ? 0.001 : 0.01, index ? MarketData.round(q.now * 0.0003, 2) : 0);
            boolean stock = MarketData.STOCK.equals(s.kind);
            limitUp = stock ? MarketData.round(q.yesterday * 1.1, 2) : Double.MAX_VALUE;
            limitDown = stock ? MarketData.round(q.yesterday * 0.9, 2) : 0;
            sharePrice = q.volume > 0 ? q.amount / q.volume / q.now : 1;
            now = q.now;
            high = q.high;
            low = q.low;
            avg = q.avg;
            volume = q.volume;
            amount = q.amount;
            lastVolume = q.lastVolume;
            List<Tick> ticks = s.minutes();
            minute = ticks.get(ticks.size() - 1).minute;
            minuteVolume = ticks.get(ticks.size() - 1).volume;
        }

        synchronized void step() {
            Quote q = security.quote;
            double next = now + tick * (rnd.nextInt(5) - 2);
            if (MarketData.STOCK.equals(security.kind)) {
                next = Math.max(Math.min(next, limitUp), limitDown);
            }
            now = MarketData.round(Math.max(next, tick), security.decimals());
            high = Math.max(high, now);
            low = Math.min(low, now);
            int lot = MarketData.BOND.equals(security.kind) ? 10 : 100;
            lastVolume = Math.max(lot, Math.round(q.volume / 14400.0 * (0.5 + rnd.nextDouble()) / lot) * lot);
            volume += lastVolume;
            amount += lastVolume * now * sharePrice;
            steps++;
            avg = index ? avg + (now - avg) / (240 + steps) : amount / volume;
            minuteVolume += lastVolume;
        }

        synchronized byte[] quoteBody() {
            Quote q = security.quote;
            ByteBuffer b = ByteBuffer.allocate(8 + 28 * 4).order(ByteOrder.LITTLE_ENDIAN);
            b.put(code.getBytes(StandardCharsets.US_ASCII));
            boolean book = !index;
            float[] bids = new float[5], asks = new float[5], bidVolumes = new float[5], askVolumes = new float[5];
            for (int i = 0; book && i < 5; i++) {
                double bid = MarketData.round(now - i * tick, security.decimals());
                double ask = MarketData.round(now + (i + 1) * tick, security.decimals());
                if (bid >= limitDown && bid > 0) {
                    bids[i] = (float) bid;
                    bidVolumes[i] = Math.max(100, q.buyVolume[0] + (rnd.nextInt(11) - 5) * 100);
                }
                if (ask <= limitUp) {
                    asks[i] = (float) ask;
                    askVolumes[i] = Math.max(100, q.sellVolume[0] + (rnd.nextInt(11) - 5) * 100);
                }
            }
            b.putFloat((float) high).putFloat((float) low).putFloat((float) now).putFloat(bids[0]).putFloat(asks[0]);
            for (float[] column : new float[][] {bids, bidVolumes, asks, askVolumes}) {
                for (float v : column) {
                    b.putFloat(v);
                }
            }
            b.putFloat((float) volume).putFloat((float) amount).putFloat((float) lastVolume);
            return b.array();
        }

        synchronized byte[] minuteBody() {
            ByteBuffer b = ByteBuffer.allocate(8 + 2 + 4 * 4).order(ByteOrder.LITTLE_ENDIAN);
            b.put(code.getBytes(StandardCharsets.US_ASCII));
            b.putShort((short) minute).putFloat((float) now).putInt((int) Math.min(Integer.MAX_VALUE, minuteVolume));
            b.putFloat((float) avg).putFloat(0f);
            return b.array();
        }
    }
}

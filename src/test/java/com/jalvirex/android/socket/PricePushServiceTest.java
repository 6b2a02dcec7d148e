/*
 * Runs PricePushService under Robolectric against a local PushServer and collects every
 * "SocketMsg" broadcast the app sends into a list that the tests poll through waitUntil. The
 * service tests build the service and wait for the server's login count to rise. They then
 * subscribe, cancel, destroy or send a heartbeat, and check either the server's counters or the
 * quote, order book and minute list left in the cache. The later tests skip the service: they pack
 * a request frame directly, feed hand-built frames to a ReceiveDataThread over a loopback socket
 * pair, and try a login against a changed account. tearDown has to run after every test because
 * the push client, TcpClient's static channel and queue, and the service's timer outlive a single
 * test.
 */
package com.jalvirex.android.socket;

import static com.jalvirex.android.price.PriceTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.app_engine.engine.EngineHost;
import com.jalvirex.android.price.PriceTestSupport;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.socket.beans.BusinessPackHead;
import com.jalvirex.android.socket.beans.BusinessPackage;
import com.jalvirex.android.socket.utils.PriceProtocolUtil;
import com.jalvirex.android.socket.utils.SubscribePrice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import standin.MarketData;
import standin.PushServer;

/** Live price push (job 21): the service against the push stand-in, then the frame and login rules. */
@RunWith(RobolectricTestRunner.class)
public class PricePushServiceTest {

    /**
     * The subscription uses market and code run together, while the cache keys in these tests
     * write the same security as "SH:600106".
     */
    private static final String CODE = "SH600106";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MemberCache cache = DataCache.getInstance().getCache();
    /**
     * Filled by the receiver registered in setUp; firstReceived scans it in arrival order, so the
     * earliest intent carrying an extra is the one checked.
     */
    private final List<Intent> received = new ArrayList<Intent>();
    private PushServer server;
    private PricePushService service;

    @Before
    public void setUp() throws Exception {
        // Listens on the port configured under system/PUSH_PORT, which is the same key the login
        // test reads to reach the server.
        server = PushServer.start(ConfigStore.getIntConfigValue("system", "PUSH_PORT"));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("SocketMsg"));
    }

    /** Ends this test's client without the reconnect its receive thread makes on an interrupt. */
    @After
    public void tearDown() {
        PriceTestSupport.closePushClient();
        // Clearing the static queue and cancelling the timer keeps requests and heartbeat ticks
        // from one test from reaching the next test's connection.
        TcpClient.sParameterQueue.clear();
        if (service != null) {
            service.timer.cancel();
        }
    }


    private PricePushService connectedService() throws Exception {
        // The count is taken before the service is built, so the wait ends only after this
        // service's own login reaches the server, not an earlier test's login.
        final int logins = server.logins();
        service = Robolectric.buildService(PricePushService.class).create().get();
        waitUntil(() -> server.logins() > logins);
        return service;
    }

    /**
     * Returns null until an intent with the extra has arrived, so it works as a condition for
     * waitUntil.
     */
    private Intent firstReceived(String extra) {
        for (Intent intent : received) {
            if (intent.hasExtra(extra)) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void serviceConnectsAndLogsIn() throws Exception {
        connectedService();
        // Registering a channel with a selector needs non-blocking mode, so after login the shared
        // channel must be both connected and non-blocking.
        assertTrue(TcpClient.sSocketChannel.isConnected());
        assertFalse(TcpClient.sSocketChannel.isBlocking());
    }

    @Test
    public void subscribedCodeGetsPushedQuoteBookAndMinute() throws Exception {
        connectedService();
        WuDangInfo book = new WuDangInfo();
        cache.addCacheItem("wuDangInfoSH:600106", book);
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // Two minutes of today, 899 and 900, are seeded so that the pushed 900 must replace the
        // last entry; the size check below fails if it is appended instead.
        cache.addCacheItem("minuteInfoListSH:600106", new ArrayList<MinuteInfo>(Arrays.asList(
                new MinuteInfo(date, 899, 1, 1, 100), new MinuteInfo(date, 900, 1, 1, 100))));
        SubscribePrice.sendSubRequest(Arrays.asList(CODE));
        waitUntil(() -> firstReceived("priceinfo") != null && firstReceived("fenshi") != null);

        PriceInfo price = (PriceInfo) firstReceived("priceinfo").getSerializableExtra("priceinfo");
        assertEquals("SH600106", price.getMarket() + price.getCode());
        assertTrue(price.getNow() > 1 && price.getLow() <= price.getNow() && price.getNow() <= price.getHigh());
        // book is the instance that was placed in the cache, so this passes only if the push fills
        // that cached object in place rather than putting a new one under the key.
        assertTrue(book.getNow() > 1 && book.getBuy1() > 0 && book.getSell1() > book.getBuy1());
        assertEquals(CODE, firstReceived("fenshi").getStringExtra("fenshi"));
        // The pushed minute (15:00, the stand-in's last) takes the place of the same minute.
        @SuppressWarnings("unchecked")
        List<MinuteInfo> minutes = (List<MinuteInfo>) cache.getCacheItem("minuteInfoListSH:600106");
        assertEquals(2, minutes.size());
        assertEquals(900, minutes.get(1).getMinute());
        assertTrue(minutes.get(1).getNow() > 1);
    }

    @Test
    public void cancelEndsTheSubscription() throws Exception {
        connectedService();
        SubscribePrice.sendSubRequest(Arrays.asList(CODE));
        waitUntil(() -> server.subscribed().contains(CODE));
        SubscribePrice.cancelRequest();
        waitUntil(() -> server.subscribed().isEmpty());
    }

    @Test
    public void destroyedServiceEndsThePushConnection() throws Exception {
        connectedService();
        SubscribePrice.sendSubRequest(Arrays.asList(CODE));
        waitUntil(() -> server.subscribed().contains(CODE));
        // After destroy the login count must not change within 1.5 s, so tearing the connection
        // down must not set off the reconnect and login.
        final int logins = server.logins();
        service.onDestroy();
        waitUntil(() -> server.subscribed().isEmpty());
        Thread.sleep(1500);
        assertEquals(logins, server.logins());
    }

    @Test
    public void heartbeatReachesTheServer() throws Exception {
        connectedService();
        final int beats = server.heartbeats();
        cache.remove("stkStateDateRequest");
        // Runs the timer task on the test thread instead of waiting for the timer's own schedule.
        service.myTimerTask.run();
        waitUntil(() -> server.heartbeats() > beats);
    }

    /** Sets the clock the code reads (the default time zone's) to the hour given. */
    private static void clockAt(int hour) {
        // Picks an offset that makes the default zone read the given hour now: at 07:30 UTC,
        // minutes is 450 and clockAt(10) gives (600 - 450) * 60000 = 9,000,000 ms, which is 10:00
        // local. Java's % keeps the sign, so at 22:00 UTC the same call gives -720 minutes, still
        // 10:00 local.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int minutes = utc.get(Calendar.HOUR_OF_DAY) * 60 + utc.get(Calendar.MINUTE);
        TimeZone.setDefault(new SimpleTimeZone(((hour * 60 - minutes) % 1440) * 60000, "push-test"));
    }

    @Test
    public void marketStateLoadedAtStartStopsTheServiceOutsideTradingHours() throws Exception {
        // the quote server on a trading day (a Monday), whatever the day is
        MarketData.setClock(Clock.fixed(Instant.parse("2024-01-08T12:00:00Z"), ZoneOffset.UTC));
        // Cleared first so that the wait below sees the market state that this EngineHost start
        // loads, not a value left by another test.
        cache.remove("stkStateDateRequest");
        TimeZone zone = TimeZone.getDefault();
        try {
            clockAt(10);
            PriceTestSupport.startServer();
            EngineHost.start();
            waitUntil(() -> cache.getCacheItem("stkStateDateRequest") != null);
            connectedService();
            final int beats = server.heartbeats();
            // At 10:00 local time the call must send two heartbeats and must not ask for the
            // service to be stopped.
            service.sendXtbMsg();
            // the heartbeat and the trading-hours one
            waitUntil(() -> server.heartbeats() >= beats + 2);
            assertNull(shadowOf(app).getNextStoppedService());
            clockAt(20);
            // At 20:00 local time the same call should stop the service; the check comes after
            // finally so the zone and clock are already restored when it runs.
            service.sendXtbMsg();
        } finally {
            TimeZone.setDefault(zone);
            MarketData.setClock(Clock.systemDefaultZone());
            cache.remove("stkStateDateRequest");
        }
        // getNextStoppedService returns the intent passed to stopService, and resolving it must
        // give PricePushService.
        Intent stop = shadowOf(app).getNextStoppedService();
        assertEquals(PricePushService.class.getName(),
                app.getPackageManager().resolveService(stop, 0).serviceInfo.name);
    }

    @Test
    public void requestFrameIsMarkedWithLittleEndianNumberAndBodyLength() {
        BusinessPackHead head = new BusinessPackHead();
        head.setMsgType(100);
        BusinessPackage request = new BusinessPackage();
        request.setHead(head);
        ByteBuffer body = ByteBuffer.wrap(CODE.getBytes());
        request.setBody(body);
        ByteBuffer frame = PriceProtocolUtil.packRequest(request);
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        // Frame layout: the "TH" marker, the little-endian message type (100 is {100,0,0,0}), the
        // little-endian body length (8 bytes of CODE), and then the body from offset 10.
        assertEquals("TH", new String(bytes, 0, 2));
        assertEquals(Arrays.toString(new byte[] {100, 0, 0, 0, 8, 0, 0, 0}), Arrays.toString(Arrays.copyOfRange(bytes, 2, 10)));
        assertEquals(CODE, new String(bytes, 10, 8));
    }

    @Test
    public void receivedFramesAreJoinedAcrossReadsAndNeedTheMarker() throws Exception {
        ServerSocketChannel listener = ServerSocketChannel.open().bind(new InetSocketAddress("127.0.0.1", 0));
        SocketChannel client = SocketChannel.open(listener.getLocalAddress());
        SocketChannel peer = listener.accept();
        client.configureBlocking(false);
        Selector selector = Selector.open();
        client.register(selector, SelectionKey.OP_READ);
        // The receive thread reads through this static channel, so the loopback client is put in
        // place before the thread starts.
        TcpClient.sSocketChannel = client;
        new Thread(new ReceiveDataThread(selector, app)).start();

        // 10 header bytes, 8 code bytes and 28 floats make 130 bytes, with type 10000 and a body
        // length of 120; only the first three floats are set, and the third (6.5) must come back
        // as the current price.
        ByteBuffer frame = ByteBuffer.allocate(10 + 8 + 28 * 4).order(ByteOrder.LITTLE_ENDIAN);
        frame.put((byte) 'T').put((byte) 'H').putInt(10000).putInt(8 + 28 * 4).put(CODE.getBytes());
        frame.putFloat(7f).putFloat(6f).putFloat(6.5f);
        frame.rewind();
        ByteBuffer first = frame.duplicate();
        // The first write carries only 30 bytes (header, code and the three set floats), and the
        // sleep lets the thread read that partial frame before the other 100 bytes follow. A price
        // can only arrive if the reader joins both reads.
        first.limit(30);
        peer.write(first);
        Thread.sleep(300);
        frame.position(30);
        peer.write(frame);
        waitUntil(() -> firstReceived("priceinfo") != null);
        assertEquals(6.5, ((PriceInfo) firstReceived("priceinfo").getSerializableExtra("priceinfo")).getNow(), 0.001);

        received.clear();
        frame.rewind();
        // An absolute put swaps 'T' for 'X' without moving the position, so the same 130 bytes are
        // resent without the marker.
        frame.put(0, (byte) 'X');
        peer.write(frame);
        Thread.sleep(2000);
        // Idling the main looper delivers any queued broadcast first, so the null below means that
        // no price was sent.
        ShadowLooper.idleMainLooper();
        assertNull(firstReceived("priceinfo"));
        peer.close();
        listener.close();
    }

    @Test
    public void wrongLoginIsRefused() throws Exception {
        String host = ConfigStore.getConfigValue("system", "PUSH_HOST");
        int port = ConfigStore.getIntConfigValue("system", "PUSH_PORT");
        // Changes the password the server expects so that the client's configured login fails;
        // finally puts it back for the other tests.
        PushServer.setAccount("demouser", "another password");
        try {
            // login is called without the service here, so the test opens the static channel
            // itself.
            TcpClient.sSocketChannel = SocketChannel.open(new InetSocketAddress(host, port));
            assertFalse(new TcpClient(app, host, port).login());
        } finally {
            PushServer.setAccount("demouser", "YOUR_PASSWORD");
        }
    }
}

/*
 * Runs a local HTTP server that answers numbered functions with JSON computed from MarketData.
 * Every request except a GET for an .apk path or /banner.png has its query string and form body
 * merged into one parameter map, with body values overriding query values. answer then picks the
 * function by funcno or funcNo, and putError gives it quote-style or info-style error keys. A Fail
 * thrown anywhere in a function becomes an error code with an empty results list, and the tree is
 * written out by the hand-rolled json serializer. Only one server per JVM is kept through the
 * static start method. Watch lists live only in memory for that server's life, while the served
 * version and update flag are static and shared by every instance.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import standin.MarketData.Article;
import standin.MarketData.Bar;
import standin.MarketData.Dividend;
import standin.MarketData.Holder;
import standin.MarketData.Instrument;
import standin.MarketData.Ipo;
import standin.MarketData.Quote;
import standin.MarketData.Report;
import standin.MarketData.Sector;
import standin.MarketData.Security;
import standin.MarketData.Tick;
import standin.MarketData.Trade;

/**
 * Stand-in for the app's quote server and info server (market lists, charts, search, news,
 * F10, statements, new stocks, message box, watch-list sync, version check and announcement),
 * which can't be had. It listens on 127.0.0.1 (port 18080 by default), takes GET or POST
 * (form-urlencoded UTF-8) on any path and answers by the "funcno"/"funcNo" parameter, every
 * answer computed from {@link MarketData}. Quote functions answer
 * {errorNo, errorInfo, results:[[...]]} with columns in the order of the requested field ids;
 * info functions answer {error_no, error_info, results:[{...}]}. Errors: -100 unknown function,
 * -110 unknown security or item, -111 missing or bad parameter. GET of a path ending in ".apk"
 * gives the update package the version check points at, GET /banner.png the recommendation
 * banner.
 */
public final class QuoteServer {

    public static final int PORT = 18080;

    private static QuoteServer running;
    private static volatile String servedVersion = System.getProperty("standin.versionsn", "2");
    private static volatile String servedUpdateFlag = System.getProperty("standin.update_flag", "0");

    private final int port;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Function> functions = new HashMap<String, Function>();
    /** Functions that answer in the info style (error_no, named keys). */
    private final Set<String> infoStyle = new HashSet<String>();
    /** Saved watch lists by "client:id" or "device:id": stock code list and time saved. */
    private final Map<String, String[]> watchLists = new ConcurrentHashMap<String, String[]>();

    private interface Function {
        Map<String, Object> answer(Map<String, String> p, MarketData d);
    }

    /** An error answer: the code and text the parsers check. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** Starts the server on the port, or gives back the one already running there in this JVM. */
    public static synchronized QuoteServer start(int port) throws IOException {
        if (running != null) {
            if (running.port == port) {
                return running;
            }
            running.stop();
        }
        running = new QuoteServer(port);
        return running;
    }

    /** Sets the version the check (901910) serves and its force flag ("1" forces the update). */
    public static void setVersion(String versionsn, String updateFlag) {
        servedVersion = versionsn;
        servedUpdateFlag = updateFlag;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port);
        System.out.println("quote and info stand-in listening on http://127.0.0.1:" + port + "/");
        new CountDownLatch(1).await();
    }

    private QuoteServer(int port) throws IOException {
        this.port = port;
        register(false, this::quotes, "20000");
        register(false, this::orderBooks, "20003");
        register(false, this::minutes, "20001");
        register(false, this::trades, "20005");
        register(false, this::search, "20007");
        register(false, this::bars, "20009");
        register(false, this::sortedStocks, "21000");
        register(false, this::sectorMembers, "21100");
        register(false, this::stockList, "21003", "30008");
        register(false, this::marketState, "29999");
        register(false, this::exRights, "30000");
        register(false, this::fiveDays, "30002");
        register(false, this::bonds, "30003");
        register(false, this::sectors, "30004");
        register(false, this::newStocks, "30005");
        register(false, this::hongKong, "51000");
        register(true, this::articleList, "200100", "200102");
        register(true, this::article, "200101", "200105");
        register(true, this::f10List, "200104");
        register(true, this::newStockCalendar, "200200");
        register(true, this::profile, "200306");
        register(true, this::shareholders, "200307");
        register(true, this::financialSummary, "200309");
        register(true, this::statement, "200314", "200315", "200316");
        register(true, this::orderSizes, "200400");
        register(true, this::moneyFlow, "200401");
        register(true, this::messagePush, "802132");
        register(true, this::messageList, "802133");
        register(true, this::readWatchList, "802300");
        register(true, this::saveWatchList, "802301", "802308");
        register(true, this::version, "901910");
        register(true, this::announcement, "901911");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "quote-stand-in");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (QuoteServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public int port() {
        return port;
    }

    private void register(boolean info, Function f, String... numbers) {
        for (String n : numbers) {
            functions.put(n, f);
            if (info) {
                infoStyle.add(n);
            }
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type;
        if ("GET".equals(ex.getRequestMethod()) && path.endsWith(".apk")) {
            body = ("stand-in update package, version " + servedVersion + "\n").getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.android.package-archive";
        } else if ("GET".equals(ex.getRequestMethod()) && path.endsWith("/banner.png")) {
            body = png(640, 240, 0x1E5AA0);
            type = "image/png";
        } else {
            Map<String, String> p = new HashMap<String, String>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            body = json(answer(p)).getBytes(StandardCharsets.UTF_8);
            type = "application/json;charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void parse(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The reply to one request: error keys in the function's style, then its answer. */
    Map<String, Object> answer(Map<String, String> p) {
        String no = p.containsKey("funcno") ? p.get("funcno") : p.get("funcNo");
        p.put("funcno", no);
        p.put("funcNo", no);
        Function f = functions.get(no);
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        try {
            if (f == null) {
                throw new Fail(-100, "未知功能号: " + no);
            }
            Map<String, Object> body = f.answer(p, MarketData.get());
            putError(reply, no, 0, "");
            reply.putAll(body);
        } catch (Fail e) {
            putError(reply, f == null ? null : no, e.code, e.getMessage());
            reply.put("results", Collections.emptyList());
        } catch (RuntimeException e) {
            putError(reply, f == null ? null : no, -1, "服务异常: " + e);
            reply.put("results", Collections.emptyList());
        }
        return reply;
    }

    /** Quote functions carry errorNo/errorInfo, info functions error_no/error_info, unknown ones both. */
    private void putError(Map<String, Object> reply, String no, int code, String info) {
        if (no == null || !infoStyle.contains(no)) {
            reply.put("errorNo", code);
            reply.put("errorInfo", info);
        }
        if (no == null || infoStyle.contains(no)) {
            reply.put("error_no", code);
            reply.put("error_info", info);
        }
    }

    // ------------------------------------------------------------------ parameters and rows

    private static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            throw new Fail(-111, "缺少参数: " + name);
        }
        return v.trim();
    }

    private static int number(Map<String, String> p, String name, int otherwise) {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(-111, "参数不是数字: " + name);
        }
    }

    private static Security security(MarketData d, String market, String code) {
        Security s = d.find(market, code);
        if (s == null) {
            throw new Fail(-110, "无此证券: " + market + ":" + code);
        }
        return s;
    }

    private static Security stock(MarketData d, Map<String, String> p) {
        String code = need(p, "stock_code");
        Security s = d.findStock(code);
        if (s == null) {
            throw new Fail(-110, "无此股票: " + code);
        }
        return s;
    }

    private static Map<String, Object> results(List<?> rows) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("results", rows);
        return m;
    }

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static int[] fields(Map<String, String> p) {
        String[] ids = need(p, "field").split(":");
        int[] f = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            try {
                f[i] = Integer.parseInt(ids[i].trim());
            } catch (NumberFormatException e) {
                throw new Fail(-111, "字段编号错误: " + ids[i]);
            }
        }
        return f;
    }

    /**
     * The value of field id for a row. 1 change ratio, 2 price, 3 change, 6 volume, 8 turnover,
     * 9 open, 10 high, 11 low, 12 previous close, 13 P/E, 14 amount, 15 volume ratio, 16 amplitude,
     * 18 inside volume, 19 outside volume, 21 type, 22 name, 23 market, 24 code, 27 float value,
     * 28 pinyin, 31 total value, 32 net assets per share, 34 market; for sectors 35 leader code,
     * 38 leader name, 39 leader change ratio, 40 leader price, 41 leader change; for a security
     * 40 is the open of its first trading day.
     */
    private static Object field(Instrument x, int id) {
        Quote q = x.quote;
        Security leader = x instanceof Sector ? ((Sector) x).leader() : null;
        switch (id) {
            case 1: return q.uppercent;
            case 2: return q.now;
            case 3: return q.up;
            case 6: return q.volume;
            case 8: return q.turnover;
            case 9: return q.open;
            case 10: return q.high;
            case 11: return q.low;
            case 12: return q.yesterday;
            case 13: return q.pe;
            case 14: return q.amount;
            case 15: return q.volumeRatio;
            case 16: return q.amplitude;
            case 18: return q.inside;
            case 19: return q.outside;
            case 21: return String.valueOf(x.type);
            case 22: return x.name;
            case 23: case 34: return x.market;
            case 24: return x.code;
            case 27: return q.floatValue;
            case 28: return x.pinyin;
            case 31: return q.totalValue;
            case 32: return q.netAssetPerShare;
            case 40:
                if (leader == null) {
                    return ((Security) x).days.get(0).open;
                }
                return leader.quote.now;
            default:
                break;
        }
        if (leader != null) {
            switch (id) {
                case 35: return leader.code;
                case 38: return leader.name;
                case 39: return leader.quote.uppercent;
                case 41: return leader.quote.up;
                default: break;
            }
        }
        throw new Fail(-111, "不支持的字段: " + id);
    }

    private static List<Object> row(Instrument x, int[] fields) {
        List<Object> row = new ArrayList<Object>(fields.length);
        for (int id : fields) {
            row.add(field(x, id));
        }
        return row;
    }

    /**
     * Sorts by the field id in "sort" ("order" 0 descending, 1 ascending), takes page
     * pageParam (from 1) of "rowOfPage" rows and gives the requested fields of each.
     */
    private static Map<String, Object> list(List<? extends Instrument> all, Map<String, String> p, String pageParam) {
        int[] f = fields(p);
        List<Instrument> list = new ArrayList<Instrument>(all);
        if (p.get("sort") != null && !p.get("sort").isEmpty()) {
            final int sort = number(p, "sort", 1);
            final int sign = "1".equals(p.get("order")) ? 1 : -1;
            Collections.sort(list, (a, b) -> sign * compare(field(a, sort), field(b, sort)));
        }
        return results(rows(page(list, p, pageParam, "rowOfPage"), f));
    }

    private static List<Object> rows(List<? extends Instrument> list, int[] f) {
        List<Object> rows = new ArrayList<Object>();
        for (Instrument x : list) {
            rows.add(row(x, f));
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) String.valueOf(a)).compareTo(String.valueOf(b));
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p, String pageParam, String rowsParam) {
        int rows = number(p, rowsParam, Integer.MAX_VALUE);
        int page = Math.max(1, number(p, pageParam, 1));
        long from = (long) (page - 1) * rows;
        if (rows <= 0 || from >= list.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(list.subList((int) from, (int) Math.min(list.size(), from + rows)));
    }

    private static Set<Integer> types(Map<String, String> p) {
        Set<Integer> set = new HashSet<Integer>();
        String v = p.get("type");
        if (v != null && !v.trim().isEmpty()) {
            for (String t : v.split(":")) {
                try {
                    set.add(Integer.parseInt(t.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail(-111, "证券类型错误: " + t);
                }
            }
        }
        return set;
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    // ------------------------------------------------------------------ quote functions

    /** 20000: fields of each stock in stock_list ("SH:600106|SZ:399001"). */
    private Map<String, Object> quotes(Map<String, String> p, MarketData d) {
        int[] f = fields(p);
        List<Object> rows = new ArrayList<Object>();
        for (String key : need(p, "stock_list").split("\\|")) {
            Security s = d.find(key);
            if (s != null) {
                rows.add(row(s, f));
            }
        }
        if (rows.isEmpty()) {
            throw new Fail(-110, "无此证券: " + p.get("stock_list"));
        }
        return results(rows);
    }

    /** 21000: stocks of the types in "type", sorted and paged. */
    private Map<String, Object> sortedStocks(Map<String, String> p, MarketData d) {
        Set<Integer> types = types(p);
        List<Security> list = new ArrayList<Security>();
        for (Security s : d.securities(MarketData.STOCK)) {
            if (types.isEmpty() || types.contains(s.type)) {
                list.add(s);
            }
        }
        return list(list, p, "curPage");
    }

    /** 21100: the member stocks of sector bk_code. */
    private Map<String, Object> sectorMembers(Map<String, String> p, MarketData d) {
        Sector sector = d.sector(need(p, "bk_code"));
        if (sector == null) {
            throw new Fail(-110, "无此板块: " + p.get("bk_code"));
        }
        return list(sector.members, p, "curPage");
    }

    /** 30003: the bonds of class "type" (21 government, 22 corporate, 23 convertible, 24 repo). */
    private Map<String, Object> bonds(Map<String, String> p, MarketData d) {
        String bondClass = need(p, "type");
        List<Security> list = new ArrayList<Security>();
        for (Security s : d.securities(MarketData.BOND)) {
            if (s.group.equals(bondClass)) {
                list.add(s);
            }
        }
        return list(list, p, "curPage");
    }

    /** 30004: the sectors. */
    private Map<String, Object> sectors(Map<String, String> p, MarketData d) {
        return list(d.sectors(), p, "curPage");
    }

    /** 30005: stocks listed within the last 60 trading days. */
    private Map<String, Object> newStocks(Map<String, String> p, MarketData d) {
        return list(d.newStocks(), p, "curPage");
    }

    /** 51000: the Hong Kong stocks. */
    private Map<String, Object> hongKong(Map<String, String> p, MarketData d) {
        return list(d.securities(MarketData.HK), p, "curPage");
    }

    /** 20007: securities whose code, pinyin initials or name match q (from the start when is_start is 1). */
    private Map<String, Object> search(Map<String, String> p, MarketData d) {
        String q = need(p, "q");
        String upper = q.toUpperCase();
        boolean fromStart = "1".equals(p.get("is_start"));
        Set<Integer> types = types(p);
        int[] f = fields(p);
        List<Security> found = new ArrayList<Security>();
        for (Security s : d.securities(MarketData.STOCK, MarketData.INDEX, MarketData.BOND)) {
            boolean match = s.code.startsWith(q) || s.pinyin.startsWith(upper) || s.name.startsWith(q)
                || !fromStart && (s.code.contains(q) || s.pinyin.contains(upper) || s.name.contains(q));
            if (match && (types.isEmpty() || types.contains(s.type))) {
                found.add(s);
            }
        }
        int count = number(p, "count", 20);
        return results(rows(found.subList(0, Math.min(count, found.size())), f));
    }

    /** 21003 (changed since startDate) and 30008 (all): [pinyin, name, market, type, date of change, code]. */
    private Map<String, Object> stockList(Map<String, String> p, MarketData d) {
        String since = "21003".equals(p.get("funcno")) ? need(p, "startDate").replaceAll("[^0-9]", "") : "";
        List<Object> rows = new ArrayList<Object>();
        for (Security s : d.securities(MarketData.STOCK, MarketData.INDEX, MarketData.BOND)) {
            String changed = String.valueOf(MarketData.ymd(s.listedAgo > 0 ? s.listedDate() : d.tradingDays().get(0)));
            if (changed.compareTo(since) >= 0) {
                rows.add(Arrays.asList(s.pinyin, s.name, s.market, String.valueOf(s.type), changed, s.code));
            }
        }
        return results(rows);
    }

    /** 29999: [number of securities, quote date, time of the latest quote, server time]. */
    private Map<String, Object> marketState(Map<String, String> p, MarketData d) {
        String day = String.valueOf(MarketData.ymd(d.today()));
        String now = LocalDateTime.now(MarketData.clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        int count = d.securities(MarketData.STOCK, MarketData.INDEX, MarketData.BOND).size();
        return results(Collections.singletonList(Arrays.asList(count, day, day + "150000", now)));
    }

    /** 20001: today's minutes from "start" on: [minute, price, average price, volume]. */
    private Map<String, Object> minutes(Map<String, String> p, MarketData d) {
        Security s = security(d, need(p, "market"), need(p, "stock_code"));
        int start = number(p, "start", 0);
        List<Object> rows = new ArrayList<Object>();
        for (Tick t : s.minutes()) {
            if (t.minute >= start) {
                rows.add(Arrays.asList(t.minute, t.price, t.avg, t.volume));
            }
        }
        return results(rows);
    }

    /** 30002: the last five days' minutes: [date, previous close, minute, price, average price, volume]. */
    private Map<String, Object> fiveDays(Map<String, String> p, MarketData d) {
        Security s = security(d, need(p, "market"), need(p, "stock_code"));
        List<Object> rows = new ArrayList<Object>();
        for (Tick t : s.fiveDayTicks) {
            rows.add(Arrays.asList(String.valueOf(t.date), t.yesterday, t.minute, t.price, t.avg, t.volume));
        }
        return results(rows);
    }

    /** 20005: today's trades from "start" on: [minute, price, volume, "0" buy / "1" sell]. */
    private Map<String, Object> trades(Map<String, String> p, MarketData d) {
        Security s = security(d, need(p, "market"), need(p, "stock_code"));
        int start = number(p, "start", 0);
        List<Object> rows = new ArrayList<Object>();
        for (Trade t : s.trades) {
            if (t.minute >= start) {
                rows.add(Arrays.asList(String.valueOf(t.minute), t.price, t.volume, t.buy ? "0" : "1"));
            }
        }
        return results(rows);
    }

    /**
     * 20003: the order book of each stock in stock_list: [name, market, code, price, previous
     * close, high, low, bid 1-5, bid volume 1-5, ask 1-5, ask volume 1-5].
     */
    private Map<String, Object> orderBooks(Map<String, String> p, MarketData d) {
        List<Object> rows = new ArrayList<Object>();
        for (String key : need(p, "stock_list").split("\\|")) {
            Security s = d.find(key);
            if (s == null) {
                continue;
            }
            Quote q = s.quote;
            List<Object> row = new ArrayList<Object>(Arrays.<Object>asList(s.name, s.market, s.code, q.now, q.yesterday, q.high, q.low));
            for (double v : q.buy) {
                row.add(v);
            }
            for (long v : q.buyVolume) {
                row.add(v);
            }
            for (double v : q.sell) {
                row.add(v);
            }
            for (long v : q.sellVolume) {
                row.add(v);
            }
            rows.add(row);
        }
        if (rows.isEmpty()) {
            throw new Fail(-110, "无此证券: " + p.get("stock_list"));
        }
        return results(rows);
    }

    /**
     * 20009: the last "count" bars of "type" day, week or month: [date, open, high, close, low,
     * volume, amount], prices multiplied by 100 (by 1000 for bonds and other three-decimal types).
     */
    private Map<String, Object> bars(Map<String, String> p, MarketData d) {
        Security s = security(d, need(p, "market"), need(p, "stock_code"));
        String type = need(p, "type");
        if (!Arrays.asList("day", "week", "month").contains(type)) {
            throw new Fail(-111, "K线类型错误: " + type);
        }
        List<Bar> bars = s.bars(type);
        int count = number(p, "count", 200);
        int scale = s.priceScale();
        List<Object> rows = new ArrayList<Object>();
        for (Bar b : bars.subList(Math.max(0, bars.size() - count), bars.size())) {
            rows.add(Arrays.asList(b.date, Math.round(b.open * scale), Math.round(b.high * scale), Math.round(b.close * scale),
                Math.round(b.low * scale), b.volume, b.amount));
        }
        return results(rows);
    }

    /** 30000: ex-rights days of market/code: [name, code, date, bonus shares, rights shares, rights price, cash], all per 10 shares. */
    private Map<String, Object> exRights(Map<String, String> p, MarketData d) {
        Security s = security(d, need(p, "market"), need(p, "code"));
        List<Object> rows = new ArrayList<Object>();
        for (Dividend dv : s.dividends) {
            rows.add(Arrays.asList(s.name, s.code, String.valueOf(dv.date), dv.give, dv.ration, dv.rationPrice, dv.bonus));
        }
        return results(rows);
    }

    // ------------------------------------------------------------------ info functions

    private static Map<String, Object> item(Article a) {
        return obj("guid", a.guid, "title", a.title, "source", a.source, "author", a.author,
            "createdate", a.time.substring(0, 10), "gatheruptime", a.time);
    }

    /** 200100 news, 200102 notices of stock_code, newest first, page curpage of rowofpage. */
    private Map<String, Object> articleList(Map<String, String> p, MarketData d) {
        Security s = stock(d, p);
        List<Article> all = "200100".equals(p.get("funcNo")) ? s.news : s.notices;
        int rows = number(p, "rowofpage", 20);
        List<Object> data = new ArrayList<Object>();
        for (Article a : page(all, p, "curpage", "rowofpage")) {
            data.add(item(a));
        }
        return results(Collections.singletonList(obj("data", data, "curpage", String.valueOf(number(p, "curpage", 1)),
            "totalpage", String.valueOf((all.size() + rows - 1) / Math.max(1, rows)), "totalrows", String.valueOf(all.size()))));
    }

    /** 200101 (news and notices) and 200105 (F10 articles): the article "guid" with its text. */
    private Map<String, Object> article(Map<String, String> p, MarketData d) {
        Article a = d.article(need(p, "guid"));
        if (a == null) {
            throw new Fail(-110, "无此资讯: " + p.get("guid"));
        }
        Map<String, Object> m = item(a);
        m.put("content", a.content);
        return results(Collections.singletonList(m));
    }

    /** 200104: the F10 articles of stock_code. */
    private Map<String, Object> f10List(Map<String, String> p, MarketData d) {
        List<Object> rows = new ArrayList<Object>();
        for (Article a : stock(d, p).f10) {
            Map<String, Object> m = item(a);
            m.put("articleid", a.guid);
            m.put("gathertime", a.time);
            m.put("lastmodifytime", a.time);
            rows.add(m);
        }
        return results(rows);
    }

    /** 200306: company profile of stock_code. */
    private Map<String, Object> profile(Map<String, String> p, MarketData d) {
        Security s = stock(d, p);
        return results(Collections.singletonList(obj("chiname", s.name + "股份有限公司", "market", s.exchange(),
            "officeaddr", s.address(), "contacttel", s.phone(), "regcapital", money(s.totalShares / 1e4) + "万元",
            "legalrepr", s.legalRepresentative(), "briefintrotext", s.profileText(), "businessmajor", s.business(),
            "industry", s.sectorName(), "establishmentdate", MarketData.dashed(s.established()),
            "listeddate", MarketData.dashed(s.listedDate()))));
    }

    /**
     * 200307: shareholders of stock_code. Summary at the top level (shares, holder count), in
     * results[0] the share structure ("shareholder": total, float and restricted shares) and the
     * ten largest holders.
     */
    private Map<String, Object> shareholders(Map<String, String> p, MarketData d) {
        Security s = stock(d, p);
        long top = 0;
        List<Object> ten = new ArrayList<Object>();
        for (int i = 0; i < s.holders.size(); i++) {
            Holder h = s.holders.get(i);
            top += h.shares;
            ten.add(obj("rank", String.valueOf(i + 1), "shholdername", h.name, "holdsum", String.valueOf(h.shares),
                "pctoftotalshares", money(h.fraction * 100)));
        }
        List<Object> structure = Collections.<Object>singletonList(obj("totalshares", String.valueOf(s.totalShares),
            "afloats", String.valueOf(s.floatShares), "restrictedafloatshares", String.valueOf(s.totalShares - s.floatShares)));
        Map<String, Object> m = obj("infopubldate", MarketData.dashed(s.latestReport().publishDate), "holdsum", String.valueOf(top),
            "afloats", String.valueOf(s.floatShares), "restrictedafloatshares", String.valueOf(s.totalShares - s.floatShares),
            "shnum", String.valueOf(s.holderCount), "averageholdsum", String.valueOf(s.floatShares / s.holderCount));
        m.putAll(results(Collections.singletonList(obj("shareholder", structure, "TenShareholder", ten))));
        return m;
    }

    private static Map<String, Object> strings(Map<String, Double> values, Report r) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Double> e : values.entrySet()) {
            m.put(e.getKey(), money(e.getValue()));
        }
        m.put("enddate", MarketData.dashed(r.endDate));
        return m;
    }

    /**
     * 200309: financial summary of stock_code from the latest report, in the arrays the app reads:
     * flagArray (variant 1 for banks, 2 for others), BusinessCircumstance, FinanceStatus,
     * Profit1|2, AssetsLiabilities1|2, flows. Amounts in 10,000 yuan, ratios in percent.
     */
    private Map<String, Object> financialSummary(Map<String, String> p, MarketData d) {
        Security s = stock(d, p);
        Report r = s.latestReport();
        String variant = "BK0001".equals(s.group) ? "1" : "2";
        Map<String, Double> b = r.balance;
        Map<String, Double> pr = r.profit;
        double shares = s.totalShares / 1e4;
        Map<String, Object> status = obj("netassetps", money(r.equity / shares),
            "ebitps", money((pr.get("totalprofit") + pr.get("financialexpense")) / shares), "cashflowps", money(r.netOperateCash / shares),
            "roeavg", money(pr.get("netprofit") / r.equity * 100), "roa", money(pr.get("netprofit") / b.get("totalasset") * 100),
            "currentratio", money(r.currentAssets / r.currentLiabilities), "debtassetsratio", money(b.get("total_liab") / b.get("totalasset") * 100),
            "operatingreenue", money(pr.get("operatingprofit")), "netprofit", money(pr.get("netprofit")), "enddate", MarketData.dashed(r.endDate));
        Map<String, Object> balance = obj("totalcurrentassets", money(r.currentAssets), "fixedassets", money(b.get("fixed_construction")),
            "totalassets", money(b.get("totalasset")), "shorttermloan", money(b.get("deposit_bank")), "longtermloan", money(b.get("lta_ccount_pay")),
            "totalcurrentliability", money(r.currentLiabilities), "totalnoncurrentliability", money(b.get("total_liab") - r.currentLiabilities),
            "totalliability", money(b.get("total_liab")), "totalshareholderequity", money(r.equity), "enddate", MarketData.dashed(r.endDate));
        Map<String, Object> flows = obj("netoperatecashflow", money(r.netOperateCash), "netinvestcashflow", money(r.netInvestCash),
            "netfinancecashflow", money(r.netFinanceCash), "cashequivalentincrease", money(r.netOperateCash + r.netInvestCash + r.netFinanceCash));
        return obj("flagArray", Collections.singletonList(obj("AssetsLiabilities", variant, "Profit", variant)),
            "BusinessCircumstance", Collections.singletonList(obj("operatingstatement", s.reviewText())),
            "FinanceStatus", Collections.singletonList(status),
            "Profit" + variant, Collections.singletonList(strings(pr, r)),
            "AssetsLiabilities" + variant, Collections.singletonList(balance),
            "flows", Collections.singletonList(flows));
    }

    /**
     * 200314 balance sheet, 200315 profit statement, 200316 cash flow statement of stock_code
     * for the reports ending between begin_time and end_time (the latest report when none do):
     * the latest at the top level, each in results. Amounts in 10,000 yuan.
     */
    private Map<String, Object> statement(Map<String, String> p, MarketData d) {
        Security s = stock(d, p);
        String no = p.get("funcNo");
        String from = p.containsKey("begin_time") ? p.get("begin_time").replaceAll("[^0-9]", "") : "";
        String to = p.containsKey("end_time") ? p.get("end_time").replaceAll("[^0-9]", "") : "";
        List<Report> chosen = new ArrayList<Report>();
        for (Report r : s.reports) {
            String end = String.valueOf(MarketData.ymd(r.endDate));
            if (end.compareTo(from) >= 0 && (to.isEmpty() || end.compareTo(to) <= 0)) {
                chosen.add(r);
            }
        }
        if (chosen.isEmpty()) {
            chosen.add(s.latestReport());
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Report r : chosen) {
            rows.add(strings("200314".equals(no) ? r.balance : "200315".equals(no) ? r.profit : r.cash, r));
        }
        Map<String, Object> m = new LinkedHashMap<String, Object>(rows.get(rows.size() - 1));
        m.putAll(results(rows));
        return m;
    }

    /** 200200: the whole new-stock calendar (the app pages it), or the entry of applycodeonline. */
    private Map<String, Object> newStockCalendar(Map<String, String> p, MarketData d) {
        String only = p.get("applycodeonline");
        List<Object> rows = new ArrayList<Object>();
        for (Ipo ipo : d.ipos()) {
            if (only != null && !only.equals(ipo.applyCode)) {
                continue;
            }
            double wan = ipo.issueVolume / 1e4;
            LocalDate start = ipo.onlineStart;
            boolean subscribed = start.isBefore(d.today());
            rows.add(obj("innercode", String.valueOf(Math.abs(ipo.applyCode.hashCode())), "market", ipo.market,
                "applycodeonline", ipo.applyCode, "issuenameabbr_online", ipo.name, "issueprice", money(ipo.issuePrice),
                "issuepriceceiling", money(ipo.issuePrice), "issuepricefloor", money(ipo.issuePrice),
                "issuevol", money(wan), "issuevolceiling", money(wan), "issuevolfloor", money(wan),
                "onlineissueplan", money(wan * 0.6), "offlineapplyplan", money(wan * 0.4), "loaccuapplyceiling", money(wan * 0.4),
                "applymaxlp", money(wan * 0.04), "applyminlp", money(ipo.unit() * 100 / 1e4), "applyunitlp", money(ipo.unit() * 10 / 1e4),
                "applyunitonline", String.valueOf(ipo.unit()), "applyfloor_online", String.valueOf(ipo.unit()),
                "applymaxonline", String.valueOf(Math.round(ipo.issueVolume * 0.6 / 1000 / ipo.unit()) * ipo.unit()),
                "initialinfopubldate", MarketData.dashed(d.addTradingDays(start, -8)),
                "bookingstartdatelp", MarketData.dashed(d.addTradingDays(start, -5)), "bookingenddatelp", MarketData.dashed(d.addTradingDays(start, -4)),
                "issuestartdate", MarketData.dashed(d.addTradingDays(start, -5)), "issueenddate", MarketData.dashed(d.addTradingDays(start, 2)),
                "onlinestartdate", MarketData.dashed(start), "onlineenddate", MarketData.dashed(start),
                "listannouncementdate", ipo.listed == null ? "" : MarketData.dashed(d.addTradingDays(ipo.listed, -2)),
                "listdate", ipo.listed == null ? "" : MarketData.dashed(ipo.listed), "flag", ipo.listed == null ? "0" : "1",
                "weightedperatio", money(18 + Math.abs(ipo.applyCode.hashCode()) % 500 / 100.0),
                "validapplyvolonline", subscribed ? money(wan * 0.6 * (900 + Math.abs(ipo.code.hashCode()) % 2000)) : "",
                "ipoproceeds", money(ipo.issuePrice * wan)));
        }
        return results(rows);
    }

    /** Money of today's trades by size: biggest, big, middle, small bought, then the same sold. */
    private static double[] flows(Security s) {
        double[] by = new double[8];
        for (Trade t : s.trades) {
            double amount = t.price * t.volume;
            int size = amount >= 1e6 ? 0 : amount >= 2e5 ? 1 : amount >= 4e4 ? 2 : 3;
            by[(t.buy ? 0 : 4) + size] += amount;
        }
        return by;
    }

    /** 200400: today's money flow of stock_code by order size, in yuan and percent of the day's trading. */
    private Map<String, Object> orderSizes(Map<String, String> p, MarketData d) {
        Security s = stock(d, p);
        double[] by = flows(s);
        double total = 0;
        for (double v : by) {
            total += v;
        }
        String[] names = {"biggest_bill_buy", "big_bill_buy", "middle_bill_buy", "small_bill_buy",
            "biggest_bill_sell", "big_bill_sell", "middle_bill_sell", "small_bill_sell"};
        Map<String, Object> m = obj("stockcode", s.code);
        for (int i = 0; i < names.length; i++) {
            m.put(names[i], money(by[i]));
            m.put(names[i] + "_per", money(total == 0 ? 0 : by[i] / total * 100));
        }
        return results(Collections.singletonList(m));
    }

    /** 200401: stocks by today's net money flow (10,000 yuan); ioType 1 inflow, 0 outflow; sortType 0 descending, 1 ascending. */
    private Map<String, Object> moneyFlow(Map<String, String> p, MarketData d) {
        final Map<Security, Double> net = new HashMap<Security, Double>();
        List<Security> list = new ArrayList<Security>();
        String io = p.get("ioType");
        for (Security s : d.securities(MarketData.STOCK)) {
            double[] by = flows(s);
            double v = (by[0] + by[1] + by[2] + by[3] - by[4] - by[5] - by[6] - by[7]) / 1e4;
            if ("1".equals(io) && v <= 0 || "0".equals(io) && v >= 0) {
                continue;
            }
            net.put(s, v);
            list.add(s);
        }
        final int sign = "1".equals(p.get("sortType")) ? 1 : -1;
        Collections.sort(list, (a, b) -> sign * Double.compare(net.get(a), net.get(b)));
        int rows = number(p, "rowofpage", 10);
        List<Object> out = new ArrayList<Object>();
        for (Security s : page(list, p, "curpage", "rowofpage")) {
            out.add(obj("stockname", s.name, "stockcode", s.code, "market", s.market, "net_money_flow", MarketData.round(net.get(s), 2),
                "now", s.quote.now, "up", s.quote.up, "uppercent", s.quote.uppercent, "stktype", String.valueOf(s.type),
                "curpage", String.valueOf(number(p, "curpage", 1)), "rowofpage", String.valueOf(rows),
                "total_page", String.valueOf((list.size() + rows - 1) / Math.max(1, rows)), "total_rows", String.valueOf(list.size())));
        }
        return results(out);
    }

    private static Map<String, Object> message(String catalog, String msgId, String market, String code, String name, String time, String title) {
        return obj("stockcode", code, "stockcode_name", name, "exchange", market, "datetime", time, "msg_id", msgId, "catalogid", catalog, "title", title);
    }

    /** New-stock subscription reminders: the calendar entries not yet listed. */
    private static List<Object> reminders(MarketData d) {
        List<Object> rows = new ArrayList<Object>();
        for (Ipo ipo : d.ipos()) {
            if (ipo.listed == null) {
                Map<String, Object> m = message("4", "M" + ipo.applyCode, ipo.market, ipo.code, ipo.name,
                    MarketData.dashed(ipo.onlineStart) + " 09:00:00", "新股申购：" + ipo.name);
                m.put("subscribe_code", ipo.applyCode);
                m.put("issue_price", money(ipo.issuePrice));
                m.put("subscribe_date", MarketData.dashed(ipo.onlineStart));
                m.put("subscribe_unit", ipo.unit() + "股");
                rows.add(m);
            }
        }
        return rows;
    }

    /** 802133: the message box list of new-stock subscription reminders. */
    private Map<String, Object> messageList(Map<String, String> p, MarketData d) {
        return results(reminders(d));
    }

    /** 802132: pushed messages: the latest notice of each stock, the subscription reminders, the five latest news. */
    private Map<String, Object> messagePush(Map<String, String> p, MarketData d) {
        List<Object> notices = new ArrayList<Object>();
        List<Article> news = new ArrayList<Article>();
        for (Security s : d.securities(MarketData.STOCK)) {
            Article a = s.notices.get(0);
            notices.add(message("1", a.guid, s.market, s.code, s.name, a.time, a.title));
            news.add(s.news.get(0));
        }
        Collections.sort(news, (a, b) -> b.time.compareTo(a.time));
        List<Object> newsRows = new ArrayList<Object>();
        for (Article a : news.subList(0, Math.min(5, news.size()))) {
            Security s = d.findStock(a.code);
            newsRows.add(message("3", a.guid, s.market, s.code, s.name, a.time, a.title));
        }
        Map<String, Object> m = obj("notice", notices, "market", reminders(d), "news", newsRows);
        m.putAll(results(Collections.emptyList()));
        return m;
    }

    /** Whose watch list: a customer by clientid or a device by hardsn. */
    private static String owner(Map<String, String> p, boolean byClient) {
        return byClient ? "client:" + need(p, "clientid") : "device:" + need(p, "hardsn");
    }

    /** 802301 (by clientid) and 802308 (by hardsn): saves the watch list "stockcode" ("SH|600106|name,..."). */
    private Map<String, Object> saveWatchList(Map<String, String> p, MarketData d) {
        String owner = owner(p, "802301".equals(p.get("funcNo")));
        String codes = p.get("stockcode") == null ? "" : p.get("stockcode");
        watchLists.put(owner, new String[] {codes, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
        return results(Collections.singletonList(obj("stockcode", codes)));
    }

    /** 802300: the saved watch list of clientid or hardsn. */
    private Map<String, Object> readWatchList(Map<String, String> p, MarketData d) {
        String[] saved = watchLists.get(owner(p, p.get("clientid") != null && !p.get("clientid").isEmpty()));
        return results(Collections.singletonList(obj("stockcode", saved == null ? "" : saved[0], "fundcode", "",
            "chancel", "1", "createtime", saved == null ? "" : saved[1])));
    }

    /** 901910: the version on offer; the app compares versionsn with its version code. */
    private Map<String, Object> version(Map<String, String> p, MarketData d) {
        String v = servedVersion;
        return results(Collections.singletonList(obj("versionsn", v, "download_url", "/download/invest_ha_" + v + ".apk",
            "update_flag", servedUpdateFlag, "description", "新版本 " + v + "：<br/>1. 行情与资讯数据更新<br/>2. 问题修复")));
    }

    /** 901911: the announcement: the main indices at the close and today's biggest risers. */
    private Map<String, Object> announcement(Map<String, String> p, MarketData d) {
        StringBuilder sb = new StringBuilder();
        for (Security s : d.securities(MarketData.INDEX)) {
            sb.append(s.name).append("收报").append(String.format("%.2f", s.quote.now)).append("点，涨跌幅")
                .append(String.format("%.2f", s.quote.uppercent * 100)).append("%；");
        }
        List<Security> stocks = d.securities(MarketData.STOCK);
        Collections.sort(stocks, (a, b) -> Double.compare(b.quote.uppercent, a.quote.uppercent));
        sb.append("涨幅居前：");
        for (Security s : stocks.subList(0, 3)) {
            sb.append(s.name).append(String.format("(%+.2f%%) ", s.quote.uppercent * 100));
        }
        return results(Collections.singletonList(obj("title", "市场快讯（" + MarketData.dashed(d.today()) + "）", "content", sb.toString().trim())));
    }

    // ------------------------------------------------------------------ JSON and PNG

    static String json(Object value) {
        StringBuilder sb = new StringBuilder();
        json(sb, value);
        return sb.toString();
    }

    private static void json(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Double || v instanceof Float) {
            double x = ((Number) v).doubleValue();
            sb.append(Double.isNaN(x) || Double.isInfinite(x) ? "0" : BigDecimal.valueOf(x).stripTrailingZeros().toPlainString());
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(first ? "" : ",");
                first = false;
                json(sb, String.valueOf(e.getKey()));
                sb.append(':');
                json(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            boolean first = true;
            for (Object o : (List<?>) v) {
                sb.append(first ? "" : ",");
                first = false;
                json(sb, o);
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    sb.append('\\').append(c);
                } else if (c < 0x20) {
                    sb.append(String.format("\\u%04x", (int) c));
                } else {
                    sb.append(c);
                }
            }
            sb.append('"');
        }
    }

    /** A PNG of one colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        DeflaterOutputStream deflate = new DeflaterOutputStream(pixels);
        for (int y = 0; y < height; y++) {
            deflate.write(0);
            for (int x = 0; x < width; x++) {
                deflate.write(rgb >> 16 & 0xFF);
                deflate.write(rgb >> 8 & 0xFF);
                deflate.write(rgb & 0xFF);
            }
        }
        deflate.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        o.writeInt(data.length);
        o.write(name);
        o.write(data);
        o.writeInt((int) crc.getValue());
    }
}

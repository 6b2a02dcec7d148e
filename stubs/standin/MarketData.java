/*
 * Builds one deterministic market from the fixed tables and answers queries on it; get() keeps the
 * built set in a static field and rebuilds it only when the clock's latest weekday changes. The
 * constructor's order matters. It lays out the calendar of 480 weekdays first. Each Security then
 * generates its bars, minute ticks, trades, reports, holders and quote from Random instances
 * seeded by its code and market. Sectors average member quotes, which must already exist. Ipo rows
 * find their listing day through find(). Articles come last, because the F10 texts read sector
 * quotes and reports, and each article is indexed by guid for article().
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in market data set. The app talks to a quote server, an info server and a price push
 * server that can't be had; their stand-ins in this package (QuoteServer for HTTP, a push server
 * on port 18090) compute every answer from this one invented market: Shanghai and Shenzhen
 * stocks, indices, bonds, a few Hong Kong stocks, sectors, new stocks, daily bars and minute
 * ticks, trades, order books, dividends, company texts, statements, news and notices.
 * <p>
 * Everything is generated from fixed seeds, so the values are the same on every run; only the
 * dates move with the calendar: "today" is the latest weekday, a full trading day (its 240
 * minute ticks run 09:31-11:30 and 13:01-15:00, minute numbers counted from midnight).
 * Units: prices in yuan, volumes in shares, amounts in yuan, ratios as fractions; statement
 * amounts in units of 10,000 yuan.
 * <p>
 * Security types as the app uses them: 0 Shanghai A, 1 Shenzhen A, 2 SME board, 9 ChiNext
 * (stocks); 7 Shanghai index, 15 Shenzhen index; 12 government bond, 13 corporate bond,
 * 19 convertible bond, 20 repo (bonds); -2 Hong Kong.
 */
public final class MarketData {

    public static final String STOCK = "stock", INDEX = "index", BOND = "bond", HK = "hk";

    /** Trading days held, ending today. */
    static final int DAYS = 480;
    /** Days at the end that are built from minute ticks (five-day chart). */
    static final int MINUTE_DAYS = 5;

    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter DASHED = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** market, code, name, pinyin, type, sector or bond class, base price, total and float shares (1e8), yearly revenue (1e8 yuan), days listed (0 = long). */
    private static final String[][] SECURITIES = {
        {"SH", "600106", "青岚银行", "QLYH", "0", "BK0001", "7.85", "180", "150", "620", "0"},
        {"SH", "600233", "华岳钢铁", "HYGT", "0", "BK0002", "4.12", "62", "55", "410", "0"},
        {"SH", "600377", "东澜航运", "DLHY", "0", "BK0008", "6.37", "33", "33", "95", "0"},
        {"SH", "600652", "金穗食品", "JSSP", "0", "BK0009", "23.60", "12", "10.5", "88", "0"},
        {"SH", "601798", "远帆电力", "YFDL", "0", "BK0006", "5.48", "96", "80", "260", "0"},
        {"SH", "603108", "云栖科技", "YQKJ", "0", "BK0003", "14.20", "1.6", "0.4", "9.5", "12"},
        {"SZ", "000158", "鸿景地产", "HJDC", "1", "BK0005", "9.05", "45", "44", "150", "0"},
        {"SZ", "000716", "松石医药", "SSYY", "1", "BK0004", "18.75", "8.2", "7.9", "36", "0"},
        {"SZ", "002240", "锦程电子", "JCDZ", "2", "BK0003", "12.34", "5.6", "4.1", "28", "0"},
        {"SZ", "002569", "启明化工", "QMHG", "2", "BK0007", "8.90", "7.3", "6.0", "42", "0"},
        {"SZ", "300072", "星途软件", "XTRJ", "9", "BK0003", "27.50", "3.2", "2.3", "11", "0"},
        {"SZ", "300346", "蓝湾新能", "LWXN", "9", "BK0006", "16.10", "4.4", "3.1", "19", "0"},
        {"SZ", "300612", "霁光材料", "JGCL", "9", "BK0007", "11.62", "1.0", "0.25", "4.8", "7"},
        {"SZ", "000001", "鹭洲银行", "LZYH", "1", "BK0001", "11.20", "194", "194", "1640", "0"},
        {"SH", "000001", "上证指数", "SZZS", "7", "", "3215.40", "0", "0", "0", "0"},
        {"SH", "000300", "沪深300", "HS300", "7", "", "3780.20", "0", "0", "0", "0"},
        {"SZ", "399001", "深证成指", "SZCZ", "15", "", "10530.60", "0", "0", "0", "0"},
        {"SZ", "399005", "中小板指", "ZXBZ", "15", "", "6840.10", "0", "0", "0", "0"},
        {"SZ", "399006", "创业板指", "CYBZ", "15", "", "2120.80", "0", "0", "0", "0"},
        {"SH", "019539", "国债1539", "GZ1539", "12", "21", "101.250", "0", "0", "0", "0"},
        {"SZ", "101619", "国债1619", "GZ1619", "12", "21", "100.620", "0", "0", "0", "0"},
        {"SH", "122345", "15华岳债", "15HYZ", "13", "22", "102.300", "0", "0", "0", "0"},
        {"SZ", "112233", "16松石01", "16SS01", "13", "22", "99.850", "0", "0", "0", "0"},
        {"SH", "113512", "青岚转债", "QLZZ", "19", "23", "118.400", "0", "0", "0", "0"},
        {"SZ", "128031", "锦程转债", "JCZZ", "19", "23", "126.150", "0", "0", "0", "0"},
        {"SH", "204001", "GC001", "GC001", "20", "24", "2.650", "0", "0", "0", "0"},
        {"SZ", "131810", "R-001", "R001", "20", "24", "2.480", "0", "0", "0", "0"},
        {"HK", "01928", "港湾置业", "GWZY", "-2", "", "18.240", "0", "0", "0", "0"},
        {"HK", "02319", "南洋电讯", "NYDX", "-2", "", "6.850", "0", "0", "0", "0"},
        {"HK", "03606", "东岭汽车", "DLQC", "-2", "", "42.300", "0", "0", "0", "0"},
    };

    /** code, name, main business. */
    private static final String[][] SECTORS = {
        {"BK0001", "银行", "吸收公众存款、发放贷款、办理结算及其他商业银行业务"},
        {"BK0002", "钢铁", "钢铁冶炼、钢材轧制及钢铁产品的销售"},
        {"BK0003", "电子信息", "电子元器件、通信设备及软件产品的研发、生产与销售"},
        {"BK0004", "医药", "化学药、中成药及医疗器械的研发、生产与销售"},
        {"BK0005", "房地产", "房地产开发经营、物业管理及商业地产运营"},
        {"BK0006", "新能源", "风电、光伏及储能项目的投资、建设与运营"},
        {"BK0007", "化工", "基础化工原料及精细化工产品的生产与销售"},
        {"BK0008", "交通运输", "沿海及远洋货物运输、港口装卸与物流服务"},
        {"BK0009", "食品饮料", "乳制品、饮料及休闲食品的生产与销售"},
    };

    /** market, code, online apply code, name, issue price, issue volume (1e4 shares), online start in trading days from today (listed ones: from their listing). */
    private static final String[][] IPOS = {
        {"SH", "603108", "732108", "云栖科技", "14.20", "4000", "-8"},
        {"SZ", "300612", "300612", "霁光材料", "11.62", "2500", "-8"},
        {"SH", "603189", "732189", "澄湖股份", "9.87", "4000", "0"},
        {"SZ", "002781", "002781", "峻岭电气", "15.32", "2500", "2"},
        {"SZ", "300655", "300655", "晨曦生物", "21.06", "1800", "-2"},
    };

    private static final String[] CITIES = {"杭州", "南京", "成都", "武汉", "青岛", "厦门", "长沙", "苏州", "合肥", "西安", "宁波", "福州", "昆明"};
    private static final String[] AREA_CODES = {"571", "25", "28", "27", "532", "592", "731", "512", "551", "29", "574", "591", "871"};
    private static final String[] ROADS = {"望江", "春晖", "文昌", "锦绣", "滨河", "松涛", "云海", "青石"};
    private static final String[] PEOPLE = {"周立衡", "陈启明", "王嘉禾", "李沐阳", "赵文澜", "孙景行", "吴思远", "郑怀瑾", "钱永康", "冯书岳", "何子川", "吕静安", "高鹏程"};
    private static final String[] HOLDERS = {"盛禾资本管理有限公司", "北辰创业投资有限公司", "恒川养老保险组合", "鼎元投资管理有限公司",
        "泰和证券投资基金", "长垣信托计划一号", "华源人寿保险股份有限公司-传统产品", "瑞丰成长混合型基金", "中诚资产管理计划", "远景价值精选基金"};
    private static final String[] SOURCES = {"证券时报网", "财经日报", "市场观察", "金融导报"};

    /** Balance sheet items: key, share of total assets for a bank, for another company, current item flag. */
    private static final Object[][] BALANCE_ASSETS = {
        {"cash_depositinc_bank", .08, .12, true}, {"settlement_provision", .01, 0d, true}, {"precious_metal", .005, 0d, true},
        {"deposit_in_other_bank", .04, 0d, true}, {"derifina_asset", .005, 0d, true}, {"tradfina_asset", .03, .02, true},
        {"purchased_resell_fina_asset", .03, 0d, true}, {"account_rec", .01, .15, true}, {"advance_tosupplier", .002, .04, true},
        {"interest_rec", .005, 0d, true}, {"loan_advance", .5, 0d, false}, {"avai_sale_fina_asset", .12, .03, false},
        {"held_maturity_inv", .1, .02, false}, {"other_rec", .004, .03, true}, {"lta_ccount_rec", 0d, .01, false},
        {"lte_quity_in", .004, .06, false}, {"inv_property", .001, .02, false}, {"fixed_construction", .012, .35, false},
        {"liquidation_fixed_asset", 0d, .002, false}, {"intangible_asset", .002, .06, false}, {"good_will", 0d, .02, false},
        {"ltdeferred_asset", .001, .01, false}, {"deferred_income", .023, .06, false},
    };
    private static final Object[][] BALANCE_LIABILITIES = {
        {"borrowing_from_cbank", .02, 0d, true}, {"depositin_other_bank", .1, 0d, true}, {"deposit_bank", .02, .08, true},
        {"deri_finaliab", .004, 0d, true}, {"trad_finaliab", .002, 0d, true}, {"sold_fina_asset", .03, 0d, true},
        {"client_deposit", .68, 0d, true}, {"accrued_expense", .001, .01, true}, {"payrollpay", .003, .02, true},
        {"taxpay", .002, .015, true}, {"interest_payable", .01, .005, true}, {"account_pay", .003, .14, true},
        {"special_pay", 0d, .005, false}, {"dividendpay", .0005, .003, true}, {"other_account_pay", .004, .04, true},
        {"anticipation_liab", .0005, .005, false}, {"lta_ccount_pay", 0d, .12, false}, {"bond_pay", .04, .06, false},
        {"deferred_tax_liab", .0003, .004, false}, {"other_liab", .01, .03, false},
    };
    /** Cash flow items: key, share of revenue for a bank, for another company; sign gives inflow or outflow, section o/i/f. */
    private static final Object[][] CASH_FLOWS = {
        {"loan_advance", -.3, 0d, "o"}, {"borrowing_from_cbank", .02, 0d, "o"}, {"trade_and_other_financial", .05, 0d, "o"},
        {"comnission_interest", .9, 0d, "o"}, {"exchange_gain", .005, .001, "o"}, {"other_nono", .01, .02, "o"},
        {"precious_metal", .001, 0d, "o"}, {"crsgstoor", 0d, 1.05, "o"}, {"other_liab", .02, .01, "o"},
        {"deposit_cash", .4, 0d, "o"}, {"other_deposit_cash", .02, 0d, "o"}, {"fund_lending", .03, 0d, "o"},
        {"commission_interest", .85, 0d, "o"}, {"interest_payment", -.3, -.01, "o"}, {"commission", -.02, 0d, "o"},
        {"payroll_pay", -.12, -.1, "o"}, {"tax_pay", -.08, -.06, "o"}, {"oper_expense", -.05, -.05, "o"},
        {"metal_cash", -.001, 0d, "o"}, {"crsgs_oper", 0d, -.7, "o"}, {"inv_income", .02, .01, "i"},
        {"intangible_other_fixed", .002, .005, "i"}, {"lte_quity_inv", .01, .01, "i"}, {"construction_progress", -.02, -.12, "i"},
        {"fina_cost", -.01, -.015, "f"}, {"fair_valgain", .003, .002, "f"}, {"exchange_losses", -.001, -.001, "f"},
    };

    private final LocalDate today;
    private final List<LocalDate> calendar = new ArrayList<LocalDate>();
    private final Map<String, Security> byKey = new LinkedHashMap<String, Security>();
    private final List<Sector> sectors = new ArrayList<Sector>();
    private final List<Ipo> ipos = new ArrayList<Ipo>();
    private final Map<String, Article> articles = new LinkedHashMap<String, Article>();

    private static MarketData shared;
    static volatile Clock clock = Clock.systemDefaultZone();

    /** Sets the clock that gives the stand-in its day and its server time (the system's by default). */
    public static void setClock(Clock c) {
        clock = c;
    }

    /** The data set for the current trading day, built once a day. */
    public static synchronized MarketData get() {
        LocalDate day = tradingDay(LocalDate.now(clock));
        if (shared == null || !shared.today.equals(day)) {
            shared = new MarketData(day);
        }
        return shared;
    }

    /** Latest weekday on or before the given date. */
    public static LocalDate tradingDay(LocalDate date) {
        LocalDate d = date;
        while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
            d = d.minusDays(1);
        }
        return d;
    }

    public MarketData(LocalDate today) {
        this.today = tradingDay(today);
        LocalDate d = this.today;
        while (calendar.size() < DAYS) {
            calendar.add(0, d);
            d = tradingDay(d.minusDays(1));
        }
        for (int i = 0; i < SECURITIES.length; i++) {
            Security s = new Security(SECURITIES[i], i);
            byKey.put(s.key(), s);
        }
        for (String[] row : SECTORS) {
            Sector sector = new Sector(row);
            for (Security s : byKey.values()) {
                if (sector.code.equals(s.group)) {
                    sector.members.add(s);
                }
            }
            sector.build();
            sectors.add(sector);
        }
        for (String[] row : IPOS) {
            ipos.add(new Ipo(row));
        }
        for (Security s : byKey.values()) {
            if (STOCK.equals(s.kind)) {
                s.writeArticles();
            }
        }
    }

    // ------------------------------------------------------------------ queries

    public LocalDate today() {
        return today;
    }

    /** Trading days held, oldest first; the last is today. */
    public List<LocalDate> tradingDays() {
        return Collections.unmodifiableList(calendar);
    }

    /** Every security: stocks, indices, bonds and the Hong Kong stocks. */
    public List<Security> securities() {
        return new ArrayList<Security>(byKey.values());
    }

    /** Securities of the given kinds (STOCK, INDEX, BOND, HK). */
    public List<Security> securities(String... kinds) {
        List<Security> list = new ArrayList<Security>();
        for (Security s : byKey.values()) {
            for (String kind : kinds) {
                if (kind.equals(s.kind)) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    /** A security by "market:code" (e.g. "SH:600106"), or null. */
    public Security find(String key) {
        return key == null ? null : byKey.get(key.trim().toUpperCase());
    }

    public Security find(String market, String code) {
        return market == null || code == null ? null : find(market + ":" + code);
    }

    /** A stock by its code alone, or null (the info server's requests carry no market). */
    public Security findStock(String code) {
        for (Security s : byKey.values()) {
            if (STOCK.equals(s.kind) && s.code.equals(code)) {
                return s;
            }
        }
        return null;
    }

    public List<Sector> sectors() {
        return Collections.unmodifiableList(sectors);
    }

    public Sector sector(String code) {
        for (Sector s : sectors) {
            if (s.code.equals(code)) {
                return s;
            }
        }
        return null;
    }

    /** The new-stock calendar, latest subscription first. */
    public List<Ipo> ipos() {
        List<Ipo> list = new ArrayList<Ipo>(ipos);
        Collections.sort(list, (a, b) -> b.onlineStart.compareTo(a.onlineStart));
        return list;
    }

    /** Stocks listed within the last 60 trading days. */
    public List<Security> newStocks() {
        List<Security> list = new ArrayList<Security>();
        for (Security s : securities(STOCK)) {
            if (s.listedAgo > 0 && s.listedAgo <= 60) {
                list.add(s);
            }
        }
        return list;
    }

    /** A news item, notice or F10 article by guid, or null. */
    public Article article(String guid) {
        return articles.get(guid);
    }

    // ------------------------------------------------------------------ helpers

    public static int ymd(LocalDate d) {
        return Integer.parseInt(d.format(YMD));
    }

    public static String dashed(LocalDate d) {
        return d.format(DASHED);
    }

    static double round(double v, int decimals) {
        return BigDecimal.valueOf(v).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    /** Minute of day of the i-th tick (0..239): 571..690 in the morning, 781..900 after noon. */
    public static int minuteOf(int i) {
        return i < 120 ? 571 + i : 781 + (i - 120);
    }

    LocalDate addTradingDays(LocalDate from, int n) {
        LocalDate d = from;
        for (int i = 0; i < Math.abs(n); i++) {
            d = n > 0 ? d.plusDays(1) : d.minusDays(1);
            while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) {
                d = n > 0 ? d.plusDays(1) : d.minusDays(1);
            }
        }
        return d;
    }

    private static String sectorField(String code, int field) {
        for (String[] row : SECTORS) {
            if (row[0].equals(code)) {
                return row[field];
            }
        }
        return "";
    }

    private static String pct(double fraction) {
        return String.format("%.2f", fraction * 100);
    }

    private static String yi(double yuan) {
        return String.format("%.2f", yuan / 1e8);
    }

    // ------------------------------------------------------------------ data types

    /** Today's values of an instrument. */
    public static final class Quote {
        public double now, open, high, low, yesterday, avg;
        public long volume;
        public double amount;
        /** Change and change ratio (fraction), amplitude (fraction), turnover (fraction of float shares). */
        public double up, uppercent, amplitude, turnover;
        public double pe, netAssetPerShare, totalValue, floatValue, volumeRatio;
        /** Volume traded at the bid (sells) and at the ask (buys). */
        public long inside, outside;
        /** Last trade's volume. */
        public long lastVolume;
        /** Order book, level 1 first; zero where a side is empty. */
        public final double[] buy = new double[5], sell = new double[5];
        public final long[] buyVolume = new long[5], sellVolume = new long[5];
    }

    /** One bar; prices in yuan. */
    public static final class Bar {
        public final int date;
        public final double open, high, low, close;
        public final long volume;
        public final double amount;

        Bar(int date, double open, double high, double low, double close, long volume, double amount) {
            this.date = date;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
            this.amount = amount;
        }
    }

    /** One minute of a day: close price, running average price, volume and amount of the minute. */
    public static final class Tick {
        public final int date, minute;
        public final double price, avg, yesterday;
        public final long volume;
        public final double amount;

        Tick(int date, int minute, double price, double avg, double yesterday, long volume, double amount) {
            this.date = date;
            this.minute = minute;
            this.price = price;
            this.avg = avg;
            this.yesterday = yesterday;
            this.volume = volume;
            this.amount = amount;
        }
    }

    /** One trade of today; buy is true when it hit the ask. */
    public static final class Trade {
        public final int minute;
        public final double price;
        public final long volume;
        public final boolean buy;

        Trade(int minute, double price, long volume, boolean buy) {
            this.minute = minute;
            this.price = price;
            this.volume = volume;
            this.buy = buy;
        }
    }

    /** An ex-rights day: bonus shares, rights shares per 10 shares, rights price, cash dividend per 10 shares. */
    public static final class Dividend {
        public final int date;
        public final double give, ration, rationPrice, bonus;

        Dividend(int date, double give, double ration, double rationPrice, double bonus) {
            this.date = date;
            this.give = give;
            this.ration = ration;
            this.rationPrice = rationPrice;
            this.bonus = bonus;
        }

        /** The ex-rights reference price from the close before. */
        public double reference(double close) {
            return (close - bonus / 10 + rationPrice * ration / 10) / (1 + give / 10 + ration / 10);
        }

        public String plan() {
            StringBuilder sb = new StringBuilder("10");
            if (give > 0) {
                sb.append("送").append(fmt(give)).append("股");
            }
            if (ration > 0) {
                sb.append("配").append(fmt(ration)).append("股(配股价").append(fmt(rationPrice)).append("元)");
            }
            if (bonus > 0) {
                sb.append("派").append(fmt(bonus)).append("元(含税)");
            }
            return sb.toString();
        }

        private static String fmt(double v) {
            return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
        }
    }

    /** A news item, notice or F10 article. */
    public static final class Article {
        public final String guid, kind, code, title, source, author, time, content;

        Article(String guid, String kind, String code, String title, String source, String author, String time, String content) {
            this.guid = guid;
            this.kind = kind;
            this.code = code;
            this.title = title;
            this.source = source;
            this.author = author;
            this.time = time;
            this.content = content;
        }
    }

    /** A report period: statement items by key, amounts in 10,000 yuan. */
    public static final class Report {
        public final LocalDate endDate, publishDate;
        public final Map<String, Double> balance = new LinkedHashMap<String, Double>();
        public final Map<String, Double> profit = new LinkedHashMap<String, Double>();
        public final Map<String, Double> cash = new LinkedHashMap<String, Double>();
        public double currentAssets, currentLiabilities, equity, netOperateCash, netInvestCash, netFinanceCash;

        Report(LocalDate endDate) {
            this.endDate = endDate;
            this.publishDate = endDate.plusDays(28);
        }
    }

    /** One of the ten largest holders. */
    public static final class Holder {
        public final String name;
        public final long shares;
        public final double fraction;

        Holder(String name, long shares, double fraction) {
            this.name = name;
            this.shares = shares;
            this.fraction = fraction;
        }
    }

    /** What the quote lists show of a row: a security or a sector. */
    public abstract static class Instrument {
        public final String market, code, name, pinyin;
        public final int type;
        public final Quote quote = new Quote();

        Instrument(String market, String code, String name, String pinyin, int type) {
            this.market = market;
            this.code = code;
            this.name = name;
            this.pinyin = pinyin;
            this.type = type;
        }

        public String key() {
            return market + ":" + code;
        }
    }

    /** A sector: its quote is the average move of its members on an index based at 1000. */
    public final class Sector extends Instrument {
        public final List<Security> members = new ArrayList<Security>();
        public final String business;

        Sector(String[] row) {
            super("BK", row[0], row[1], "", 16);
            this.business = row[2];
        }

        void build() {
            Quote q = quote;
            q.yesterday = 1000;
            for (Security s : members) {
                Quote m = s.quote;
                q.open += 1000 * m.open / m.yesterday / members.size();
                q.high += 1000 * m.high / m.yesterday / members.size();
                q.low += 1000 * m.low / m.yesterday / members.size();
                q.now += 1000 * m.now / m.yesterday / members.size();
                q.volume += m.volume;
                q.amount += m.amount;
                q.turnover += m.turnover / members.size();
            }
            q.open = round(q.open, 2);
            q.high = round(q.high, 2);
            q.low = round(q.low, 2);
            q.now = round(q.now, 2);
            q.up = round(q.now - q.yesterday, 2);
            q.uppercent = round(q.up / q.yesterday, 4);
            q.amplitude = round((q.high - q.low) / q.yesterday, 4);
        }

        /** The member that rose most today. */
        public Security leader() {
            Security best = members.get(0);
            for (Security s : members) {
                if (s.quote.uppercent > best.quote.uppercent) {
                    best = s;
                }
            }
            return best;
        }
    }

    /** A security with its history, today's ticks and trades, and (stocks) its company data. */
    public final class Security extends Instrument {
        public final String kind;
        /** Sector code of a stock, bond class (21 government, 22 corporate, 23 convertible, 24 repo) of a bond. */
        public final String group;
        public final long totalShares, floatShares;
        /** Trading days since listing; 0 for securities listed before the data set starts. */
        public final int listedAgo;
        final double base, revenue;
        final int index;
        final long seed;

        public final List<Bar> days = new ArrayList<Bar>();
        /** Minute ticks of the last five days, oldest first; the last 240 are today's. */
        public final List<Tick> fiveDayTicks = new ArrayList<Tick>();
        public final List<Trade> trades = new ArrayList<Trade>();
        public final List<Dividend> dividends = new ArrayList<Dividend>();
        public final List<Report> reports = new ArrayList<Report>();
        public final List<Holder> holders = new ArrayList<Holder>();
        public final List<Article> news = new ArrayList<Article>();
        public final List<Article> notices = new ArrayList<Article>();
        public final List<Article> f10 = new ArrayList<Article>();
        public long holderCount;

        Security(String[] row, int index) {
            super(row[0], row[1], row[2], row[3], Integer.parseInt(row[4]));
            this.index = index;
            this.group = row[5];
            this.base = Double.parseDouble(row[6]);
            this.totalShares = Math.round(Double.parseDouble(row[7]) * 1e8);
            this.floatShares = Math.round(Double.parseDouble(row[8]) * 1e8);
            this.revenue = Double.parseDouble(row[9]) * 1e8;
            this.listedAgo = Integer.parseInt(row[10]);
            this.kind = type == 7 || type == 15 ? INDEX : type == -2 ? HK : type >= 12 ? BOND : STOCK;
            this.seed = code.hashCode() * 31L + market.hashCode();
            generate();
            if (STOCK.equals(kind)) {
                buildReports();
                buildHolders();
            }
            buildQuote();
        }

        /** Decimals of a price: 3 for bonds and Hong Kong stocks, else 2. */
        public int decimals() {
            return BOND.equals(kind) || HK.equals(kind) ? 3 : 2;
        }

        /** What the K-line answer multiplies prices by (the app divides by the same for these types). */
        public int priceScale() {
            return "-2:0:1:2:6:9:7:14:15:18".contains(String.valueOf(type)) ? 100 : 1000;
        }

        double tick() {
            return decimals() == 3 ? 0.001 : 0.01;
        }

        /** Today's minute ticks (240). */
        public List<Tick> minutes() {
            return fiveDayTicks.subList(fiveDayTicks.size() - 240, fiveDayTicks.size());
        }

        /** Bars of "day", "week" or "month", oldest first; week and month bars are built from the days. */
        public List<Bar> bars(String period) {
            if ("day".equals(period)) {
                return days;
            }
            List<Bar> out = new ArrayList<Bar>();
            List<Bar> group = new ArrayList<Bar>();
            int current = -1;
            for (Bar b : days) {
                LocalDate d = LocalDate.parse(String.valueOf(b.date), YMD);
                int id = "week".equals(period) ? d.get(IsoFields.WEEK_BASED_YEAR) * 100 + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                    : d.getYear() * 100 + d.getMonthValue();
                if (id != current && !group.isEmpty()) {
                    out.add(merge(group));
                    group.clear();
                }
                current = id;
                group.add(b);
            }
            if (!group.isEmpty()) {
                out.add(merge(group));
            }
            return out;
        }

        private Bar merge(List<Bar> group) {
            double high = 0, low = Double.MAX_VALUE, amount = 0;
            long volume = 0;
            for (Bar b : group) {
                high = Math.max(high, b.high);
                low = Math.min(low, b.low);
                volume += b.volume;
                amount += b.amount;
            }
            Bar last = group.get(group.size() - 1);
            return new Bar(last.date, group.get(0).open, high, low, last.close, volume, amount);
        }

        public Report latestReport() {
            return reports.isEmpty() ? null : reports.get(reports.size() - 1);
        }

        /** The profile's listing date. */
        public LocalDate listedDate() {
            return listedAgo > 0 ? calendar.get(DAYS - 1 - listedAgo) : LocalDate.of(today.getYear() - 3 - (int) (Math.abs(seed) % 15), 1 + index % 12, 1 + index % 28);
        }

        public String city() {
            return CITIES[index % CITIES.length];
        }

        public String sectorName() {
            return sectorField(group, 1);
        }

        public String business() {
            return sectorField(group, 2);
        }

        private double clamp(double price, double prev, double limit) {
            double p = price;
            if (limit > 0) {
                p = Math.min(p, prev * (1 + limit));
                p = Math.max(p, prev * (1 - limit));
            }
            return round(Math.max(p, tick()), decimals());
        }

        private long lots(double shares) {
            int lot = BOND.equals(kind) ? 10 : 100;
            return Math.max(lot, Math.round(shares / lot) * lot);
        }

        private void generate() {
            Random rnd = new Random(seed);
            double sigma = INDEX.equals(kind) ? 0.011 : BOND.equals(kind) ? (type == 19 ? 0.012 : type == 20 ? 0.04 : 0.002) : 0.022;
            double baseVolume = STOCK.equals(kind) ? floatShares * (0.006 + Math.abs(seed) % 20 * 0.001)
                : INDEX.equals(kind) ? 1.5e10 : BOND.equals(kind) ? 3e5 : 2e7;
            int first = listedAgo > 0 ? DAYS - 1 - listedAgo : 0;
            int[] dividendDays = STOCK.equals(kind) && listedAgo == 0
                ? new int[] {DAYS - 1 - (320 + (int) (Math.abs(seed) % 30)), DAYS - 1 - (70 + (int) (Math.abs(seed) % 30))} : new int[0];
            double prev = base;
            double anchor = base;
            for (int i = first; i < DAYS; i++) {
                int date = ymd(calendar.get(i));
                for (int k = 0; k < dividendDays.length; k++) {
                    if (dividendDays[k] == i) {
                        double reference = round(exRights(date, prev, k).reference(prev), decimals());
                        anchor = anchor * reference / prev;
                        prev = reference;
                    }
                }
                double pull = 0.02 * Math.log(anchor / prev);
                boolean listing = listedAgo > 0 && i == first;
                double limit = !STOCK.equals(kind) ? 0 : listing ? 0.44 : 0.10;
                double open = listing ? round(base * 1.2, 2) : clamp(prev * (1 + rnd.nextGaussian() * sigma * 0.3), prev, limit);
                Bar bar;
                if (i >= DAYS - MINUTE_DAYS) {
                    bar = minuteDay(rnd, date, prev, open, sigma, pull, limit, baseVolume, i == DAYS - 1);
                } else {
                    double close = listing ? round(base * 1.44, 2) : clamp(prev * (1 + rnd.nextGaussian() * sigma + pull), prev, limit);
                    double high = clamp(Math.max(open, close) * (1 + Math.abs(rnd.nextGaussian()) * sigma * 0.4), prev, limit);
                    double low = clamp(Math.min(open, close) * (1 - Math.abs(rnd.nextGaussian()) * sigma * 0.4), prev, limit);
                    long volume = lots(baseVolume * Math.exp(rnd.nextGaussian() * 0.35) * (1 + 4 * Math.abs(close / prev - 1)));
                    bar = new Bar(date, open, high, low, close, volume, Math.round(volume * perShare((open + high + low + close) / 4)));
                }
                days.add(bar);
                prev = bar.close;
            }
        }

        /** Ex-rights event k of two: cash only for banks, else bonus shares with cash, or a rights issue with cash. */
        private Dividend exRights(int date, double close, int k) {
            int plan = "BK0001".equals(group) ? 0 : (index + k) % 3;
            double bonus = round(close * 0.2 * (0.5 + Math.abs(seed % 7) / 10.0), 2);
            Dividend d = plan == 0 ? new Dividend(date, 0, 0, 0, bonus)
                : plan == 1 ? new Dividend(date, 3, 0, 0, round(bonus / 2, 2))
                : new Dividend(date, 0, 2, round(close * 0.7, 2), round(bonus / 2, 2));
            dividends.add(d);
            return d;
        }

        /** What a share traded at: the price, or for an index a typical share price that moves with it. */
        private double perShare(double price) {
            return INDEX.equals(kind) ? price / base * 12 : price;
        }

        private Bar minuteDay(Random rnd, int date, double prev, double open, double sigma, double pull, double limit, double baseVolume, boolean today) {
            double p = open, high = open, low = open, sumPrice = 0, amount = 0;
            long volume = 0;
            Random tradeRnd = new Random(seed + 1);
            for (int m = 0; m < 240; m++) {
                double last = p;
                p = clamp(p * (1 + rnd.nextGaussian() * sigma / Math.sqrt(240) * 1.3 + pull / 240), prev, limit);
                double profile = 0.7 + 0.9 * Math.exp(-m / 25.0) + 0.6 * Math.exp(-(239 - m) / 30.0);
                long v = lots(baseVolume / 240 * profile * Math.exp(rnd.nextGaussian() * 0.3));
                volume += v;
                amount += v * perShare(p);
                sumPrice += p;
                high = Math.max(high, p);
                low = Math.min(low, p);
                double avg = INDEX.equals(kind) ? sumPrice / (m + 1) : amount / volume;
                fiveDayTicks.add(new Tick(date, minuteOf(m), p, round(avg, 3), prev, v, Math.round(v * perShare(p))));
                if (today) {
                    splitTrades(tradeRnd, minuteOf(m), p, last, v);
                }
            }
            return new Bar(date, open, high, low, p, volume, Math.round(amount));
        }

        /** Splits a minute's volume into one to five trades of very different sizes; a trade above the price before is a buy. */
        private void splitTrades(Random rnd, int minute, double price, double before, long volume) {
            int count = 1 + rnd.nextInt(5);
            double[] weights = new double[count];
            double total = 0;
            for (int k = 0; k < count; k++) {
                weights[k] = Math.exp(rnd.nextGaussian() * 1.5);
                total += weights[k];
            }
            long left = volume;
            for (int k = 0; k < count && left > 0; k++) {
                long v = k == count - 1 ? left : Math.min(left, lots(volume * weights[k] / total));
                left -= v;
                double px = round(Math.max(tick(), price + (rnd.nextInt(3) - 1) * tick()), decimals());
                boolean buy = px > before || (px == before && rnd.nextBoolean());
                trades.add(new Trade(minute, px, v, buy));
                before = px;
            }
        }

        private void buildQuote() {
            Quote q = quote;
            Bar todayBar = days.get(days.size() - 1);
            q.yesterday = days.size() > 1 ? days.get(days.size() - 2).close : base;
            q.open = todayBar.open;
            q.high = todayBar.high;
            q.low = todayBar.low;
            q.now = todayBar.close;
            q.volume = todayBar.volume;
            q.amount = todayBar.amount;
            q.avg = fiveDayTicks.get(fiveDayTicks.size() - 1).avg;
            q.up = round(q.now - q.yesterday, decimals());
            q.uppercent = round(q.up / q.yesterday, 4);
            q.amplitude = round((q.high - q.low) / q.yesterday, 4);
            double before = 0;
            int n = Math.min(5, days.size() - 1);
            for (int i = days.size() - 1 - n; i < days.size() - 1; i++) {
                before += days.get(i).volume / (double) n;
            }
            q.volumeRatio = n == 0 ? 1 : round(q.volume / before, 2);
            for (Trade t : trades) {
                if (t.buy) {
                    q.outside += t.volume;
                } else {
                    q.inside += t.volume;
                }
                q.lastVolume = t.volume;
            }
            if (STOCK.equals(kind)) {
                q.turnover = round((double) q.volume / floatShares, 4);
                q.totalValue = Math.round(q.now * totalShares);
                q.floatValue = Math.round(q.now * floatShares);
                Report r = latestReport();
                int quarter = (r.endDate.getMonthValue() + 2) / 3;
                double yearlyProfit = r.profit.get("npfromparentcompanyowners") * 1e4 * 4 / quarter;
                q.pe = round(q.now / (yearlyProfit / totalShares), 2);
                q.netAssetPerShare = round(r.equity * 1e4 / totalShares, 2);
            }
            if (!INDEX.equals(kind)) {
                Random rnd = new Random(seed + 2);
                double limitUp = STOCK.equals(kind) ? round(q.yesterday * 1.1, 2) : Double.MAX_VALUE;
                double limitDown = STOCK.equals(kind) ? round(q.yesterday * 0.9, 2) : 0;
                for (int i = 0; i < 5; i++) {
                    double bid = round(q.now - i * tick(), decimals());
                    double ask = round(q.now + (i + 1) * tick(), decimals());
                    if (bid >= limitDown && bid > 0) {
                        q.buy[i] = bid;
                        q.buyVolume[i] = lots(100 * (1 + rnd.nextInt(500)));
                    }
                    if (ask <= limitUp) {
                        q.sell[i] = ask;
                        q.sellVolume[i] = lots(100 * (1 + rnd.nextInt(500)));
                    }
                }
            }
        }

        /** The four latest published quarterly reports, oldest first; year-to-date figures. */
        private void buildReports() {
            boolean bank = "BK0001".equals(group);
            LocalDate end = LocalDate.of(today.getYear(), 12, 31);
            List<LocalDate> ends = new ArrayList<LocalDate>();
            while (ends.size() < 4) {
                if (!end.plusDays(28).isAfter(today)) {
                    ends.add(0, end);
                }
                end = end.withDayOfMonth(1).minusDays(1).minusMonths(2);
                end = end.withDayOfMonth(end.lengthOfMonth());
            }
            Random rnd = new Random(seed + 3);
            double costRatio = bank ? 0.55 : 0.62 + Math.abs(seed % 20) / 100.0;
            for (LocalDate e : ends) {
                Report r = new Report(e);
                double quarter = (e.getMonthValue() + 2) / 3;
                double rev = revenue / 1e4 * quarter / 4 * (1 + 0.03 * (e.getYear() - today.getYear()) + rnd.nextGaussian() * 0.02);
                profit(r.profit, rev, costRatio, bank);
                double assets = revenue / 1e4 * (bank ? 12 : 1.6) * (1 + rnd.nextGaussian() * 0.01);
                double liabilities = 0;
                for (Object[] item : BALANCE_ASSETS) {
                    double v = assets * (Double) item[bank ? 1 : 2];
                    r.balance.put((String) item[0], v);
                    r.currentAssets += (Boolean) item[3] ? v : 0;
                }
                double totalAssets = sum(r.balance);
                r.balance.put("totalasset", totalAssets);
                Map<String, Double> liab = new LinkedHashMap<String, Double>();
                for (Object[] item : BALANCE_LIABILITIES) {
                    double v = totalAssets * (Double) item[bank ? 1 : 2] * (bank ? 1 : 0.75);
                    liab.put((String) item[0], v);
                    r.currentLiabilities += (Boolean) item[3] ? v : 0;
                }
                liabilities = sum(liab);
                r.balance.putAll(liab);
                r.balance.put("total_liab", liabilities);
                r.equity = totalAssets - liabilities;
                double shareCapital = totalShares / 1e4;
                double rest = r.equity * 0.97 - shareCapital;
                r.balance.put("share_capital", shareCapital);
                r.balance.put("captital_reserve", rest * 0.35);
                r.balance.put("inventory_share", 0d);
                r.balance.put("surplus_reserve", rest * 0.12);
                r.balance.put("general_risk_provision", bank ? rest * 0.1 : 0d);
                r.balance.put("diff_conversion_fc", rest * 0.001);
                r.balance.put("minority_interest", r.equity * 0.03);
                r.balance.put("quity_parent_com", r.equity);
                for (Object[] item : CASH_FLOWS) {
                    double v = rev * (Double) item[bank ? 1 : 2] * (1 + rnd.nextGaussian() * 0.03);
                    r.cash.put((String) item[0], v);
                    if ("o".equals(item[3])) {
                        r.netOperateCash += v;
                    } else if ("i".equals(item[3])) {
                        r.netInvestCash += v;
                    } else {
                        r.netFinanceCash += v;
                    }
                }
                r.cash.put("ncfotocl", r.netOperateCash);
                r.cash.put("cash_flows", r.netFinanceCash);
                reports.add(r);
            }
        }

        private void profit(Map<String, Double> p, double rev, double costRatio, boolean bank) {
            p.put("operatingrevenue", rev);
            p.put("totaloperatingrevenue", rev);
            p.put("interestincome", bank ? rev * 1.15 : rev * 0.004);
            p.put("operatingcost", rev * costRatio);
            p.put("operatingtaxsurcharges", rev * 0.01);
            p.put("operatingexpense", rev * 0.05);
            p.put("administrationexpense", rev * 0.06);
            p.put("financialexpense", rev * 0.01);
            p.put("assetimpairmentloss", rev * 0.005);
            double cost = sum(p) - rev * 2 - p.get("interestincome");
            p.put("totaloperatingcost", cost);
            p.put("operatingpayout", cost);
            p.put("fairvaluechangeincome", rev * 0.002);
            p.put("investincome", rev * 0.01);
            p.put("othernetrevenue", rev * 0.012);
            double operating = rev - cost + rev * 0.012;
            p.put("operatingprofit", operating);
            p.put("nonoperatingincome", rev * 0.003);
            p.put("nonoperatingexpense", rev * 0.001);
            double total = operating + rev * 0.002;
            p.put("totalprofit", total);
            p.put("incometaxcost", Math.max(0, total * 0.25));
            double net = total - Math.max(0, total * 0.25);
            p.put("netprofit", net);
            p.put("npfromparentcompanyowners", net * 0.95);
            p.put("minorityprofit", net * 0.05);
            p.put("basiceps", net * 0.95 * 1e4 / totalShares);
            p.put("dilutedeps", net * 0.95 * 1e4 / totalShares);
        }

        private double sum(Map<String, Double> map) {
            double s = 0;
            for (double v : map.values()) {
                s += v;
            }
            return s;
        }

        private void buildHolders() {
            Random rnd = new Random(seed + 4);
            double fraction = 0.25 + Math.abs(seed % 20) / 100.0;
            for (int i = 0; i < 10; i++) {
                String holder = i == 0 ? name.substring(0, 2) + "控股集团有限公司" : HOLDERS[(index + i) % HOLDERS.length];
                holders.add(new Holder(holder, Math.round(totalShares * fraction / 100) * 100, round(fraction, 4)));
                fraction = fraction * (i == 0 ? 0.3 : 0.75 + rnd.nextDouble() * 0.2);
            }
            holderCount = floatShares / (5000 + Math.abs(seed) % 8000);
        }

        // ---------------------------------------------------------------- texts

        void writeArticles() {
            Random rnd = new Random(seed + 5);
            Report r = latestReport();
            String period = periodName(r.endDate);
            for (int i = 0; i < 24; i++) {
                int dayIndex = DAYS - 1 - i * 4 - rnd.nextInt(3);
                if (dayIndex < DAYS - days.size()) {
                    break;
                }
                Bar bar = days.get(dayIndex - (DAYS - days.size()));
                LocalDate d = calendar.get(dayIndex);
                String time = dashed(d) + String.format(" %02d:%02d:00", 8 + rnd.nextInt(12), rnd.nextInt(60));
                double change = bar.close / bar.open - 1;
                String title;
                String body;
                switch (i % 5) {
                    case 0:
                        title = name + "：" + period + "实现营业收入" + yi(r.profit.get("operatingrevenue") * 1e4) + "亿元";
                        body = name + "披露" + period + "报告，期内实现营业收入" + yi(r.profit.get("operatingrevenue") * 1e4) + "亿元，归属于上市公司股东的净利润"
                            + yi(r.profit.get("npfromparentcompanyowners") * 1e4) + "亿元，基本每股收益" + String.format("%.3f", r.profit.get("basiceps")) + "元。";
                        break;
                    case 1:
                        title = sectorName() + "板块" + (change >= 0 ? "走强" : "回调") + "，" + name + "收" + (change >= 0 ? "涨" : "跌") + pct(Math.abs(change)) + "%";
                        body = dashed(d) + "，" + sectorName() + "板块整体" + (change >= 0 ? "走强" : "回调") + "。" + name + "开盘" + String.format("%.2f", bar.open)
                            + "元，收盘" + String.format("%.2f", bar.close) + "元，全天成交" + yi(bar.amount) + "亿元。";
                        break;
                    case 2:
                        title = name + "获" + (3 + rnd.nextInt(20)) + "家机构调研";
                        body = "机构调研关注公司" + business() + "的进展。公司表示将继续聚焦主业，稳步推进" + city() + "生产基地建设。";
                        break;
                    case 3:
                        title = name + "大宗交易成交" + (50 + rnd.nextInt(900)) + "万股";
                        body = dashed(d) + "，" + name + "发生一笔大宗交易，成交价" + String.format("%.2f", bar.close * (1 - rnd.nextInt(5) / 100.0)) + "元，当日收盘价"
                            + String.format("%.2f", bar.close) + "元。";
                        break;
                    default:
                        title = name + "融资余额增至" + String.format("%.2f", bar.amount / 1e8 * (2 + rnd.nextInt(6))) + "亿元";
                        body = "数据显示，" + name + "最新融资余额较前一交易日有所增加，当日该股成交量" + (bar.volume / 100) + "手。";
                        break;
                }
                add(news, new Article("N" + code + "-" + (i + 1), "news", code, title, SOURCES[i % SOURCES.length], "记者 " + PEOPLE[(index + i) % PEOPLE.length], time,
                    body + "（以上内容仅供参考，不构成投资建议。）"));
            }
            int n = 1;
            for (Report report : reports) {
                add(notices, new Article("G" + code + "-" + n++, "notice", code, name + periodName(report.endDate) + "报告", "公司公告", name + "董事会",
                    dashed(report.publishDate) + " 18:00:00", name + periodName(report.endDate) + "报告全文。报告期内营业收入"
                    + yi(report.profit.get("operatingrevenue") * 1e4) + "亿元，净利润" + yi(report.profit.get("netprofit") * 1e4) + "亿元，总资产"
                    + yi(report.balance.get("totalasset") * 1e4) + "亿元。"));
            }
            for (Dividend dv : dividends) {
                LocalDate ex = LocalDate.parse(String.valueOf(dv.date), YMD);
                add(notices, new Article("G" + code + "-" + n++, "notice", code, name + "权益分派实施公告", "公司公告", name + "董事会",
                    dashed(addTradingDays(ex, -3)) + " 17:30:00", "本次权益分派方案为：" + dv.plan() + "。除权除息日为" + dashed(ex) + "。"));
            }
            Collections.sort(notices, (a, b) -> b.time.compareTo(a.time));
            Collections.sort(news, (a, b) -> b.time.compareTo(a.time));
            writeF10(r);
        }

        private void writeF10(Report r) {
            String[] titles = {"公司简况", "财务分析", "经营分析", "行业分析", "股东情况", "股本股改", "分红扩股", "价值分析"};
            StringBuilder holdersText = new StringBuilder("截至" + dashed(r.endDate) + "，公司股东户数" + holderCount + "户。前十大股东：");
            for (Holder h : holders) {
                holdersText.append(h.name).append("持股").append(h.shares).append("股，占").append(pct(h.fraction)).append("%；");
            }
            StringBuilder dividendText = new StringBuilder(dividends.isEmpty() ? "公司上市以来暂无分红扩股记录。" : "");
            for (Dividend dv : dividends) {
                dividendText.append(dashed(LocalDate.parse(String.valueOf(dv.date), YMD))).append("除权除息，方案：").append(dv.plan()).append("。");
            }
            String[] texts = {
                profileText(),
                period(r) + "营业收入" + yi(r.profit.get("operatingrevenue") * 1e4) + "亿元，营业利润" + yi(r.profit.get("operatingprofit") * 1e4) + "亿元，净利润"
                    + yi(r.profit.get("netprofit") * 1e4) + "亿元；资产负债率" + pct(r.balance.get("total_liab") / r.balance.get("totalasset")) + "%。",
                reviewText(),
                name + "所属" + sectorName() + "行业。今日" + sectorName() + "板块涨跌幅" + pct(sector(group).quote.uppercent) + "%，本股涨跌幅" + pct(quote.uppercent) + "%。",
                holdersText.toString(),
                "公司总股本" + totalShares + "股，其中流通股" + floatShares + "股，限售股" + (totalShares - floatShares) + "股。",
                dividendText.toString(),
                "按最新价" + String.format("%.2f", quote.now) + "元计算，市盈率" + String.format("%.2f", quote.pe) + "倍，每股净资产" + String.format("%.2f", quote.netAssetPerShare)
                    + "元，总市值" + yi(quote.totalValue) + "亿元。",
            };
            for (int i = 0; i < titles.length; i++) {
                add(f10, new Article("F" + code + "-" + (i + 1), "f10", code, titles[i], "F10资料", "资料中心", dashed(r.publishDate) + " 09:00:00", texts[i]));
            }
        }

        private void add(List<Article> list, Article a) {
            list.add(a);
            articles.put(a.guid, a);
        }

        private String period(Report r) {
            return dashed(r.endDate) + "报告期";
        }

        public String profileText() {
            Report r = latestReport();
            return name + "（以下简称“公司”）注册地位于" + city() + "，于" + listedDate().getYear() + "年在" + exchange() + "上市。公司主要从事" + business()
                + "，属于" + sectorName() + "行业。截至" + dashed(r.endDate) + "，公司总资产" + yi(r.balance.get("totalasset") * 1e4) + "亿元。";
        }

        /** The management review: how revenue and profit moved against the report a year before. */
        public String reviewText() {
            Report r = latestReport();
            Report first = reports.get(0);
            return "报告期内，公司实现营业收入" + yi(r.profit.get("operatingrevenue") * 1e4) + "亿元，营业成本" + yi(r.profit.get("operatingcost") * 1e4)
                + "亿元，毛利率" + pct(1 - r.profit.get("operatingcost") / r.profit.get("operatingrevenue")) + "%；经营活动现金流量净额"
                + yi(r.netOperateCash * 1e4) + "亿元。与" + dashed(first.endDate) + "报告期相比，公司" + business() + "业务保持稳定。";
        }

        public String exchange() {
            return "SH".equals(market) ? "上海证券交易所" : "深圳证券交易所";
        }

        public String legalRepresentative() {
            return PEOPLE[index % PEOPLE.length];
        }

        public String phone() {
            return "0" + AREA_CODES[index % AREA_CODES.length] + "-8" + String.format("%07d", Math.abs(seed) % 10000000);
        }

        public String address() {
            return city() + "市高新区" + ROADS[index % ROADS.length] + "路" + (10 + index * 7) + "号";
        }

        public LocalDate established() {
            return listedDate().minusYears(6 + Math.abs(seed) % 10).minusDays(index * 17);
        }

        private String periodName(LocalDate end) {
            int q = (end.getMonthValue() + 2) / 3;
            return end.getYear() + (q == 4 ? "年年度" : q == 2 ? "年半年度" : q == 1 ? "年第一季度" : "年第三季度");
        }
    }

    /** A new stock in the subscription calendar. */
    public final class Ipo {
        public final String market, code, applyCode, name;
        public final double issuePrice;
        public final long issueVolume;
        public final LocalDate onlineStart;
        /** Listing day, or null while not listed. */
        public final LocalDate listed;

        Ipo(String[] row) {
            market = row[0];
            code = row[1];
            applyCode = row[2];
            name = row[3];
            issuePrice = Double.parseDouble(row[4]);
            issueVolume = Long.parseLong(row[5]) * 10000;
            Security s = find(market, code);
            listed = s == null ? null : s.listedDate();
            onlineStart = addTradingDays(listed != null ? listed : today, Integer.parseInt(row[6]));
        }

        /** Shares a subscription comes in: 1000 in Shanghai, 500 in Shenzhen. */
        public int unit() {
            return "SH".equals(market) ? 1000 : 500;
        }
    }
}

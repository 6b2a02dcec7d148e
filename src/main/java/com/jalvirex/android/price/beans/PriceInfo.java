/*
 * Holds one security's quote as a flat bean: identity and local-table fields, price and trading
 * statistics, five buy and five sell levels, sector-leader values and ex-rights data. Most prices
 * and ratios are doubles. Volume, amount, inside, market values and order-book levels are Strings,
 * so callers must parse them before doing any arithmetic.
 */
package com.jalvirex.android.price.beans;

import java.io.Serializable;

/**
 * 行情信息: 一只证券的报价、盘口和除权数据。
 * Serializable: 放在缓存中，也随Intent传递。
 */
public class PriceInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Stays 0 for a quote that was never loaded from a local table.
	 */
	private int id;// 本地表(自选股、搜索历史)中的编号
	private String code;// 证券代码
	private String name;// 证券名称
	private String market;// 市场代码(SH、SZ)
	private String type;// 证券类型
	private String pyname;// 拼音简称
	private int sort;// 排序号
	private double now;// 现价
	private double open;// 今开
	private double high;// 最高
	private double low;// 最低
	private double yesterday;// 昨收
	/**
	 * up and uppercent are stored values and are not derived from now and yesterday here, so
	 * changing now alone leaves them stale.
	 */
	private double up;// 涨跌
	private double uppercent;// 涨跌幅
	/**
	 * Volume and amount are text, so sorting or summing them needs parsing first.
	 */
	private String volume;// 成交量
	private String amount;// 成交额
	private double flux;// 振幅
	private double hsl;// 换手率
	private String inside;// 内盘
	/**
	 * inside is a String while outside is a double, so the two sides of the split need different
	 * handling.
	 */
	private double outside;// 外盘
	private double prg;// 市盈率
	private double volrate;// 量比
	private String zsz;// 总市值
	private String ltsz;// 流通市值
	private double mgjz;// 每股净值
	private double upAccumulativeTotal;// 上市以来累计涨幅(新股)
	private double newStockInTheMarketOpenPrice;// 新股上市首日开盘价
	/**
	 * buy, sell and thedeal are floats, unlike the double prices above, and have setters only.
	 */
	private float buy;// 委买价
	private float sell;// 委卖价
	private float thedeal;// 现手
	/**
	 * Order-book levels are kept as text, one field per level.
	 */
	private String mbuyprice1;// 买一价
	private String mbuyprice2;// 买二价
	private String mBuyprice3;// 买三价
	private String mBuyprice4;// 买四价
	private String mBuyprice5;// 买五价
	private String mBuyvol1;// 买一量
	private String mBuyvol2;// 买二量
	private String mBuyvol3;// 买三量
	private String mBuyvol4;// 买四量
	private String mBuyvol5;// 买五量
	private String mSellprice1;// 卖一价
	private String mSellprice2;// 卖二价
	private String mSellprice3;// 卖三价
	private String mSellprice4;// 卖四价
	private String mSellprice5;// 卖五价
	private String mSellvol1;// 卖一量
	private String mSellvol2;// 卖二量
	private String mSellvol3;// 卖三量
	private String mSellvol4;// 卖四量
	private String mSellvol5;// 卖五量
	private String fristName;// 领涨股名称(板块)
	private double fristUp;// 领涨股涨跌(板块)
	private double fristUppercent;// 领涨股涨跌幅(板块)
	/**
	 * The list's selection flag lives inside the quote, so it is copied along whenever the quote
	 * is serialized.
	 */
	private boolean checkBoxBooean;// 列表中是否勾选
	/**
	 * A yyyyMMdd string of fixed length sorts in date order as a plain string.
	 */
	private String XrXdDateTime;// 除权除息日(yyyyMMdd)
	/**
	 * Counts are per 10 shares held: giveStock 3 means 1000 shares receive 300 more.
	 */
	private double giveStock;// 送股数 10送x股
	private double rationedShares;// 配股数 10配x股
	private double rationedSharesPrice;// 配股价格
	private double bonusShares;// 现金分红 10派x元

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPyname() {
		return pyname;
	}

	public void setPyname(String pyname) {
		this.pyname = pyname;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public double getNow() {
		return now;
	}

	public void setNow(double now) {
		this.now = now;
	}

	public double getOpen() {
		return open;
	}

	public void setOpen(double open) {
		this.open = open;
	}

	public double getHigh() {
		return high;
	}

	public void setHigh(double high) {
		this.high = high;
	}

	public double getLow() {
		return low;
	}

	public void setLow(double low) {
		this.low = low;
	}

	public double getYesterday() {
		return yesterday;
	}

	public void setYesterday(double yesterday) {
		this.yesterday = yesterday;
	}

	public double getUp() {
		return up;
	}

	public void setUp(double up) {
		this.up = up;
	}

	public double getUppercent() {
		return uppercent;
	}

	public void setUppercent(double uppercent) {
		this.uppercent = uppercent;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public double getFlux() {
		return flux;
	}

	public void setFlux(double flux) {
		this.flux = flux;
	}

	public double getHsl() {
		return hsl;
	}

	public void setHsl(double hsl) {
		this.hsl = hsl;
	}

	public String getInside() {
		return inside;
	}

	public void setInside(String inside) {
		this.inside = inside;
	}

	public double getOutside() {
		return outside;
	}

	public void setOutside(double outside) {
		this.outside = outside;
	}

	public double getPrg() {
		return prg;
	}

	public void setPrg(double prg) {
		this.prg = prg;
	}

	public double getVolrate() {
		return volrate;
	}

	public void setVolrate(double volrate) {
		this.volrate = volrate;
	}

	public String getZsz() {
		return zsz;
	}

	public void setZsz(String zsz) {
		this.zsz = zsz;
	}

	public String getLtsz() {
		return ltsz;
	}

	public void setLtsz(String ltsz) {
		this.ltsz = ltsz;
	}

	public void setMgjz(double mgjz) {
		this.mgjz = mgjz;
	}

	public double getUpAccumulativeTotal() {
		return upAccumulativeTotal;
	}

	public void setUpAccumulativeTotal(double upAccumulativeTotal) {
		this.upAccumulativeTotal = upAccumulativeTotal;
	}

	public double getNewStockInTheMarketOpenPrice() {
		return newStockInTheMarketOpenPrice;
	}

	public void setNewStockInTheMarketOpenPrice(double newStockInTheMarketOpenPrice) {
		this.newStockInTheMarketOpenPrice = newStockInTheMarketOpenPrice;
	}

	public void setBuy(float buy) {
		this.buy = buy;
	}

	public void setSell(float sell) {
		this.sell = sell;
	}

	public void setThedeal(float thedeal) {
		this.thedeal = thedeal;
	}

	/**
	 * Only the first two buy-price setters start with setMbuy; the rest start with setmBuy, so
	 * callers must match each name exactly.
	 */
	public void setMbuyprice1(String mbuyprice1) {
		this.mbuyprice1 = mbuyprice1;
	}

	public void setMbuyprice2(String mbuyprice2) {
		this.mbuyprice2 = mbuyprice2;
	}

	public void setmBuyprice3(String mBuyprice3) {
		this.mBuyprice3 = mBuyprice3;
	}

	public void setmBuyprice4(String mBuyprice4) {
		this.mBuyprice4 = mBuyprice4;
	}

	public void setmBuyprice5(String mBuyprice5) {
		this.mBuyprice5 = mBuyprice5;
	}

	public void setmBuyvol1(String mBuyvol1) {
		this.mBuyvol1 = mBuyvol1;
	}

	public void setmBuyvol2(String mBuyvol2) {
		this.mBuyvol2 = mBuyvol2;
	}

	public void setmBuyvol3(String mBuyvol3) {
		this.mBuyvol3 = mBuyvol3;
	}

	public void setmBuyvol4(String mBuyvol4) {
		this.mBuyvol4 = mBuyvol4;
	}

	public void setmBuyvol5(String mBuyvol5) {
		this.mBuyvol5 = mBuyvol5;
	}

	public void setmSellprice1(String mSellprice1) {
		this.mSellprice1 = mSellprice1;
	}

	public void setmSellprice2(String mSellprice2) {
		this.mSellprice2 = mSellprice2;
	}

	public void setmSellprice3(String mSellprice3) {
		this.mSellprice3 = mSellprice3;
	}

	public void setmSellprice4(String mSellprice4) {
		this.mSellprice4 = mSellprice4;
	}

	public void setmSellprice5(String mSellprice5) {
		this.mSellprice5 = mSellprice5;
	}

	public void setmSellvol1(String mSellvol1) {
		this.mSellvol1 = mSellvol1;
	}

	public void setmSellvol2(String mSellvol2) {
		this.mSellvol2 = mSellvol2;
	}

	public void setmSellvol3(String mSellvol3) {
		this.mSellvol3 = mSellvol3;
	}

	public void setmSellvol4(String mSellvol4) {
		this.mSellvol4 = mSellvol4;
	}

	public void setmSellvol5(String mSellvol5) {
		this.mSellvol5 = mSellvol5;
	}

	public String getFristName() {
		return fristName;
	}

	public double getFristUp() {
		return fristUp;
	}

	public double getFristUppercent() {
		return fristUppercent;
	}

	public boolean isCheckBoxBooean() {
		return checkBoxBooean;
	}

	public void setCheckBoxBooean(boolean checkBoxBooean) {
		this.checkBoxBooean = checkBoxBooean;
	}

	public String getXrXdDateTime() {
		return XrXdDateTime;
	}

	public void setXrXdDateTime(String XrXdDateTime) {
		this.XrXdDateTime = XrXdDateTime;
	}

	public double getGiveStock() {
		return giveStock;
	}

	public void setGiveStock(double giveStock) {
		this.giveStock = giveStock;
	}

	public double getRationedShares() {
		return rationedShares;
	}

	/**
	 * rationedShares 2 at rationedSharesPrice 8.0 lets 1000 shares take 200 new shares for 1600.
	 */
	public void setRationedShares(double rationedShares) {
		this.rationedShares = rationedShares;
	}

	public double getRationedSharesPrice() {
		return rationedSharesPrice;
	}

	public void setRationedSharesPrice(double rationedSharesPrice) {
		this.rationedSharesPrice = rationedSharesPrice;
	}

	public double getBonusShares() {
		return bonusShares;
	}

	/**
	 * Cash per 10 shares: bonusShares 1.5 means 0.15 per share.
	 */
	public void setBonusShares(double bonusShares) {
		this.bonusShares = bonusShares;
	}

}

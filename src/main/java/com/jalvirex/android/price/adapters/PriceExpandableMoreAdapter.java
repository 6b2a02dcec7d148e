/*
 * Drives the list of a PriceExpandableMoreActivity whose rows can be any of five bean types, mixed
 * in one untyped list that callers replace or extend through resetArrayListForResource and
 * appendArrayListForResource. getView reuses rows through a tag holder and hands each one to
 * setContextData, which picks the bean type with instanceof, builds the column strings and
 * sign-based colours, and attaches a click listener. Plate rows show a leader-stock panel and open
 * another PriceExpandableMoreActivity for that plate; other rows show a third column and open a
 * StockFragmentActivity. The name set through setmRequestStaticName changes how PriceInfo rows
 * fill and colour that third column.
 */
package com.jalvirex.android.price.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.beans.MoneyFlowDirectionInfo;
import com.jalvirex.android.price.beans.NewStockInfo;
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.Utility;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PriceExpandableMoreAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Owned by the adapter: callers' items are copied in with addAll, so later changes to a
	 * caller's list are not seen until it is passed again.
	 */
	private ArrayList mResourceList = new ArrayList();
	private PriceExpandableMoreActivity mActivity;
	/**
	 * Compared with fixed request names in setContextData; null or any other name takes the
	 * default branch.
	 */
	private String mRequestStaticName;
	
	public void setmRequestStaticName(String mRequestStaticName) {
		this.mRequestStaticName = mRequestStaticName;
	}

	public PriceExpandableMoreAdapter(PriceExpandableMoreActivity Activity) {
		super();
		this.mActivity = Activity;
		mInflater = LayoutInflater.from(mActivity);
		mResource = mActivity.getResources();
		
		mRed = mResource.getColorStateList(R.color.price_color9);
		mGreen = mResource.getColorStateList(R.color.price_color10);
		mBlack = mResource.getColorStateList(R.color.price_color41);
	}

	/**
	 * 用新列表重新填充mResourceList对象
	 */
	public void resetArrayListForResource(ArrayList resource) {
		// Clears before adding, then notifies, so the list redraws with only the new rows.
		this.mResourceList.clear();
		this.mResourceList.addAll(resource);
		this.notifyDataSetChanged();
	}
	
	/**
	 * 追加一组数据
	 */
	public void appendArrayListForResource(ArrayList resource) {
		// New items go after the existing ones, so rows already shown keep their positions.
		this.mResourceList.addAll(resource);
		this.notifyDataSetChanged();
	}
	
	
	@Override
	public int getCount() {
		return mResourceList.size();
	}

	@Override
	public Object getItem(int position) {
		return mResourceList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private Resources mResource;
	private ColorStateList mRed;
	private ColorStateList mGreen;
	private ColorStateList mBlack;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemView itemview;

		if (convertView == null) {
			itemview = new ItemView();

			convertView = mInflater.inflate(R.layout.activity_expandable_more_item, null);

			itemview.col1 = (TextView) convertView.findViewById(R.id.col1);
			itemview.col1_1 = (TextView) convertView.findViewById(R.id.col1_1);
			itemview.col2 = (TextView) convertView.findViewById(R.id.col2);
			itemview.col3 = (TextView) convertView.findViewById(R.id.col3);
			
			itemview.col4 = (RelativeLayout) convertView.findViewById(R.id.col4);
			itemview.col4_1 = (TextView) convertView.findViewById(R.id.col4_1);
			itemview.col4_2 = (TextView) convertView.findViewById(R.id.col4_2);
			itemview.col4_3 = (TextView) convertView.findViewById(R.id.col4_3);
			
			convertView.setTag(itemview);
		} else {
			itemview = (ItemView) convertView.getTag();
		}

		// Every bind rewrites texts, colours, visibility and click listener, since the recycled
		// row may have shown another bean type.
		setContextData(position, itemview, convertView);
		return convertView;
	}
	
	private void setContextData(int position, ItemView itemview,View convertView){
		PlateInfo mPlatelist = new PlateInfo();
		PriceInfo mPricelist = new PriceInfo();
		NewStockInfo mNewStocklist = new NewStockInfo();
		BondsInfo mBondslist = new BondsInfo();
		MoneyFlowDirectionInfo mMoneyFlowDirectionInfo = new MoneyFlowDirectionInfo();

		String col1_str = "";
		String col1_1_str = "";
		String col2_str = "";
		String col3_str = "";
		
		String col4_1_str = "";
		String col4_2_str = "";
		String col4_3_str = "";
		
		String name="";
		String code="";
		String market="";
		String type="";
		String flag = "";
		
		// The 0.0 defaults give black for any column whose branch does not set a value, e.g. col2
		// of a NewStockInfo row.
		Double col2_up_Double=0.0;
		Double col3_up_Double=0.0;
		Double col4_up_Double=0.0;
		
		// At most one branch runs per item; an item of none of these types keeps the empty strings
		// and the col3/col4 visibility left from the recycled row.
		if (getItem(position) instanceof PriceInfo) {
			mPricelist = (PriceInfo) getItem(position);
			col1_str = mPricelist.getName();
			col1_1_str = mPricelist.getCode();
			col2_str = Utility.formatNumAccordingToType(mPricelist.getType(),mPricelist.getNow());
			//判断是否是换手率榜单
			if("PriceTurnoverRateRequest".equals(mRequestStaticName)){
				// Turnover rows show getHsl as a percent with no sign added.
				col3_str = StringNumTurnToPercent(""+mPricelist.getHsl());
			}else if("PriceNewStockPriceRequest".equals(mRequestStaticName)){ //新股申购 需要涨跌幅
				// Both the sign and the shown value come from the accumulative total.
				col3_str = AddTextSymbol(mPricelist.getUpAccumulativeTotal(), StringNumTurnToPercent(""+mPricelist.getUpAccumulativeTotal()));
			}else if("PriceGgtGgtRequest".equals(mRequestStaticName)){
				// For this request, as for new stocks, the sign comes from the percent value
				// itself, while the other requests use getUp().
				col3_str = AddTextSymbol(mPricelist.getUppercent(), StringNumTurnToPercent(""+mPricelist.getUppercent()));
			}else{
				col3_str = AddTextSymbol(mPricelist.getUp(), StringNumTurnToPercent(""+mPricelist.getUppercent()));
			}
			// col2 always colours by getUppercent; col3 colours by the accumulative total only for
			// the new-stock request, matching where its text came from.
			col2_up_Double=mPricelist.getUppercent();
			col3_up_Double="PriceNewStockPriceRequest".equals(mRequestStaticName) ? mPricelist.getUpAccumulativeTotal() : mPricelist.getUppercent();
			
			name = mPricelist.getName();
			code = mPricelist.getCode();
			market = mPricelist.getMarket();
			type = mPricelist.getType();
			// Flag "1" lets a tap open StockFragmentActivity; the PriceInfo, BondsInfo and
			// money-flow branches always set it.
			flag = "1";
			
			itemview.col4.setVisibility(View.GONE);
			itemview.col3.setVisibility(View.VISIBLE);
		}else if (getItem(position) instanceof NewStockInfo) {
			mNewStocklist = (NewStockInfo) getItem(position);
			col1_str = mNewStocklist.getIssuenameabbr_online();
			col1_1_str = mNewStocklist.getApplycodeonline();
			col2_str = ""+mNewStocklist.getIssueprice();
			col3_str = mNewStocklist.getOnlinestartdate();
			
			name = mNewStocklist.getIssuenameabbr_online();
			code = mNewStocklist.getApplycodeonline();
			market = mNewStocklist.getMarket();
			// New-stock rows send type "0" and the bean's own flag, so whether a tap opens
			// anything depends on that flag.
			type = "0";
			flag = mNewStocklist.getFlag();
			
			itemview.col4.setVisibility(View.GONE);
			itemview.col3.setVisibility(View.VISIBLE);
            
		} else if (getItem(position) instanceof BondsInfo) {
			mBondslist = (BondsInfo) getItem(position);
			col1_str = mBondslist.getName();
			col1_1_str = mBondslist.getCode();
			col2_str = Utility.formatNumAccordingToType(mBondslist.getType(), mBondslist.getNow());
			// A value of getUps_and_downs() that does not parse is treated as 0, so it shows as
			// no change.
			double upsAndDowns = 0;
			try {
				upsAndDowns = Double.parseDouble(mBondslist.getUps_and_downs());
			} catch (NumberFormatException e) {}
			col3_str = AddTextSymbol(upsAndDowns, StringNumTurnToPercent(""+mBondslist.getUporyield()));
			// Both columns share one sign source, so price and percent get the same colour unless
			// the request name is the turnover one.
			col2_up_Double=upsAndDowns;
			col3_up_Double=upsAndDowns;
			
			name = mBondslist.getName();
			code = mBondslist.getCode();
			market = mBondslist.getMarketCode();
			type = mBondslist.getType();
			flag = "1";
			
			itemview.col4.setVisibility(View.GONE);
			itemview.col3.setVisibility(View.VISIBLE);
		} else if (getItem(position) instanceof PlateInfo) {
			mPlatelist = (PlateInfo) getItem(position);
			col1_str = mPlatelist.getPlateName();
			col1_1_str = mPlatelist.getPlateCode();
			// Plate col2 holds the change ratio as a percent, signed by getPlateUpAndDown; the
			// leader stock's percent below is signed and bracketed by AddTextSymbol2.
			col2_str = AddTextSymbol(mPlatelist.getPlateUpAndDown(), Utility.format(mPlatelist.getPlateChangeRatio()*100) + "%");
			col4_1_str = mPlatelist.getUpLeaderStockName();
			col4_2_str = Utility.format(mPlatelist.getUpLeaderStockNow());
			col4_3_str = AddTextSymbol2(mPlatelist.getUpLeaderStockUpAndDown(), Utility.format(mPlatelist.getUpLeaderStockChangeRatio()*100) + "%");
			col2_up_Double=mPlatelist.getPlateUpAndDown();
			col4_up_Double=mPlatelist.getUpLeaderStockUpAndDown();
			
			name = mPlatelist.getPlateName();
			code = mPlatelist.getPlateCode();
			
			// Plate rows swap col3 for the col4 panel; the col4 visibility check after the
			// branches then picks the plate layout and listener.
			itemview.col4.setVisibility(View.VISIBLE);
			itemview.col3.setVisibility(View.GONE);
		}else if (getItem(position) instanceof MoneyFlowDirectionInfo) {
			mMoneyFlowDirectionInfo = (MoneyFlowDirectionInfo) getItem(position);
			col1_str = mMoneyFlowDirectionInfo.getStockname();
			// Market and stock code are joined with no separator.
			col1_1_str = mMoneyFlowDirectionInfo.getMarket()+mMoneyFlowDirectionInfo.getStockcode();
			col2_str = Utility.formatNumAccordingToType(mMoneyFlowDirectionInfo.getStktype(), mMoneyFlowDirectionInfo.getNow());
			// Net money flow is shown scaled into 万 or 亿 units by MillionToHundredMillion, and its
			// sign drives the col3 colour.
			col3_str = MillionToHundredMillion(mMoneyFlowDirectionInfo.getNet_money_flow());
			col2_up_Double=mMoneyFlowDirectionInfo.getUp();
			col3_up_Double=mMoneyFlowDirectionInfo.getNet_money_flow();
			
			name = mMoneyFlowDirectionInfo.getStockname();
			code = mMoneyFlowDirectionInfo.getStockcode();
			market = mMoneyFlowDirectionInfo.getMarket();
			type = mMoneyFlowDirectionInfo.getStktype();
			flag = "1";
			
			itemview.col4.setVisibility(View.GONE);
			itemview.col3.setVisibility(View.VISIBLE);
		}
		
		itemview.col1.setText(col1_str);
		itemview.col1_1.setText(col1_1_str);
		itemview.col2.setText(col2_str);

		// col4 visibility, set in the branch above, decides which of the two layouts and click
		// actions this row gets.
		if (itemview.col4.getVisibility() == View.VISIBLE) {
			itemview.col4_1.setText(col4_1_str);
			itemview.col4_2.setText(col4_2_str);
			itemview.col4_3.setText(col4_3_str);
			
			ModifyTextColor(itemview.col4, col4_up_Double);
			final String groupname = name;
			final String bkcode = code;
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the same activity again for the tapped plate, passing group index 7
					// and the plate code as bkcode.
					Intent intent = new Intent(mActivity, PriceExpandableMoreActivity.class);
					intent.putExtra("fragmentName", "hushenfragment");
					intent.putExtra("groupIndex", 7);
					intent.putExtra("groupName", groupname);
					intent.putExtra("bkcode", bkcode);
					mActivity.startActivity(intent);
				}
			});
		}else {
			itemview.col3.setText(col3_str);
			//判断是否是换手率榜单，此类榜单只显示换手率而无上涨下跌
			if("PriceTurnoverRateRequest".equals(mRequestStaticName)){
				itemview.col3.setTextColor(mBlack);
			}else {
				ModifyTextColor(itemview.col3, col3_up_Double);
			}
			
			final String gegu_name = name;
			final String gegu_code = code;
			final String gegu_market = market;
			final String gegu_type = type;
			final String gegu_flag = flag;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					
					// Only flag "1" sets a target class. For any other flag, nothing is started.
					if("1".equals(gegu_flag))
						intent.setClass(mActivity, StockFragmentActivity.class);
					
					intent.putExtra("name", gegu_name);
					intent.putExtra("code", gegu_code);
					intent.putExtra("market", gegu_market);
					intent.putExtra("type", gegu_type);
					// These six type codes are sent as the bond price type; any other type,
					// including null, is sent as the stock type.
					if("14".equals(gegu_type)||"6".equals(gegu_type)||"21".equals(gegu_type)||"22".equals(gegu_type)||"23".equals(gegu_type)||"24".equals(gegu_type))
						intent.putExtra("PRICE_TYPE", "PRICE_TYPE_BOND");
					else
						intent.putExtra("PRICE_TYPE", "PRICE_TYPE_GEGU");
					if("1".equals(gegu_flag))
						mActivity.startActivity(intent);
				}
			});
		}
		// col2 is coloured last, for both layouts.
		ModifyTextColor(itemview.col2, col2_up_Double);
	}
	
	/**
	 * Sign of up picks the text colour: positive mRed, negative mGreen, zero mBlack.
	 */
	private void ModifyTextColor(TextView view,Double up) {
		try {
			if (up > 0) {
				view.setTextColor(mRed);
			} else if (up < 0) {
				view.setTextColor(mGreen);
			} else {
				view.setTextColor(mBlack);
			}
		} catch (NumberFormatException e) {}
	}
	/**
	 * Colours the whole col4 panel background rather than text: rise and fall use the same colour
	 * resources as mRed and mGreen, and zero uses a fixed colour literal.
	 */
	private void ModifyTextColor(RelativeLayout view,Double up) {
		try {
			if (up > 0) {
				view.setBackgroundResource(R.color.price_color9);
			} else if (up < 0) {
				view.setBackgroundResource(R.color.price_color10);
			} else {
				view.setBackgroundColor(0xFF848382);
			}
		} catch (NumberFormatException e) {}
	}
	/**
	 * If the text contains "+" or "-", its first character is dropped as the old sign, then the
	 * sign of type is prepended, none for 0; e.g. type -0.3 with "+1.5%" gives "-1.5%". A null
	 * value comes back as null through the swallowed exception.
	 */
	private String AddTextSymbol(Double type,String value) {
		try {
			if(value.indexOf("+")!= -1 ||value.indexOf("-")!= -1){
				value = value.substring(1);
			}
			if(type > 0){
				value = "+" + value;
			}else if(type<0){
				value = "-" + value;
			}
		} catch (Exception e) {}
		return value;
	}
	
	/**
	 * Same sign handling as AddTextSymbol but wraps a signed result in brackets: type 0.5 with
	 * "3.2%" gives "[+3.2%]", while type 0 leaves "3.2%" unbracketed.
	 */
	private String AddTextSymbol2(Double type,String value) {
		try {
			if(value.indexOf("+")!= -1 ||value.indexOf("-")!= -1){
				value = value.substring(1);
			}
			if(type > 0){
				value = "[+" + value+"]";
			}else if(type<0){
				value = "[-" + value+"]";
			}
		} catch (Exception e) {}
		return value;
	}
	
	/**
	 * Unparseable or null input counts as 0; the fraction is multiplied by 100 and formatted by
	 * Utility.format before "%" is appended.
	 */
	private String StringNumTurnToPercent(String num_str){
		double num_db=0;
		try {
			num_db=Double.parseDouble(num_str);
		} catch (Exception e) {}
		return Utility.format(num_db*100)+"%";
	}
	
	/**
	 * Scales input by 10000, then picks the unit from the absolute value: above 100000000 it
	 * divides by 100000000 and appends 亿, otherwise it divides by 10000 and appends 万. E.g. 25000
	 * becomes 250000000, giving "2.50亿"; 30 becomes 300000, giving "30.00万". Exactly 100000000
	 * stays in 万. Only the comparison uses the absolute value, so a negative flow keeps its sign.
	 */
	private String MillionToHundredMillion(double input){
		String result="";
		DecimalFormat df = new DecimalFormat("#.00");
		input=input*10000;
		double num_temp=Math.abs(input);
		if((num_temp/100000000)>1) {
			result=df.format(input/100000000)+"亿";;
		}else if ((num_temp/100000000)<=1){
			if((num_temp/10000)>1) {
				result=df.format(input/10000)+"万";
			}else if ((num_temp/1000000)<=1){
				result=df.format(input/10000)+"万";;
			}
		}
		return result;
	}
	
	/**
	 * Holder stored in the row tag; col4 and its three texts belong to the plate panel, col3 to
	 * every other row type.
	 */
	class ItemView {
		public TextView col1;
		public TextView col1_1;
		public TextView col2;
		public TextView col3;
		
		public RelativeLayout col4;
		public TextView col4_1;
		public TextView col4_2;
		public TextView col4_3;
	}

		
}

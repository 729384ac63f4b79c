/*
 * Builds a popup of five wheels for year, month, day, hour and minute, filled with zero-padded
 * strings and centered on the time DateUtil.modifiyMinute derives from now and 5. Years run from
 * that year to 2030, and minutes step by five. When the month wheel stops, a callback resizes the
 * day wheel to fit the chosen month. The left and right views forward clicks to the given
 * listener.
 */
package com.lorrirex.dfi.widget.wheelView;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.DateUtil;
import com.lorrirex.dfi.widget.popupwindow.BasePopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePopupWindow extends BasePopupWindow {
	
	private int mouthIndex, dayIndex, hourIndex, minIndex;
	
	private final int MAXMINUTE = 55, MAXHOUR = 23;
	private final int MAXMONTH = 12;
	private TextView left, center, right;

	private List<String> timeArray;// 年月日时分

	public TimePopupWindow(Context context, View.OnClickListener listener) {
		super(context, listener);
	}


	@Override
	public View setLayoutView() {
		return inflater.inflate(R.layout.layout_time_view, null);
	}

	@Override
	public void initPopupData(View.OnClickListener listener) {
		left = (TextView) mMenuView.findViewById(R.id.left);
		center = (TextView) mMenuView.findViewById(R.id.center);
		right = (TextView) mMenuView.findViewById(R.id.right);

        mWheelView01 = (WheelView) mMenuView.findViewById(R.id.wheelview01);
        mWheelView02 = (WheelView) mMenuView.findViewById(R.id.wheelview02);
        mWheelView03 = (WheelView) mMenuView.findViewById(R.id.wheelview03);
        mWheelView04 = (WheelView) mMenuView.findViewById(R.id.wheelview04);
        mWheelView05 = (WheelView) mMenuView.findViewById(R.id.wheelview05);
        
		left.setOnClickListener(listener);
		right.setOnClickListener(listener);

		// Must run before setYear and setDay, which read the year and month from it.
		timeArray = getTodayTime();
        //设置年份范围,时间年份开始结束值
		setYear(timeArray.get(0), "2030");
		setMonth();
		setDay();
		setHour();
		setMin();

		// Maps values to positions: month 05 is index 4, hours start at 0 so hour 9 is index 9,
		// and minute 37 gives 37/5 = 7, the 35 entry.
		mouthIndex = Integer.valueOf(timeArray.get(1)) - 1;
		dayIndex = Integer.valueOf(timeArray.get(2)) - 1;
		hourIndex = Integer.valueOf(timeArray.get(3));
		minIndex = Integer.valueOf(timeArray.get(4)) / 5;
		
		//设置是否循环滚动
		mWheelView01.setCircle(true);
		mWheelView02.setCircle(true);
		mWheelView03.setCircle(true);
		mWheelView04.setCircle(true);
		mWheelView05.setCircle(true);

		// Index 0 is the starting year, since the year list begins there.
		mWheelView01.setCenterItem(0);
		mWheelView02.setCenterItem(mouthIndex);
		mWheelView03.setCenterItem(dayIndex);
		mWheelView04.setCenterItem(hourIndex);
		mWheelView05.setCenterItem(minIndex);
		
		mWheelView02.setNeedCallBack(true);//设置显示每月多少天
		mWheelView02.setCallBack(new WheelView.ScrollFinishedCallBack() {
			@Override
			public void getSelectContent() {
				String year = (String)mWheelView01.getSelectItem();
				String mon = (String)mWheelView02.getSelectItem();
				int df = getMonthLastDay(Integer.valueOf(year),Integer.valueOf(mon));
				mWheelView03.getDataSize(false);
				// Rebuilds the day wheel only when the count differs, e.g. a 31-day month to
				// February of a leap year gives 29, then selects day 01.
				if(df != mWheelView03.getDataSize(false)){
					mWheelView03.resetData();
					for (int ii = 1; ii <= df; ii++) {
						mWheelView03.addData(String.valueOf(fomatTimeUnit(ii)));
					}
					mWheelView03.setCenterItem(0);
				}
					
			}
		});
	}

	private List<String> getTodayTime() {
		List<String> temp = new ArrayList<String>();
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		// Splitting yyyy-MM-dd HH:mm on the space, dashes and colon yields five zero-padded
		// strings: year, month, day, hour, minute.
		String time = mSimpleDateFormat.format(DateUtil.modifiyMinute(new Date(), 5));
		String[] tempTimes = time.split(" ");
		String[] times = tempTimes[0].split("-");
		String[] mins = tempTimes[1].split(":");
		for (String toAdd : times) {
			temp.add(toAdd);
		}
		for (String toAdd : mins) {
			temp.add(toAdd);
		}
		return temp;
	}

	private void setMin() {
		// Steps of five give 12 entries, 00 to 55.
		for (int i = 0; i <= MAXMINUTE; i += 5) {
			mWheelView05.addData(String.valueOf(fomatTimeUnit(i)));
		}
	}

	private void setHour() {
		for (int i = 0; i <= MAXHOUR; i++) {
			mWheelView04.addData(String.valueOf(fomatTimeUnit(i)));
		}
	}

	private void setMonth() {
		for (int i = 1; i <= MAXMONTH; i++) {
			mWheelView02.addData(String.valueOf(fomatTimeUnit(i)));
		}
	}

	private void setDay() {
		int dayCount = getMonthLastDay(Integer.valueOf(timeArray.get(0)), Integer.valueOf(timeArray.get(1)));
		for (int i = 1; i <= dayCount; i++) {
			mWheelView03.addData(String.valueOf(fomatTimeUnit(i)));
		}
	}

	private void setYear(String firstYear, String lastYear) {
		if(Integer.valueOf(firstYear) < Integer.valueOf(lastYear)){
			for (int i = Integer.valueOf(firstYear); i <= Integer.valueOf(lastYear); i++) {
				mWheelView01.addData(String.valueOf(i));
			}
		}
	}

	/**
	 * 根据年月份获取到该月最大天数为多少天
	 * @param year
	 * @param month
	 * @return 天数
	 */
	public static int getMonthLastDay(int year, int month) {
		Calendar a = Calendar.getInstance();
		a.set(Calendar.YEAR, year);
		a.set(Calendar.MONTH, month - 1);
		a.set(Calendar.DATE, 1);
		// Rolling back from day 1 wraps within the same month to its last day. The month is
		// shifted down because Calendar months start at 0.
		a.roll(Calendar.DATE, -1);
		int maxDate = a.get(Calendar.DATE);
		return maxDate;
	}

	private String fomatTimeUnit(int unit) {
		// Pads to two digits: 7 becomes 07, 12 stays 12.
		return unit<10?"0"+String.valueOf(unit):String.valueOf(unit);
	}

}

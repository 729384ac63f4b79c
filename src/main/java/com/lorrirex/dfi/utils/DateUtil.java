/*
 * Static helpers that shift, parse, format and compare dates and turn them into weekday names.
 * They are built on Calendar and on a new SimpleDateFormat for each call, so they use the default
 * time zone and locale and share no mutable state. Every modifiy method goes through one private
 * adder that takes a field. The week-name helpers map Calendar's Sunday-first DAY_OF_WEEK onto
 * Chinese labels. The comparison and seven-day helpers return millisecond differences or
 * timestamps in seconds.
 */
package com.lorrirex.dfi.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间处理类
 *
 */
public class DateUtil {
	public static final String DATE_FORMAT_YMD = "yyyy-MM-dd";
	public static final String DATE_FORMAT_HM = "HH:mm";
	public static final String DATE_FORMAT_YMD_HM = "yyyy-MM-dd HH:mm";
	public static final String DATE_FORMAT_YMD_HM_SS = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Milliseconds in one minute, that is 60000.
	 */
	public static final int MIN_OF_MS = 60 * 1000;				//1分钟
	public static final int WEEK_DAYS = 7;

	/**
	 * 修改时间分
	 * 
	 * @param baseTime
	 * @param offset
	 *            偏移量
	 * @return
	 */
	public static Date modifiyMinute(Date baseTime, int offset) {
		return modifiyDate(baseTime, Calendar.MINUTE, offset);
	}
	
	/**
	 * 修改时间秒
	 * 
	 * @param baseTime
	 * @param offset
	 *            偏移量
	 * @return
	 */
	public static Date modifiySecond(Date baseTime, int offset) {
		return modifiyDate(baseTime, Calendar.SECOND, offset);
	}

	/**
	 * 修改时间时
	 * 
	 * @param baseTime
	 * @param offset
	 *            偏移量
	 * @return
	 */
	public static Date modifiyHour(Date baseTime, int offset) {
		return modifiyDate(baseTime, Calendar.HOUR_OF_DAY, offset);
	}

	/**
	 * 修改时间年
	 * 
	 * @param baseTime
	 * @param offset
	 *            偏移量
	 * @return
	 */
	public static Date modifiyYear(Date baseTime, int offset) {
		return modifiyDate(baseTime, Calendar.YEAR, offset);
	}

	/**
	 * 修改时间月
	 * 
	 * @param baseTime
	 * @param offset
	 *            偏移量
	 * @return
	 */
	public static Date modifiyMonth(Date baseTime, int offset) {
		return modifiyDate(baseTime, Calendar.MONTH, offset);
	}

	/**
	 * 修改时间天
	 * 
	 * @param baseTime
	 * @param offset
	 *            偏移量
	 * @return
	 */
	public static Date modifiyDayOfMonth(Date baseTime, int offset) {
		return modifiyDate(baseTime, Calendar.DAY_OF_MONTH, offset);
	}

	/**
	 * 修改时间（按照不同字段进行入参，不限天、月、年修改）
	 * 
	 * @param baseTime
	 * @param field
	 * @param offset
	 * @return
	 */
	private static Date modifiyDate(Date baseTime, int field, int offset) {

		// A null base is rejected with IllegalArgumentException.
		if (baseTime == null) {
			throw new IllegalArgumentException("传递的时间有误");
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(baseTime);
		// add carries into larger fields: adding 90 minutes to 10:45 gives 12:15, and a negative
		// offset moves backwards.
		calendar.add(field, offset);

		// A new Date is returned and the argument is left unchanged.
		return new Date(calendar.getTimeInMillis());
	}

	public static Date parseStringToDate(String date, String pattern) {
		Date d = null;
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			// Returns null when the text does not match the pattern, and the ParseException is
			// only printed. SimpleDateFormat is lenient by default, so out-of-range fields such as
			// month 13 roll over instead of failing.
			d = format.parse(date);
		} catch (ParseException e) {
			System.out.println(e.getMessage());
		}
		return d;
	}
	
	public static String format(Date date, String pattern) {
		// Null gives an empty string rather than an exception.
		if (date == null) {
			return "";
		}
		SimpleDateFormat df = new SimpleDateFormat(pattern);
		return df.format(date);
	}
	/**
	 * @function 传进的日期为星期几
	 * @param date
	 * @return String
	 */
	public static String dateToWeek(String date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String[] weekDays = { "星期日","星期一", "星期二", "星期三", "星期四", "星期五","星期六" };
		int w = 0;
		Calendar cal = Calendar.getInstance();
		try {
			// Text that does not parse throws IllegalArgumentException wrapping the parse error,
			// unlike parseStringToDate.
			cal.setTime(f.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			throw new IllegalArgumentException("传递的时间有误", e);
		}
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the
		// weekDays index directly; a Wednesday gives 4 - 1 = 3.
		w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekDays[w];
	}
	public static String transferFormatData(String transferMonth,String formatType) {
		SimpleDateFormat transferData = new SimpleDateFormat(
				formatType);
		// The string holds seconds since the epoch and must fit in an int; multiplying by 1000L in
		// long gives milliseconds, so "90" becomes 90000 ms.
		int m = Integer.parseInt(transferMonth);

		return transferData.format(new Date(m * 1000L));
	}

	public static String longToWeek(long date) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
				"星期六" };
		int w = 0;
		Calendar cal = Calendar.getInstance();
		// Here date is in epoch milliseconds, not in seconds as in transferFormatData.
		cal.setTime(new Date(date));
		w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0)
			w = 0;
		return weekDays[w];
	}

	public static long getRunDate(final Date date) {
		// Epoch seconds, with the millisecond remainder cut off.
		return date.getTime() / 1000;
	}
	/**
	 * 时间比较
	 * @param firdate
	 * @param secdate
	 * @return long
	 */
	public static long compare_date(String firdate, String secdate) {
		// Both strings must follow yyyy-MM-dd HH:mm. The result is first minus second in
		// milliseconds and is positive when the first is later: 09:00 against 08:30 on the same
		// day gives 1800000.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
		long firmi=0;
		long secmi =0;
        try { 
            Date first = df.parse(firdate); 
            Date second = df.parse(secdate); 
            firmi = first.getTime();
            secmi =  second.getTime();
        } catch (Exception e) { 
            e.printStackTrace(); 
            throw new IllegalArgumentException("传递的时间有误", e);
        }
        return (firmi - secmi);
	}
	/**
	 * 时间比较 
	 * @param firdate
	 * @param secdateL
	 * @return long
	 */
	public static long compare_date_from_date_long(String firdate, long secdateL) {
		// secdateL is in epoch milliseconds; the sign follows the same rule as compare_date.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm"); 
		long firmi=0;
		long secmi =0;
        try { 
            Date first = df.parse(firdate); 
            Date second = new Date(secdateL);
            firmi = first.getTime();
            secmi =  second.getTime();
        } catch (Exception e) { 
            e.printStackTrace(); 
            throw new IllegalArgumentException("传递的时间有误", e);
        }
        return (firmi - secmi);
	}
	/**
	 * 指定时间前后三天 共七天 的时间戳（秒）
	 *@param date
	 *@return long[]
	 */
	public static long[] getNear7Day(Date date){
		// The first pass steps back three days and each later pass steps forward one day. This
		// gives the three days before, the base day at index 3 and the three days after, each at
		// the base time of day and cut to seconds.
		long [] longs = new long[7] ;
		Calendar itCal = Calendar.getInstance() ;
		itCal.setTime(date) ;
		for(int i = 0 ; i < 7 ; i++){
			if(i == 0){
				itCal.add(Calendar.DATE, -3) ;
			}else {
				itCal.add(Calendar.DATE, 1) ; 
			}
			longs[i] = (itCal.getTimeInMillis()/1000);
		}
		return longs ;
	}
	public static String getDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String dayOfweek = "";
        // Unlike dateToWeek, this switches on the Calendar constants and returns the short labels.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                dayOfweek = "周一";
                break;
            case Calendar.TUESDAY:
                dayOfweek = "周二";
                break;
            case Calendar.WEDNESDAY:
                dayOfweek = "周三";
                break;
            case Calendar.THURSDAY:
                dayOfweek = "周四";
                break;
            case Calendar.FRIDAY:
                dayOfweek = "周五";
                break;
            case Calendar.SATURDAY:
                dayOfweek = "周六";
                break;
            case Calendar.SUNDAY:
                dayOfweek = "周日";
                break;
        }
        return dayOfweek;
    }
	/***
	 * 格式化String时间为Date
	 * @param time 指定格式的String时间
	 * @param pattern 指定的时间格式
	 * @return Date 返回指定格式的Java Date
	 */
	public static  Date formatStringToDate(String time, String pattern){
		SimpleDateFormat formatter = new SimpleDateFormat(pattern);
		Date format = null;
		try {
			// Unlike parseStringToDate, a mismatch throws a RuntimeException that carries only the
			// message text.
			format = formatter.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			throw new RuntimeException(e.toString());
		}
		return format;
	}
}

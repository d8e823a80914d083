/*
 * Gathers app-wide constants and static helpers, with no instances. Display density, the typeface
 * and the screen size are read lazily from the first Context passed in and cached in static fields
 * for every later call. Date helpers turn numeric months and English day names into Russian words.
 * The thumbnail helpers build path prefixes on a root that is fixed when the class loads. One
 * factory creates list items flagged as banners.
 */
package ru.vellavio.championat.data;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.DisplayMetrics;

import ru.vellavio.championat.data.vo.LentaVO;

public class Configuros {

	/**
	 * Zero means the density has not been read yet; getDpi fills it on first use.
	 */
	private static float dpi = 0;

	/**
	 * Null until getTypeface loads the asset, then shared by all callers.
	 */
	private static Typeface typeface;

	public static final boolean DEBUG = false;

	public static final long ANIM_DELAY = 300;
	public static final long HEART_DELAY = 1000;
	/**
	 * 5 * 60 * 1000 evaluates to 300,000.
	 */
	public static final long COUNT_CHECK_TIMEOUT = 5 * 60 * 1000;
	public static final long BANNER_WAIT = 3000;

	/**
	 * A mutable global flag; nothing in this class reads or writes it.
	 */
	public static boolean isImageZooming = false;

	public static final String API_LOG = "Android";
	public static final String API_PAS = "API_PASSWORD";

	public static final String DIV = "@";
	public static final String WIDGET_PREFIX = "://widget/id/#";

	public static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android 4.1.1; en-us; Galaxy Nexus Build/JRO03C) AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30";

	public static final String URL_IMG = "http://img.sportsite.example/";

	/**
	 * Read from the system property "img.thumb.root" when the class loads, with the literal as the
	 * fallback, so setting the property later has no effect.
	 */
	private static final String THUMB = System.getProperty("img.thumb.root", "http://thumb.sportsite.example");

	public static final String PATTERN_DATE = "dd-MM-yyyy";
	/**
	 * The trailing dash leaves the "-MM-" shape that humanizeDate matches; e.g. "05-03-" becomes
	 * "05 марта ".
	 */
	public static final String PATTERN_DATE_SHORT = "dd-MM-";
	public static final String PATTERN_DAY = "EEEE";
	public static final String PATTERN_TIME = "HH:mm";

	public static float getDpi(Context c) {
		// Only the first call uses the Context. If the density were ever 0, the metrics would be
		// read again on every call.
		if (dpi == 0) {
			DisplayMetrics dm = c.getResources().getDisplayMetrics();
			dpi = dm.density;
		}
		return dpi;
	}

	public static Typeface getTypeface(Context context) {
		// The asset is loaded on the first call only; later calls ignore their Context and return
		// the same instance.
		if (typeface == null) {
			Typeface tpf = Typeface.createFromAsset(context.getAssets(),
					"Roboto-Regular-Che.ttf");
			typeface = tpf;
		}
		return typeface;
	}

	/**
	 * Both are zero until getScreenSize first runs, and then hold the size from that first call.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;

	public static Point getScreenSize(Context c) {
		// The cache is filled only while both values are zero. Each call returns a new Point, so
		// callers can change it without touching the cached size.
		if (screenWidth == 0 && screenHeight == 0) {
			DisplayMetrics dm = c.getResources().getDisplayMetrics();
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
		}
		return new Point(screenWidth, screenHeight);
	}

	public static String humanizeDate(String initialDate) {
		// Checks the dash forms before the dot forms, and the first month found wins; replace
		// swaps every occurrence. E.g. "12-05-2014" becomes "12 мая 2014". Input with no month
		// marker is returned unchanged, and null throws a NullPointerException.
		String humanizedDate = initialDate;
		if (initialDate.contains("-01-"))
			humanizedDate = initialDate.replace("-01-", " января ");
		else if (initialDate.contains("-02-"))
			humanizedDate = initialDate.replace("-02-", " февраля ");
		else if (initialDate.contains("-03-"))
			humanizedDate = initialDate.replace("-03-", " марта ");
		else if (initialDate.contains("-04-"))
			humanizedDate = initialDate.replace("-04-", " апреля ");
		else if (initialDate.contains("-05-"))
			humanizedDate = initialDate.replace("-05-", " мая ");
		else if (initialDate.contains("-06-"))
			humanizedDate = initialDate.replace("-06-", " июня ");
		else if (initialDate.contains("-07-"))
			humanizedDate = initialDate.replace("-07-", " июля ");
		else if (initialDate.contains("-08-"))
			humanizedDate = initialDate.replace("-08-", " августа ");
		else if (initialDate.contains("-09-"))
			humanizedDate = initialDate.replace("-09-", " сентября ");
		else if (initialDate.contains("-10-"))
			humanizedDate = initialDate.replace("-10-", " октября ");
		else if (initialDate.contains("-11-"))
			humanizedDate = initialDate.replace("-11-", " ноября ");
		else if (initialDate.contains("-12-"))
			humanizedDate = initialDate.replace("-12-", " декабря ");
		else if (initialDate.contains(".01."))
			humanizedDate = initialDate.replace(".01.", " января ");
		else if (initialDate.contains(".02."))
			humanizedDate = initialDate.replace(".02.", " февраля ");
		else if (initialDate.contains(".03."))
			humanizedDate = initialDate.replace(".03.", " марта ");
		else if (initialDate.contains(".04."))
			humanizedDate = initialDate.replace(".04.", " апреля ");
		else if (initialDate.contains(".05."))
			humanizedDate = initialDate.replace(".05.", " мая ");
		else if (initialDate.contains(".06."))
			humanizedDate = initialDate.replace(".06.", " июня ");
		else if (initialDate.contains(".07."))
			humanizedDate = initialDate.replace(".07.", " июля ");
		else if (initialDate.contains(".08."))
			humanizedDate = initialDate.replace(".08.", " августа ");
		else if (initialDate.contains(".09."))
			humanizedDate = initialDate.replace(".09.", " сентября ");
		else if (initialDate.contains(".10."))
			humanizedDate = initialDate.replace(".10.", " октября ");
		else if (initialDate.contains(".11."))
			humanizedDate = initialDate.replace(".11.", " ноября ");
		else if (initialDate.contains(".12."))
			humanizedDate = initialDate.replace(".12.", " декабря ");
		return humanizedDate;
	}

	public static String humanizeDay(String initialDate) {
		// The whole string is lowercased first, so the output is lowercase even when no day name
		// matches; e.g. "Monday" becomes "понедельник". This matches PATTERN_DAY output only when
		// the day is formatted with an English locale.
		String humanizedDate = initialDate.toLowerCase();
		if (humanizedDate.contains("monday"))
			humanizedDate = humanizedDate.replace("monday", "понедельник");
		else if (humanizedDate.contains("tuesday"))
			humanizedDate = humanizedDate.replace("tuesday", "вторник");
		else if (humanizedDate.contains("wednesday"))
			humanizedDate = humanizedDate.replace("wednesday", "среда");
		else if (humanizedDate.contains("thursday"))
			humanizedDate = humanizedDate.replace("thursday", "четверг");
		else if (humanizedDate.contains("friday"))
			humanizedDate = humanizedDate.replace("friday", "пятница");
		else if (humanizedDate.contains("saturday"))
			humanizedDate = humanizedDate.replace("saturday", "суббота");
		else if (humanizedDate.contains("sunday"))
			humanizedDate = humanizedDate.replace("sunday", "воскресенье");
		return humanizedDate;
	}

	/**
	 * Size is multiplied by density before the cast to int; e.g. width 100 at density 1.5
	 * gives 150.
	 */
	public static String getResizerDpi(Context c, int width, int height) {
		// The cast truncates rather than rounds, so a density of 1.33 and a height of 50 give
		// 66.5, which becomes 66.
		return THUMB + "/s/"+ ((int)(getDpi(c)*width)) +"x"+ ((int)(getDpi(c)*height)) +"/";
	}

	public static String getResizer(int width, int height) {
		// Uses raw pixels with no density scaling; e.g. getResizer(200, 100) gives THUMB +
		// "/s/200x100/".
		return THUMB + "/s/" + width + "x" + height + "/";
	}
	
	/**
	 * Same scaling by density as getResizerDpi, but with the "c" path segment instead of "s".
	 */
	public static String getCroperDpi(Context c, int width, int height) {
		return THUMB + "/c/"+ ((int)(getDpi(c)*width)) +"x"+ ((int)(getDpi(c)*height)) +"/";
	}

	public static LentaVO createLentaBanner(String bannerLink, String dateStr) {
		// Only isBrand, bannerLink and dateStr are set; every other field keeps the default from
		// LentaVO.
		LentaVO ban = new LentaVO();
		ban.isBrand = true;
		ban.bannerLink = bannerLink;
		ban.dateStr = dateStr;
		return ban;
	}

	public static final long MAIN_LOAD_MIN_TIMEOUT = 10 * 1000;
	public static final long MAIN_LOAD_MAX_WAIT = 10 * 1000;

	public static final int MAX_TOUR = 99;

	// Turns "yyyy-MM-dd..." into "dd-MM-yyyy"; other inputs are returned unchanged
	public static String swapDate(String initialDate) {
		String outputDate;
		int pos = initialDate.indexOf("-");
		// A dash at index 4 means the string starts with a four-digit year. E.g. "2014-03-25
		// 18:00" gives substrings "25", "03" and "2014", producing "25-03-2014". A matching string
		// shorter than 10 characters throws StringIndexOutOfBoundsException. A string with no dash
		// gets -1 here and is returned unchanged.
		if (pos == 4) {
			outputDate = initialDate.substring(pos + 4, pos + 6) + "-"
					+ initialDate.substring(pos + 1, pos + 3) + "-"
					+ initialDate.substring(0, 4);
		} else
			outputDate = initialDate;
		return outputDate;
	}

	/**
	 * Fixed ad request URLs: one each in FEEDS and MATCH and three in MAIN, so any index into MAIN
	 * must be 0 to 2.
	 */
	public static interface BannerUrl {
		public static final String FEEDS = "http://ads.adfox.ru/ADFOX_OWNER_ID/getCode?p1=boksz&p2=ezly&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=";
		public static final String MAIN[] = {
				"http://ads.adfox.ru/ADFOX_OWNER_ID/getCode?p1=bokjg&p2=ezlc&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=",
				"http://ads.adfox.ru/ADFOX_OWNER_ID/getCode?p1=bokjh&p2=ezlc&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=",
				"http://ads.adfox.ru/ADFOX_OWNER_ID/getCode?p1=bokji&p2=ezlc&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=" };
		public static final String MATCH = "http://ads.adfox.ru/ADFOX_OWNER_ID/getCode?p1=bokuo&p2=ezlz&pfc=a&pfb=a&plp=a&pli=a&pop=a&puid1=&puid2=&puid3=&puid4=&puid5=&puid6=&puid7=&puid8=&puid9=&puid10=&puid11=&puid12=&puid13=&puid14=&puid15=&puid16=&puid17=&puid18=&puid19=&puid20=&puid21=&puid22=&puid23=&puid24=&puid25=&puid26=&puid27=&puid28=&puid29=&puid30=&puid31=&puid32=&puid33=&puid34=&puid35=";
	}

}

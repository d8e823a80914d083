/*
 * Maps sport keys to an icon drawable, a Russian title, an ARGB color and a color resource. All
 * four maps are filled in static initializers and only read afterwards. Each getter replaces a
 * null or unknown key with "other", so every map must keep that key. getLabels supplies the
 * ordered key list, including the empty key that stands for all sports.
 */
package ru.vellavio.championat.data;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ru.vellavio.championat.R;

public class Menu {
	
	/**
	 * This map has no "" key, so getIcon("") falls back to the "other" icon.
	 */
	private static final Map<String, Integer> sportIcons = new ConcurrentHashMap<String, Integer>();
	static {
			sportIcons.put("football", R.drawable.ic_sport_football);
			sportIcons.put("hockey", R.drawable.ic_sport_hockey);
			sportIcons.put("tennis", R.drawable.ic_sport_tennis);
			sportIcons.put("basketball", R.drawable.ic_sport_basketball);
			sportIcons.put("auto", R.drawable.ic_sport_auto);
			sportIcons.put("boxing", R.drawable.ic_sport_boxing);
			sportIcons.put("volleyball", R.drawable.ic_sport_volleyball);
			sportIcons.put("other", R.drawable.ic_sport_other);
			sportIcons.put("shooting", R.drawable.ic_sport_shooting);
			sportIcons.put("business", R.drawable.ic_sport_business);
	}

	private static final Map<String, String> sportTitles = new ConcurrentHashMap<String, String>();
	static {
		// The empty key gives the all-sports title, so getTitle("") does not fall back to "other".
		sportTitles.put("", "Все виды спорта");
		sportTitles.put("football", "Футбол");
		sportTitles.put("hockey", "Хоккей");
		sportTitles.put("tennis", "Теннис");
		sportTitles.put("basketball", "Баскетбол");
		sportTitles.put("auto", "Авто-мото");
		sportTitles.put("boxing", "Бокс/MMA");
		sportTitles.put("volleyball", "Волейбол");
		sportTitles.put("other", "Другие");
		sportTitles.put("shooting", "Стрельба");
		sportTitles.put("business", "Бизнес");
	}

	/**
	 * These hold literal ARGB values, not resource ids; the FF top byte makes them opaque, and as
	 * Java ints they are negative.
	 */
	private static final Map<String, Integer> sportColors = new ConcurrentHashMap<String, Integer>();
	static {
			sportColors.put("", 0xFFFFFFFF); // Без раздела - белый
			sportColors.put("football", 0xFF627B3C);
			sportColors.put("hockey", 0xFF4391AD);
			sportColors.put("tennis", 0xFF9C9118);
			sportColors.put("basketball", 0xFFCB5D28);
			sportColors.put("auto", 0xFF2E4051);
			sportColors.put("boxing", 0xFF7B1F1F);
			sportColors.put("volleyball", 0xFFCB8D20);
			sportColors.put("business", 0xFF5F5041);
			sportColors.put("shooting", 0xFF64958A);
			sportColors.put("other", 0xFF626E6C);
	}

	/**
	 * These hold color resource ids, which must be resolved through Resources before use. Like
	 * sportIcons, this map has no "" key.
	 */
	private static final Map<String, Integer> sportColorsUi = new ConcurrentHashMap<String, Integer>();
	static {
			sportColorsUi.put("football", R.color.sport_football);
			sportColorsUi.put("hockey", R.color.sport_hockey);
			sportColorsUi.put("tennis", R.color.sport_tennis);
			sportColorsUi.put("basketball", R.color.sport_basketball);
			sportColorsUi.put("auto", R.color.sport_auto);
			sportColorsUi.put("boxing", R.color.sport_boxing);
			sportColorsUi.put("volleyball", R.color.sport_volleyball);
			sportColorsUi.put("business", R.color.sport_business);
			sportColorsUi.put("shooting", R.color.sport_shooting);
			sportColorsUi.put("other", R.color.sport_other);
	}

	public static int getIcon(String sport) {
		// "other" is in every map, so get never returns null here; without that key, unboxing the
		// result would throw a NullPointerException.
		if (sport == null || !sportIcons.containsKey(sport)) {
			sport = "other";
		}
		return sportIcons.get(sport);
	}
	
	/**
	 * Unknown keys get the "other" title, while the empty key gets the all-sports title.
	 */
	public static String getTitle(String sport) {
		if (sport == null || !sportTitles.containsKey(sport)) {
			sport = "other";
		}
		return sportTitles.get(sport);
	}
	
	public static List<String> getLabels() {
		// Returns a fixed-size list built on each call, with "" first and "other" ahead of
		// shooting and business. Every label has a title and a color, but "" has no icon or UI
		// color.
		return Arrays.asList(
			"",
			"football",
			"hockey",
			"tennis",
			"basketball",
			"auto",
			"boxing",
			"volleyball",
			"other",
			"shooting",
			"business"
		);
	}
	
	public static int getColor(String sport) {
		if (sport == null || !sportColors.containsKey(sport)) {
			sport = "other";
		}
		return sportColors.get(sport);
	}

	public static int getColorUi(String sport) {
		// A key missing from this map, including "", returns the "other" resource id even when
		// getColor knows the key.
		if (sport == null || !sportColorsUi.containsKey(sport)) {
			sport = "other";
		}
		return sportColorsUi.get(sport);
	}
	
}

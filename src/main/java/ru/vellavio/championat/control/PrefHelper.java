/*
 * Stores user settings in SharedPreferences behind static methods, each setting in its own
 * preference file named after its key. The sport filter, font size, last visit id, tag list and
 * tags time are also cached in static fields. Getters load these on first use, and setters update
 * the cache and write through with commit, which blocks until the write finishes. The notification
 * flag, autoload flag and database version are read from storage on every call. The sport filter
 * is loaded only by init, so init must run before getFilter or getCheckedState can reflect the
 * saved choice.
 */
package ru.vellavio.championat.control;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.data.vo.TagVO;

public class PrefHelper {
    /**
     * Font scale factors; getFontSize falls back to FONT_NORMAL when no size is saved.
     */
    public static final float FONT_SMALL = 0.9f;
    public static final float FONT_NORMAL = 1f;
    public static final float FONT_BIG = 1.3f;
    private static final String SPORT = "sport";
    private static final String FONT = "font";
    private static final String LAST_VISIT_ID = "last_visit_id";
    private static final String NOTIF_STATE = "notif_state";
    private static final String TAGS = "tags";
    private static final String TAG_IDS = "tag_ids";
    private static final String TAG_NAMES = "tag_names";
    private static final String TAG_LOGOS = "tag_logos";
    private static final String TAG_SPORTS = "tag_sports";
    private static final String AUTOLOAD = "autoload";
    private static final String TAGS_TIME = "tags_time";
    private static final String DB_VERSION = "db_version";
    /**
     * Cached values whose start states mean not loaded: fontSize -1, lastVisitId equal to its own
     * key, tags null and tagsTime 0. sport starts empty and is filled only by init.
     */
    private static String sport = "";
    private static float fontSize = -1;
    private static String lastVisitId = LAST_VISIT_ID;
    private static List<TagVO> tags;
    private static long tagsTime = 0;

    /**
     * Compares the argument with the cached filter, so the argument must not be null. While no
     * filter is set, only an empty string matches.
     */
    public static boolean getCheckedState(String sport) {
        return sport.equals(PrefHelper.sport);
    }

    /**
     * Updates the cache and saves it at once.
     */
    public static void setFilter(Context context, String sport) {
        PrefHelper.sport = sport;
        flush(context);
    }

    /**
     * Clears only the cached filter. The saved value stays, so the next init restores it.
     */
    public static void dropFilter() {
        sport = "";
    }

    public static String getFilter() {
        return sport;
    }

    public static void init(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SPORT, Context.MODE_PRIVATE);
        sport = pref.getString(SPORT, "");
    }

    private static void flush(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SPORT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SPORT, sport);
        editor.commit();
    }

    /**
     * Any negative cached value triggers a load, so the saved size is read once unless setFontSize
     * stores a negative value.
     */
    public static float getFontSize(Context context) {
        if (fontSize < 0f) {
            SharedPreferences pref = context.getSharedPreferences(FONT, Context.MODE_PRIVATE);
            fontSize = pref.getFloat(FONT, FONT_NORMAL);
        }
        return fontSize;
    }

    public static void setFontSize(Context context, float size) {
        fontSize = size;
        SharedPreferences pref = context.getSharedPreferences(FONT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putFloat(FONT, size);
        editor.commit();
    }

    public static String getLastVisitId(Context context) {
        // The key itself marks a value not yet loaded
        if (lastVisitId.equals(LAST_VISIT_ID)) {
            SharedPreferences pref = context.getSharedPreferences(LAST_VISIT_ID, Context.MODE_PRIVATE);
            // A missing saved value gives an empty string, which differs from the key, so later
            // calls skip the read.
            lastVisitId = pref.getString(LAST_VISIT_ID, "");
        }
        return lastVisitId;
    }

    public static void setLastVisitId(Context context, String id) {
        lastVisitId = id;
        SharedPreferences pref = context.getSharedPreferences(LAST_VISIT_ID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LAST_VISIT_ID, lastVisitId);
        editor.commit();
    }

    public static boolean getNotifState(Context context) {
        SharedPreferences pref = context.getSharedPreferences(NOTIF_STATE, Context.MODE_PRIVATE);
        return pref.getBoolean(NOTIF_STATE, false);
    }

    public static void setNotifState(Context context, boolean state) {
        SharedPreferences pref = context.getSharedPreferences(NOTIF_STATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(NOTIF_STATE, state);
        editor.commit();
    }

    /**
     * Reads four parallel strings and splits them on '@' with limit -1, which keeps trailing empty
     * fields so each tag keeps its position. Example: ids "a@b" with names "x@" gives a first tag
     * named x and a second tag with an empty name.
     */
    public static List<TagVO> getTags(Context context) {
        if (tags == null) {
            tags = new ArrayList<TagVO>();
            SharedPreferences pref = context.getSharedPreferences(TAGS, Context.MODE_PRIVATE);
            String[] ids = pref.getString(TAG_IDS, "").split("@", -1);
            String[] names = pref.getString(TAG_NAMES, "").split("@", -1);
            String[] logos = pref.getString(TAG_LOGOS, "").split("@", -1);
            String[] sports = pref.getString(TAG_SPORTS, "").split("@", -1);
            // An empty saved id string splits into one empty element, not an empty array, and the
            // result is an empty list.
            if (ids.length == 0 || ids[0].length() == 0) {
                return tags;
            }
            // If another array is shorter than ids, the index error is swallowed and the list
            // keeps the tags built so far. The list is cached either way, so storage is not read
            // again.
            try {
                for (int i = 0; i < ids.length; i++) {
                    tags.add(new TagVO(ids[i], names[i], logos[i], sports[i]));
                }
            } catch (Exception e) {
            }
        }
        // Returns the cached list itself, so changes made by callers change the cache; removeTag
        // relies on this.
        return tags;
    }

    /**
     * A null list is ignored. Otherwise the given list becomes the cache by reference, and its
     * fields are joined with '@' into four strings. Values must not contain '@', because getTags
     * splits on it.
     */
    public static void setTags(Context context, List<TagVO> tagList) {
        if (tagList == null) return;
        tags = tagList;
        String ids = "";
        String names = "";
        String logos = "";
        String sports = "";
        boolean first = true;
        for (TagVO tag : tagList) {
            // The separator is added before every value but the first, so each tag keeps its slot
            // even when a value is empty.
            if (!first) ids += "@";
            ids += tag.id;
            if (!first) names += "@";
            names += tag.name;
            if (!first) logos += "@";
            logos += tag.logo;
            if (!first) sports += "@";
            sports += tag.sport;
            first = false;
        }
        SharedPreferences pref = context.getSharedPreferences(TAGS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(TAG_IDS, ids);
        editor.putString(TAG_NAMES, names);
        editor.putString(TAG_LOGOS, logos);
        editor.putString(TAG_SPORTS, sports);
        editor.commit();
    }

    /**
     * remove(Object) matches tags through TagVO.equals. Any exception is swallowed, and nothing is
     * reported to the caller.
     */
    public static void removeTag(Context context, TagVO tag) {
        try {
            List<TagVO> tagList = PrefHelper.getTags(context);
            tagList.remove(tag);
            setTags(context, tagList);
        } catch (Exception e) {
        }
    }

    /**
     * Autoload counts as allowed when nothing is saved.
     */
    public static boolean isAutoLoadAllowed(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AUTOLOAD, Context.MODE_PRIVATE);
        return pref.getBoolean(AUTOLOAD, true);
    }

    public static void setAutoLoad(Context context, boolean val) {
        SharedPreferences pref = context.getSharedPreferences(AUTOLOAD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(AUTOLOAD, val);
        editor.commit();
    }

    /**
     * With nothing saved, the first call caches the current time in seconds without saving it. A
     * saved value of 0 is read again on every call, since 0 marks the value as not loaded.
     */
    public static long getTagsTime(Context context) {
        if (tagsTime == 0) {
            SharedPreferences pref = context.getSharedPreferences(TAGS_TIME, Context.MODE_PRIVATE);
            tagsTime = pref.getLong(TAGS_TIME, System.currentTimeMillis() / 1000);
        }
        return tagsTime;
    }

    public static void setTagsTime(Context context, long val) {
        tagsTime = val;
        SharedPreferences pref = context.getSharedPreferences(TAGS_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(TAGS_TIME, val);
        editor.commit();
    }

    /**
     * Defaults to 1 when no version is saved; the value is not cached.
     */
    public static int getDBVersion(Context context) {
        SharedPreferences pref = context.getSharedPreferences(DB_VERSION, Context.MODE_PRIVATE);
        return pref.getInt(DB_VERSION, 1);
    }

    public static void setDBVersion(Context context, int val) {
        SharedPreferences pref = context.getSharedPreferences(DB_VERSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(DB_VERSION, val);
        editor.commit();
    }
}

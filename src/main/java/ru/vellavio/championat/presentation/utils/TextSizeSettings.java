package ru.vellavio.championat.presentation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The level of the article text size, which the text size screen (views/profile/ChangeFontFragment) saves: 0 to 4,
 * 2 by default; each level above or below 2 adds or takes 2sp from a text's base size.
 */
public class TextSizeSettings {

    public static final int DEFAULT_LEVEL = 2;
    private static final String TEXT_SIZE_LEVEL = "text_size_level";

    private final SharedPreferences preferences;

    public TextSizeSettings(Context context) {
        // This is the same preferences file the profile screen reads the push switch from.
        preferences = context.getSharedPreferences("ru.vellavio.championat", Context.MODE_PRIVATE);
    }

    public int getTextSizeLevel() {
        return preferences.getInt(TEXT_SIZE_LEVEL, DEFAULT_LEVEL);
    }

    public void setTextSizeLevel(int level) {
        // apply() writes asynchronously, and any int is stored as given.
        preferences.edit().putInt(TEXT_SIZE_LEVEL, level).apply();
    }

    /** A text's size in sp at the level, from its base size in sp. */
    public static float scaled(float baseSp, int level) {
        // For example, base 16 at level 4 gives 20sp and at level 0 gives 12sp. Levels outside 0
        // to 4 are not clamped here.
        return baseSp + (level - DEFAULT_LEVEL) * 2;
    }
}

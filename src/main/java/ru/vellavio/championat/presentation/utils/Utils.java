/*
 * Static helpers for the presentation layer: match ordering by timestamp, resource lookups by
 * composed names for flags and sport icons, tournament logo loading, a delete confirmation dialog,
 * an image memory cache size, an animation set, API-level view shims and compact count formatting.
 * The methods are independent. The only shared state is the two comparators and a count formatter
 * reused on the main thread.
 */
package ru.vellavio.championat.presentation.utils;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.google.common.collect.Ordering;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.Comparator;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.match.Match;
import ru.vellavio.championat.domain.model.sport.Sport;
import ru.vellavio.championat.domain.model.tour.Tournament;

public abstract class Utils {

    public static final Comparator<Match> matchComparator = new Comparator<Match>() {
        @Override
        public int compare(Match m1, Match m2) {
            // Comparing instead of subtracting avoids overflow on far-apart timestamps; equal
            // timestamps compare as 0.
            return m1.getTimestamp() < m2.getTimestamp() ? -1 : m1.getTimestamp() > m2.getTimestamp() ? 1 : 0;
        }
    };
    /**
     * The same order reversed, giving the newest match first.
     */
    public static final Comparator<Match> matchComparatorReversed = Ordering.from(matchComparator).reverse();

    private static final DecimalFormat COUNT_FORMATTER = createCountFormatter();

    /**
     * Matching ignores case; null entries in the list just don't match, but a null contains throws
     * because it is the receiver.
     */
    public static boolean containsIgnoreCase(List<String> stringArray, String contains) {
        for (String s : stringArray) {
            if (contains.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    public static int getResId(Context c, String name) {
        // The fully qualified package:drawable/name form needs no type or package argument; the
        // result is 0 when the drawable is absent.
        return c.getResources().getIdentifier(c.getPackageName() + ":drawable/" + name, null, null);
    }

    public static Drawable getFlagIconByCountryCode(Context context, String countryCode) {
        // Returns null when no ic_flag_ drawable exists for the code; otherwise flag_border is
        // layered over the flag, since later layers draw on top.
        int iconId = context.getResources().getIdentifier("ic_flag_" + countryCode, "drawable", context.getPackageName());
        if (iconId == 0) {
            return null;
        }
        Drawable flag = ContextCompat.getDrawable(context, iconId);
        Drawable border = ContextCompat.getDrawable(context, R.drawable.flag_border);
        return new LayerDrawable(new Drawable[]{flag, border});
    }


    public static void findIconBySport(ImageView imageView, Sport sport) {
        findIconBySport(imageView, sport, TagType.NORMAL);
    }

    public static void findIconBySport(ImageView imageView, Sport sport, TagType tagType) {
        // If no ic_stat_ drawable matches, the view is left untouched; VERTICAL is the only tag
        // type that changes anything here, adding the almost_white background.
        int iconId = imageView.getContext().getResources().getIdentifier("ic_stat_" + sport, "drawable", imageView.getContext().getPackageName());
        if (iconId > 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (tagType == TagType.VERTICAL) {
                imageView.setBackgroundResource(R.color.almost_white);
            }
            imageView.setImageResource(iconId);
        }
    }

    /**
     * canBeGone picks GONE, which frees the view's space, over INVISIBLE, which keeps it; this
     * applies both to an empty code and to an unknown flag.
     */
    public static void findFlagByCode(ImageView imageView, String code, boolean canBeGone) {
        if (imageView == null) {
            return;
        }
        if (code == null || code.length() == 0) {
            imageView.setVisibility(canBeGone ? View.GONE : View.INVISIBLE);
            return;
        }
        int iconId = imageView.getContext().getResources().getIdentifier("ic_flag_" + code, "drawable", imageView.getContext().getPackageName());
        if (iconId > 0) {
            imageView.setImageResource(iconId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(canBeGone ? View.GONE : View.INVISIBLE);
        }
    }

    public static void loadTourLogo(Tournament tour, ImageView logo) {
        // A logo equal to this fixed URL, or an empty one, counts as missing and gets the grey
        // logo directly; otherwise Picasso loads it with the grey logo as placeholder and error
        // image.
        if (!tour.getLogo().equals("http://img.sportsite.example") && tour.getLogo().length() != 0)
            Picasso.with(logo.getContext()).load(tour.getLogo()).placeholder(R.drawable.logo_grey).error(R.drawable.logo_grey).into(logo);
        else {
            logo.setImageResource(R.drawable.logo_grey);
        }
    }

    public enum TagType {
        NORMAL,
        REMOVABLE,
        ADD,
        VERTICAL
    }

    public static void askAboutRemoveItem(String itemName, DialogInterface.OnClickListener deleteItem, Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The bold span starts at the prefix length, so only the item name is bold; with a
		// 10-character prefix and a 5-character name, characters 10 to 15 are bold.
		Spannable text = new SpannableString(context.getString(R.string.my_feed_delete_title) + itemName);
		text.setSpan(
				new StyleSpan(Typeface.BOLD),
				context.getString(R.string.my_feed_delete_title).length(),
				text.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
		);
		builder.setTitle(text)
                .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(context.getString(R.string.delete), deleteItem);
        AlertDialog alert = builder.create();
        alert.show();
        // Button colors are set after show because getButton returns null until the dialog has
        // been shown.
        final int secondColorId = ContextCompat.getColor(context, R.color.v2_second_color);
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(secondColorId);
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(secondColorId);
    }


    /**
     * Returns a byte count. It takes the app's memory class in megabytes, switches to the large
     * memory class when the app requests a large heap on API 11 or later, and divides by 20.
     * Example: 64 MB gives 1024*1024*64/20 = 3355443.
     */
    public static int calculateMemoryCacheSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        int memoryClass = am.getMemoryClass();
        if (largeHeap && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            memoryClass = am.getLargeMemoryClass();
        }
        // Target ~5% of the available heap.
        return 1024 * 1024 * memoryClass / 20;
    }

    @NonNull
    public static AnimationSet getAnimationSet(Point size) {
        AnimationSet asSet;
        // A null size yields an empty set rather than null.
        if (size == null) {
            asSet = new AnimationSet(false);
        } else {

            // Scale targets use integer division of the screen width. For width 1080, X grows from
            // 1.5 to 270 and Y from 1 to 180 about the view centre, then reverses once, for 3000
            // ms in total.
            Animation animation = new ScaleAnimation(1.5f, size.x / 4, 1f, size.x / 6, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1500);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(1);

            // Moves by the full screen width and height over 3000 ms, the same span as the scale's
            // forward and reverse run.
            TranslateAnimation slideUp = new TranslateAnimation(0, size.x, 0, size.y);
            slideUp.setDuration(3000);

            // true makes both animations share the set's interpolator.
            asSet = new AnimationSet(true);
            asSet.setFillEnabled(true);
            asSet.addAnimation(animation);
            asSet.addAnimation(slideUp);
        }
        return asSet;
    }


    public static boolean isAndroidTv(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        } else {
            return false;
        }
    }

    public static void removeGlobalViewTreeListener(ViewTreeObserver.OnGlobalLayoutListener listener, View parentView) {
        // removeGlobalOnLayoutListener is the name of the same call before API 16.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            parentView.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            parentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Non-positive counts give an empty string. Otherwise the largest decimal unit not above the
     * count is chosen, and the quotient is printed with at most one decimal: 999 gives 999, 1530
     * gives 1.5K, 2500000 gives 2.5M, Long.MAX_VALUE gives 9.2E. Rounding can reach the next unit,
     * as 999999 gives 1000K.
     */
    public static String formatCount(long counter) {
        if (counter <= 0) {
            return "";
        }
        long l = 1;
        String suffix = "";
        if (counter >= 1000000000000000000L) {
            l = 1000000000000000000L;
            suffix = "E";
        } else if (counter >= 1000000000000000L) {
            l = 1000000000000000L;
            suffix = "P";
        } else if (counter >= 1000000000000L) {
            l = 1000000000000L;
            suffix = "T";
        } else if (counter >= 1000000000) {
            l = 1000000000;
            suffix = "G";
        } else if (counter >= 1000000) {
            l = 1000000;
            suffix = "M";
        } else if (counter >= 1000) {
            l = 1000;
            suffix = "K";
        }
        // DecimalFormat is not thread-safe, so the shared instance is reused only on the main
        // thread and other threads build their own.
        final DecimalFormat formatter = isMainThread() ? COUNT_FORMATTER : createCountFormatter();

        return formatter.format((double) counter / l) + suffix;
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @NonNull
    private static DecimalFormat createCountFormatter() {
        return new DecimalFormat("0.#");
    }

    public static void setBackground(View view, Drawable drawableBackground) {
        // Devices before API 16 only have the deprecated setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            view.setBackgroundDrawable(drawableBackground);
        } else {
            view.setBackground(drawableBackground);
        }
    }

    public static void setBackground(View view, @ColorRes int color) {
        // The color resource is loaded as a drawable, which Android returns as a ColorDrawable.
        Drawable background = ContextCompat.getDrawable(view.getContext(), color);
        setBackground(view, background);
    }

    public static boolean hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Returns false when no input method manager is available or the keyboard was not hidden.
        return imm != null && imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setTint(Drawable drawable, @ColorInt int color) {
        // A null drawable is ignored.
        if (drawable != null) {
            DrawableCompat.setTint(drawable, color);
        }
    }

    /**
     * Stores the picture in the device's images, so that another app can be given its address.
     */
    public static Uri getImageUri(Context context, Bitmap bitmap) {
        // Title and description are left null; insertImage returns null on failure, which is
        // passed on as a null Uri.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null);
        return path == null ? null : Uri.parse(path);
    }
}

/*
 * Static helpers shared by screens: Java serialization to and from byte arrays, HTML link
 * stripping, score formatting, drawable lookup by name for sport icons and country flags, short
 * sleeps and portrait locking. It also holds comparators for sorting players, matches, match
 * events and tours. The class is abstract and has no instance state, so its members are used
 * statically.
 */
package ru.vellavio.championat.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.vellavio.championat.R;
import ru.vellavio.championat.SearchTagActivity;
import ru.vellavio.championat.data.vo.MatchStatVO;
import ru.vellavio.championat.data.vo.MatchVO;
import ru.vellavio.championat.data.vo.PlayerVO;
import ru.vellavio.championat.data.vo.ScoreTourVO;
import ru.vellavio.championat.data.vo.StatMatchVO;

public abstract class Utils {


    /**
     * Writes item with Java serialization into a byte array. Any IOException, including the one
     * for a non-Serializable item, is swallowed and yields null.
     */
    public static byte[] serializeObject(final Object item) {
        byte[] objBytes = null;
        try {
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            final ObjectOutput out = new ObjectOutputStream(bos);
            out.writeObject(item);
            objBytes = bos.toByteArray();
            out.close();
            bos.close();

        } catch (final IOException e) {
        }
        return objBytes;
    }

    /**
     * Reverses serializeObject: null input, unreadable bytes or an unknown class all yield null
     * instead of an exception.
     */
    public static Object deserializeObject(final byte[] objBytes) {
        ObjectInput in = null;
        Object object = null;
        if (objBytes == null) {
            return object;
        }

        try {
            ByteArrayInputStream bis;
            bis = new ByteArrayInputStream(objBytes);
            in = new ObjectInputStream(bis);
            object = in.readObject();
            in.close();
            bis.close();
        } catch (final ClassNotFoundException | IOException e) {
        }
        return object;
    }

    /**
     * Removes every opening and closing a tag but keeps their text, when st contains a closing a
     * tag and does not contain both the double-quoted and single-quoted http href forms. Otherwise
     * st is returned as is, and a null st throws.
     */
    public static String sanitizeLinks(String st) {
        if (st.contains("</a>")) {
            if (!st.contains("href=\"http:") || !st.contains("href='http:"))
                return st.replaceAll("</?a[^>]*>", "");
        }
        return st;
    }

    /**
     * Resolves a drawable by its fully qualified "package:drawable/name" string; getIdentifier
     * returns 0 when no such drawable exists.
     */
    public static int getResId(Context context, String resName) {
        return context.getResources().getIdentifier(context.getPackageName() + ":drawable/" + resName, null, null);
    }

    /**
     * Pairs scores by index and separates them with two non-breaking spaces, e.g. [2,1] and [0,3]
     * give "2:0&nbsp;&nbsp;1:3". Any exception keeps the pairs built so far, and an empty or bare
     * ":" result becomes "0:0".
     */
    public static String fuseScores(List<String> scoreOne, List<String> scoreTwo) {
        String scs = "";
        try {

            for (int i = 0; i < scoreOne.size(); i++) {
                if (i > 0) {
                    scs += "&nbsp;&nbsp;";
                }
                scs += scoreOne.get(i) + ":" + scoreTwo.get(i);

            }
        } catch (Exception e) {
        }
        // A bare ":" comes from one pair of empty strings, for example [""] and [""].
        if (scs.equals(":") || scs.length() == 0) {
            scs = "0:0";
        }
        return scs;
    }

    public static void findIconBySport(ImageView imageView, String sport) {
        findIconBySport(imageView, sport, SearchTagActivity.TagType.NORMAL);
    }

    /**
     * Looks up the drawable named "ic_stat_" plus sport, and leaves the view unchanged when none
     * exists. Otherwise the image is centered inside the view, and VERTICAL tags also get the
     * almost_white background color.
     */
    public static void findIconBySport(ImageView imageView, String sport, SearchTagActivity.TagType tagType) {
        int resId = imageView.getContext().getResources().getIdentifier("ic_stat_" + sport, "drawable", imageView.getContext().getPackageName());
        if (resId > 0) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            if (tagType == SearchTagActivity.TagType.VERTICAL) {
                imageView.setBackgroundResource(R.color.almost_white);
            }
            imageView.setImageResource(resId);
        }
    }

    /**
     * Shows the drawable "ic_flag_" plus code and makes the view visible. A null or empty code, or
     * no matching drawable, falls through to hiding the view: it is removed from layout when
     * canBeGone is true and only made invisible otherwise. A null view is ignored.
     */
    public static void findFlagByCode(ImageView imageView, String code, boolean canBeGone) {
        if (imageView == null) return;
        if (code == null || code.length() == 0) {
        } else {
            int resId = imageView.getContext().getResources().getIdentifier("ic_flag_" + code, "drawable", imageView.getContext().getPackageName());
            if (resId > 0) {
                imageView.setImageResource(resId);
                imageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        imageView.setVisibility(canBeGone ? View.GONE : View.INVISIBLE);
    }

    public static void threadSleep() {
        threadSleep(100);
    }

    /**
     * Sleeps time milliseconds on the calling thread and returns early without rethrowing if
     * interrupted. The no-argument form waits 100 ms.
     */
    public static void threadSleep(int time) {
        try {
            TimeUnit.MILLISECONDS.sleep(time);
        } catch (InterruptedException e) {
        }
    }

    public static void setPortraitOrientation(Activity activity) {
        // Sensor portrait, available from Gingerbread, lets the device use either portrait
        // direction; older versions fall back to fixed portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Orders players by numeric pos1 or pos2 ascending, and getComparator chains several of these
     * options.
     */
    public enum DoublePosComparator implements Comparator<PlayerVO> {

        POS1_SORT {

            @Override
            public int compare(PlayerVO lhs, PlayerVO rhs) {
                return Integer.valueOf(lhs.pos1).compareTo(Integer.valueOf(rhs.pos1));
            }
        },

        POS2_SORT {

            @Override
            public int compare(PlayerVO lhs, PlayerVO rhs) {
                return Integer.valueOf(lhs.pos2).compareTo(Integer.valueOf(rhs.pos2));
            }
        };

        /**
         * Returns a wrapper that delegates unchanged, so the order stays that of other.
         */
        public static Comparator<PlayerVO> acending(final Comparator<PlayerVO> other) {
            return new Comparator<PlayerVO>() {
                public int compare(PlayerVO lhs, PlayerVO rhs) {
                    return other.compare(lhs, rhs);
                }
            };
        }

        /**
         * Tries the options in the given order and returns the first non-zero result, so POS1_SORT
         * then POS2_SORT breaks pos1 ties by pos2. With no options, every pair compares equal.
         */
        public static Comparator<PlayerVO> getComparator(final DoublePosComparator... multipleOptions) {
            return new Comparator<PlayerVO>() {
                public int compare(PlayerVO lhs, PlayerVO rhs) {
                    for (DoublePosComparator option : multipleOptions) {
                        int result = option.compare(lhs, rhs);
                        if (result != 0) {
                            return result;
                        }
                    }
                    return 0;
                }
            };
        }

    }

    /**
     * Uses the same chaining scheme for matches, based on the natural compareTo of stage and of
     * dateStr.
     */
    public enum DoubleStatMatchComparator implements Comparator<StatMatchVO> {

        STAGE_SORT {

            @Override
            public int compare(StatMatchVO lhs, StatMatchVO rhs) {
                return lhs.stage.compareTo(rhs.stage);
            }
        },

        DATE_SORT {

            @Override
            public int compare(StatMatchVO lhs, StatMatchVO rhs) {
                return lhs.dateStr.compareTo(rhs.dateStr);
            }
        };

        public static Comparator<StatMatchVO> acending(final Comparator<StatMatchVO> other) {
            return new Comparator<StatMatchVO>() {
                public int compare(StatMatchVO lhs, StatMatchVO rhs) {
                    return other.compare(lhs, rhs);
                }
            };
        }

        public static Comparator<StatMatchVO> getComparator(final DoubleStatMatchComparator... multipleOptions) {
            return new Comparator<StatMatchVO>() {
                public int compare(StatMatchVO lhs, StatMatchVO rhs) {
                    for (DoubleStatMatchComparator option : multipleOptions) {
                        int result = option.compare(lhs, rhs);
                        if (result != 0) {
                            return result;
                        }
                    }
                    return 0;
                }
            };
        }

    }

    /**
     * Puts later dates first, comparing with < and > rather than subtracting, so large date values
     * cannot overflow.
     */
    public static Comparator<StatMatchVO> statMatchComparator = new Comparator<StatMatchVO>() {
        public int compare(StatMatchVO lhs, StatMatchVO rhs) {
            return ((lhs.date > rhs.date) ? -1 : ((lhs.date < rhs.date) ? 1 : 0));
        }
    };

    /**
     * Runs the same test with the signs swapped, putting earlier dates first.
     */
    public static Comparator<StatMatchVO> statMatchComparatorReversed = new Comparator<StatMatchVO>() {
        public int compare(StatMatchVO lhs, StatMatchVO rhs) {
            return ((lhs.date > rhs.date) ? 1 : ((lhs.date < rhs.date) ? -1 : 0));
        }
    };

    /**
     * Puts a higher minute first, so the latest event leads.
     */
    public static Comparator<MatchStatVO> matchStatComparator = new Comparator<MatchStatVO>() {
        public int compare(MatchStatVO lhs, MatchStatVO rhs) {
            return ((lhs.minute < rhs.minute) ? 1 : ((lhs.minute > rhs.minute) ? -1 : 0));
        }
    };

    /**
     * Puts a higher priority first.
     */
    public static Comparator<ScoreTourVO> scoreTourComparator = new Comparator<ScoreTourVO>() {
        public int compare(ScoreTourVO lhs, ScoreTourVO rhs) {
            return ((lhs.priority < rhs.priority) ? 1 : ((lhs.priority > rhs.priority) ? -1 : 0));
        }
    };

    /**
     * Puts an earlier time first, in ascending order.
     */
    public static Comparator<MatchVO> matchComparator = new Comparator<MatchVO>() {
        public int compare(MatchVO lhs, MatchVO rhs) {
            return ((lhs.time < rhs.time) ? -1 : ((lhs.time > rhs.time) ? 1 : 0));
        }
    };
}

/*
 * Int view-type codes for lenta list entries, grouped under a source-retained IntDef so lint can
 * check annotated ints. The six values must stay distinct so that getType results tell entries
 * apart.
 */
package ru.vellavio.championat.presentation.model.lenta;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LentaViewType.NEWS, LentaViewType.ARTICLE, LentaViewType.DAY_DIVIDER, LentaViewType.BANNER, LentaViewType.PROGRESS, LentaViewType.ERROR})
@Retention(RetentionPolicy.SOURCE)
public @interface LentaViewType {
    public static final int NEWS = 1;
    public static final int ARTICLE = 2;
    public static final int DAY_DIVIDER = 3;
    public static final int BANNER = 4;
    public static final int PROGRESS = 5;
    public static final int ERROR = 6;
}

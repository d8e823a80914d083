/*
 * Source-retained int constants for the four row kinds of the subscription filter list. Each
 * filter row model returns one of them from getType(), and @IntDef lets lint flag other ints
 * passed where this annotation is used.
 */
package ru.vellavio.championat.presentation.model.subscriptions.filter;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({FilterSubscriptionsViewType.HEADER, FilterSubscriptionsViewType.POPULAR, FilterSubscriptionsViewType.SUBSCRIPTION, FilterSubscriptionsViewType.PROGRESS})
public @interface FilterSubscriptionsViewType {
    int HEADER = 1;
    int POPULAR = 2;
    int SUBSCRIPTION = 3;
    int PROGRESS = 4;
}

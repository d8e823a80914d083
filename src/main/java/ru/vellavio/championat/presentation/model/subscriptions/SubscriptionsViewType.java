/*
 * Integer constants 1 to 4 naming the four subscription row kinds; the IntDef with source
 * retention lets lint check getType values at build time and leaves no annotation at runtime.
 */
package ru.vellavio.championat.presentation.model.subscriptions;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({SubscriptionsViewType.HEADER, SubscriptionsViewType.NO_ADDED, SubscriptionsViewType.SUBSCRIPTION, SubscriptionsViewType.SHOW_MORE})
public @interface SubscriptionsViewType {
    int HEADER = 1;
    int NO_ADDED = 2;
    int SUBSCRIPTION = 3;
    int SHOW_MORE = 4;

}

/*
 * Integer codes for the two subscription kinds. With SOURCE retention the IntDef check exists only
 * at build time, so nothing enforces these values at runtime.
 */
package ru.vellavio.championat.domain.model.tags;

import android.support.annotation.IntDef;

import com.google.common.collect.ImmutableSet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Set;

@IntDef({SubscriptionType.TEAM, SubscriptionType.PLAYER})
@Retention(RetentionPolicy.SOURCE)
public @interface SubscriptionType {
    int TEAM = 1;
    int PLAYER = 2;

    // Immutable set of both codes, usable at runtime to check whether an int is a known
    // subscription type.
    Set<Integer> VALUES = ImmutableSet.of(TEAM, PLAYER);
}

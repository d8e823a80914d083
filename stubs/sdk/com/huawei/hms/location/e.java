/*
 * Stand-in for HMS location's order of activity transitions (obfuscated name kept): by activity,
 * then by transition.
 */
package com.huawei.hms.location;

import java.util.Comparator;

class e implements Comparator<ActivityTransition> {

    @Override
    public int compare(ActivityTransition first, ActivityTransition second) {
        int byActivity = Integer.compare(first.getActivityType(), second.getActivityType());
        return byActivity != 0 ? byActivity : Integer.compare(first.getTransitionType(), second.getTransitionType());
    }
}

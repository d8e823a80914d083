/*
 * Serializable holder for four public integer edges: top, left, right, bottom.
 */
package com.zalvotix.ads;

import java.io.Serializable;

public class VASTCompanionExtension
implements Serializable {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public VASTCompanionExtension() {
    }
}

package ru.vellavio.championat.presentation.controls.infinitypager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of an InfinitePagerAdapter. Its items and the positions that its listeners receive are
 * those of the repeated pages: the page shown is the wrapped adapter's page at the item modulo its
 * count.
 */
public class InfiniteViewPager extends ViewPager {

    /**
     * Constructor for creating the pager in code. It adds nothing to ViewPager; the wrapping of
     * pages comes from InfinitePagerAdapter.
     */
    public InfiniteViewPager(Context context) {
        super(context);
    }

    /**
     * Constructor used when the pager is inflated from a layout; attrs carries the XML attributes
     * on to ViewPager.
     */
    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

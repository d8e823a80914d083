package ru.vellavio.championat.presentation.controls.infinitypager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Repeats the pages of another adapter many times over, so that a pager can be swiped past the last
 * page to the first one and back; page n shows the wrapped adapter's page n modulo its count.
 */
public class InfinitePagerAdapter extends PagerAdapter {
    /**
     * With 3 real pages the pager sees 3000, which leaves room to swipe far both ways from the
     * middle.
     */
    private static final int ROUNDS = 1000;

    private final PagerAdapter adapter;

    public InfinitePagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public int getRealCount() {
        return adapter.getCount();
    }

    @Override
    public int getCount() {
        // An empty wrapped adapter gives 0, so no position is ever asked for and the modulo below
        // never divides by zero.
        return getRealCount() * ROUNDS;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For example, with 3 real pages, position 1501 shows page 1501 % 3 = 1.
        return adapter.instantiateItem(container, position % getRealCount());
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The wrapped adapter sees the same real index that was used to instantiate the page.
        adapter.destroyItem(container, position % getRealCount(), object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The objects come from the wrapped adapter, so it alone can match them to views.
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        adapter.finishUpdate(container);
    }
}

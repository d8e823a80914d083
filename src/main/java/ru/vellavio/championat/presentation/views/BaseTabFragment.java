/*
 * Base for fragments that show a ViewPager of pages with a linked TabLayout. The page list is
 * taken from the subclass once in onCreate and backs both the pager adapter and tab reselection.
 * When the activity is created, the adapter is attached and tab selection moves the pager.
 * Reselecting a scrollable page scrolls it to the top. Every page change, plus the initial page,
 * is reported to onPageSelected with the page's type, posted to the pager's message queue.
 */
package ru.vellavio.championat.presentation.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

import ru.vellavio.championat.presentation.presenters.Presenter;

public abstract class BaseTabFragment<T extends Presenter<?, ?>, Router>
        extends BaseCollapseToolbarFragment<T, Router> {

    private List<FragmentPage> fragmentPages;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once per fragment instance; the adapter and the reselect handler both index into
        // this list by position.
        fragmentPages = getFragmentPages();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentManager fragmentManager = getChildFragmentManager();
        final PageAdapter adapter = new PageAdapter(fragmentManager);

        // Posted rather than run at once, so it executes after the current callback returns;
        // isAdded skips it if the fragment was removed before the posted task runs.
        final Runnable onPageSelectedRunnable = new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) return;
                int currentItem = getViewPager().getCurrentItem();
                int itemType = adapter.getItemType(currentItem);
                onPageSelected(itemType);
            }
        };
        getViewPager().setAdapter(adapter);
        getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getViewPager().post(onPageSelectedRunnable);
            }
        });

        getTabLayout().setupWithViewPager(getViewPager());
        getTabLayout().setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getViewPager().setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tab positions equal page indices after setupWithViewPager, so the tab position
                // selects the FragmentPage directly.
                FragmentPage fragmentPage = fragmentPages.get(tab.getPosition());
                if (fragmentPage.isScrollable()) {
                    fragmentPage.scrollTop();
                }
            }
        });

        // Reports the initial page, since the change listener fires only on later changes.
        getViewPager().post(onPageSelectedRunnable);
    }

    protected void onPageSelected(int itemType) {
    }

    @Override
    public void onDestroyView() {
        // Tabs are cleared before the view is torn down; setupWithViewPager builds them again when
        // the view is recreated.
        getTabLayout().removeAllTabs();
        super.onDestroyView();
    }

    protected abstract ViewPager getViewPager();

    protected abstract TabLayout getTabLayout();

    protected abstract List<FragmentPage> getFragmentPages();

    /**
     * Adapter over fragmentPages that also records the fragment the pager currently shows.
     */
    public class PageAdapter extends FragmentPagerAdapter {
        private final FragmentManager fragmentManager;

        private Fragment currentFragment;

        public PageAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public int getCount() {
            return fragmentPages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentPages.get(position).getTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentPages.get(position).getFragment();
        }

        public int getItemType(int position) {
            return fragmentPages.get(position).getType();
        }

        /**
         * FragmentPagerAdapter can hand back a fragment the FragmentManager restored instead of
         * the one getItem returns; the page is pointed at that instance so later calls such as
         * scrollTop reach the visible fragment.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            FragmentPage fragmentPage = fragmentPages.get(position);
            this.currentFragment = (Fragment) object;

            if (!this.currentFragment.equals(fragmentPage.getFragment())) {
                fragmentPage.setFragment(currentFragment);
            }
        }

        public Fragment getCurrentFragment() {
            return currentFragment;
        }

        public FragmentManager getFragmentManager() {
            return fragmentManager;
        }
    }
}

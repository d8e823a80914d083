/*
 * Fills a caller-supplied ViewGroup with a menu of other-app entries that an OtherAppsAdHandler
 * loads. When the handler delivers data through load, the items that have a menuIndex are shown,
 * the others are added hidden, and expand and collapse controls are added. A header and footer can
 * also be added, and a banner show is then reported. Expanding and collapsing animate the hidden
 * items with staggered timings and scroll the nearest enclosing ScrollView or AbsListView. The
 * view factory methods return null in this class, yet load and addItems use the results of
 * createItem, createItemExpand and createItemCollapse directly, so an overriding class must return
 * views from them. recycleBitmaps clears root, which makes a later load callback only release
 * resources.
 */
package ru.rambler.common.ad.otherapps;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.rambler.common.ad.AdContentObserver;
import ru.rambler.common.ad.AdData;
import ru.rambler.common.ad.AdHandler;
import ru.rambler.common.ad.Density;

public class MenuController implements AdContentObserver, View.OnClickListener {

    private static final int EXPAND_DURATION = 2000;
    private static final int COLLAPSE_DURATION = 400;
    private static final int ANIMATION_ITEM_DURATION_MIN = 20;
    private static final int ANIMATION_ITEM_DURATION_MAX = 200;

    private OtherAppsAdHandler adHandler;
    private ViewGroup root;

    protected View itemExpand;
    protected View itemCollapse;
    protected final List<View> extraItems = new ArrayList<View>();

    private final boolean isFirstLoad;
    private final Context context;
    private final boolean useImageRoundCorners;

    public MenuController(ViewGroup root, Context context, boolean firstLoad, boolean useImageRoundCorners) {
        this.root = root;
        this.context = context;
        isFirstLoad = firstLoad;
        this.useImageRoundCorners = useImageRoundCorners;
    }

    public boolean startLoad() {
        return startLoad(null);
    }

    /**
     * Returns true when a load has started and false when the handler has already loaded. A
     * handler in the NoData state is replaced once and restarted, and any other refused state
     * throws. A null xmlUrl makes createHandler use the default URL with target parameters.
     */
    public boolean startLoad(String xmlUrl) {
        boolean result;
        if (adHandler == null) {
            adHandler = createHandler(xmlUrl);
            adHandler.setUseImageRoundCorners(useImageRoundCorners);
        }
        if (!adHandler.startLoading(this)) {
            AdHandler.State state = adHandler.getState();

            if (AdHandler.State.Loaded == state) {
                result = false;

            } else if (AdHandler.State.NoData == state) {
                // The replacement handler is built without setUseImageRoundCorners, unlike the one
                // created above.
                adHandler = createHandler(xmlUrl);

                if (!adHandler.startLoading(this)) {
                    throw new IllegalStateException("Handler is not started downloading");
                }

                result = true;

            } else {
                throw new IllegalStateException("Illegal handler state " + state);
            }

        } else {
            result = true;
        }

        return result;
    }

    public void setExtraItemsVisibility(boolean visible) {
        if (visible) {
            showExtraItems(EXPAND_DURATION);
        } else {
            hideExtraItems(COLLAPSE_DURATION);
        }
    }

    protected void showExtraItems(int duration) {
        // This is reached only through the expand listener, which exists only when extraItems
        // holds at least the collapse item, so the division has a non-zero size. For example, with
        // 2000 ms and five extra views, 2000/5 = 400 is clamped to 200. Each view fades in from
        // offset 0 with durations of 200, 400, up to 1000, so the views appear one after another
        // and the collapse control comes last.
        int animationItemDuration = Math.max(ANIMATION_ITEM_DURATION_MIN, Math.min(ANIMATION_ITEM_DURATION_MAX, duration / this.extraItems.size()));
        int itemDuration = 0;
        startAnimation(itemExpand, false, 0, animationItemDuration);

        for (View item : this.extraItems) {
            itemDuration += animationItemDuration;
            startAnimation(item, true, 0, itemDuration);
        }

        postScrollDown(100);
    }

    protected int hideExtraItems(int duration) {
        // For example, 400 ms over five views gives 80 ms per view. The expand control fades back
        // in after 400 ms over 240 ms. The offsets fall as 320, 240, 160, 80, 0 while the
        // durations rise as 80 up to 400, so every view finishes at 400 ms and CollapseListener
        // hides them all together.
        int animationItemDuration = Math.max(ANIMATION_ITEM_DURATION_MIN, Math.min(ANIMATION_ITEM_DURATION_MAX, duration / this.extraItems.size()));
        int itemDuration = animationItemDuration * this.extraItems.size();

        int extraItemsHeight = 0;
        startAnimation(itemExpand, true, itemDuration, animationItemDuration * 3);
        for (View item : this.extraItems) {
            // The collapse control's own height is left out of the scroll distance, and the
            // returned sum is how far postScrollUp moves the list.
            if (item != itemCollapse) {
                extraItemsHeight += item.getHeight();
            }

            itemDuration -= animationItemDuration;
            startAnimation(item, false, itemDuration, this.extraItems.size() * animationItemDuration - itemDuration);
        }

        if (extraItemsHeight > 0) {
            postScrollUp(100, extraItemsHeight);
        }

        return extraItemsHeight;
    }

    public AdHandler.State getState() {
        AdHandler result = adHandler;
        // Idle is reported before the first startLoad and after recycleBitmaps.
        return result == null ? AdHandler.State.Idle : result.getState();
    }

    public OtherAppsAdHandler getHandler() {
        return adHandler;
    }

    public void recycleBitmaps() {
        // Clearing root makes any load callback that arrives later take the recycle branch instead
        // of adding views to a released container.
        root = null;
        if (adHandler != null) {
            adHandler.recycleBitmaps();
            adHandler = null;
        }
    }

    // AdContentObserver

    @Override
    public void load(AdData data) {
        // Children are added in a fixed order: header, top items, hidden items, expand control,
        // collapse control, footer. When the list is null or empty, nothing is added and no banner
        // show is reported.
        List<ItemData> items = OtherAppsAdHandler.getExtraData(data);
        if (root == null) {
            recycleBitmaps();

        } else if (items != null && !items.isEmpty()) {

            // header
            View header = createHeader();

            if (header != null) {
                root.addView(header);
            }

            // items
            int added = addItems(items, true);
            // This counts the items without a menuIndex. For example, seven items with three top
            // ones give total = 4.
            int total = items.size() - added;
            if (total > 0) {
                // add collapsed hidden items first
                addItems(items, false);

                // expand
                itemExpand = createItemExpand(total);
                itemExpand.setVisibility(View.VISIBLE);
                itemExpand.setOnClickListener(createExpandListener());
                root.addView(itemExpand);

                // collapse
                itemCollapse = createItemCollapse();
                itemCollapse.setVisibility(View.GONE);
                itemCollapse.setOnClickListener(createCollapseListener());
                root.addView(itemCollapse);
                // The collapse control joins extraItems so it is animated and laid out as the last
                // hidden entry.
                extraItems.add(itemCollapse);
            }

            View footer = createFooter();

            if (footer != null) {
                root.addView(footer);
            }

            adHandler.performBannerShow(null);
        }
    }

    @Override
    public void noData() {
        // No action.
    }

    // ----------------------------------------------------------------------------------------------------
    // View logic

    protected OtherAppsAdHandler createHandler(String url) {
        // The host can be overridden with the "ads.adfox.root" system property. Target parameters
        // are appended only to this default URL, and an explicit URL is used as given.
        String defaultUrl = System.getProperty("ads.adfox.root", "http://ads.adfox.ru") + "/226684/getCode?p1=bobmn&p2=eyrf&pfc=a&pfb=a&plp=a&pli=a&pop=a";

        if (url == null) {
            url = appendTargetParameters(defaultUrl);
        }

        OtherAppsAdHandler handler = new OtherAppsAdHandler(context, url, isFirstLoad);

        return handler;
    }

    protected String appendTargetParameters(String url) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String packageName = context.getPackageName();

        // For example, a 1080×1920 screen adds "&puid13=1080&puid14=1920", followed by the density
        // name and the package name.
        url += ("&puid13=" + dm.widthPixels +
                "&puid14=" + dm.heightPixels +
                "&puid15=" + Density.getDensityName(dm) +
                "&puid16=" + packageName);

        return url;
    }

    protected View createHeader() {
        // No op.
        return null;
    }

    protected View createFooter() {
        // No op.
        return null;
    }

    protected View createItem(ItemData data, boolean visible) {
        // No op.
        return null;
    }

    protected View createItemExpand(int total) {
        // No op.
        return null;
    }

    protected View createItemCollapse() {
        // No op.
        return null;
    }

    protected void setupItem(View item, ItemData adData, int titleId, int imageId) {
        TextView textView = (TextView)item.findViewById(titleId);

        if (textView != null) {
            textView.setText(adData.name);
        }

        ImageView imageView = (ImageView)item.findViewById(imageId);

        if (imageView != null) {
            if (adData.image != null) {
                imageView.setImageDrawable(new BitmapDrawable(context.getResources(), adData.image));
                imageView.setVisibility(View.VISIBLE);

            } else {
                // INVISIBLE keeps the image's layout space, so titles stay aligned whether or not
                // a bitmap exists.
                imageView.setVisibility(View.INVISIBLE);
            }
        }
    }

    protected View.OnClickListener createExpandListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExtraItemsVisibility(true);
            }
        };
    }

    protected View.OnClickListener createCollapseListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExtraItemsVisibility(false);
            }
        };
    }

    protected ScrollView getParentScrollView(View item) {
        ViewParent result;

        // Walks up the parents until the first ScrollView is found. It returns null when none
        // encloses the item.
        for (result = item.getParent(); result != null && !(result instanceof ScrollView); result = result.getParent());

        return (ScrollView) result;
    }

    protected AbsListView getParentAbsListView(View item) {
        ViewParent result;

        for (result = item.getParent(); result != null && !(result instanceof AbsListView); result = result.getParent());

        return (AbsListView) result;
    }

    protected void postScrollDown(int delay) {
        // Both lookups start from itemExpand, so it must already be attached under root.
        final ScrollView scrollView = getParentScrollView(itemExpand);
        if (scrollView != null) {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, delay);
        } else{
            // The list case waits a fixed 200 ms instead of the delay argument.
            final AbsListView absListView = getParentAbsListView(itemExpand);
            if (absListView != null) {
                absListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        absListView.smoothScrollToPosition(absListView.getCount() - 1);
                    }
                }, 200);
            }
        }
    }

    private void postScrollUp(int delay, final int totalHeight) {
        // Only an enclosing AbsListView is scrolled back. A ScrollView parent is not moved when
        // collapsing.
        final AbsListView absListView = getParentAbsListView(itemExpand);
        if (absListView != null) {
            if (delay > 0) {
                absListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The negative distance scrolls up by the height of the hidden items over
                        // 200 ms.
                        absListView.smoothScrollBy(-totalHeight, 200);
                    }
                }, delay);

            } else {
                absListView.post(new Runnable() {
                    @Override
                    public void run() {
                        absListView.smoothScrollBy(-totalHeight, 200);
                    }
                });
            }
        }
    }

    protected void startAnimation(View target, boolean visible, int startOffset, int duration) {
        startAnimation(target, visible, startOffset, duration, false);
    }

    protected void startAnimation(View target, boolean visible, int startOffset, int duration, boolean background) {
        Animation animation;

        if (visible) {
            if (background) {
                // With background true, the view scales vertically from 0 to 1 instead of fading.
                // The default pivot is the view's top-left.
                animation = new ScaleAnimation(1.0f, 1.0f, 0.0f, 1.0f);
            } else {
                animation = new AlphaAnimation(0.0f, 1.0f);
            }

            // ExpandListener sets the view VISIBLE when the animation starts, so a GONE view is
            // laid out while it fades in. CollapseListener sets GONE only at the end.
            animation.setAnimationListener(new ExpandListener(target));
        } else {
            if (background) {
                animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.0f);
            } else {
                animation = new AlphaAnimation(1.0f, 0.0f);
            }

            animation.setAnimationListener(new CollapseListener(target));
        }

        animation.setStartOffset(startOffset);
        animation.setDuration(duration);
        target.startAnimation(animation);
    }

    protected int addItems(List<ItemData> items, boolean isTopItem) {
        int result = 0;

        for (ItemData item : items) {
            // Items go to the top list exactly when they have a menuIndex, so the two passes in
            // load split the list with no overlap.
            if ((item.menuIndex != null) == isTopItem) {
                View view = createItem(item, isTopItem);
                result++;
                if (isTopItem) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    extraItems.add(view);
                }

                root.addView(view);
                // The tag carries the ItemData that onClick passes to the handler.
                view.setTag(item);
                view.setOnClickListener(this);
            }
        }

        return result;
    }

    // ----------------------------------------------------------------------------------------------------
    // View.OnClickListener

    @Override
    public void onClick(View v) {
        // Only item views carry an ItemData tag. Expand and collapse use their own listeners, and
        // an untagged view is ignored.
        ItemData data = (ItemData) v.getTag();

        if (data != null) {
            adHandler.handleItemClick(data);
        }
    }

    // ----------------------------------------------------------------------------------------------------
    // Inner classes

    private static class CollapseListener implements Animation.AnimationListener {
        private final View view;

        public CollapseListener(View v) {
            view = v;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // No op.
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // GONE removes the view from layout after it fades, so the container shrinks back.
            view.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // No op.
        }
    }

    private static class ExpandListener implements Animation.AnimationListener {
        private final View view;

        public ExpandListener(View v) {
            view = v;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // The view is set VISIBLE at both the start and the end, so it stays shown even if the
            // animation ends without having started.
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // No op.
        }
    }
}

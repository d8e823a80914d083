/*
 * Keeps the activity's toolbar in step with whichever fragment is showing: each toolbar fragment
 * passes its ActionBarOptions to resolveActionBar, which applies the title, colours, custom view,
 * up icon and buttons. The buttons become menu items whose ids are their list indexes, so
 * onOptionsItemSelected can map a tap back to its button's action. Home on a root fragment goes to
 * onRootHomeClicked, which subclasses override, and on any other fragment it acts as back. Back is
 * offered to the current BaseFragment first.
 */
package ru.vellavio.championat.presentation;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.fragments.CachedFragmentFactory;
import ru.vellavio.championat.presentation.model.toolbar.ActionBarOptions;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarTheme;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import ru.vellavio.championat.presentation.views.BaseFragment;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;
import ru.vellavio.championat.presentation.views.BaseToolbarFragment;

/**
 * Activity with a toolbar that each toolbar fragment configures (title, buttons, up icon, theme).
 */
public abstract class BaseToolBarActivity extends BaseActivity {

    /**
     * The activity's own toolbar, set once by initToolbar.
     */
    private Toolbar toolbar;
    /**
     * The toolbar now registered as the support action bar; it may belong to a collapse-toolbar
     * fragment.
     */
    private Toolbar actionBarToolbar;
    /**
     * Buttons from the last resolveActionBar call; the options menu is rebuilt from them.
     */
    private List<ToolbarButton> toolbarButtons;

    /**
     * Must run after setContentView; until it runs, resolveActionBar returns without doing
     * anything.
     */
    protected void initToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.actionBarToolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    protected abstract BasePlatformFragment getFirstFragment();

    /**
     * Opens the first fragment as the root of the content container.
     */
    protected void showFirstFragment() {
        // The cached factory wraps the instance that getFirstFragment returns, and the set-root
        // operation makes it the bottom of the content stack.
        startSetRootFragmentOperation(CachedFragmentFactory.create(getFirstFragment())).complete();
    }

    /**
     * A fragment with a toolbar of its own (BaseCollapseToolbarFragment) gets it as the action bar
     * while it shows; the activity's toolbar is then hidden.
     */
    public void resolveActionBar(BaseToolbarFragment fragment, ActionBarOptions actionBarOptions) {
        if (toolbar == null) {
            return;
        }
        // A collapse fragment supplies its own toolbar; any other fragment uses the activity's.
        Toolbar target = fragment instanceof BaseCollapseToolbarFragment ? ((BaseCollapseToolbarFragment) fragment).getToolbar() : toolbar;
        // setSupportActionBar is called only when the target changes, so switching between two
        // plain fragments keeps the same action bar.
        if (target != actionBarToolbar) {
            actionBarToolbar = target;
            setSupportActionBar(target);
        }
        ActionBar actionBar = getSupportActionBar();
        // The activity's toolbar shows only when it is the target and the options ask for it;
        // while a collapse fragment's toolbar is the action bar, the activity's toolbar is hidden.
        toolbar.setVisibility(target == toolbar && actionBarOptions.isVisible() ? View.VISIBLE : View.GONE);
        target.setVisibility(actionBarOptions.isVisible() ? View.VISIBLE : View.GONE);
        actionBar.setTitle(actionBarOptions.getTitle());
        boolean dark = actionBarOptions.getToolbarTheme() == ToolbarTheme.DARK;
        // The title text takes the opposite colour to the background: a DARK theme gives a dark
        // background with light text, any other theme a light background with dark text.
        target.setBackgroundColor(ContextCompat.getColor(this, dark ? R.color.toolbar_dark : R.color.toolbar_light));
        target.setTitleTextColor(ContextCompat.getColor(this, dark ? R.color.toolbar_light : R.color.toolbar_dark));
        View actionView = actionBarOptions.getToolbarActionView();
        // The custom view area shows only when the options give a view; a null view turns it off.
        actionBar.setDisplayShowCustomEnabled(actionView != null);
        actionBar.setCustomView(actionView);
        ActionBarOptions.HomeAsUpOptions homeAsUpOptions = actionBarOptions.getHomeAsUpOptions();
        // A pushed fragment always gets its up icon; a root fragment gets it only when
        // applyEvenForRootFragment is set, otherwise the subclass icon from
        // resolveRootNavigationIcon.
        if (!getFragmentOperationManager().isRootFragment(fragment) || homeAsUpOptions.isApplyEvenForRootFragment()) {
            target.setNavigationIcon(homeAsUpOptions.getIconResId());
        } else {
            resolveRootNavigationIcon(target);
        }
        // 0 means no overflow icon was given, and the toolbar keeps the one it already has.
        if (actionBarOptions.getOverflowIcon() != 0) {
            target.setOverflowIcon(ContextCompat.getDrawable(this, actionBarOptions.getOverflowIcon()));
        }
        toolbarButtons = actionBarOptions.getToolbarButtons();
        // Makes the system call onCreateOptionsMenu again, so the new buttons appear.
        supportInvalidateOptionsMenu();
    }

    /**
     * The navigation icon of a root fragment; none by default.
     */
    protected void resolveRootNavigationIcon(Toolbar toolbar) {
        toolbar.setNavigationIcon(null);
    }

    /**
     * Home of a root fragment; other fragments go back.
     */
    protected void onRootHomeClicked() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (toolbarButtons != null) {
            for (int i = 0; i < toolbarButtons.size(); i++) {
                ToolbarButton button = toolbarButtons.get(i);
                // The item id and its order are both the button's index, which
                // onOptionsItemSelected uses to find the button again.
                MenuItem item = menu.add(Menu.NONE, i, i, button.getDescription());
                if (button.getIconId() != 0) {
                    item.setIcon(button.getIconId());
                }
                item.setEnabled(button.isEnabled());
                // Sub-menu buttons always go to the overflow; the others show in the toolbar when
                // there is room.
                item.setShowAsAction(button.isSubMenu() ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home decides by the current fragment: the root fragment gets the subclass's action, and
        // any other fragment is popped as a back press.
        if (item.getItemId() == android.R.id.home) {
            Fragment current = getFragmentOperationManager().getCurrentFragment();
            if (getFragmentOperationManager().isRootFragment(current)) {
                onRootHomeClicked();
            } else {
                onBackPressed();
            }
            return true;
        }
        // The range check leaves items whose ids are not button indexes to the superclass; with
        // three buttons only ids 0 to 2 match.
        if (toolbarButtons != null && item.getItemId() >= 0 && item.getItemId() < toolbarButtons.size()) {
            toolbarButtons.get(item.getItemId()).getAction().exec();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getFragmentOperationManager().getCurrentFragment();
        // A BaseFragment that returns true has handled back itself, and the activity does nothing
        // more.
        if (current instanceof BaseFragment && ((BaseFragment) current).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}

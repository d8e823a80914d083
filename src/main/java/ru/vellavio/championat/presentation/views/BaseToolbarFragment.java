/*
 * Describes the host activity's toolbar for a fragment. On each resume it gathers title, buttons,
 * theme, action view, home-as-up options and overflow icon from overridable methods into
 * ActionBarOptions and passes them to the activity. Only BaseToolBarActivity hosts receive them;
 * other hosts ignore them. showToolbar and hideToolbar resend the same options with the toolbar
 * flag forced on or off.
 */
package ru.vellavio.championat.presentation.views;

import android.support.annotation.DrawableRes;
import android.view.View;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.BaseActivity;
import ru.vellavio.championat.presentation.BaseToolBarActivity;
import ru.vellavio.championat.presentation.model.toolbar.ActionBarOptions;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarTheme;
import ru.vellavio.championat.presentation.presenters.Presenter;

public abstract class BaseToolbarFragment<T extends Presenter<?, ?>, Router> extends BaseFragment<T, Router> {
    /**
     * Shared default back-arrow icon taken from the appcompat drawables.
     */
    private static final ActionBarOptions.HomeAsUpOptions DEFAULT_HOME_AS_UP_OPTIONS = new ActionBarOptions.HomeAsUpOptions(R.drawable.abc_ic_ab_back_mtrl_am_alpha);

    @Override
    public void onResume() {
        super.onResume();
        resolveActionBar();
    }

    public View getToolbarActionView() {
        return null;
    }

    /**
     * Returns 0, which is never a valid Android resource id, when no overflow icon is set.
     */
    @DrawableRes
    public int getOverflowIcon(){
        return 0;
    }

    public abstract String getTitle();

    public abstract List<ToolbarButton> getToolbarButtons();

    /**
     * Feeds the toolBarEnabled flag of the options sent on every resume; showToolbar and
     * hideToolbar bypass it.
     */
    public boolean hasToolBar() {
        return true;
    }

    public void resolveActionBar() {
        ActionBarOptions actionBarOptions = createActionBarOptions();
        resolveActionBar(actionBarOptions);
    }

    public ActionBarOptions createActionBarOptions() {
        return createActionBarOptions(hasToolBar());
    }

    protected ActionBarOptions.HomeAsUpOptions getHomeAsUpOptions() {
        return DEFAULT_HOME_AS_UP_OPTIONS;
    }

    protected void showToolbar() {
        resolveActionBar(createActionBarOptions(true));
    }

    private void resolveActionBar(ActionBarOptions actionBarOptions) {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity instanceof BaseToolBarActivity) {
            BaseToolBarActivity toolBarActivity = (BaseToolBarActivity) baseActivity;
            toolBarActivity.resolveActionBar(this, actionBarOptions);
        }
    }

    protected void hideToolbar() {
        resolveActionBar(createActionBarOptions(false));
    }

    /**
     * Each call reads every getter anew, so the options reflect the fragment's title and buttons
     * at the moment of the call.
     */
    protected ActionBarOptions createActionBarOptions(boolean toolBarEnabled) {
        return new ActionBarOptions(
                getTitle(), getToolbarButtons(), toolBarEnabled,
                getToolbarTheme(), getToolbarActionView(), getHomeAsUpOptions(), getOverflowIcon()
        );
    }

    protected ToolbarTheme getToolbarTheme() {
        return ToolbarTheme.LIGHT;
    }
}

/*
 * Keeps the text size screen in step with the level stored through TextSizeSettings, which is read
 * again from the preferences on every call instead of being cached. initialize fills the view
 * once. Moving the bar only previews a level and toggles the save button. saveFontSize writes the
 * level but does not update the view.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import android.content.Context;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.model.SettingsItem;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.utils.TextSizeSettings;
import ru.vellavio.championat.presentation.views.interfaces.ChangeFontView;

/**
 * The text size screen: shows the saved level with sample texts, follows the bar, and saves the chosen level.
 */
@FragmentScope
public class ChangeFontPresenter extends Presenter<ChangeFontView, MainRouter> {

    @Inject
    Context context;

    @Inject
    public ChangeFontPresenter() {
    }

    @Override
    public void initialize() {
        // refresh calls the view field directly, so initialize must run after the view is set.
        refresh();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /** Shows the saved level, the sample texts at it, and nothing to save. */
    public void refresh() {
        int level = new TextSizeSettings(context).getTextSizeLevel();
        ArrayList<SettingsItem> items = new ArrayList<>();
        items.add(new SettingsItem(context.getString(R.string.change_font_sample_title), true));
        items.add(new SettingsItem(context.getString(R.string.change_font_sample_text), false));
        view.showItems(items);
        view.showFontSize(level);
        view.applyFontSize(level);
        // The shown level equals the stored one, so there is nothing to save yet.
        view.setSaveEnabled(false);
    }

    public void onFontSizeChanged(int level) {
        view.applyFontSize(level);
        // Example: with 2 stored, moving to 3 enables save, and moving back to 2 disables it
        // again.
        view.setSaveEnabled(level != new TextSizeSettings(context).getTextSizeLevel());
    }

    public void saveFontSize(int level) {
        // From here on, this is the level that refresh and onFontSizeChanged compare against.
        new TextSizeSettings(context).setTextSizeLevel(level);
    }
}

/*
 * Backs the about screen through the injected Context: it reads the package manager, starts
 * outside activities, or pushes the terms screen onto the back stack. The context field is filled
 * by injection after construction, so no method may run before injection. Every external intent
 * goes through open, which adds the new-task flag.
 */
package ru.vellavio.championat.presentation.presenters.profile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import javax.inject.Inject;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.di.FragmentScope;
import ru.vellavio.championat.presentation.navigation.MainRouter;
import ru.vellavio.championat.presentation.presenters.Presenter;
import ru.vellavio.championat.presentation.views.interfaces.BaseView;
import ru.vellavio.championat.presentation.views.profile.TermUseFragment;

/**
 * The about screen: the app's version, rating it in the store (its web page without a store app), a letter to the
 * makers, and the terms of use.
 */
@FragmentScope
public class AboutAppPresenter extends Presenter<BaseView, MainRouter> {

    /**
     * Filled by the members injector, not the constructor. It is used for resources, the package
     * manager and starting activities.
     */
    @Inject
    Context context;

    @Inject
    public AboutAppPresenter() {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version instead of an exception, and sendFeedback
            // then puts that empty string into the subject.
            return "";
        }
    }

    public void rateApp() {
        try {
            // The store link is tried first. Only when no activity can handle it is the web link
            // opened.
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_vote_on_store))));
        } catch (ActivityNotFoundException e) {
            open(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_vote_on_web))));
        }
    }

    public void sendFeedback() {
        // ACTION_SENDTO with a bare mailto URI asks for a mail app and sets no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.fragment_about_app_feedback_subject, getAppVersion()));
        open(intent);
    }

    public void openTermsOfUse() {
        getRouter().startAddBackStackOperation(TermUseFragment.newInstance()).complete();
    }

    private void open(Intent intent) {
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, so every intent here gets it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

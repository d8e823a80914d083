/*
 * Connects each view field of BaseMatchProtocolFragment to its view in an inflated layout, and
 * later drops those references. bind looks up every id in source through the Finder, which insists
 * that the view exists. For fields with a specific widget type it then casts the view to that
 * type; fields declared as plain View take the found view as is. unbind sets the same fields to
 * null. The two are used as a pair: bind after the fragment's view is inflated, unbind when that
 * view is torn down.
 */
package ru.vellavio.championat.presentation.views.match;

import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

/**
 * Typed to any subclass of BaseMatchProtocolFragment so it can assign the fragment's
 * package-private and protected fields directly, which is why it has to stay in the fragment's
 * package.
 */
public class BaseMatchProtocolFragment$$ViewBinder<T extends BaseMatchProtocolFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Reuses one local for every lookup, in a fixed order. The quoted string passed with each id
     * names the target field and only feeds the Finder's error message when a view is missing or
     * has the wrong type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.match_refresh, "field 'matchRefresh'");
        target.matchRefresh = finder.castView(view, R.id.match_refresh, "field 'matchRefresh'");
        view = finder.findRequiredView(source, R.id.sticky_header, "field 'stickyHeader'");
        target.stickyHeader = finder.castView(view, R.id.sticky_header, "field 'stickyHeader'");
        view = finder.findRequiredView(source, R.id.tourWrap, "field 'tourWrap'");
        // tourWrap is a plain View in the fragment, so the found view is stored without a cast and
        // any widget type in the layout is accepted.
        target.tourWrap = view;
        view = finder.findRequiredView(source, R.id.match_wrap, "field 'matchWrap'");
        target.matchWrap = view;
        view = finder.findRequiredView(source, R.id.match_date, "field 'matchDate'");
        target.matchDate = finder.castView(view, R.id.match_date, "field 'matchDate'");
        view = finder.findRequiredView(source, R.id.group, "field 'group'");
        target.group = finder.castView(view, R.id.group, "field 'group'");
        view = finder.findRequiredView(source, R.id.match_status, "field 'matchStatus'");
        target.matchStatus = finder.castView(view, R.id.match_status, "field 'matchStatus'");
        view = finder.findRequiredView(source, R.id.matchScoreWrap, "field 'matchScoreWrap'");
        target.matchScoreWrap = view;
        view = finder.findRequiredView(source, R.id.firstTeamWrap, "field 'firstTeamWrap'");
        target.firstTeamWrap = finder.castView(view, R.id.firstTeamWrap, "field 'firstTeamWrap'");
        view = finder.findRequiredView(source, R.id.secondTeamWrap, "field 'secondTeamWrap'");
        target.secondTeamWrap = finder.castView(view, R.id.secondTeamWrap, "field 'secondTeamWrap'");
        view = finder.findRequiredView(source, R.id.score, "field 'score'");
        target.score = finder.castView(view, R.id.score, "field 'score'");
        view = finder.findRequiredView(source, R.id.top_players, "field 'topPlayersWrap'");
        target.topPlayersWrap = finder.castView(view, R.id.top_players, "field 'topPlayersWrap'");
        view = finder.findRequiredView(source, R.id.scoreBeginWrap, "field 'scoreBeginWrap'");
        target.scoreBeginWrap = view;
        view = finder.findRequiredView(source, R.id.scoreBeginFrom, "field 'scoreBeginFrom'");
        target.scoreBeginFrom = finder.castView(view, R.id.scoreBeginFrom, "field 'scoreBeginFrom'");
        // Ids and field names do not always match: the layout id title fills matchTitle and
        // moreInfo fills matchMoreInfo. When renaming, search by id as well as by field.
        view = finder.findRequiredView(source, R.id.title, "field 'matchTitle'");
        target.matchTitle = finder.castView(view, R.id.title, "field 'matchTitle'");
        view = finder.findRequiredView(source, R.id.moreInfo, "field 'matchMoreInfo'");
        target.matchMoreInfo = finder.castView(view, R.id.moreInfo, "field 'matchMoreInfo'");
        view = finder.findRequiredView(source, R.id.notice, "field 'notice'");
        target.notice = finder.castView(view, R.id.notice, "field 'notice'");
        view = finder.findRequiredView(source, R.id.statTabLayout, "field 'statTabLayout'");
        target.statTabLayout = finder.castView(view, R.id.statTabLayout, "field 'statTabLayout'");
        view = finder.findRequiredView(source, R.id.matchAbout, "field 'matchAbout'");
        target.matchAbout = finder.castView(view, R.id.matchAbout, "field 'matchAbout'");
        view = finder.findRequiredView(source, R.id.matchTranslation, "field 'matchTranslation'");
        target.matchTranslation = finder.castView(view, R.id.matchTranslation, "field 'matchTranslation'");
        view = finder.findRequiredView(source, R.id.matchNoInfo, "field 'matchNoInfo'");
        target.matchNoInfo = view;
        view = finder.findRequiredView(source, R.id.matchInfoTabs, "field 'matchInfoTabs'");
        target.matchInfoTabs = finder.castView(view, R.id.matchInfoTabs, "field 'matchInfoTabs'");
        view = finder.findRequiredView(source, R.id.fullWidthTabIndicator, "field 'fullWidthTabIndicator'");
        target.fullWidthTabIndicator = view;
        view = finder.findRequiredView(source, R.id.layoutWithInformation, "field 'layoutWithInformation'");
        target.layoutWithInformation = finder.castView(view, R.id.layoutWithInformation, "field 'layoutWithInformation'");
        view = finder.findRequiredView(source, R.id.bottomBannerLayout, "field 'bottomBannerLayout'");
        target.bottomBannerLayout = finder.castView(view, R.id.bottomBannerLayout, "field 'bottomBannerLayout'");
        // castView requires this id to hold a MoPubView, because the fragment loads banner ads
        // into it directly.
        view = finder.findRequiredView(source, R.id.moPubViewDetailMatch, "field 'moPubViewDetailMatch'");
        target.moPubViewDetailMatch = finder.castView(view, R.id.moPubViewDetailMatch, "field 'moPubViewDetailMatch'");
        view = finder.findRequiredView(source, R.id.close_push, "field 'close_push'");
        target.close_push = finder.castView(view, R.id.close_push, "field 'close_push'");
        // Ids are looked up exactly as written. Renaming one in the layout without changing its
        // line here makes bind fail at run time rather than at build time.
        view = finder.findRequiredView(source, R.id.subcription, "field 'subcription'");
        target.subcription = finder.castView(view, R.id.subcription, "field 'subcription'");
        view = finder.findRequiredView(source, R.id.push_view, "field 'push_view'");
        target.push_view = finder.castView(view, R.id.push_view, "field 'push_view'");
        view = finder.findRequiredView(source, R.id.subcription_header, "field 'subcription_header'");
        target.subcription_header = finder.castView(view, R.id.subcription_header, "field 'subcription_header'");
        view = finder.findRequiredView(source, R.id.subscription_text, "field 'subscription_text'");
        target.subscription_text = finder.castView(view, R.id.subscription_text, "field 'subscription_text'");
        view = finder.findRequiredView(source, R.id.subscription_add, "field 'subscription_add'");
        target.subscription_add = finder.castView(view, R.id.subscription_add, "field 'subscription_add'");
        view = finder.findRequiredView(source, R.id.show_comments, "field 'showComments'");
        target.showComments = finder.castView(view, R.id.show_comments, "field 'showComments'");
        // This toolbar is the one the fragment hands out through getToolbar.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
        target.relativeLayout = finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
    }

    /**
     * Clears every field bind set, in the same order, so the fragment no longer references the old
     * view tree. Until the next bind, any access to these fields yields null.
     */
    @Override
    public void unbind(T target) {
        target.matchRefresh = null;
        target.stickyHeader = null;
        target.tourWrap = null;
        target.matchWrap = null;
        target.matchDate = null;
        target.group = null;
        target.matchStatus = null;
        target.matchScoreWrap = null;
        target.firstTeamWrap = null;
        target.secondTeamWrap = null;
        target.score = null;
        target.topPlayersWrap = null;
        target.scoreBeginWrap = null;
        target.scoreBeginFrom = null;
        target.matchTitle = null;
        target.matchMoreInfo = null;
        target.notice = null;
        target.statTabLayout = null;
        target.matchAbout = null;
        target.matchTranslation = null;
        target.matchNoInfo = null;
        target.matchInfoTabs = null;
        target.fullWidthTabIndicator = null;
        target.layoutWithInformation = null;
        target.bottomBannerLayout = null;
        target.moPubViewDetailMatch = null;
        target.close_push = null;
        target.subcription = null;
        target.push_view = null;
        target.subcription_header = null;
        target.subscription_text = null;
        target.subscription_add = null;
        target.showComments = null;
        target.toolbar = null;
        target.relativeLayout = null;
    }
}

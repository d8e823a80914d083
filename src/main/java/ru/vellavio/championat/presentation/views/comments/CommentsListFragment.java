/*
 * Shows the comments of one commentable item, passed in as a serialized argument, and lets the
 * user post, reply to and rate comments through the presenter. onCreateView binds the views and
 * wires the input box, then onActivityCreated hands the item and sort order to the presenter and
 * attaches the adapter. Replies and ratings that need a signed-in user are stored in pendingAction
 * while the login screen opens, and performLastAction replays them afterwards. Delayed UI updates
 * run on Rx timers kept in a CompositeSubscription that is cleared when the view is destroyed.
 */
package ru.vellavio.championat.presentation.views.comments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

import ru.vellavio.championat.presentation.analytics.AnalyticsActionType;
import ru.vellavio.championat.presentation.views.BaseCollapseToolbarFragment;
import rx.functions.Action1;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.presentation.navigation.CommentRouter;
import ru.vellavio.championat.presentation.model.CommentViewModel;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.presentation.adapters.CommentsListAdapter;
import ru.vellavio.championat.presentation.presenters.comment.CommentsListPresenter;
import ru.vellavio.championat.presentation.views.interfaces.CommentsListView;
import rx.Observable;
import ru.vellavio.championat.presentation.model.toolbar.ToolbarButton;
import ru.vellavio.championat.presentation.model.toolbar.ButtonAction;
import ru.vellavio.championat.presentation.model.CommentAction;
import ru.vellavio.championat.presentation.views.SwipeRefreshLayoutHandler;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;
import ru.vellavio.championat.domain.model.auth.User;

public class CommentsListFragment extends BaseCollapseToolbarFragment<CommentsListPresenter, CommentRouter> implements CommentsListView {

    @Bind(R.id.comments_list)
    RecyclerView commentsList;
    @Bind(R.id.pull_to_refresh)
    SwipeRefreshLayout pullToRefresh;
    @Bind(R.id.comment_input_view)
    CommentInputLayout commentInputView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private CommentsListAdapter adapter;
    private LinearLayoutManager layoutManager;
    // Action remembered while the user signs in, replayed afterwards
    private CommentAction pendingAction;
    /**
     * Starts as the first toolbar choice and changes only through setSortOrder. It is also passed
     * to the adapter so that a newly posted comment is placed according to the current order.
     */
    private String sortOrder = "date_asc";
    /**
     * Created anew in each onCreateView and cleared in onDestroyView, which cancels any runDelayed
     * timers still waiting.
     */
    private CompositeSubscription subscriptions;
    /**
     * Row rating taps go through applyRating, so taps on the user's own comments are ignored and
     * anonymous users are sent to sign in first.
     */
    private final CommentLayout.OnChangeRatingClickListener rowListener =
            (rateUp, comment) -> applyRating(rateUp, comment);
    private final CommentLayout.OnReplyClickListener replyListener = new CommentLayout.OnReplyClickListener() {
        @Override
        public void onReply(Comment comment) {
            // An anonymous or missing user cannot reply. The reply is stored and the login screen
            // opens, and performLastAction replays the reply after sign-in.
            User currentUser = presenter.getCurrentUser();
            if (currentUser == null || User.EMPTY.equals(currentUser)) {
                pendingAction = new CommentAction(CommentAction.ActionType.REPLY, comment);
                presenter.getRouter().onShowAuthorize();
            } else if (commentInputView != null) {
                commentInputView.setRepliedComment(comment);
            }
        }
    };
    /**
     * Posting is not gated on the user here. The analytics event is logged on every send tap,
     * whatever the post's later outcome.
     */
    private final CommentInputLayout.OnSendCommentClickListener sendListener = draft -> {
        presenter.postComment(draft);
        sendAnalyticsEvent(AnalyticsActionType.COMMENT_LEFT, getScreenName());
    };

    private final CommentInputLayout.OnWarningClickListener warningListener = new CommentInputLayout.OnWarningClickListener() {
        @Override
        public void onWarningClick() {
            // Clears any stored reply or rating, so the sign-in opened from the warning leaves
            // performLastAction with nothing to replay.
            pendingAction = null;
            presenter.getRouter().onShowAuthorize();
        }
    };

    @Override
    protected CommentsListPresenter createPresenter() {
        return getFragmentComponent().getCommentsListPresenter();
    }

    /**
     * Does nothing for the user's own comments. Otherwise an anonymous user's rating is stored and
     * deferred, and a signed-in user's rating goes straight to the presenter and is logged.
     */
    private void applyRating(boolean rateUp, Comment comment){
        if (!comment.isMine()){
            User currentUser = presenter.getCurrentUser();
            if (currentUser == null || User.EMPTY.equals(currentUser)){
                // The direction is kept in the pending type so that performLastAction can call
                // applyRating with the same sign.
                pendingAction = new CommentAction(rateUp ? CommentAction.ActionType.RATE_UP : CommentAction.ActionType.RATE_DOWN, comment);
                presenter.getRouter().onShowAuthorize();
            } else {
                presenter.updateRating(rateUp, comment);
                sendAnalyticsEvent(AnalyticsActionType.BUTTON_CLICKED, getString(R.string.metrica_button_rating));
            }
        }
    }

    public static CommentsListFragment newInstance(CommentableRef commentable) {
        CommentsListFragment fragment = new CommentsListFragment();
        Bundle args = new Bundle();
        // The key must match the one getCommentable reads, or that lookup returns null.
        args.putSerializable("COMMENTABLE_REF", commentable);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_comments_list, container, false);
        ButterKnife.bind(this, fragmentView);
        subscriptions = new CompositeSubscription();
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The handler is installed just before the requery, so only this refresh drives
                // the pull-to-refresh spinner.
                setOneTimeProgressHandler(new SwipeRefreshLayoutHandler(pullToRefresh));
                presenter.requeryComments();
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        commentsList.setLayoutManager(layoutManager);
        commentsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the list moved toward later items. Only that direction drops
                // focus and the keyboard, so scrolling back up leaves typing undisturbed.
                if (dy > 0) {
                    commentInputView.clearInputFocus();
                    commentInputView.hideKeyboard();
                }
            }
        });
        commentInputView.setCommentableRef(getCommentable());
        commentInputView.setOnSendCommentClickListener(sendListener);
        commentInputView.setOnWarningClickListener(warningListener);
        return fragmentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setCommentableRef(getCommentable());
        presenter.setSortingType(sortOrder);
        // The adapter is created once per fragment instance and reused when the view is recreated.
        // This lets the new RecyclerView show the existing list instead of starting empty.
        if (adapter == null) {
            adapter = new CommentsListAdapter(rowListener, replyListener);
        }
        commentsList.setAdapter(adapter);
    }

    @Override
    public void performLastAction() {
        User currentUser = presenter.getCurrentUser();
        // A missing action, or a user who is still anonymous (for example after cancelling
        // sign-in), drops the stored action. It is not kept for a later attempt.
        if (pendingAction == null || currentUser == null || User.EMPTY.equals(currentUser)) {
            pendingAction = null;
        } else {
            switch (pendingAction.getActionType()) {
                case REPLY:
                    commentInputView.setRepliedComment(pendingAction.getComment());
                    break;
                case RATE_DOWN:
                    // applyRating checks the user and ownership again, so a replayed rating on the
                    // user's own comment is still ignored.
                    applyRating(false, pendingAction.getComment());
                    break;
                case RATE_UP:
                    applyRating(true, pendingAction.getComment());
                    break;
                default:
                    break;
            }
            pendingAction = null;
        }
    }

    @Override
    public void hideInputCommentTextView() {
        commentInputView.hideKeyboard();
        // GONE removes the input from the layout. inflateComments makes it visible again the next
        // time a list arrives.
        commentInputView.setVisibility(View.GONE);
    }

    protected String getScreenName() {
        return getString(R.string.screen_name_comments);
    }

    @Override
    public void onPause() {
        super.onPause();
        commentInputView.hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, because unbinding nulls commentInputView.
        commentInputView.hideKeyboard();
        ButterKnife.unbind(this);
        subscriptions.clear();
    }

    private CommentableRef getCommentable() {
        return (CommentableRef) getArguments().getSerializable("COMMENTABLE_REF");
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_comments);
    }

    @Override
    public List<ToolbarButton> getToolbarButtons() {
        // Each button wraps its sort key in a SortOption. Tapping it calls setSortOrder, which
        // requeries only when the key differs from the current one.
        ButtonAction ascending = new SortOption("date_asc");
        ButtonAction descending = new SortOption("date_desc");
        ButtonAction mostPopular = new SortOption("most_popular");
        return Arrays.asList(
                new ToolbarButton(getString(R.string.sort_by_date_asc), 0, ascending, true, true),
                new ToolbarButton(getString(R.string.sort_by_date_desc), 0, descending, true, true),
                new ToolbarButton(getString(R.string.sort_by_most_popular), 0, mostPopular, true, true)
        );
    }

    @Override
    protected LayoutWithInformation getViewForPresentingErrorMessage() {
        return null;
    }

    @Override
    public void inflateComments(List<CommentViewModel> commentList) {
        commentInputView.setVisibility(View.VISIBLE);
        // The list is replaced wholesale and shown from the top, so any earlier scroll position is
        // lost.
        adapter.reset(commentList);
        commentsList.scrollToPosition(0);
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
        commentInputView.setSendButtonEnabled(enabled);
    }

    @Override
    public void startSendingProgress() {
        commentInputView.showProgress();
    }

    @Override
    public void stopSendingProgress() {
        // The progress is hidden half a second later. If the view is destroyed first, clearing the
        // subscriptions cancels the timer and the hide never runs.
        runDelayed(500L, () -> commentInputView.hideProgress());
    }

    @Override
    public void setCurrentUser(User user) {
        commentInputView.setCurrentUser(user);
    }

    @Override
    public void finishPostComment(final Comment from, final Comment to) {
        // Runs one second later. The null check covers timers added after onDestroyView: clear
        // cancels only what was already present, and the unbound field is null by then.
        runDelayed(1000L, new Runnable() {
            @Override
            public void run() {
                if (commentInputView != null){
                    commentInputView.clearInputField();
                    commentInputView.clearRepliedComment();
                    // The adapter returns the position it chose for the new comment under the
                    // current order, and the list scrolls there to show it.
                    int index = adapter.addCommentToList(from, to, sortOrder);
                    layoutManager.scrollToPosition(index);
                }
            }
        });
    }

    @Override
    public void startRatingUpdate(Comment comment) {
        adapter.startRatingUpdate(comment);
    }

    @Override
    public void finishRatingUpdate(Comment comment) {
        adapter.finishRatingUpdate(comment);
    }

    private void setSortOrder(String sortOrder) {
        // TextUtils.equals treats nulls safely. For example, choosing "date_desc" while on
        // "date_asc" stores the new key and requeries, but choosing "date_desc" again does
        // nothing.
        if (!TextUtils.equals(this.sortOrder, sortOrder)) {
            this.sortOrder = sortOrder;
            presenter.setSortingType(sortOrder);
            presenter.requeryComments();
        }
    }

    private void runDelayed(long delay, final Runnable action) {
        // Emits once after the delay on the main thread, then runs the action there.
        Subscription subscription = Observable
                .timer(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        action.run();
                    }
                });
        // Before onCreateView there is no composite yet. The timer still fires, but it cannot be
        // cancelled with the others.
        if (subscriptions != null){
            subscriptions.add(subscription);
        }
    }

    /**
     * Declared as an inner class rather than a static one so that exec can call this fragment's
     * setSortOrder.
     */
    class SortOption implements ButtonAction {

        private final String sortKey;

        public SortOption(String sortKey) {
            this.sortKey = sortKey;
        }

        @Override
        public void exec() {
            setSortOrder(sortKey);
        }
    }
}

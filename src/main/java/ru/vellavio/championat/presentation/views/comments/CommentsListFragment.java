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

import unnamed.AnalyticsEvent;
import unnamed.BaseFragment;
import unnamed.Callback2;
import unnamed.Comment;
import unnamed.CommentDraft;
import unnamed.CommentItem;
import unnamed.CommentableRef;
import unnamed.CommentsAdapter;
import unnamed.CommentsPresenter;
import unnamed.CommentsView;
import unnamed.EventStream;
import unnamed.ListItem;
import unnamed.MenuAction;
import unnamed.OnRepeatListener;
import unnamed.PendingAction;
import unnamed.Presenter;
import unnamed.RefreshState;
import unnamed.ScreenConfig;
import unnamed.SubscriptionHandle;
import unnamed.SubscriptionSet;
import unnamed.TaskSchedulers;
import unnamed.User;

/**
 * Comment screen for one commentable item. It binds its views with ButterKnife, lists comments in
 * a RecyclerView and owns the comment input field.
 */
public class CommentsListFragment extends BaseFragment implements CommentsView {

    @Bind(R.id.comments_list)
    RecyclerView commentsList;
    @Bind(R.id.pull_to_refresh)
    SwipeRefreshLayout pullToRefresh;
    @Bind(R.id.comment_input_view)
    CommentInputLayout commentInputView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private CommentsAdapter adapter;
    private LinearLayoutManager layoutManager;
    // Action remembered while the user signs in, replayed afterwards
    private PendingAction pendingAction;
    /**
     * This starts as the first sort option, and onActivityCreated passes it to the presenter. Only
     * setSortOrder changes it later.
     */
    private String sortOrder = "date_asc";
    /**
     * This is created anew in onCreateView and cleared in onDestroyView, so delayed view updates
     * are cancelled along with the view.
     */
    private SubscriptionSet subscriptions;
    private final CommentLayout.OnChangeRatingClickListener rowListener =
            (rateUp, comment) -> applyRating(rateUp, comment);
    private final CommentLayout.OnReplyClickListener replyListener = new CommentLayout.OnReplyClickListener() {
        @Override
        public void onReply(Comment comment) {
            // An anonymous or missing user cannot reply. The reply is stored and the login screen
            // opens, and applyPendingAction replays the reply after sign-in.
            User currentUser = ((CommentsPresenter) presenter).getCurrentUser();
            if (currentUser == null || User.ANONYMOUS.equals(currentUser)) {
                pendingAction = new PendingAction(PendingAction.Type.REPLY, comment);
                ((CommentsPresenter) presenter).getRouter().openLogin();
            } else if (commentInputView != null) {
                commentInputView.setRepliedComment(comment);
            }
        }
    };
    OnRepeatListener itemListener = () -> {
        if (getBoundPresenter() != null) {
            ((CommentsPresenter) getBoundPresenter()).reload();
        }
    };

    private final CommentInputLayout.OnSendCommentClickListener sendListener = draft -> {
        ((CommentsPresenter) presenter).sendComment(draft);
        ((CommentsPresenter) presenter).trackEvent(AnalyticsEvent.COMMENT_LEFT, getScreenName());
    };

    private final CommentInputLayout.OnWarningClickListener warningListener = new CommentInputLayout.OnWarningClickListener() {
        @Override
        public void onWarningClick() {
            // Login opened from the input warning carries no action, so any earlier stored action
            // is discarded.
            pendingAction = null;
            ((CommentsPresenter) presenter).getRouter().openLogin();
        }
    };

    @Override
    protected Presenter createPresenter() {
        return getPresenter();
    }

    private void applyRating(boolean rateUp, Comment comment){
        // Ratings on the user's own comments are ignored.
        if (!comment.isMine()){
            User currentUser = ((CommentsPresenter) presenter).getCurrentUser();
            if (currentUser == null || User.ANONYMOUS.equals(currentUser)){
                // The direction is kept in the pending type so that applyPendingAction can call
                // applyRating with the same sign.
                pendingAction = new PendingAction(rateUp ? PendingAction.Type.RATE_UP : PendingAction.Type.RATE_DOWN, comment);
                ((CommentsPresenter) presenter).getRouter().openLogin();
            } else {
                ((CommentsPresenter) presenter).rateComment(rateUp, comment);
                ((CommentsPresenter) presenter).trackEvent(AnalyticsEvent.BUTTON_CLICKED, getString(R.string.metrica_button_rating));
            }
        }
    }

    protected CommentsPresenter getPresenter(){
        return getComponent().getCommentsPresenter();
    }

    /**
     * The argument key must match the one read by getCommentable.
     */
    public static CommentsListFragment newInstance(CommentableRef commentable) {
        CommentsListFragment fragment = new CommentsListFragment();
        Bundle args = new Bundle();
        args.putSerializable("COMMENTABLE_REF", commentable);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_comments_list, container, false);
        ButterKnife.bind(this, fragmentView);
        subscriptions = new SubscriptionSet();
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Progress is shown on the swipe layout itself while the reload runs.
                setProgressState(new RefreshState(pullToRefresh));
                ((CommentsPresenter) presenter).reload();
            }
        });
        layoutManager = new LinearLayoutManager(getContext());
        commentsList.setLayoutManager(layoutManager);
        commentsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The keyboard is hidden only on a downward scroll (dy > 0). Scrolling up leaves
                // the focus as it is.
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
        ((CommentsPresenter) presenter).setCommentable(getCommentable());
        ((CommentsPresenter) presenter).setSortOrder(sortOrder);
        // The adapter is kept across view re-creation, so loaded comments survive when the view is
        // rebuilt.
        if (adapter == null) {
            adapter = new CommentsAdapter(rowListener, replyListener, itemListener);
        }
        commentsList.setAdapter(adapter);
    }

    @Override
    public void applyPendingAction() {
        User currentUser = ((CommentsPresenter) presenter).getCurrentUser();
        // The action is always cleared: it runs once if the user is now signed in, and is dropped
        // otherwise.
        if (pendingAction == null || currentUser == null || User.ANONYMOUS.equals(currentUser)) {
            pendingAction = null;
        } else {
            switch (pendingAction.getType()) {
                case REPLY:
                    commentInputView.setRepliedComment(pendingAction.getComment());
                    break;
                case RATE_DOWN:
                    // This goes back through applyRating, so the own-comment and sign-in checks
                    // run again.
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
    protected ScreenConfig.Builder createConfigBuilder() {
        return super.createConfigBuilder().customize();
    }

    @Override
    public void hideInput() {
        commentInputView.hideKeyboard();
        commentInputView.setVisibility(View.GONE);
    }

    @Override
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
    public String getScreenTitle() {
        return getString(R.string.title_comments);
    }

    @Override
    public int getIconResId() {
        return R.drawable.ic_arrow_back_white_24dp;
    }

    @Override
    public List<ListItem> getSortOptions() {
        MenuAction ascending = new SortOption("date_asc");
        MenuAction descending = new SortOption("date_desc");
        MenuAction mostPopular = new SortOption("most_popular");
        return Arrays.asList(
                new ListItem(getString(R.string.sort_by_date_asc), 0, ascending, true, true),
                new ListItem(getString(R.string.sort_by_date_desc), 0, descending, true, true),
                new ListItem(getString(R.string.sort_by_most_popular), 0, mostPopular, true, true)
        );
    }

    @Override
    protected LayoutWithInformation createInformationLayout() {
        return null;
    }

    @Override
    public void showComments(List<CommentItem> commentList) {
        commentInputView.setVisibility(View.VISIBLE);
        // New data always scrolls the list back to the top.
        adapter.setComments(commentList);
        commentsList.scrollToPosition(0);
    }

    /**
     * Returns false when the list is empty, so no paging starts before the first page arrives.
     * Otherwise a loading footer is shown until onLoadFinished.
     */
    @Override
    public boolean loadMore() {
        boolean result;
        if (adapter.isEmpty()) {
            result = false;
        } else {
            adapter.showLoadingFooter();
            result = true;
        }
        return result;
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
        if (!adapter.isEmpty()) {
            adapter.hideLoadingFooter();
        }
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        commentInputView.setSendButtonEnabled(enabled);
    }

    @Override
    public void showSendProgress() {
        commentInputView.showProgress();
    }

    /**
     * After 500 ms this only hides the send progress; it does not touch focus.
     */
    @Override
    public void focusInputDelayed() {
        runDelayed(500L, () -> commentInputView.hideProgress());
    }

    @Override
    public void setCurrentUser(User user) {
        commentInputView.setCurrentUser(user);
    }

    @Override
    public void replaceComment(final Comment from, final Comment to) {
        // Runs after a 1000 ms delay. The null check covers a view that was destroyed during the
        // wait, because a subscription may be added before the set exists or after it is cleared.
        runDelayed(1000L, new Runnable() {
            @Override
            public void run() {
                if (commentInputView != null){
                    commentInputView.clearInputField();
                    commentInputView.clearRepliedComment();
                    // The adapter places the new comment according to the current sort order, and
                    // the list scrolls to the index it returns.
                    int index = adapter.replaceComment(from, to, sortOrder);
                    layoutManager.scrollToPosition(index);
                }
            }
        });
    }

    @Override
    public void addComment(Comment comment) {
        adapter.addComment(comment);
    }

    @Override
    public void removeComment(final Comment comment) {
        // Removal waits 1000 ms. Unlike replaceComment, it has no view check here.
        runDelayed(1000L, new Runnable() {
            @Override
            public void run() {
                adapter.removeComment(comment);
            }
        });
    }

    private void setSortOrder(String sortOrder) {
        // Choosing the order that is already active does nothing. Any other order updates the
        // presenter and reloads.
        if (!TextUtils.equals(this.sortOrder, sortOrder)) {
            this.sortOrder = sortOrder;
            ((CommentsPresenter) getBoundPresenter()).setSortOrder(sortOrder);
            ((CommentsPresenter) getBoundPresenter()).reload();
        }
    }

    /**
     * The action runs on the main scheduler after the delay in milliseconds. It is tracked only
     * when the subscription set exists, so onDestroyView can cancel it.
     */
    private void runDelayed(long delay, final Runnable action) {
        SubscriptionHandle subscription = EventStream
                .timer(delay, TimeUnit.MILLISECONDS, TaskSchedulers.main())
                .observeOn(TaskSchedulers.main())
                .subscribe(new Callback2<Long>() {
                    @Override
                    public void call(Long aLong) {
                        action.run();
                    }
                });
        if (subscriptions != null){
            subscriptions.add(subscription);
        }
    }

    /**
     * Menu entry that applies its sort key when it is selected.
     */
    class SortOption implements MenuAction {

        private final String sortKey;

        public SortOption(String sortKey) {
            this.sortKey = sortKey;
        }

        @Override
        public void perform() {
            setSortOrder(sortKey);
        }
    }
}

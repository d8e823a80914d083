/*
 * Shows one comment in a list: the author photo and name, the date, the text, the rating with vote
 * buttons, a reply link and a toggle for folding child comments. initView binds the views and
 * loads pixel dimensions right after inflation, so setData can be called as soon as the view is
 * constructed. setData stores the CommentViewModel, then fills content, rating state and click
 * handlers. Each handler reads the stored model at click time and forwards to its listener, doing
 * nothing when no listener is set.
 */
package ru.vellavio.championat.presentation.views.comments;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.presentation.model.CommentViewModel;
import ru.vellavio.championat.presentation.utils.DateHelper;
import com.google.common.base.Strings;

public class CommentLayout extends RelativeLayout {

    /**
     * isLiked is true from the rate-up control and false from the rate-down control.
     */
    public interface OnChangeRatingClickListener {
        void onChangeRating(boolean isLiked, Comment comment);
    }

    public interface OnReplyClickListener {
        void onReply(Comment comment);
    }

    /**
     * Receives the whole CommentViewModel, not only its Comment.
     */
    public interface OnFoldChildrenClickListener {
        void onFoldChildren(CommentViewModel data);
    }

    @Bind(R.id.comment_author_photo)
    ImageView commentAuthorPhoto;

    @Bind(R.id.comment_author_name)
    TextView commentAuthorName;

    @Bind(R.id.comment_date)
    TextView commentDate;

    @Bind(R.id.comment_text)
    TextView commentText;

    @Bind(R.id.rate_down)
    ImageView rateDown;

    @Bind(R.id.rate_up)
    ImageView rateUp;

    @Bind(R.id.comment_rate)
    TextView commentRate;

    @Bind(R.id.reply)
    TextView reply;

    @Bind(R.id.comment_content)
    RelativeLayout commentContent;

    @Bind(R.id.inter_comment_divider)
    View interCommentDivider;

    @Bind(R.id.fold_children)
    TextView foldChildren;

    @Bind(R.id.progress_bar_rate_down)
    ProgressBar progress_bar_rate_down;

    @Bind(R.id.progress_bar_rate_up)
    ProgressBar progress_bar_rate_up;

    @Bind(R.id.comment_cirle_down)
    ImageView comment_cirle_down;

    @Bind(R.id.comment_cirle_up)
    ImageView comment_cirle_up;

    @Bind(R.id.rate_down_layout)
    CustomRelativeLayout commentRateDownLayout;

    @Bind(R.id.rate_up_layout)
    CustomRelativeLayout commentRateUpLayout;


    /**
     * Left padding in pixels for comments without a parent; replyPadding replaces it for comments
     * that have one.
     */
    private int defaultPadding;
    private int replyPadding;
    /**
     * Width and height in pixels that the author photo is resized to.
     */
    private int photoSize;
    private OnChangeRatingClickListener ratingListener;
    private OnReplyClickListener replyListener;
    private OnFoldChildrenClickListener foldChildrenListener;
    /**
     * Must be set through setData before any click, since every handler dereferences it.
     */
    private CommentViewModel data;

    public CommentLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, 2130968737, this);

        ButterKnife.bind(this);
        loadDimensions();
    }

    private void loadDimensions() {
        defaultPadding = getResources().getDimensionPixelSize(2131427477);
        replyPadding = getResources().getDimensionPixelSize(2131427476);
        photoSize = getResources().getDimensionPixelSize(2131427590);
    }

    /**
     * Calls run in the order content, rating, listeners. Listeners are replaced on each call, but
     * they read this.data when clicked, so they always act on the latest model.
     */
    public void setData(CommentViewModel data) {
        this.data = data;
        bindContent();
        updateRating();
        setClickListeners();
    }

    private void setClickListeners() {
        // Each lambda passes this layout to a static handler that reads the layout's listener
        // fields and data.
        commentRateDownLayout.setOnClickListener(v -> handleRateDownClick(this, v));
        commentRateUpLayout.setOnClickListener(v -> handleRateUpClick(this, v));
        reply.setOnClickListener(v -> handleReplyClick(this, v));
        foldChildren.setOnClickListener(v -> handleFoldClick(this, v));
    }

    /**
     * Sends false for a down vote, together with the comment from the current model.
     */
    public static void handleRateDownClick(CommentLayout commentLayout, View v) {
        if (commentLayout.ratingListener != null) {
            commentLayout.ratingListener.onChangeRating(false, commentLayout.data.getComment());
        }
    }

    public static void handleRateUpClick(CommentLayout commentLayout, View v) {
        if (commentLayout.ratingListener != null) {
            commentLayout.ratingListener.onChangeRating(true, commentLayout.data.getComment());
        }
    }

    public static void handleReplyClick(CommentLayout commentLayout, View v) {
        if (commentLayout.replyListener != null) {
            commentLayout.replyListener.onReply(commentLayout.data.getComment());
        }
    }

    /**
     * Passes the whole model rather than its comment, unlike the other three handlers.
     */
    public static void handleFoldClick(CommentLayout commentLayout, View v) {
        if (commentLayout.foldChildrenListener != null) {
            commentLayout.foldChildrenListener.onFoldChildren(commentLayout.data);
        }
    }

    private void bindContent() {
        String photoLink = data.getComment().getAuthor().getPhotoLink();
        // A null or empty link shows the fallback drawable directly. Otherwise Picasso loads the
        // link with that same drawable as placeholder and error image, resizes it to photoSize
        // square and applies CircleTransform.
        if (Strings.isNullOrEmpty(photoLink)) {
            commentAuthorPhoto.setImageResource(2130837710);
        } else {
            Picasso.with(getContext())
                    .load(photoLink)
                    .resize(photoSize, photoSize)
                    .placeholder(2130837710)
                    .error(2130837710)
                    .transform(new CircleTransform(getContext()))
                    .into(commentAuthorPhoto);
        }

        // Example: when folded with three children, getQuantityString picks the quantity form for
        // 3 and formats 3 into it. When unfolded, one fixed string is used whatever the count.
        int childrenCount = data.getChildrenList().size();
        if (data.isChildrenFolded()) {
            String pluralRes = getResources().getQuantityString(2131361796, childrenCount, childrenCount);
            foldChildren.setText(pluralRes);
        } else {
            foldChildren.setText(2131296458);
        }

        commentAuthorName.setText(data.getComment().getAuthor().getName());
        // With no children the toggle is hidden, even though its text was set above.
        foldChildren.setVisibility(data.getChildrenList().isEmpty() ? GONE : VISIBLE);

        // toLowerOrNull passes a null formatted date through instead of throwing.
        String commentDateString = toLowerOrNull(DateHelper.getFormattedDate(getContext(), data.getComment().getDate()));

        // Replies get replyPadding and a date line built from the parent author's username and the
        // lowercased date; top-level comments get defaultPadding and the date alone.
        if (data.getComment().hasParent()) {
            commentContent.setPadding(replyPadding, 0, 0, 0);
            commentDate.setText(getContext().getString(2131296518, data.getComment().getParentCommentUsername(), commentDateString));
        } else {
            commentContent.setPadding(defaultPadding, 0, 0, 0);
            commentDate.setText(commentDateString);
        }
        commentText.setText(data.getComment().getText());
    }

    private String toLowerOrNull(String commentDateString) {
        if (commentDateString == null) {
            return null;
        } else {
            // toLowerCase() with no argument uses the device's default locale.
            return commentDateString.toLowerCase();
        }
    }

    public void setOnChangeRatingClickListener(OnChangeRatingClickListener ratingListener) {
        this.ratingListener = ratingListener;
    }

    public void setOnReplyClickListener(OnReplyClickListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setOnFoldCommentChildrenClickListener(OnFoldChildrenClickListener foldChildrenListener) {
        this.foldChildrenListener = foldChildrenListener;
    }

    /**
     * Picks one of three colour resources by the sign of the rating; for example, 5 and -2 map to
     * different ones, and 0 maps to a third.
     */
    private int ratingColor(int rating) {
        int colorId;
        if (rating == 0) {
            colorId = 2131689651;
        } else if (rating > 0) {
            colorId = 2131689579;
        } else {
            colorId = 2131689621;
        }

        return ContextCompat.getColor(getContext(), colorId);
    }

    private void updateRating() {
        Comment comment = data.getComment();

        // Null leaves both arrows unselected, true selects up and false selects down.
        Boolean isLiked = comment.getLike();
        int rating = comment.getRating();

        commentRate.setText(String.valueOf(rating));
        commentRate.setTextColor(ratingColor(rating));

        // Own comments show no vote controls at all.
        if (comment.isMine()) {
            commentRateDownLayout.setVisibility(GONE);
            commentRateUpLayout.setVisibility(GONE);
        } else {
            commentRateDownLayout.setVisibility(VISIBLE);
            commentRateUpLayout.setVisibility(VISIBLE);

            // Only a known vote with an update in progress shows a spinner, on the voted side
            // only, and both sides are disabled. If isLiked is null, the else branch runs even
            // while an update is in progress.
            if (isLiked != null && data.isRatingUpdateInProgress()) {
                if (isLiked) {
                    comment_cirle_up.setVisibility(INVISIBLE);
                    progress_bar_rate_up.setVisibility(VISIBLE);
                    rateUp.setSelected(false);
                } else {
                    comment_cirle_down.setVisibility(INVISIBLE);
                    progress_bar_rate_down.setVisibility(VISIBLE);
                    rateDown.setSelected(false);
                }
                commentRateDownLayout.setEnabled(false);
                commentRateUpLayout.setEnabled(false);
            } else {
                commentRateDownLayout.setEnabled(true);
                commentRateUpLayout.setEnabled(true);
                progress_bar_rate_down.setVisibility(INVISIBLE);
                progress_bar_rate_up.setVisibility(INVISIBLE);
                comment_cirle_down.setVisibility(VISIBLE);
                // Example: isLiked false selects the down circle and arrow and deselects the up
                // ones; null deselects all four.
                comment_cirle_down.setSelected(isLiked != null && !isLiked);
                comment_cirle_up.setVisibility(VISIBLE);
                comment_cirle_up.setSelected(isLiked != null && isLiked);
                rateDown.setSelected(isLiked != null && !isLiked);
                rateUp.setSelected(isLiked != null && isLiked);
            }
        }
    }
}

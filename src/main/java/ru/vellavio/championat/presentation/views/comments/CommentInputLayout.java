/*
 * Provides the bar where a user types a comment or a reply to another comment and sends it. Child
 * views are bound only in onAttachedToWindow, which is why several methods null-check them before
 * use. setCurrentUser sets canComment, and updateViewState, the text watcher, setRepliedComment
 * and onInputFieldFocused all branch on that flag. postNewComment builds a NewComment from
 * commentableRef, the typed text and repliedComment, then passes it to the send listener.
 */
package ru.vellavio.championat.presentation.views.comments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import ru.vellavio.championat.R;
import rx.functions.Action1;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.domain.model.comments.NewComment;
import com.google.common.base.Strings;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.widget.RxTextView;
import ru.vellavio.championat.domain.model.auth.User;

/**
 * Input bar for writing a comment or a reply. Sending is allowed only while canComment is true,
 * which setCurrentUser sets for a signed-in user.
 */
public class CommentInputLayout extends RelativeLayout {

    /**
     * Called from postNewComment only when the typed text is non-blank.
     */
    public interface OnSendCommentClickListener {
        void onSendComment(NewComment comment);
    }

    /**
     * Notified when the input field gains focus while canComment is false.
     */
    public interface OnWarningClickListener {
        void onWarningClick();
    }

    @Bind(R.id.comment_input_field)
    EditText commentInputField;
    @Bind(R.id.button_send_comment)
    ImageButton buttonSendComment;
    @Bind(R.id.comment_replied_layout)
    RelativeLayout commentRepliedLayout;
    @Bind(R.id.comment_info_author)
    TextView commentAuthor;
    @Bind(R.id.dismiss_button)
    ImageButton dismissButton;
    @Bind(R.id.comment_info_text)
    TextView commentText;
    @Bind(R.id.comment_progress)
    ProgressBar commentProgressBar;
    @Bind(R.id.send_comment_layout)
    View sendCommentLayout;

    /**
     * Null until setRepliedComment runs, and reset to null by clearRepliedComment; otherwise it is
     * included in each NewComment.
     */
    private Comment repliedComment;
    private CommentableRef commentableRef;
    /**
     * Stays false until setCurrentUser receives a user that is non-null and not empty.
     */
    private boolean canComment;
    private OnSendCommentClickListener sendCommentListener;
    private OnWarningClickListener warningListener;


    public CommentInputLayout(Context context) {
        super(context);
        initView(context);
    }

    public CommentInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommentInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view; the fields stay null until onAttachedToWindow binds
     * them.
     */
    private void initView(Context context) {
        inflate(context, 2130968629, this);
    }

    public void setCommentableRef(CommentableRef commentableRef) {
        this.commentableRef = commentableRef;
    }

    /**
     * Returns before doing anything when canComment is false. Past that check it writes to
     * commentAuthor and commentText, so it needs the view attached. It also needs a comment whose
     * getAuthor() is non-null.
     */
    public void setRepliedComment(Comment repliedComment) {
        if (!canComment) return;

        requestInputFocus();

        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The no-argument isActive() reports whether any view is active in the input method; the
        // keyboard is forced open only when none is.
        boolean keyboardActive = manager.isActive();
        if (!keyboardActive) {
            showKeyboard();
        }

        // setCurrentUser reads this field to show the reply banner again after the user changes.
        this.repliedComment = repliedComment;
        commentAuthor.setText(repliedComment.getAuthor().getName());
        commentText.setText(repliedComment.getText());

        commentRepliedLayout.setVisibility(VISIBLE);
    }

    public void setOnSendCommentClickListener(OnSendCommentClickListener sendCommentListener) {
        this.sendCommentListener = sendCommentListener;
    }

    @OnClick(R.id.button_send_comment)
    void postNewComment() {
        String comment = commentInputField.getText().toString();
        // Example: input "   " is not empty but trims to empty, so the method returns without
        // hiding the keyboard or notifying the listener.
        if (Strings.isNullOrEmpty(comment) || comment.trim().isEmpty()) {
            return;
        }

        hideKeyboard();
        // repliedComment is not cleared here, so it is sent again with later comments until
        // clearRepliedComment runs.
        NewComment newComment = new NewComment(commentableRef, comment, repliedComment);
        if (sendCommentListener != null) {
            sendCommentListener.onSendComment(newComment);
        }
    }

    /**
     * The null check lets updateViewState call this before binding without failing.
     */
    public void hideKeyboard() {
        if (commentInputField != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentInputField.getWindowToken(), 0);
        }
    }

    public void clearInputField() {
        commentInputField.setText("");
    }

    private void showKeyboard() {
        if (commentInputField != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles the keyboard with SHOW_FORCED using the field's application window token.
            imm.toggleSoftInputFromWindow(commentInputField.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * When canComment is false, this short-circuits and returns false without calling
     * requestFocus.
     */
    public boolean requestInputFocus() {
        return canComment && commentInputField.requestFocus();
    }

    public void clearInputFocus() {
        commentInputField.clearFocus();
    }

    /**
     * Reports focus of the input field only, not of any other child, and returns false before
     * binding.
     */
    @Override
    public boolean hasFocus() {
        return commentInputField != null && commentInputField.hasFocus();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Binding happens here rather than in the constructors, so every field access made before
        // attachment sees null.
        ButterKnife.bind(this);

        // The send button starts disabled. textChangeEvents emits the current text when
        // subscribed, so any text already typed is checked at once.
        buttonSendComment.setEnabled(false);
        RxTextView.textChangeEvents(commentInputField)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // While canComment is false the enabled state is left unchanged;
                        // updateViewState has already made the button INVISIBLE.
                        if (canComment) {
                            String text = textViewTextChangeEvent.text().toString();
                            boolean isEnabled = !Strings.isNullOrEmpty(text) && !text.trim().isEmpty();
                            buttonSendComment.setEnabled(isEnabled);
                        }
                    }
                });

        dismissButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearRepliedComment();
            }
        });

        // Applies a canComment value set before attachment, because setCurrentUser's own
        // updateViewState call found the fields null then.
        updateViewState();
    }

    public void setSendButtonEnabled(boolean enabled) {
        if (buttonSendComment != null) {
            buttonSendComment.setEnabled(enabled);
        }
    }

    public void setOnWarningClickListener(OnWarningClickListener listener) {
        warningListener = listener;
    }

    /**
     * Example: after sign-in with a stored repliedComment, setRepliedComment runs again to focus
     * the field and show the banner. With a null user it returns at once and updateViewState hides
     * the banner.
     */
    public void setCurrentUser(User user) {
        canComment = user != null && !user.isEmpty();

        updateViewState();

        if (repliedComment != null) {
            setRepliedComment(repliedComment);
        }
    }

    private void updateViewState() {
        // Does nothing unless all three views are bound.
        if (buttonSendComment != null && commentInputField != null && commentRepliedLayout != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            buttonSendComment.setVisibility(canComment ? VISIBLE : INVISIBLE);
            if (!canComment) {
                commentRepliedLayout.setVisibility(GONE);
                hideKeyboard();
            }
        }
    }

    @OnFocusChange(R.id.comment_input_field)
    void onInputFieldFocused(boolean focused) {
        // Gaining focus without permission drops the focus and notifies the warning listener.
        // Gaining it with permission toggles the keyboard. Losing focus does nothing.
        if (focused && !canComment) {
            clearInputFocus();
            if (warningListener != null) {
                warningListener.onWarningClick();
            }
        } else if (focused) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * The dismiss button calls this; it leaves the typed text in place.
     */
    public void clearRepliedComment() {
        repliedComment = null;
        commentRepliedLayout.setVisibility(GONE);
    }

    public void showProgress() {
        commentProgressBar.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        commentProgressBar.setVisibility(GONE);
    }
}

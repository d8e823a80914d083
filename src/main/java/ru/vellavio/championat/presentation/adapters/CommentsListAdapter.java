/*
 * Keeps a flat list of comment rows for a RecyclerView, in which a thread's replies appear as rows
 * after their root and folding removes or reinserts them. Each row is a CommentLayout wired to the
 * same rating, reply and fold listeners. The fold listener switches between foldChildren and
 * unfoldChildren based on the model's folded flag. reset replaces all rows, addCommentToList
 * inserts a new thread or a reply, and startRatingUpdate/finishRatingUpdate update one row's
 * rating state. Rows are matched by reference when folding, by equals when unfolding, and by
 * Comment.equals for lookups made from outside.
 */
package ru.vellavio.championat.presentation.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import ru.vellavio.championat.domain.model.comments.Comment;
import ru.vellavio.championat.presentation.model.CommentViewModel;
import ru.vellavio.championat.presentation.views.comments.CommentLayout;

/**
 * Адаптер для списка коментов. Содержит в себе пристегнутые сурсы для обратной связи.
 * Может удалять/добавлять дочерние комменты
 */
public class CommentsListAdapter extends RecyclerView.Adapter<CommentsListAdapter.CommentsViewHolder> {

    private final CommentLayout.OnChangeRatingClickListener onChangeRatingClickListener;

    private final CommentLayout.OnReplyClickListener onReplyCommentClickListener;
    private final CommentLayout.OnFoldChildrenClickListener onFoldCommentChildrenClickListener;

    /**
     * Rows in display order, so an index here is the adapter position; the children of a folded
     * model are absent from this list.
     */
    private final ArrayList<CommentViewModel> models = Lists.newArrayList();

    public CommentsListAdapter(CommentLayout.OnChangeRatingClickListener onChangeRatingClickListener, CommentLayout.OnReplyClickListener onReplyCommentClickListener ) {

        this.onChangeRatingClickListener = onChangeRatingClickListener;
        this.onReplyCommentClickListener = onReplyCommentClickListener;

        // Built inside the adapter because it calls the private fold methods; it chooses the
        // action from the model's current folded flag.
        onFoldCommentChildrenClickListener = new CommentLayout.OnFoldChildrenClickListener() {
            @Override
            public void onFoldChildren(CommentViewModel commentViewModel) {
                if (commentViewModel.isChildrenFolded())
                    unfoldChildren(commentViewModel);
                else
                    foldChildren(commentViewModel);
            }
        };
    }

    /**
     * Replaces every row with the given models in iteration order and redraws the whole list; the
     * elements go into the adapter's own list, so later changes to the passed collection are not
     * seen.
     */
    public void reset(Collection<CommentViewModel> models ) {
        this.models.clear();
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public CommentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is a single view type, so each holder gets a fresh CommentLayout carrying the
        // three shared listeners.
        CommentLayout commentLayout = new CommentLayout(parent.getContext());
        commentLayout.setOnChangeRatingClickListener(onChangeRatingClickListener);
        commentLayout.setOnReplyClickListener(onReplyCommentClickListener);
        commentLayout.setOnFoldCommentChildrenClickListener(onFoldCommentChildrenClickListener);

        return new CommentsViewHolder(commentLayout);
    }

    @Override
    public void onBindViewHolder(CommentsViewHolder holder, int position) {
        CommentViewModel model = models.get(position);
        // The cast holds because CommentsViewHolder only accepts a CommentLayout as its item view.
        final CommentLayout commentLayout = (CommentLayout) holder.itemView;
        commentLayout.setData(model);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    private void foldChildren(CommentViewModel model) {

        // The identity map works as a set compared by reference, so only these exact child
        // instances are removed, even if other rows are equal to them.
        IdentityHashMap<CommentViewModel, Void> children = Maps.newIdentityHashMap();
        for (CommentViewModel child : model.getChildrenList())
            children.put(child, null);

        // Removing through the iterator lets several rows be deleted in one pass without index
        // shifting.
        Iterator<CommentViewModel> it = models.iterator();
        while (it.hasNext())
            if (children.containsKey(it.next()))
                it.remove();

        model.setIsChildrenFolded(true);
        notifyDataSetChanged();
    }

    private void unfoldChildren(CommentViewModel model) {
        // The position is found with equals; if the model is not in the list, no rows are added
        // but the folded flag is still cleared.
        int position =  getItemPosition(model);
        if( position != -1 )
            models.addAll(position + 1, model.getChildrenList());

        model.setIsChildrenFolded(false);
        notifyDataSetChanged();
    }

    private int getItemPosition(CommentViewModel model) {
        for (int i = 0; i < models.size(); i++) {
            CommentViewModel m = models.get(i);
            if( m.equals(model) )
                return i;
        }
        return -1;
    }

    /**
     * Linear search by Comment.equals; returns -1 when no row holds the comment.
     */
    public int getCommentPosition(Comment comment) {
        for (int i = 0; i < models.size(); i++) {
            Comment c = models.get(i).getComment();
            if( c.equals( comment) )
                return i;
        }
        return -1;
    }

    /**
     * Returns the list index of the new row. A reply goes after the parent's row; a new thread
     * goes last for "date_asc", otherwise first.
     */
    public int addCommentToList(Comment parent, Comment comment, String sortingType) {
        int pos = 0;
        CommentViewModel model = new CommentViewModel(comment);

        // ответ на комментарий
        if (parent != null) {
            // Example: rows [R, A, B] with A and B children of root R. A reply to A finds A at 1,
            // R.children.indexOf(A) is 0, so the model becomes R's child at 1, is then inserted at
            // 2 giving [R, A, new, B], and 2 is returned.
            pos = getCommentPosition(parent);
            CommentViewModel currentRoot = models.get(0);

            for (int k = 0; k < models.size(); k++) {
                CommentViewModel currentModel = models.get(k);

                // The nearest preceding row without a parent is taken as the thread root for the
                // rows that follow it.
                if (!currentModel.getComment().hasParent()) {
                    currentRoot = currentModel;
                }

                if (currentModel.getComment().getId().equals( comment.getParentId())) {
                    int childrenPosition = currentRoot.getChildrenList().indexOf(currentModel);

                    // -1 means the matched row is not in the root's child list, as when the reply
                    // targets the root itself, so the reply becomes the root's first child.
                    if (childrenPosition == -1) {
                        currentRoot.addChild(0, model);
                    } else {
                        currentRoot.addChild(childrenPosition + 1, model);
                    }
                    break;
                }
            }

            // A folded root gets all its children, including the new one, inserted after it;
            // otherwise only the new row goes directly after the parent's row.
            if (currentRoot.isChildrenFolded()) {
                unfoldChildren(currentRoot);
            } else {
                models.add(pos + 1, model);
            }

            notifyDataSetChanged();
            // In both branches the returned index is the parent's position plus one.
            return pos+1;

        } else {  // отправка нового тредика
            // For "date_asc" a new thread goes at the end (5 rows gives index 5); for any other or
            // a null sorting type it goes at index 0.
            pos = "date_asc".equals(sortingType) ? models.size() : 0;
            models.add(pos, model);
            notifyDataSetChanged();
            return pos;
        }
    }

    /**
     * Marks the row as waiting for a rating change, and finishRatingUpdate clears the mark; both
     * copy the like and the rating from the given comment.
     */
    public void startRatingUpdate(Comment comment) {
        switchRatingUpdate(comment, true);
    }

    public void finishRatingUpdate(Comment comment) {
        switchRatingUpdate(comment, false);
    }

    /**
     * Copies the like value and the rating from the given comment onto the stored one and sets the
     * progress flag; unknown comments are ignored.
     */
    private void switchRatingUpdate(Comment comment, boolean ratingUpdateInProgress) {
        int pos = getCommentPosition(comment);
        if( pos != -1 ) {
            CommentViewModel model = models.get(pos);
            model.getComment().setLike(comment.getLike());
            model.getComment().setRating(comment.getRating());
            model.setRatingUpdateInProgress(ratingUpdateInProgress);
            notifyDataSetChanged();
        }
    }

    /**
     * The holder adds nothing to RecyclerView.ViewHolder; all row state lives in the
     * CommentLayout.
     */
    public static class CommentsViewHolder extends RecyclerView.ViewHolder {

        public CommentsViewHolder(CommentLayout itemView) {
            super(itemView);
        }
    }
}

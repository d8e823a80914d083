/*
 * Shows one removable subscription row whose swipe layout can be dragged to delete it. Every
 * holder built with the same SwipeObservable registers as its observer. When one row begins a
 * swipe it broadcasts itself, and the other registered rows animate back to rest, so open rows
 * close as another starts. Deletion, by the delete button or by a leftward swipe that reaches the
 * clamp, reports the current adapter position to the listener.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.support.design.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.Observable;
import java.util.Observer;

import ru.rambler.libs.swipe_layout.SwipeLayout;

import ru.vellavio.championat.presentation.model.subscriptions.SubscriptionViewModel;

public class SubscriptionViewHolder extends BaseSubscriptionViewHolder<SubscriptionViewModel> implements Observer, SwipeLayout.OnSwipeListener {
    private final SwipeObservable swipeObservable;
    @Bind(R.id.container)
    SwipeLayout swipeLayout;
    private SubscriptionListener deleteListener;

    public SubscriptionViewHolder(View itemView, SwipeObservable swipeObservable, SubscriptionListener deleteListener) {
        super(itemView);
        this.swipeObservable = swipeObservable;
        this.deleteListener = deleteListener;
        // swipeLayout must already be non-null here, so its binding has to happen in the
        // superclass constructor before this line.
        swipeLayout.setOnSwipeListener(this);
        swipeObservable.addObserver(this);
    }

    @Override
    public void bind(SubscriptionViewModel item) {
        super.bind(item);
        // A recycled holder may still be swiped open from its previous item, so each bind snaps
        // the layout back with reset.
        swipeLayout.reset();
    }

    @OnClick(2131821011)
    void onClickDelete() {
        if (getAdapterPosition() != RecyclerView.NO_POSITION)
            deleteListener.onRemoveSubscription(getAdapterPosition());
    }

    @Override
    public void onBeginSwipe(SwipeLayout swipeLayout, boolean moveToRight) {
        swipeObservable.broadcast(this);
    }

    @Override
    public void onSwipeClampReached(SwipeLayout swipeLayout, boolean moveToRight) {
        // Only a leftward clamp deletes. With moveToRight true nothing happens.
        if (getAdapterPosition() != RecyclerView.NO_POSITION && !moveToRight) {
            deleteListener.onRemoveSubscription(getAdapterPosition());
        }
    }

    @Override
    public void onLeftStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {}

    @Override
    public void onRightStickyEdge(SwipeLayout swipeLayout, boolean moveToRight) {}

    @Override
    public void update(Observable observable, Object data) {
        // The sender passes itself as data, so it skips its own reset. The null check covers a
        // holder whose swipeLayout was cleared by unbind.
        if (swipeLayout != null && this != data) swipeLayout.animateReset();
    }

    public static class SwipeObservable extends Observable {
        void broadcast(Observer o) {
            // Observable notifies only while its changed flag is set and clears the flag
            // afterwards, so setChanged is needed before every broadcast.
            setChanged();
            notifyObservers(o);
        }
    }
}

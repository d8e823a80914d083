/*
 * Auto-advances a RecyclerView pager at a fixed interval. A Timer fires AutoScrollTask, which
 * posts a smooth scroll to the next position onto the view's thread. The view is held weakly and
 * gets a scroll listener, so a user drag cancels the timer. Lifecycle ON_START starts the timer
 * and ON_STOP cancels it. setRecyclerView must come first, because starting does nothing while no
 * view is held. The position counter is shared across successive tasks, and only restart resets
 * it.
 */
package ru.vellavio.championat.presentation.views.lenta.support

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.support.v7.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

class PagerScrollScheduler(private val interval: Long) {

    // A manual drag stops the auto-scrolling
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                cancelTimer()
            }
        }
    }

    private fun cancelTimer() {
        this.timer?.cancel()
        this.timer = null
    }

    private fun startTimer() {
        // Returns without scheduling when no view was set or the view has been collected.
        val recyclerView = recyclerViewRef?.get() ?: return

        // Cancelling first keeps at most one Timer running for this scheduler.
        cancelTimer()

        this.timer = Timer()
        // The item count is read once here, so the wrap point stays fixed until the next start. A
        // delay of 0 makes the first tick immediate.
        this.timer?.scheduleAtFixedRate(AutoScrollTask(recyclerView, recyclerView.adapter?.itemCount ?: 0), 0, interval)
    }

    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    private var position = 0

    private var timer: Timer? = null

    fun setRecyclerView(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            // Null removes the drag listener from the held view and drops the reference, so later
            // starts do nothing.
            recyclerViewRef?.get()?.removeOnScrollListener(scrollListener)
            recyclerViewRef = null
        } else {
            recyclerViewRef = WeakReference(recyclerView)
            recyclerView.addOnScrollListener(scrollListener)
        }
    }

    fun restart() {
        this.position = 0
        startTimer()
    }

    /**
     * Returns this scheduler so the call can be chained.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) = apply {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() = startTimer()

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() = cancelTimer()
        })
    }

    // Scrolls to the next item on every tick and wraps around to the first one
    inner class AutoScrollTask(private val recyclerView: RecyclerView, private var itemCount: Int): TimerTask() {
        override fun run() {
            // With itemCount 3 the ticks scroll to 0, 1, 2, then 0 again, with position counting
            // up to 3 before the wrap. The scroll and the position update run on the main thread.
            recyclerView.post {
                if (position == itemCount) {
                    position = 0
                    recyclerView.smoothScrollToPosition(position)
                } else {
                    recyclerView.smoothScrollToPosition(position++)
                }
            }
        }
    }
}

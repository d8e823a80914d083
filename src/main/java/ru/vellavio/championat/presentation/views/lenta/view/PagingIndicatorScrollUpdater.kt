/*
 * Runs the indicator's scroll listener once with the RecyclerView's scroll offsets, then redraws,
 * syncing the filled dot without a scroll.
 */
package ru.vellavio.championat.presentation.views.lenta.view

import android.support.v7.widget.RecyclerView

class PagingIndicatorScrollUpdater(private val view: RecyclerView, private val indicator: PagingIndicator) : Runnable {
    override fun run() {
        indicator.scrollListener.onScrolled(view, view.scrollX, view.scrollY)
        indicator.invalidate()
    }
}

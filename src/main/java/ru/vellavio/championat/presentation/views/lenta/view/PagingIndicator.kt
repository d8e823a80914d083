/*
 * Draws a row of ring-shaped page dots for a RecyclerView pager and fills the dot of the current
 * page. attachRecyclerView holds the view weakly and installs CenterItemScrollListener. On each
 * scroll, that listener picks the first child that is at least half visible, stores its adapter
 * position, notifies the page listener and redraws. onDraw takes the page count from the adapter
 * and places each dot through forDotCenter. postScrollUpdate queues PagingIndicatorScrollUpdater,
 * which runs the same listener logic once without a real scroll.
 */
package ru.vellavio.championat.presentation.views.lenta.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.math.max
import ru.vellavio.championat.R

class PagingIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Zero when no view is attached, the view was collected, or it has no adapter.
     */
    private fun getPagesCount(): Int = recyclerViewRef?.get()?.adapter?.itemCount ?: 0

    private val dotPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_40)
        isAntiAlias = true
    }

    private val ringPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white_40)
        strokeWidth = 2f
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private var dotRadius = 5f
    private var dotSpacing = 10f
    private var recyclerViewRef: WeakReference<RecyclerView>? = null
    private var pageListener: ((Int) -> Unit)? = null

    fun attachRecyclerView(recyclerView: RecyclerView) {
        this.recyclerViewRef = WeakReference(recyclerView)
        // Removes every scroll listener on the view, including ones added elsewhere, before adding
        // this indicator's own.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(scrollListener)
    }

    init {
        attrs?.let {
            // Attribute index 1 holds the dot radius, index 0 the spacing between dots
            context.theme.obtainStyledAttributes(it, R.styleable.PagingIndicator, 0, 0).apply {
                dotRadius = getDimension(1, 5f)
                dotSpacing = getDimension(0, 10f)
            }
        }
    }

    // Passes the x coordinate of the dot's center, with the row of dots centered horizontally
    internal fun forDotCenter(dotOrder: Int, block: (position: Float) -> Unit) {
        // Spans from the first dot center to the last. With radius 5, spacing 10, 4 pages and
        // width 200, the step is 20, totalWidth is 60 and startX is 70, which puts the centers at
        // 70, 90, 110 and 130.
        val totalWidth: Float = (dotRadius * 2f + dotSpacing) * (getPagesCount() - 1f)

        val startX = (width - totalWidth) / 2f

        block.invoke(startX + dotOrder * (dotRadius * 2f + dotSpacing))
    }

    override fun onDraw(canvas: Canvas) {
        // A single page draws nothing. Zero pages also draw nothing, because the loop is empty.
        if (getPagesCount() == 1) return

        for (i in 0 until getPagesCount()) {
            forDotCenter(i) { xCenter: Float ->
                canvas.drawCircle(xCenter, height / 2f, dotRadius, ringPaint)

                // Until the first chosen page, currentPosition is -1, so only rings are drawn.
                if (i == scrollListener.getCurrentPosition()) {
                    canvas.drawCircle(xCenter, height / 2f, dotRadius * 0.7f, dotPaint)
                }
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the larger of pages times the truncated diameter and the spec size. Height is
        // twice the diameter. With radius 5 and 3 pages, the view is max(30, spec) wide and 20
        // high.
        setMeasuredDimension(max(getPagesCount() * dotRadius.toInt() * 2, MeasureSpec.getSize(widthMeasureSpec)), dotRadius.toInt() * 4)
    }

    internal inner class CenterItemScrollListener : RecyclerView.OnScrollListener() {
        /**
         * -1 means no page has been chosen yet.
         */
        private var currentPosition = -1;

        // Share of the child's width that lies inside the RecyclerView
        private fun getVisibleFraction(recyclerView: RecyclerView, child: View): Float {
            return when {
                // A child cut off on the left counts its right edge. With left -30, width 100 and
                // right 70, the fraction is 0.7.
                child.left < 0 -> child.right.toFloat() / child.width
                child.right > recyclerView.width -> (recyclerView.width - child.left).toFloat() / child.width
                else -> 1f
            }
        }

        fun getCurrentPosition() = currentPosition

        // Returns the lowest-index child that is at least half visible
        private fun findCenteredChild(recyclerView: RecyclerView): View? {
            // Walks the children from last to first and overwrites on every match, so the final
            // match is the lowest index. Null when there is no layout manager or no child reaches
            // 0.5.
            return recyclerView.layoutManager?.let { manager ->
                var center: View? = null

                (0..(manager.childCount - 1)).reversed().forEach { index ->
                    manager.getChildAt(index)?.let { child ->
                        if (getVisibleFraction(recyclerView, child) >= 0.5f) {
                            center = child
                        }
                    }
                }

                return center
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val centerChild: View? = findCenteredChild(recyclerView)

            if (centerChild != null) {
                val child = recyclerView.getChildAdapterPosition(centerChild)

                // Only a change of page notifies and redraws. Repeated scroll events within one
                // page do neither.
                if (currentPosition != child) {
                    pageListener?.invoke(child)
                    currentPosition = child

                    invalidate()
                }
            }
        }

    }

    internal val scrollListener = CenterItemScrollListener()

    fun postScrollUpdate(): Boolean? {
        // Null when no view is attached. Otherwise this returns the result of View.post.
        return recyclerViewRef?.get()?.let { it.post(PagingIndicatorScrollUpdater(it, this)) }
    }

    /**
     * Returns this indicator so the call can be chained.
     */
    fun setPageListener(listener: (page: Int) -> Unit) = apply {
        this.pageListener = listener
    }
}

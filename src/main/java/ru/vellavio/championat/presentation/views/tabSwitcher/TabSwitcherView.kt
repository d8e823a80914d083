/*
 * Builds a horizontal row of equally weighted text tabs inside a new container and tracks which
 * tab is activated. buildTabs inflates one TextView per item, choosing the first, last or middle
 * layout by index. It also sets the tab's margin and click handler and records the tab in tabViews
 * in order. Clicking a tab activates it before the item's callback runs, and setActiveTab by index
 * looks up the same list. Each call adds another container and appends more entries to tabViews.
 */
package ru.vellavio.championat.presentation.views.tabSwitcher

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import ru.vellavio.championat.R

class TabSwitcherView : LinearLayout {
    private val tabViews: ArrayList<TextView> = ArrayList()
    private var activeTabView: TextView? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : super(context, attrs, defStyleAttr)

    fun buildTabs(activeTab: TabItem, tabItemList: Collection<TabItem>, margin: Int = 0, @LayoutRes middleLayoutRes: Int = R.layout.item_header_tab_button, @LayoutRes firstLayoutRes: Int = R.layout.item_header_first_tab_button, @LayoutRes lastLayoutRes: Int = R.layout.item_header_last_tab_button) {
        val containerView = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_HORIZONTAL
        }

        this.addView(containerView)

        var layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }

        for ((index, item) in tabItemList.withIndex()) {
            // The first and the last tab have their own layouts
            val tabButton = if (index == 0) {
                View.inflate(context, firstLayoutRes, null) as TextView
            } else if (index == tabItemList.size - 1) {
                View.inflate(context, lastLayoutRes, null) as TextView
            } else {
                View.inflate(context, middleLayoutRes, null) as TextView
            }

            tabButton.text = item.title

            // Each tab gets fresh LayoutParams that copy the width, height and weight 1, so
            // margins don't leak between tabs. The first tab has no left margin and every other
            // tab gets margin.
            layoutParams = LayoutParams(layoutParams.width, layoutParams.height, layoutParams.weight).apply {
                setMargins(if (index == 0) 0 else margin, 0, 0, 0)
            }

            tabButton.layoutParams = layoutParams

            tabButton.setOnClickListener { _ ->
                setActiveTab(tabButton)
                item.onClick.invoke()
            }

            // Matches with equals. The matching tab is activated before it is added to the
            // container.
            if (activeTab == item) setActiveTab(tabButton)

            containerView.addView(tabButton)

            tabViews.add(tabButton)
        }
    }

    fun buildTabsWithMargin(activeTab: TabItem, tabItemList: Collection<TabItem>, margin: Int) {
        this.buildTabs(activeTab, tabItemList, margin)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the tabs built so far.
     */
    fun setActiveTab(index: Int) = setActiveTab(tabViews[index])

    private fun setActiveTab(tab: TextView) {
        // Choosing the current tab again does nothing. Otherwise the new tab is activated before
        // the previous one is cleared.
        if (activeTabView != tab) {
            tab.isActivated = true
            activeTabView?.isActivated = false

            activeTabView = tab
        }
    }
}

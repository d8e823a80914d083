package ru.vellavio.championat.presentation.views.tabSwitcher

/**
 * One tab of a TabSwitcherView: its title and what a tap on it does.
 */
data class TabItem(val title: String, val onClick: () -> Unit)

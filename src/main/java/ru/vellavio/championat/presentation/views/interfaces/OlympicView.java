/*
 * A marker view that adds nothing beyond BaseView.
 */
package ru.vellavio.championat.presentation.views.interfaces;

public interface OlympicView extends BaseView {
}

/*
 * Adds no methods to BasePlatformView, and the view interfaces here extend it.
 */
package ru.vellavio.championat.presentation.views.interfaces;

public interface BaseView extends BasePlatformView {

}

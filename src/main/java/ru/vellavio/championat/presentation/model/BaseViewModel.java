/*
 * Common interface for view models that identify their kind through an integer code from getType.
 */
package ru.vellavio.championat.presentation.model;

public interface BaseViewModel {
    int getType();
}

package ru.vellavio.championat.presentation.model.articlecontent;

/**
 * Интерфейс для работы с разными ViewModel, который связывает абстрагированую модель, из которой сделана ViewModel
 */
public interface ViewModel {
    /**
     * Returns the view type code of this model.
     */
    int getType();
}

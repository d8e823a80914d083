/*
 * A view that is filled with a list of Sport entries for subscriptions.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.sport.Sport;

public interface SubscriptionsSportsView extends BaseView {

    void inflate(List<Sport> sports);

}

/*
 * A subscriptions screen contract that fills a FilterSubscription list, shows a snackbar whose
 * SnackbarActionDef may be null, and asks for a reset confirmation.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import android.support.annotation.Nullable;

import java.util.List;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.views.SnackbarActionDef;

public interface SubscriptionsView extends BaseView {

    void inflateData(List<FilterSubscription> subscriptions);

    void showSnackbar(String message, @Nullable SnackbarActionDef action);

    void showResetConfirmation();
}

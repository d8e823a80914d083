/*
 * Binds the next button of an IntroduceFragment from the inflated view and nulls it on unbind. The
 * lookup fails when the layout has no button_next id.
 */
package ru.vellavio.championat.presentation.views.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class IntroduceFragment$$ViewBinder<T extends IntroduceFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.button_next, "field 'next'");
        target.next = finder.castView(view, R.id.button_next, "field 'next'");
    }

    @Override
    public void unbind(T target) {
        target.next = null;
    }
}

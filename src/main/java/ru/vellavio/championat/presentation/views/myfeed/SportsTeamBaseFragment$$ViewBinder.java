/*
 * Binds the sports list and the information view of a SportsTeamBaseFragment from an inflated
 * layout, and nulls both again. ButterKnife calls bind once the layout exists and unbind when the
 * view is destroyed.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;
import ru.vellavio.championat.presentation.controls.LayoutWithInformation;

public class SportsTeamBaseFragment$$ViewBinder<T extends SportsTeamBaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing, and the quoted text names the field in
        // that failure; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.item_list, "field 'listView'");
        target.listView = finder.castView(view, R.id.item_list, "field 'listView'");
        view = finder.findRequiredView(source, R.id.layoutWithInformation, "field 'layoutWithInformation'");
        target.layoutWithInformation = finder.castView(view, R.id.layoutWithInformation, "field 'layoutWithInformation'");
    }

    @Override
    public void unbind(T target) {
        target.listView = null;
        target.layoutWithInformation = null;
    }
}

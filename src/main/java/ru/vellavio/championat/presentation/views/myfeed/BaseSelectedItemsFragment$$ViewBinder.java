/*
 * Wires the shared layout of BaseSelectedItemsFragment. bind looks up the no-data group (layout,
 * image, title and info text) and the main group (layout and title) by id and stores each view in
 * a fragment field. unbind sets all six fields back to null, so the fragment keeps no view
 * references once ButterKnife.unbind runs in onDestroyView.
 */
package ru.vellavio.championat.presentation.views.myfeed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.vellavio.championat.R;

public class BaseSelectedItemsFragment$$ViewBinder<T extends BaseSelectedItemsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup here is required, so the inflated layout must contain all six ids; if one
        // is missing, bind fails with the quoted field description instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
        target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
        view = finder.findRequiredView(source, R.id.no_data_imageview, "field 'noDataImageView'");
        target.noDataImageView = finder.castView(view, R.id.no_data_imageview, "field 'noDataImageView'");
        view = finder.findRequiredView(source, R.id.no_data_title_textview, "field 'noDataTitleTextView'");
        target.noDataTitleTextView = finder.castView(view, R.id.no_data_title_textview, "field 'noDataTitleTextView'");
        view = finder.findRequiredView(source, R.id.no_data_info_textview, "field 'noDataInfoTextView'");
        target.noDataInfoTextView = finder.castView(view, R.id.no_data_info_textview, "field 'noDataInfoTextView'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
        target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
        view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    }

    @Override
    public void unbind(T target) {
        target.noDataLayout = null;
        target.noDataImageView = null;
        target.noDataTitleTextView = null;
        target.noDataInfoTextView = null;
        target.mainLayout = null;
        target.mainTitle = null;
    }
}

/*
 * A view that is handed a list of Photo objects, named as photos with comment counts.
 */
package ru.vellavio.championat.presentation.views.interfaces;

import java.util.List;

import ru.vellavio.championat.domain.model.lenta.Photo;

public interface PhotoFragmentView extends BaseView {

    void resolvePhotoWithCommentsCount(List<Photo> photoWithCommentsCount);
}

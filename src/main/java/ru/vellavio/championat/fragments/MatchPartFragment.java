/*
 * Base class for the match result tabs. onCreateView inflates the shared match_part wrapper and
 * keeps its container, its empty placeholder and the inflater, which subclasses then fill in their
 * showData. The single-argument showData is the non-forced variant.
 */
package ru.vellavio.championat.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.FullMatchVO;

/**
 * Класс-фрагмент для разного рода вкладок на табе-результате
 *
 **/
public abstract class MatchPartFragment extends Fragment {

    protected TextView empty;         // заглушка, если данных нет
    protected LinearLayout container; // контейнер, в который добавляется информация
    protected LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        View wrp = inflater.inflate(R.layout.match_part, null);

        this.container = (LinearLayout) wrp.findViewById(R.id.match_part_wrap);
        this.empty = (TextView) wrp.findViewById(R.id.match_part_empty);

        return wrp;
    }

    /**
     * Passes force as false, so the subclass decides from its current content whether to redraw.
     */
    public void showData(FullMatchVO match) {
        showData(match, false);
    }

    public abstract void showData(FullMatchVO match, boolean force);
}

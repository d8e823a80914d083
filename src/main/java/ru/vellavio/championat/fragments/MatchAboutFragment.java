/*
 * Builds the general-information tab of a match as a vertical run of headed blocks: goals, scored
 * penalties, missed penalties, penalties or send-offs, statistics and a free-text note. showData
 * clears the shared container and delegates to the static createData. createData can also be
 * called with isOnMain true, which renders only the goal and penalty blocks. Each setup method
 * adds a small header view, then one inflated row per entry, and hides the divider of the last
 * row. The empty placeholder stays visible only when no block was added.
 */
package ru.vellavio.championat.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.data.vo.MatchStatVO;
import ru.vellavio.championat.view.BalanceView;

/**
 * Класс-фрагмент для отображения информации таб ОБЩАЯ ИНФОРМАЦИЯ
 *
 **/
public class MatchAboutFragment extends MatchPartFragment {


    @Override
    public void showData(FullMatchVO data, boolean force) {
        // Rebuilds only when forced or when nothing is shown yet; a null container or null data is
        // skipped.
        if (container != null && data != null && (force || container.getChildCount() == 0)) {
            container.removeAllViews();
            // The empty view is shown during the rebuild and hidden again only if at least one
            // view was added.
            empty.setVisibility(View.VISIBLE);

            createData(container, inflater, data, false);

            if (container.getChildCount() == 0) {
                empty.setText(R.string.no_data);
            } else {
                empty.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Сформатирует данные для вкладки ОБЩАЯ ИНФОРМАЦИЯ
     *
     * @param container контейнер, в который вставлять информацию
     * @param inflater  нагнетатель
     * @param data      данные
     * @param isOnMain  признак того, что информация показывается на табе-результате,
     *                  в этом случае нет необходимости выводить данные блоков
     *                  "НАКАЗАНИЯ", "СТАТИСТИКА" и "ОБЩАЯ ИНФОРМАЦИЯ"
     */
    public static void createData(LinearLayout container, LayoutInflater inflater, FullMatchVO data, boolean isOnMain) {
        // ГОЛЫ
        if (data.goals != null && data.goals.size() > 0) {
            // Blocks are added in a fixed order, and each one is skipped when its list is null or
            // empty.
            setupGoalsBlock(container, inflater, data.goals, "Голы");
        }
        // ЗАБИТЫЕ ПЕНАЛЬТИ
        if (data.pen != null && data.pen.size() > 0) {
            setupGoalsBlock(container, inflater, data.pen, "Забитые пенальти");
        }
        // НЕЗАБИТЫЕ ПЕНАЛЬТИ
        if (data.nopen != null && data.nopen.size() > 0) {
            setupGoalsBlock(container, inflater, data.nopen, "Незабитые пенальти");
        }
        // НАКАЗАНИЯ
        if (data.cards != null && data.cards.size() > 0 && !isOnMain) {
            // The cards, statistics and about blocks are left out when isOnMain is true.
            setupCardsBlock(container, inflater, data.cards, data.sport);
        }
        // СТАТИСТИКА
        if (data.statistic != null && data.statistic.size() > 0 && !isOnMain) {
            setupStatisticsBlock(container, inflater, data);
        }
        // ОБЩАЯ ИНФОРМАЦИЯ
        if (data.about.length() > 0 && !isOnMain) {
            // An empty about string skips the block.
            setupAboutBlock(container, inflater, data.about);
        }
    }

    /**
     * Вставляет в контейнер информацию о голах, пенальти
     *
     * @param container контейнер, в который вставлять информацию
     * @param inflater  нагнетатель
     * @param datas     данные
     * @param title     заголовок блока ("Голы", "Забитые пенальти" и т.д.)
     */
    private static void setupGoalsBlock(LinearLayout container, LayoutInflater inflater, List<MatchStatVO> datas, String title) {
        TextView shGoals = (TextView) inflater.inflate(R.layout.match_small_header, null);
        shGoals.setText(title);
        container.addView(shGoals);

        for (int i = 0; i < datas.size(); i++) {
            View goalItem = inflater.inflate(R.layout.match_events, null);

            // The sub line is shown only when it is non-empty; otherwise the layout's own
            // visibility for it stays as it is.
            if (datas.get(i).sub.length() > 0) {
                TextView passes = (TextView) goalItem.findViewById(R.id.match_events_sub);
                passes.setVisibility(View.VISIBLE);
                passes.setText(datas.get(i).sub);
            }
            ((TextView) goalItem.findViewById(R.id.match_events_title)).setText(datas.get(i).title);

            String left = datas.get(i).left;
            String right = datas.get(i).right;
            String type = datas.get(i).type;

            // For missed penalties ("nopen") the score views become INVISIBLE rather than GONE, so
            // they keep their space and the rows still line up.
            int scoreVisibility = "nopen".equals(type) ? View.INVISIBLE : View.VISIBLE;

            // An empty left or right value leaves that score view untouched.
            if (left.length() > 0) {
                TextView lft = (TextView) goalItem.findViewById(R.id.match_events_score_left);
                lft.setVisibility(scoreVisibility);
                lft.setText(left);
            }

            if (right.length() > 0) {
                TextView rgt = (TextView) goalItem.findViewById(R.id.match_events_score_right);
                rgt.setVisibility(scoreVisibility);
                rgt.setText(right);
            }

            container.addView(goalItem);

            // Hides the divider of the last row so the block ends without a trailing line; with
            // one entry, that single row has no divider.
            if (i == datas.size() - 1) {
                goalItem.findViewById(R.id.match_events_divider).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Вставляет в контейнер информацию о наказаниях
     *
     * @param container контейнер, в который вставлять информацию
     * @param inflater  нагнетатель
     * @param datas     данные
     * @param sport     в зависимости от спорта в данных отображаются либо карточки футбола,
     *                  либо счёт удалений в хоккее
     */
    private static void setupCardsBlock(LinearLayout container, LayoutInflater inflater, List<MatchStatVO> datas, String sport) {
        TextView shGoals = (TextView) inflater.inflate(R.layout.match_small_header, null);
        // The header reads "Наказания" for football and "Удаления" for every other sport.
        shGoals.setText(sport.equals("football") ? "Наказания" : "Удаления");
        container.addView(shGoals);

        for (int i = 0; i < datas.size(); i++) {
            View faultItem = inflater.inflate(R.layout.match_events, null);

            ((TextView) faultItem.findViewById(R.id.match_events_title)).setText(datas.get(i).title);

            if (datas.get(i).sub.length() > 0) {
                TextView sub = (TextView) faultItem.findViewById(R.id.match_events_sub);
                sub.setText(datas.get(i).sub);
                sub.setVisibility(View.VISIBLE);
            }

            // Football shows a card icon for each side, hockey shows a text value for each side,
            // and any other sport shows only the title and sub.
            if (sport.equals("football")) {
                setupCard((ImageView) faultItem.findViewById(R.id.match_events_img_left), datas.get(i).left);
                setupCard((ImageView) faultItem.findViewById(R.id.match_events_img_right), datas.get(i).right);
            } else if (sport.equals("hockey")) {
                if (datas.get(i).left.length() > 0) {
                    TextView l = (TextView) faultItem.findViewById(R.id.match_events_score_left);
                    l.setText(datas.get(i).left);
                    l.setVisibility(View.VISIBLE);
                }
                if (datas.get(i).right.length() > 0) {
                    TextView r = (TextView) faultItem.findViewById(R.id.match_events_score_right);
                    r.setText(datas.get(i).right);
                    r.setVisibility(View.VISIBLE);
                }
            }

            container.addView(faultItem);

            if (i == datas.size() - 1) {
                faultItem.findViewById(R.id.match_events_divider).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Показывает карточку
     *
     * @param image показ на этой ноде
     * @param event тип карточки ("yellow", "yellow2", "red" или пустая строка)
     */
    private static void setupCard(ImageView image, String event) {
        // res is set to true only for the events this method recognises.
        boolean res = false;
        if ("yellow".equals(event)) {
            image.setImageResource(R.drawable.ic_trans_yellow);
            res = true;
        } else if ("yellow2".equals(event)) {
            image.setImageResource(R.drawable.ic_trans_yellow2);
            res = true;
        } else if ("red".equals(event)) {
            image.setImageResource(R.drawable.ic_trans_red);
            res = true;
        } else if (event.length() == 0) {
            res = true;
        }
        if (res) {
            image.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Вставляет в контейнер информацию о статистике
     *
     * @param container контейнер, в который вставлять информацию
     * @param inflater  нагнетатель
     * @param data      данные
     */
    private static void setupStatisticsBlock(LinearLayout container, LayoutInflater inflater, FullMatchVO data) {
        TextView shGoals = (TextView) inflater.inflate(R.layout.match_small_header, null);
        shGoals.setText("Статистика");
        container.addView(shGoals);

        for (int i = 0; i < data.statistic.size(); i++) {
            // -1 marks a value that did not parse. If left parses but right throws, left keeps its
            // number and right stays -1.
            int left = -1;
            int right = -1;
            try {
                left = Integer.parseInt(data.statistic.get(i).left);
                right = Integer.parseInt(data.statistic.get(i).right);
            } catch (Exception e) {
            }
            // When both sides are non-negative integers, the row gets a balance bar; otherwise it
            // is text only. Example: "12" and "5" give a bar row, while "6:4" fails to parse and
            // falls to the tennis_statistic layout.
            if (left >= 0 && right >= 0) {
                View statItem = inflater.inflate(R.layout.match_statistic, null);
                ((TextView) statItem.findViewById(R.id.match_statistic_left)).setText(data.statistic.get(i).left);
                ((TextView) statItem.findViewById(R.id.match_statistic_type)).setText(data.statistic.get(i).title);
                ((TextView) statItem.findViewById(R.id.match_statistic_right)).setText(data.statistic.get(i).right);

                BalanceView balance = (BalanceView) statItem.findViewById(R.id.match_statistic_balance);
                try {
                    // The BalanceView receives the same two integers that were parsed above.
                    balance.setBalance(
                            Integer.parseInt(data.statistic.get(i).left),
                            Integer.parseInt(data.statistic.get(i).right)
                    );
                } catch (Exception e) {
                }

                container.addView(statItem);
            } else {
                View statItem = inflater.inflate(R.layout.tennis_statistic, null);
                ((TextView) statItem.findViewById(R.id.tennis_statistic_left)).setText(data.statistic.get(i).left);
                ((TextView) statItem.findViewById(R.id.tennis_statistic_type)).setText(data.statistic.get(i).title);
                ((TextView) statItem.findViewById(R.id.tennis_statistic_right)).setText(data.statistic.get(i).right);
                container.addView(statItem);
            }
        }
    }

    /**
     * Вставляет в контейнер информацию в блоке ОБЩАЯ ИНФОРМАЦИЯ
     *
     * @param container контейнер, в который вставлять информацию
     * @param inflater  нагнетатель
     * @param about     текст информации
     */
    private static void setupAboutBlock(LinearLayout container, LayoutInflater inflater, String about) {
        // The about block is one header plus one text view that holds the whole string.
        TextView shGoals = (TextView) inflater.inflate(R.layout.match_small_header, null);
        shGoals.setText("Общая информация");
        container.addView(shGoals);

        TextView aboutView = (TextView) inflater.inflate(R.layout.match_about, null);
        aboutView.setText(about);
        container.addView(aboutView);
    }

}

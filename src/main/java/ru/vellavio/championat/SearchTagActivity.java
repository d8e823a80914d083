/*
 * Lets the user pick up to four favourite teams, held as TagVO tags, either from a grid of popular
 * teams for a chosen sport or from a list of text search results. A sport tap, a Russian/foreign
 * tab tap or a search submit starts a LoadTask, which builds a tags request URL off the UI thread.
 * The result then goes either to the grid, built by the static createGrid and createItem helpers,
 * or to the TagsAdapter behind the list. Taps in either view go through manageMarkers, which edits
 * the shared tags list, updates the markers and saves the list through PrefHelper after each
 * change. Only one LoadTask is kept, and every starter cancels the previous one first.
 */
package ru.vellavio.championat;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.adapters.TagsAdapter;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.api.request.RequestBuilder.Url;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.TagVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;
import ru.vellavio.championat.utils.Utils;

public class SearchTagActivity extends FragmentActivity {

    private ScrollView scroll;
    private LinearLayout cont;
    private LinearLayout teamsWrap;
    private RelativeLayout progress;

    private TextView emptyScroll;
    private EditText search;
    private ListView list;
    private TextView emptyList;

    private View div;

    private View listFooter1;

    private String sport;                               // Тип отображаемого вида спорта
    private String type;                                // Тип отображаемых футбольных клубов
    private TagsAdapter adapter;                        // Для отображения найденных тегов в списке
    /**
     * Loaded from PrefHelper at the end of onCreate and saved back after every toggle;
     * manageMarkers keeps it at four entries or fewer.
     */
    private List<TagVO> tags;                           // Выбранные пользователем теги
    /**
     * The last toast shown, kept so showToast can cancel it before showing the next; null until
     * the first toast.
     */
    private Toast toast;
    /**
     * The single background load in flight; performSearch, getTeams and the retry action cancel it
     * before replacing it, so a stale result does not overwrite newer views.
     */
    private LoadTask task;

    private TextView russian;
    private TextView foreign;
    private InputMethodManager imMan;

    private static final String RUSSIAN = "russian";
    private static final String FOREIGN = "foreign";

    /**
     * The retry action in showWarning reads this to decide whether to reload the grid or the list.
     */
    private DisplayMode mode; // Режим отображения: список результатов поиска или сетка команд
    private enum DisplayMode {
        LIST, PRESET
    }

    /**
     * Tells createItem how to build a cell: NORMAL and ADD take a weighted grid slot, REMOVABLE
     * shows a remove icon that takes the clicks, and VERTICAL gets wrap-content sizing, doubled
     * padding and a hidden counter badge.
     */
    public static enum TagType {
        NORMAL,
        REMOVABLE,
        ADD,
        VERTICAL
    }

    // Действия после выбора тега
    private AdapterView.OnItemClickListener tagSelectListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Positions from the ListView include header views, so the header count is subtracted
            // to get the adapter index.
            int ind = i - list.getHeaderViewsCount();
            // The shadow footer also produces clicks, at an index equal to or past getCount, so
            // the range check drops them.
            if (ind >= 0 && ind < adapter.getCount()) {
                TagVO t = adapter.getItem(ind);
                manageMarkers(t, null, adapter);
            }
        }
    };

    // Отображение клавиатуры
    private OnClickListener searchClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // The hint is kept as real text equal to R.string.search, so the first tap clears it
            // before typing.
            if (search.getText().toString().equals(getResources().getString(R.string.search)))
                search.setText("");

            search.setCursorVisible(true);
        }
    };

    // Обработка нажатия на поисковую клавишу
    private OnEditorActionListener searchEditListener = new OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            boolean result = false;

            // Fires for the keyboard's search action and also for a hardware Enter key, whose
            // event may come with any action id.
            if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String query = textView.getText().toString();
                if (query.length() > 0) {
                    hideKeyBoard();
                    performSearch(query);
                }
                // The event is consumed even when the query is empty, so an empty submit does
                // nothing.
                result = true;
            }
            return result;
        }
    };

    private OnClickListener tagClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // createItem sets the TagVO as the tag of the clicked cell container, and that same
            // view is passed to manageMarkers as the marker to restyle.
            TagVO tag = (TagVO) view.getTag();
            if (tag != null)
                manageMarkers(tag, view, null);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);

        // The analytics session opened here is closed in onDestroy.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");

        Utils.setPortraitOrientation(this);

        if (Build.VERSION.SDK_INT >= 11)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        setContentView(R.layout.activity_search_tag);

        // No sport is selected until a sport icon is tapped, so no grid load starts on creation.
        sport = null;
        adapter = new TagsAdapter(this, new ArrayList<TagVO>());

        // Скрываем кнопки для навигации в статье
        findViewById(R.id.action_bar_article_to_top).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_favor).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_font).setVisibility(View.GONE);
        findViewById(R.id.action_bar_article_share).setVisibility(View.GONE);
        TextView ttl = (TextView) findViewById(R.id.action_bar_article_title);
        ttl.setVisibility(View.VISIBLE);
        ttl.setText(R.string.select_teams);

        scroll = (ScrollView) findViewById(R.id.activity_search_tag_scroll);
        cont = (LinearLayout) findViewById(R.id.activity_search_tag_cont);
        teamsWrap = (LinearLayout) findViewById(R.id.activity_search_tag_wrap);
        progress = (RelativeLayout) findViewById(R.id.activity_search_tag_prog);
        emptyScroll = (TextView) findViewById(R.id.activity_search_tag_empty);

        search = (EditText) findViewById(R.id.activity_search_tag_edit);
        list = (ListView) findViewById(R.id.activity_search_tag_list);
        emptyList = (TextView) findViewById(R.id.activity_search_tag_empty_list_text);
        RelativeLayout emptyListWrap = (RelativeLayout) findViewById(R.id.activity_search_tag_empty_list);

        // A shadow footer is added before setAdapter; the item click handler has to skip it by
        // index.
        listFooter1 = View.inflate(this, R.layout.shadow_wide, null);
        list.addFooterView(listFooter1);

        list.setEmptyView(emptyListWrap);
        list.setAdapter(adapter);
        list.setOnItemClickListener(tagSelectListener);
        search.setOnClickListener(searchClickListener);
        search.setOnEditorActionListener(searchEditListener);

        imMan = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        progress.setVisibility(View.GONE);
        teamsWrap.setVisibility(View.GONE);
        emptyScroll.setVisibility(View.GONE);

        final ImageView football = (ImageView) findViewById(R.id.sport_types_hor_football);
        final ImageView hockey = (ImageView) findViewById(R.id.sport_types_hor_hockey);
        final ImageView basketball = (ImageView) findViewById(R.id.sport_types_hor_basketball);
        final ImageView volleyball = (ImageView) findViewById(R.id.sport_types_hor_volleyball);

        // Each of the four sport listeners sets sport, highlights only its own icon, clears the
        // other three, and reloads the grid through getTeams.
        OnClickListener footballClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                sport = "football";

                football.setBackgroundResource(R.drawable.circle_hl_football);
                hockey.setBackgroundResource(R.drawable.invisible);
                basketball.setBackgroundResource(R.drawable.invisible);
                volleyball.setBackgroundResource(R.drawable.invisible);

                getTeams();
            }
        };
        OnClickListener hockeyClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                sport = "hockey";

                football.setBackgroundResource(R.drawable.invisible);
                hockey.setBackgroundResource(R.drawable.circle_hl_hockey);
                basketball.setBackgroundResource(R.drawable.invisible);
                volleyball.setBackgroundResource(R.drawable.invisible);

                getTeams();
            }
        };
        OnClickListener basketballClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                sport = "basketball";

                football.setBackgroundResource(R.drawable.invisible);
                hockey.setBackgroundResource(R.drawable.invisible);
                basketball.setBackgroundResource(R.drawable.circle_hl_basketball);
                volleyball.setBackgroundResource(R.drawable.invisible);

                getTeams();
            }
        };
        OnClickListener volleyballClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                sport = "volleyball";

                football.setBackgroundResource(R.drawable.invisible);
                hockey.setBackgroundResource(R.drawable.invisible);
                basketball.setBackgroundResource(R.drawable.invisible);
                volleyball.setBackgroundResource(R.drawable.circle_hl_volleyball);

                getTeams();
            }
        };

        findViewById(R.id.sport_types_hor_football_wrap).setOnClickListener(footballClickListener);
        findViewById(R.id.sport_types_hor_hockey_wrap).setOnClickListener(hockeyClickListener);
        findViewById(R.id.sport_types_hor_basketball_wrap).setOnClickListener(basketballClickListener);
        findViewById(R.id.sport_types_hor_volleyball_wrap).setOnClickListener(volleyballClickListener);

        div = findViewById(R.id.activity_search_tag_div);
        // Defaults to Russian clubs; it is kept across sport switches and is only sent in the
        // request for football.
        type = RUSSIAN;

        russian = (TextView) findViewById(R.id.activity_search_tag_rus);
        russian.setTag(RUSSIAN);
        foreign = (TextView) findViewById(R.id.activity_search_tag_for);
        foreign.setTag(FOREIGN);

        // The Russian/foreign tabs stay hidden until getTeams runs with football selected.
        hideTypeViews();

        // PRESET makes emptyScroll visible again, even though it was hidden just above, so the
        // empty text shows until the first grid load.
        setMode(DisplayMode.PRESET);

        tags = PrefHelper.getTags(this);

        // This timed analytics event is ended in onDestroy.
        Fl.logTimed("search_tag");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the keyboard does not pop up over the team grid when returning
        // to the screen.
        hideKeyBoard();     // Убираем клавиатуру
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops a late result from reaching onPostExecute and touching the views of a
        // destroyed activity.
        cancelTask();

        Fl.endTimed("search_tag");
        FlurryAgent.onEndSession(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean result = false;

        // Back leaves the activity only when the search field holds the hint; otherwise it returns
        // to the grid and restores the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK && !search.getText().toString().equals(getResources().getString(R.string.search))) {
            setMode(DisplayMode.PRESET);
            search.setText(R.string.search);
            search.setCursorVisible(false);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, keyEvent);
        }

        return result;
    }

    /**
     * Switches the club filter to Russian, swaps the tab backgrounds and reloads the grid with the
     * new type.
     */
    public void goRussian(View v) {
        type = RUSSIAN;
        russian.setBackgroundResource(R.drawable.ic_tab_bg_on);
        foreign.setBackgroundResource(R.drawable.ic_tab_bg_off);
        getTeams();
    }

    /**
     * Same as goRussian, but for the foreign-club filter.
     */
    public void goForeign(View v) {
        type = FOREIGN;
        russian.setBackgroundResource(R.drawable.ic_tab_bg_off);
        foreign.setBackgroundResource(R.drawable.ic_tab_bg_on);
        getTeams();
    }

    private void setMode(DisplayMode mode) {
        this.mode = mode;

        if (mode == DisplayMode.LIST) {
            list.setVisibility(View.VISIBLE);
            emptyList.setVisibility(View.VISIBLE);
            // The footer shadow stays hidden in list mode until inflateList shows it once results
            // arrive.
            listFooter1.setVisibility(View.INVISIBLE);

            scroll.setVisibility(View.GONE);
            emptyScroll.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.GONE);
            emptyList.setVisibility(View.GONE);

            scroll.setVisibility(View.VISIBLE);
            emptyScroll.setVisibility(View.VISIBLE);
        }
    }

    private void hideKeyBoard() {
        // The hide request and cursor change are skipped when the input method is not active.
        if (imMan.isActive()) {
            imMan.hideSoftInputFromWindow(search.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            search.setCursorVisible(false);
        }
    }

    private void performSearch(String query) {
        setMode(DisplayMode.LIST);

        cancelTask();

        task = new LoadTask(LoadTask.TO_LIST);
        // Arguments are sport and query; the list branch of doInBackground reads only the query,
        // from params[1].
        task.execute(sport, query);
    }

    private void cancelTask() {
        if (task != null && !task.isCancelled())
            task.cancel(true);
    }

    private void getTeams() {
        // Hides the old grid and empty text and shows the progress view until inflateGrid runs.
        cont.setVisibility(View.VISIBLE);
        teamsWrap.setVisibility(View.GONE);
        emptyScroll.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        // The club-type tabs only apply to football; any other sport, or none, hides them.
        if (sport != null && sport.equals("football")) {
            russian.setVisibility(View.VISIBLE);
            foreign.setVisibility(View.VISIBLE);
            div.setVisibility(View.VISIBLE);
        } else
            hideTypeViews();

        cancelTask();

        task = new LoadTask(LoadTask.TO_GRID);
        // Arguments are sport and club type; doInBackground adds the type as ctype only for
        // football.
        task.execute(sport, type);
    }

    private void hideTypeViews() {
        russian.setVisibility(View.GONE);
        foreign.setVisibility(View.GONE);
        div.setVisibility(View.GONE);
    }

    private void inflateGrid(List<TagVO> res) {
        progress.setVisibility(View.GONE);

        // A null result, which comes from a failed request, and an empty list both show the empty
        // text instead of a grid.
        if (res == null || res.size() == 0)
            emptyScroll.setVisibility(View.VISIBLE);
        else {
            teamsWrap.setVisibility(View.VISIBLE);
            // showManaging is false, so cells are NORMAL, and the user's tags mark already chosen
            // teams.
            createGrid(getLayoutInflater(), teamsWrap, res, tagClickListener, tags, false, null);
        }

    }

    private void inflateList(List<TagVO> res) {
        // The selected tags are passed along so the adapter can mark chosen teams among the
        // results.
        adapter.setNewCollection(res, tags);
        listFooter1.setVisibility(View.VISIBLE);
    }

    /**
     * Раскладываем список команд по сетке
     */
    public static void createGrid(LayoutInflater inflater, LinearLayout wrap, List<TagVO> res,
                                  OnClickListener tagClickListener, List<TagVO> tags,
                                  boolean showManaging,
                                  OnClickListener addMoreListener) {
        // With a missing inflater, container or result list the container is left as it was.
        if (inflater == null || wrap == null || res == null)
            return;

        // Old rows are removed so a reload replaces the grid and does not add to it.
        if (wrap.getChildCount() > 0)
            wrap.removeAllViews();

        int cols = 4;
        // Ceiling division: for 10 teams in 4 columns, 10 / 4 = 2 plus 1 for the remainder gives 3
        // rows, and the last row holds 2 cells.
        int rows = res.size() / cols + (res.size() % cols > 0 ? 1 : 0);
        float dpi = Configuros.getDpi(inflater.getContext());

        // In managing mode an empty list still gets one row, so the add cell has somewhere to go.
        if (showManaging && rows == 0)
            rows = 1;

        for (int i = 0; i < rows; i ++) {
            // Ряд
            LinearLayout row = new LinearLayout(inflater.getContext());
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Each non-vertical cell has weight 1 against a sum of 4, so cells in a short last row
            // keep a quarter width and do not stretch.
            row.setWeightSum(cols);
            wrap.addView(row);

            for (int j = 0; j < cols; j ++) {

                if (i * cols + j < res.size())
                    createItem(inflater.getContext(), row, dpi, res.get(i * cols + j), tags, tagClickListener, showManaging ? TagType.REMOVABLE : TagType.NORMAL);
            }

            // The add cell is only added when there are fewer than four teams; then there is a
            // single row, so it lands right after the existing cells.
            if (showManaging && res.size() < 4) {
                createItem(inflater.getContext(), row, dpi, new TagVO("tag_id", "\u0434\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u043c\u0430\u043d\u0434\u0443", "", ""), tags, addMoreListener, TagType.ADD);
            }
        }
    }

    /**
     * Создаем элемент сетки команд
     */
    public static void createItem(Context c, LinearLayout row, float dpi, final TagVO tag, List<TagVO> tags,
                                  OnClickListener tagClickListener, final TagType tagType) {

        // Margin and padding scale with density: at dpi 2 this is 10 px, and 20 px for VERTICAL
        // cells.
        int pad = (int) (5 * dpi);

        // Основной контейнер в родительском блоке
        LinearLayout.LayoutParams lp;

        if (tagType == TagType.VERTICAL) {
            lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pad *= 2;
        } else {
            lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
        }

        lp.setMargins(pad, pad, pad, pad);
        RelativeLayout wrap = new RelativeLayout(c);
        wrap.setLayoutParams(lp);
        // The click listeners read the TagVO back from this tag.
        wrap.setTag(tag);
        row.addView(wrap);

        // Колонка с логотипом
        LinearLayout col = new LinearLayout(c);
        // The counter badge aligns to this ID through its ALIGN_RIGHT rule.
        col.setId(R.id.tag_counter_column);
        col.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        ViewGroup.LayoutParams colParams;

        if (tagType == TagType.VERTICAL)
            colParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            colParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        col.setLayoutParams(colParams);
        col.setOrientation(LinearLayout.VERTICAL);
        col.setPadding(0, pad, 0, 0);

        wrap.addView(col);

        // Маркер выбора тега
        RelativeLayout.LayoutParams remLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        remLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        remLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        ImageView rem = new ImageView(c);
        // manageMarkers finds the selection marker by this ID to show or hide it.
        rem.setId(R.id.preset_tag_item);
        rem.setImageResource(R.drawable.ic_tag_marker);
        rem.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rem.setLayoutParams(remLp);
        rem.setVisibility(View.GONE);
        rem.setTag(tag);
        wrap.addView(rem);

        // Removable cells reuse the marker slot as a visible remove icon, and the click listener
        // is attached to it.
        if (tagType == TagType.REMOVABLE) {
            rem.setImageResource(R.drawable.ic_tag_remove);
            rem.setVisibility(View.VISIBLE);
        }

        // Если тег содержится в коллекции отмечаем это маркером
        if (tags != null && tagType != TagType.REMOVABLE) {
            for (TagVO t : tags) {
                if (t.id.equals(tag.id)) {
                    wrap.setBackgroundResource(R.drawable.lenta_bg_on);
                    rem.setVisibility(View.VISIBLE);
                    break;
                }
            }

        }

        // Логотип
        ImageView logo = new ImageView(c);
        logo.setLayoutParams(new LinearLayout.LayoutParams((int) (50 * dpi), (int) (50 * dpi)));
        logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        col.addView(logo);

        if (tagType == TagType.ADD) {
            logo.setImageResource(R.drawable.ic_tag_add);
        } else {

            // An empty logo, or one equal to the bare image base address, falls back to the
            // sport's built-in icon instead of a network load.
            if (tag.logo.equals("http://img.sportsite.example/") || tag.logo.length() == 0)
                Utils.findIconBySport(logo, tag.sport, tagType);
            else {
                UrlImageViewHelper.setUrlDrawable(logo, tag.logo, new UrlImageViewCallback() {
                    @Override
                    public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                        // A missing bitmap, or one at most 1 px high, counts as a failed load and
                        // is replaced by the sport icon.
                        if (loadedBitmap == null || loadedBitmap.getHeight() <= 1)
                            Utils.findIconBySport(imageView, tag.sport, tagType);
                    }
                });
            }
        }

        // Наименование
        TextView nam = new TextView(c);

        LinearLayout.LayoutParams nameParams;

        if (tagType == TagType.VERTICAL)
            nameParams = new LinearLayout.LayoutParams((int) (70 * dpi), ViewGroup.LayoutParams.WRAP_CONTENT);
        else
            nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        nam.setLayoutParams(nameParams);
        nam.setGravity(Gravity.CENTER_HORIZONTAL);

        if (tagType == TagType.NORMAL)
            nam.setTextAppearance(c, R.style.button_2lines_small);
        else if (tagType == TagType.VERTICAL)
            nam.setTextAppearance(c, R.style.inline_comment_light);
        else nam.setTextAppearance(c, R.style.button_2lines_small);

        nam.setText(tag.name);
        col.addView(nam);

        // Счетчик тега
        if (tagType == TagType.VERTICAL) {
            int cpad = (int)(3 * dpi);
            RelativeLayout.LayoutParams clp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tag_counter_column);

            TextView counter = new TextView(c);
            counter.setId(R.id.tag_counter_marker);
            counter.setText("0");
            counter.setLayoutParams(clp);
            counter.setTextAppearance(c, R.style.tag_counter);
            counter.setBackgroundResource(R.drawable.tag_counter_rounded);
            counter.setTag(tag.id);
            counter.setPadding(cpad * 3, cpad, cpad * 3, cpad);
            counter.setVisibility(View.INVISIBLE);
            wrap.addView(counter);
        }

        // Назначаем обработчик тега
        if (tagClickListener != null) {
            // Removable cells react only to taps on the remove icon; all other types react to taps
            // on the whole cell.
            if (tagType == TagType.REMOVABLE)
                rem.setOnClickListener(tagClickListener);
            else wrap.setOnClickListener(tagClickListener);
        }
    }

    private void manageMarkers(TagVO tag, View marker, TagsAdapter adap) {
        // The membership test uses TagVO equality; createItem's selection marking compares ids
        // instead.
        if (tags.contains(tag)) {
            if (marker != null) {
                marker.setBackgroundResource(R.drawable.lenta_bg_off);
                View m = marker.findViewById(R.id.preset_tag_item);
                if (m != null)
                    m.setVisibility(View.GONE);
            }

            // The adapter's own selection set is kept in step so list rows redraw their markers.
            if (adap != null)
                adap.removeSelected(tag.id);
            // Удаляем если присутствует
            tags.remove(tag);
            showToast(R.string.team_removed);

        } else {
            // Adding is refused once four teams are chosen; nothing is saved in that case.
            if (tags.size() >= 4) {
                showToast(R.string.its_not_allowed_to_add_more);
                return;
            }

            if (marker != null) {
                marker.setBackgroundResource(R.drawable.lenta_bg_on);
                View m = marker.findViewById(R.id.preset_tag_item);
                if (m != null)
                    m.setVisibility(View.VISIBLE);
            }

            if (adap != null)
                adap.addSelected(tag.id);

            tags.add(tag);
            showToast(R.string.team_added);
        }

        // Saved after every add or remove, so the stored selection always matches the in-memory
        // list.
        PrefHelper.setTags(this, tags);
    }

    private void showToast(int id) {
        // On the first call toast is still null; the exception from cancel is swallowed and a new
        // toast is shown.
        try {
            toast.cancel();
        } catch (Exception e) {

        }

        toast = Toast.makeText(this, id, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void goBack(View v) {
        finish();
    }

    // Ошибка чтения из сети
    private void showWarning() {
        // Shows the no-connection dialog; its retry action cancels any running load and starts a
        // new one for the current mode.
        NoInetDialogFragment.create(getSupportFragmentManager(), BarMode.ACT_SEARCH_TAG, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode != null) {
                    cancelTask();

                    if (mode == DisplayMode.PRESET)
                        task = new LoadTask(LoadTask.TO_GRID);
                    else task = new LoadTask(LoadTask.TO_LIST);

                    task.execute(sport, type);
                }
            }
        });
    }

    /**
     * Задача в фоновом режиме
     */
    private class LoadTask extends AsyncTask<String, Void, List<TagVO>> {
        private boolean failed;

        /**
         * Chooses both the URL shape in doInBackground and whether onPostExecute fills the grid or
         * the list.
         */
        private int direction;
        private static final int TO_LIST = 0;
        private static final int TO_GRID = 1;

        public LoadTask(int direction) {
            this.direction = direction;
        }

        @Override
        public void onPreExecute() {
            // Both empty views show the loading text while the request runs; onPostExecute
            // replaces it.
            emptyList.setText(R.string.loading);
            emptyScroll.setText(R.string.loading);
        }

        @Override
        protected List<TagVO> doInBackground(String... params) {
            List<TagVO> t = null;

            try {
                String url = Url.TAGS;

                // For the grid, football with the Russian type gives Url.TAGS followed by
                // "&popular=1&sport=football&ctype=0".
                if (direction == TO_GRID) {
                    url += "&popular=1";

                    // The sport is skipped when it is null or the literal text "null".
                    if (params[0] != null && !params[0].equals("null"))
                        url += "&sport=" + params[0];

                    if (params.length > 1 && params[0].equals("football")) {
                        if (params[1].equals(RUSSIAN))
                            url += "&ctype=0";
                        else if (params[1].equals(FOREIGN))
                            url += "&ctype=1";
                    }
                } else
                    url += "&mask=" + params[1];

                // Spaces are the only characters rewritten: "real madrid" becomes "real+madrid".
                if (url.contains(" ")) {
                    url = url.replaceAll(" ", "+");
                }

                DataRequest req = new RequestBuilder()
                        .url(url)
                        .build();

                t = req.getTags(SearchTagActivity.this);
            } catch (RuntimeException ex) {
                failed = true;
            } catch (Exception ex) {

            }

            return t;
        }

        @Override
        public void onPostExecute(List<TagVO> res) {
            // After a failure the dialog is shown and the views are still filled, so the null
            // result also shows the empty text.
            if (failed) showWarning();
            // The loading text is replaced by the no-clubs text, which shows if the result is
            // empty.
            emptyList.setText(R.string.no_clubs);
            emptyScroll.setText(R.string.no_clubs);

            if (direction == TO_GRID)
                inflateGrid(res);
            else
                inflateList(res);
        }
    }


}

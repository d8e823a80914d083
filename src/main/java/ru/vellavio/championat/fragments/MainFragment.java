/*
 * Shows the main feed: a list whose header holds article cards, banners and live matches, with
 * news rows from LentaAdapter below them. showData decides whether to fill the list from the
 * database cache or to start a MainLoadTask. The task reports back through inflateData, because
 * this fragment is its Consumer. The start mode read in onAttach is kept in two one-shot flags
 * that showData consumes, so the cached or attach-to-loading behaviour applies only to the first
 * load. Taps on header cards and list rows open ArticleActivity or MatchDetailsActivity with an
 * "id" extra.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.vellavio.championat.ArticleActivity;
import ru.vellavio.championat.MatchDetailsActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.adapters.LentaAdapter;
import ru.vellavio.championat.api.branding.BrandManager;
import ru.vellavio.championat.api.task.MainLoadTask;
import ru.vellavio.championat.control.BarMode;
import ru.vellavio.championat.control.StartMode;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.vo.LentaVO;
import ru.vellavio.championat.data.vo.MainVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;

public class MainFragment extends RefreshingFragment implements MainLoadTask.Consumer {
    /**
     * Holds the news rows shown below the header; when it has no items, a non-forced showData
     * starts a load.
     */
    private LentaAdapter adapter;
    /**
     * Added to the list as a header view; inflateData clears and refills it on each delivery.
     */
    private LinearLayout header;
    /**
     * Set from the launch intent in onAttach and cleared by the first showData that reads it, so
     * the cache is shown at most once per attach.
     */
    private final AtomicBoolean showCached = new AtomicBoolean(false);
    /**
     * When true, the first load reuses the running task instead of calling cancelTask; it is also
     * cleared on first read.
     */
    private final AtomicBoolean attachToLoading = new AtomicBoolean(false);
    private LayoutInflater inflater;
    protected MainLoadTask task;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A missing "start_mode" extra gives null, which leaves both flags false.
        StartMode startMode = (StartMode) activity.getIntent().getSerializableExtra("start_mode");
        showCached.set(startMode == StartMode.CACHED);
        attachToLoading.set(startMode == StartMode.ATTACH_TO_LOADING);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The adapter starts empty, so the first showData call sees zero items and loads.
        adapter = new LentaAdapter(inflater.getContext(), null, new ArrayList<LentaVO>(), false);
        View v = inflater.inflate(R.layout.fragment_main, null);
        if (v != null) {
            empty = (TextView) v.findViewById(R.id.empty_text);
            footer = inflater.inflate(R.layout.footer, null);

            header = new LinearLayout(inflater.getContext());
            header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            header.setOrientation(LinearLayout.VERTICAL);
            // Top padding is 10 multiplied by Configuros.getDpi, truncated to int.
            header.setPadding(0, (int) (10 * Configuros.getDpi(inflater.getContext())), 0, 0);

            list = (PullToRefreshListView) v.findViewById(R.id.fragment_main_list);
            list.setEmptyView(v.findViewById(R.id.empty));
            list.setOnRefreshListener(onRefreshListener);
            list.getRefreshableView().setOnItemClickListener(onItemClickListener);
            list.getRefreshableView().setDividerHeight(0);

            // The header is added before setAdapter, so its views come before the news rows and
            // shift their list positions.
            list.getRefreshableView().addHeaderView(header);

            list.getRefreshableView().addFooterView(inflater.inflate(R.layout.shadow_wide, null));

            list.getRefreshableView().setAdapter(adapter);
        }
        return v;
    }

    @Override
    public void showData(boolean force) {
        // With force false, a load happens only when nothing is shown yet, so returning to the
        // fragment keeps the current rows.
        if (force || adapter.getCount() == 0) {
            // getAndSet clears the flag, so every later call, including pull-to-refresh, goes to
            // the load task.
            if (showCached.getAndSet(false)) {
                MainVO mainVO = DBHelper.getInstance(adapter.getContext()).getMain();
                inflateData(mainVO);

                // The toast is posted one second later on a Handler bound to the calling thread's
                // looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int messageId = R.string.message_show_cached_data;

                        Toast.makeText(adapter.getContext(), messageId, Toast.LENGTH_LONG).show();
                    }
                }, 1000L);
            } else {
                // cancelTask runs first unless the launch asked to join a load already under way.
                if (!attachToLoading.getAndSet(false)) {
                    cancelTask();
                }
                // The task comes from MainLoadTask.getInstance with this fragment as the consumer,
                // and is then started.
                task = MainLoadTask.getInstance(getActivity(), this);
                task.start();
            }
        }
    }

    @Override
    public void inflateData(MainVO datas) {
        // These two steps run even when datas is null, so the refresh spinner stops and the empty
        // view reads "no data".
        empty.setText(R.string.no_data);
        list.onRefreshComplete();

        if (datas != null && inflater != null) {
            // Clears the previous cards, banners and matches so that repeated deliveries do not
            // stack.
            if (header.getChildCount() > 0) {
                header.removeAllViews();
            }
            for (int i = 0; i < datas.articles.size(); i++) {
                LentaVO lenta = datas.articles.get(i);

                View vLenta = inflater.inflate(R.layout.item_article, null);
                // articleClickListener reads the article id from this tag to open the article.
                vLenta.setTag(lenta.id);
                vLenta.setOnClickListener(articleClickListener);
                header.addView(vLenta);

                ((ImageView) vLenta.findViewById(R.id.item_article_ico))
                        .setImageResource(Menu.getIcon(lenta.sport));

                ImageView cover = (ImageView) vLenta.findViewById(R.id.item_article_cover);
                TextView title = (TextView) vLenta.findViewById(R.id.item_article_title);

                UrlImageViewHelper.setUrlDrawable(cover, lenta.cover);
                title.setText(Html.fromHtml(lenta.title));

                // A shadow view follows only the last article card.
                if (i == datas.articles.size() - 1)
                    header.addView(inflater.inflate(R.layout.shadow_wide, null));
            }

            // Adds one banner for each entry of Configuros.BannerUrl.MAIN, after the articles.
            for (String adUrl : Configuros.BannerUrl.MAIN) {
                BrandManager.inflateBrandBanner(inflater, header, R.layout.banner_special, adUrl);
            }

            // Live matches go after the banners; their clicks go to matchClickListener.
            ScoreFragment.inflateLives(datas.matches, inflater, header, null, matchClickListener);

            adapter.setNewCollection(datas.news);
        }
    }

    /**
     * Shows the no-connection dialog; its reload button forces a fresh load through
     * showData(true).
     */
    public void showWarning() {
        NoInetDialogFragment.create(getFragmentManager(), BarMode.MAIN, new View.OnClickListener() {
            // RELOAD
            @Override
            public void onClick(View v) {
                showData(true);
            }
        });

    }

    private void showArticle(String id) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, ArticleActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    private void showMatch(String id) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, MatchDetailsActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void cancelTask() {
        if (task != null && !task.isAlive()) {
            task.interrupt();
        }
    }

    private View.OnClickListener matchClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Expects the view tag to hold a match id String; a view with no tag does nothing.
            String id = (String) v.getTag();
            if (id != null) {
                showMatch(id);
            }
        }
    };

    private View.OnClickListener articleClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String id = (String) v.getTag();
            if (id != null) {
                showArticle(id);
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Row positions count the list's header views, so those are subtracted first. With
                // two headers, a tap at position 2 maps to news item 0.
                position -= list.getRefreshableView().getHeaderViewsCount();
                if (position >= 0 && position < adapter.getCount()) {
                    showArticle(adapter.getItem(position).id);
                    // Marks the article as read in the database; notifyDataSetChanged then redraws
                    // the rows so the read state can show.
                    DBHelper.getInstance(parent.getContext()).setRead(adapter.getItem(position).id);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                return;
            }
        }
    };
}

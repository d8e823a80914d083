/*
 * Loads one match's details off the UI thread and hands them to either a match details activity or
 * a score fragment, depending on which constructor was used. The match id arrives as the first
 * execute argument and is formatted into the MATCH URL. The result, null on failure, goes to the
 * target's inflateData on the UI thread.
 */
package ru.vellavio.championat.api.task;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import ru.vellavio.championat.MatchDetailsActivity;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.data.vo.FullMatchVO;
import ru.vellavio.championat.fragments.ScoreFragment;

public class MatchLoadTask extends AsyncTask<String, Void, FullMatchVO> {

    private Context context;
    private MatchDetailsActivity activity;
    private ScoreFragment fragment;
    /**
     * Set only by the fragment constructor and passed back to the fragment along with the data.
     */
    private View caller;
    /**
     * Set only by the activity constructor; the fragment constructor leaves it false.
     */
    private boolean isUpdate;

    public MatchLoadTask(MatchDetailsActivity activity, boolean isUpdate) {
        context = activity;
        this.activity = activity;
        this.fragment = null;
        this.isUpdate = isUpdate;
    }

    public MatchLoadTask(Context context, ScoreFragment fragment, View caller) {
        this.context = context;
        this.fragment = fragment;
        this.caller = caller;
        this.activity = null;
    }

    @Override
    protected FullMatchVO doInBackground(String... mid) {
        FullMatchVO match = null;
        try {
            DataRequest req = new RequestBuilder().url(String.format(RequestBuilder.Url.MATCH, mid[0])).build();
            match = req.getMatch(context);
        } catch (RuntimeException e) {
            if (fragment != null) {
                fragment.showWarning();
            } else if (activity != null) {
                activity.showWarning();
            }
        } catch (Exception e) {
        }

        return match;
    }

    @Override
    protected void onPostExecute(FullMatchVO match) {
        if (fragment != null) {
            // match may be null here, and inflateData receives it without a check.
            fragment.inflateData(match, caller);
        } else if (activity != null)
            activity.inflateData(match, isUpdate);
    }
}

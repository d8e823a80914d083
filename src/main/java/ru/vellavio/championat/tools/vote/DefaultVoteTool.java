/*
 * Schedules the rating prompt: checks are counted at most once per hour, and the dialog is due
 * once the count reaches ten, the postpone time has passed and a network is available. Times are
 * wall-clock milliseconds kept in the shared vote preferences.
 */
package ru.vellavio.championat.tools.vote;

import android.content.Context;
import android.text.format.DateUtils;

import ru.vellavio.championat.R;
import ru.vellavio.championat.utils.NetUtils;

public class DefaultVoteTool extends VoteTool {

    private static final int MAX_COUNT = 10;

    public DefaultVoteTool(Context context) {
        super(context, context.getString(R.string.url_vote_on_store),
                context.getString(R.string.url_vote_on_web),
                context.getString(R.string.vote_title),
                context.getString(R.string.vote_text),
                context.getString(R.string.caption_dialog_vote_btn_vote),
                context.getString(R.string.caption_dialog_vote_btn_later),
                context.getString(R.string.caption_dialog_vote_btn_cancel));
    }

    @Override
    public boolean isVoteEnabled() {
        return super.isVoteEnabled();
    }

    @Override
    public void check(Context context) {
        if (isVoteEnabled()) {
            final long timeInMillis = System.currentTimeMillis();
            final long savedTime = getPrefs().getCheckTime();
            // The saved time defaults to 0, so the first check always passes; after it, the next
            // check is allowed an hour later. Example: a check at 12:00 stores 13:00, so a call at
            // 12:30 is skipped.
            if (timeInMillis >= savedTime) {
                super.check(context);
                getPrefs().setCheckTime(timeInMillis + DateUtils.HOUR_IN_MILLIS);
            }
        }
    }

    @Override
    public void clear() {
        if (isVoteEnabled()) {
            // Zero lets the next check run at once.
            getPrefs().setCheckTime(0L);
        }
    }

    @Override
    protected boolean isNeedShowDialog(Context context, int checkCount) {
        final long time = getPrefs().getNextShowTime();
        return checkCount >= MAX_COUNT && (System.currentTimeMillis() >= time)
                && NetUtils.isNetworkAvailable(context);
    }

    @Override
    protected void onNeutralAnswerClicked() {
        // Postpones the prompt: the count goes back to zero, the next check waits an hour, and the
        // dialog waits at least a day from now.
        final long currentTime = System.currentTimeMillis();
        final long time = currentTime + DateUtils.DAY_IN_MILLIS;
        getPrefs().setCheckCount(0);
        getPrefs().setCheckTime(currentTime + DateUtils.HOUR_IN_MILLIS);
        getPrefs().setNextShowTime(time);
    }
}

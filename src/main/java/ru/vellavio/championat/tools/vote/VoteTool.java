/*
 * Counts how often the app asks for a rating and, once a subclass decides it is time, shows a
 * three-button dialog that leads to a store or web page. check and incrementAndCheck add to a
 * stored count, then either show the dialog or save the new count. Answers update a voted flag
 * kept both in a field and in SharedPreferences. Subclasses supply the timing rule through
 * isNeedShowDialog and the postpone action through onNeutralAnswerClicked.
 */
package ru.vellavio.championat.tools.vote;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public abstract class VoteTool {
    public static final String TAG = VoteTool.class.getName();
    private final String mVoteTitle;
    private final String mVoteText;
    private final String mVoteStore;
    private final String mVoteWeb;
    private final String mBtnYes;
    private final String mBtnMaybe;
    private final String mBtnNo;
    private VotePreferencesHelper mVotePrefs;
    /**
     * Read from the preferences at construction and updated by markAsVoted and by the dialog
     * answers; isVoteEnabled reads only this field.
     */
    private boolean isUserVoted;
    private Dialog dialog;

    public VoteTool(Context context,
                    String voteStore, String voteWeb,
                    String voteTitle, String voteText,
                    String yesText, String maybeText, String noText) {
        mVoteTitle = voteTitle;
        mVoteText = voteText;
        mVoteStore = voteStore;
        mVoteWeb = voteWeb;
        mBtnYes = yesText;
        mBtnMaybe = maybeText;
        mBtnNo = noText;
        mVotePrefs = new VotePreferencesHelper(context);
        isUserVoted = mVotePrefs.isVoted();
    }

    protected VotePreferencesHelper getPrefs() {
        return mVotePrefs;
    }

    public void check(Context context) {
        incrementAndCheck(context, 1);
    }

    public void incrementAndCheck(Context context, int step) {
        if (isVoteEnabled()) {
            // The count is saved only when no dialog is shown, so a due prompt comes back on later
            // checks until an answer changes state. Example: stored 9 plus step 1 gives 10; if
            // isNeedShowDialog is true the dialog opens and 9 stays stored.
            final int checkCount = getPrefs().getCheckCount() + step;
            if (isNeedShowDialog(context, checkCount)) {
                showDialog(context);
            } else {
                getPrefs().setCheckCount(checkCount);
            }
        }
    }

    public void clear() {

    }

    public void markAsVoted() {
        isUserVoted = true;
        mVotePrefs.setVoted(true);
        dismissDialog();
    }

    public boolean isVoteEnabled() {
        // An empty vote text turns the whole feature off, just as a recorded vote does.
        return !isUserVoted && (mVoteText.length() != 0);
    }

    protected abstract boolean isNeedShowDialog(Context context, int checkCount);

    protected abstract void onNeutralAnswerClicked();

    protected void showDialog(Context context) {
        final OnClickListener onClickListener = new OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case AlertDialog.BUTTON_POSITIVE:
                        // The store URL comes first; if starting that activity throws, the web URL
                        // is opened instead. With an empty store URL, the web URL is used only
                        // when it is non-empty. This answer marks the user as voted even if
                        // nothing opened.
                        if (mVoteStore.length() > 0) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse(mVoteStore)));
                            } catch (Exception e) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                        .parse(mVoteWeb)));
                            }
                        } else if (mVoteWeb.length() > 0) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(mVoteWeb)));
                        }
                        isUserVoted = true;
                        mVotePrefs.setVoted(isUserVoted);
                        break;

                    // The neutral button carries the "no" caption; it marks the user as voted, so
                    // the prompt stops without opening anything.
                    case AlertDialog.BUTTON_NEUTRAL:
                        isUserVoted = true;
                        mVotePrefs.setVoted(isUserVoted);
                        break;

                    // The negative button carries the "maybe" caption; it runs the subclass
                    // postpone step and writes back the unchanged flag.
                    case AlertDialog.BUTTON_NEGATIVE:
                        onNeutralAnswerClicked();
                        mVotePrefs.setVoted(isUserVoted);
                        break;

                    default:
                        mVotePrefs.setVoted(isUserVoted);
                        break;
                }
            }
        };
        createDialog(context, onClickListener);
    }

    private void createDialog(Context context, OnClickListener onClickListener) {
        // Any earlier dialog is dismissed first, so at most one stays referenced.
        dismissDialog();
        dialog = new AlertDialog.Builder(context)
                .setTitle(mVoteTitle)
                .setMessage(mVoteText)
                .setPositiveButton(mBtnYes, onClickListener)
                .setNeutralButton(mBtnNo, onClickListener)
                .setNegativeButton(mBtnMaybe, onClickListener).create();
        dialog.show();
    }

    private void dismissDialog() {
        // Exceptions from dismiss are ignored, and in that case the field keeps its old value.
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Wraps the default SharedPreferences with the vote keys; every setter commits synchronously.
     */
    public static class VotePreferencesHelper {
        private static final String PREF_CHECK_TIME = "vote.checkTime";
        private static final String PREF_SHOW_TIME = "vote.showTime";
        private static final String PREF_CHECK_COUNT = "vote.checkCount";
        private static final String PREF_CHECK_NEEDED = "vote.needCheck";
        private final SharedPreferences mPreferences;

        VotePreferencesHelper(Context context) {
            mPreferences = PreferenceManager
                    .getDefaultSharedPreferences(context);
        }

        public long getCheckTime() {
            return getPrefs().getLong(PREF_CHECK_TIME, 0L);
        }

        public void setCheckTime(long time) {
            getPrefs().edit().putLong(PREF_CHECK_TIME, time).commit();
        }

        public long getNextShowTime() {
            return getPrefs().getLong(PREF_SHOW_TIME, 0L);
        }

        public void setNextShowTime(long time) {
            getPrefs().edit().putLong(PREF_SHOW_TIME, time).commit();
        }

        public int getCheckCount() {
            return getPrefs().getInt(PREF_CHECK_COUNT, 0);
        }

        public void setCheckCount(int checkCount) {
            getPrefs().edit().putInt(PREF_CHECK_COUNT, checkCount).commit();
        }

        public boolean isVoted() {
            // The voted flag is stored inverted under the need-check key, which defaults to true,
            // so a fresh install reads as not voted.
            return !getPrefs().getBoolean(PREF_CHECK_NEEDED, true);
        }

        public void setVoted(boolean away) {
            getPrefs().edit().putBoolean(PREF_CHECK_NEEDED, !away).commit();
        }

        private SharedPreferences getPrefs() {
            return mPreferences;
        }
    }
}

/*
 * Shows and hides a loading indicator in one of two styles, chosen for each activity. OVERLAY
 * toggles the R.id.progress view when the layout has one. DIALOG keeps at most one ProgressDialog
 * open at a time.
 */
package ru.vellavio.championat.presentation;

import android.app.ProgressDialog;
import android.view.View;

import ru.vellavio.championat.R;

/**
 * Adds the progress indicator: an overlay over the content (R.id.progress) or a dialog.
 */
public abstract class BaseActivity extends BasePlatformActivity {

    public enum ProgressType {
        OVERLAY, DIALOG
    }

    private ProgressType progressType = ProgressType.OVERLAY;
    private ProgressDialog progressDialog;

    /**
     * Hides first, so an indicator shown in the old style does not stay on screen after the
     * switch.
     */
    public void setProgressType(ProgressType progressType) {
        hideProgressbar();
        this.progressType = progressType;
    }

    public void showProgressbar() {
        if (progressType == ProgressType.DIALOG) {
            // The null check keeps repeated show calls from stacking dialogs.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true);
            }
        } else {
            // A layout without R.id.progress makes the overlay style do nothing.
            View progress = findViewById(R.id.progress);
            if (progress != null) {
                progress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears both styles whatever progressType is, so calling it when nothing is showing does no
     * harm.
     */
    public void hideProgressbar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        View progress = findViewById(R.id.progress);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}

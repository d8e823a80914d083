/*
 * Forwards each click to delegate.callback.onShare(); both must be set beforehand.
 */
package com.vk.sdk.dialogs;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    VKShareDialogDelegate delegate;

    @Override
    public void onClick(View v) {
        delegate.callback.onShare();
    }
}

/*
 * Keeps URLSpan's click handling and link colour but never underlines.
 */
package ru.vellavio.championat.presentation.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * Link span drawn without an underline.
 */
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent turns the underline on, so it must run before the underline is cleared.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}

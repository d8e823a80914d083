/*
 * Helpers for rich text built from HTML: fromHtml converts markup to an editable
 * SpannableStringBuilder, and normalizeText cleans it in place in steps that can also be called
 * one by one.
 */
package ru.vellavio.championat.presentation.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

public class ArticleUtils {

    public static SpannableStringBuilder fromHtml(@Nullable String html) {
        // Null input returns null, not an empty builder.
        return html == null ? null : new SpannableStringBuilder(Html.fromHtml(html));
    }

    public static void normalizeText(@Nullable SpannableStringBuilder ssb,
                                     boolean removeUrlLinks,
                                     boolean removeRepeatingNewLineSymbols,
                                     boolean trim) {
        if (ssb != null) {
            // Links are always handled: their spans are either dropped, leaving plain text, or set
            // again without underline. Newline collapsing runs before trimming.
            if (removeUrlLinks) {
                ArticleUtils.removeUrlLinks(ssb);
            } else {
                ArticleUtils.makeNoUnderlineUrlLinks(ssb);
            }
            if (removeRepeatingNewLineSymbols) {
                ArticleUtils.removeRepeatingNewLineSymbols(ssb);
            }
            if (trim) {
                ArticleUtils.trim(ssb);
            }
        }
    }

    public static void removeRepeatingNewLineSymbols(@NonNull SpannableStringBuilder ssb) {
        boolean delete = false;
        // Walking backwards keeps deletions from shifting indices not yet visited. In each run of
        // newlines all but one are removed, so "a\n\n\nb" becomes "a\nb".
        for (int i = ssb.length() - 1; i >= 0; i--) {
            if (ssb.charAt(i) == '\n') {
                if (delete) {
                    ssb.delete(i, i + 1);
                }
                delete = true;
            } else {
                delete = false;
            }
        }
    }

    public static void removeUrlLinks(@NonNull SpannableStringBuilder ssb) {
        URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
        for (URLSpan span : spans) {
            ssb.removeSpan(span);
        }
    }

    public static void makeNoUnderlineUrlLinks(@NonNull SpannableStringBuilder ssb) {
        URLSpan[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // The bounds are read before removeSpan, because a detached span reports -1 for both.
            int start = ssb.getSpanStart(span);
            int end = ssb.getSpanEnd(span);
            ssb.removeSpan(span);
            URLSpan noUnderlineSpan = new URLSpanNoUnderline(span.getURL());
            ssb.setSpan(noUnderlineSpan, start, end, 0);
        }
    }

    public static void trim(@NonNull SpannableStringBuilder ssb) {
        int start = 0;
        int end = ssb.length() - 1;
        // Characters at or below a space, including newlines and tabs, count as whitespace. For
        // example, "  ab \n" gives start 2 and end 3.
        while (start <= end && ssb.charAt(start) <= ' ') {
            start++;
        }
        while (end >= start && ssb.charAt(end) <= ' ') {
            end--;
        }
        // The tail is removed first so that start stays a valid index; the example becomes "  ab",
        // then "ab".
        if (end < ssb.length() - 1) {
            ssb.delete(end + 1, ssb.length());
        }
        if (start > 0 && ssb.length() > start) {
            ssb.delete(0, start);
        }
    }
}

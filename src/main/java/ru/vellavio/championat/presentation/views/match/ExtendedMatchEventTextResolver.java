/*
 * Extends the base event text with a removal prefix for event types starting with "hpen". When the
 * base text is non-empty, team 1 gets the prefix before the text and team 2 gets it after, with a
 * blank between them. The base text's spans are copied onto the plain text, the prefix and the
 * blank so all three parts share one style.
 */
package ru.vellavio.championat.presentation.views.match;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class ExtendedMatchEventTextResolver extends MatchEventTextResolver {
    private final int teamNumber;
    private final String removalPrefix;

    public ExtendedMatchEventTextResolver(int teamNumber, String removalPrefix, int smallTextSize, int colorStrikePart, int smallFontColor) {
        super(smallTextSize, colorStrikePart, smallFontColor);
        this.teamNumber = teamNumber;
        this.removalPrefix = removalPrefix;
    }

    /**
     * Sets every given span across the whole target, so a style that covered only part of the
     * source now covers all of the target.
     */
    private SpannableString applySpans(Object[] spans, SpannableString target) {
        for (Object span : spans) {
            target.setSpan(span, 0, target.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return target;
    }

    @Override
    public Spanned resolve(String eventType, String result) {
        Spanned main = super.resolve(eventType, result);
        // An empty base result, as for unknown types, is returned unchanged without a prefix.
        if (main.length() > 0 && eventType != null) {
            if (eventType.startsWith("hpen")) {
                // For "hpen" types the base text comes from makeSmall, so these are its size and
                // colour spans.
                Object[] spans = main.getSpans(0, main.length(), Object.class);
                main = applySpans(spans, new SpannableString(main.toString()));
                SpannableString word = applySpans(spans, new SpannableString(removalPrefix));
                SpannableString blank = applySpans(spans, new SpannableString(" "));
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // For a team number other than 1 or 2, the restyled text is returned without the
                // prefix.
                if (teamNumber == 1) {
                    main = ssb.append(word).append(blank).append(main);
                } else if (teamNumber == 2) {
                    main = ssb.append(main).append(blank).append(word);
                }
            }
        }
        return main;
    }
}

/*
 * Turns an event type code and a score into styled text for a match event row. Three helpers build
 * SpannableStrings in which a suffix, or the whole text, is drawn small and coloured, and
 * optionally struck through. resolve picks a helper and a literal for each type code. An unknown
 * type yields an empty string, which ExtendedMatchEventTextResolver checks before adding its
 * prefix.
 */
package ru.vellavio.championat.presentation.views.match;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

public class MatchEventTextResolver {
    private final int smallTextSize;
    /**
     * Colour for the small suffix in both makeSmallStrikePart and makeSmallPart; makeSmall uses
     * smallFontColor instead.
     */
    private final int colorStrikePart;
    private final int smallFontColor;

    public MatchEventTextResolver(int smallTextSize, int colorStrikePart, int smallFontColor) {
        this.smallTextSize = smallTextSize;
        this.colorStrikePart = colorStrikePart;
        this.smallFontColor = smallFontColor;
    }

    /**
     * Styles only the appended suffix. For text "1:0" and suffix " 11", the string is 6 chars long
     * and all three spans cover indexes 3 to 6, leaving the score plain.
     */
    protected SpannableString makeSmallStrikePart(String text, String smallStrikeText) {
        String string = text + smallStrikeText;
        SpannableString spannable = new SpannableString(string);
        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the suffix takes its style,
        // while text added at the end does not.
        spannable.setSpan(new StrikethroughSpan(), string.length() - smallStrikeText.length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(smallTextSize), string.length() - smallStrikeText.length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(colorStrikePart), string.length() - smallStrikeText.length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Same layout as makeSmallStrikePart but without the strikethrough.
     */
    protected SpannableString makeSmallPart(String text, String smallText) {
        String string = text + smallText;
        SpannableString spannable = new SpannableString(string);
        spannable.setSpan(new AbsoluteSizeSpan(smallTextSize), string.length() - smallText.length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(colorStrikePart), string.length() - smallText.length(), string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Styles the whole text small in smallFontColor; callers pass only fixed literals.
     */
    protected SpannableString makeSmall(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(smallFontColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public Spanned resolve(String eventType, String result) {
        SpannableString string;
        // A switch on a String calls hashCode on it, so a null eventType throws
        // NullPointerException here.
        switch (eventType) {
            case "nopen":
            case "savepen":
                // These types keep the score and add a struck-through small suffix.
                string = makeSmallStrikePart(result, " 11");
                break;
            case "nobul":
                string = makeSmallStrikePart(result, " Б");
                break;
            case "misscuppen":
            case "misscupbul":
                // These fixed literals replace the score entirely.
                string = makeSmall("мимо");
                break;
            case "keepcuppen":
            case "keepcupbul":
                string = makeSmall("сейв");
                break;
            case "pen":
                // These types keep the score with a small, coloured suffix that is not struck
                // through.
                string = makeSmallPart(result, " 11");
                break;
            case "bul":
                string = makeSmallPart(result, " Б");
                break;
            case "own":
                string = makeSmallPart(result, " A");
                break;
            case "goal":
            case "hgoal":
                // Goals show the bare score with no spans.
                string = new SpannableString(result);
                break;
            // Every type starting with "hpen" ignores the score and shows only its penalty
            // durations.
            case "hpen":
            case "hpen2":
                string = makeSmall("2'");
                break;
            case "hpen22":
                string = makeSmall("2'+2'");
                break;
            case "hpen5":
                string = makeSmall("5'");
                break;
            case "hpen5gm":
                string = makeSmall("5'+GM(20')");
                break;
            case "hpen10":
                string = makeSmall("10'");
                break;
            case "hpen210":
                string = makeSmall("2'+10'");
                break;
            case "hpen2210":
                string = makeSmall("2'+2'+10'");
                break;
            case "hpengm":
                string = makeSmall("GM(20')");
                break;
            case "hpenmp":
                string = makeSmall("MP(25')");
                break;
            case "hpen2gm":
                string = makeSmall("2'+GM(20')");
                break;
            default:
                // Unknown types give an empty, unstyled string rather than null.
                string = new SpannableString("");
        }
        return string;
    }
}

/*
 * Builds styled text for feed items and fills their small caption views. Each instance creates its
 * span objects once from its Context and reuses them for every item it styles. resolveItemText
 * styles the title by importance and read state, and for a news item with a mark it also puts a
 * spaced-out, transparent, smaller copy of the mark label before the title, so the label takes up
 * width but is not drawn. The static helpers set the mark badge and sport caption views directly
 * and need no instance.
 */
package ru.vellavio.championat.presentation.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.lenta.LentaItem;
import ru.vellavio.championat.domain.model.lenta.LentaItemMark;
import ru.vellavio.championat.domain.model.lenta.LentaItemType;
import ru.vellavio.championat.domain.model.sport.SportKind;

public class LentaItemHelper {

  private final Context                context;
  private final ImageSpan              commentsImageSpan;
  private final TypefaceSpan           robotoMediumSpan;
  private final TypefaceSpan           robotoRegularSpan;
  private final ForegroundColorSpan    readColorSpan;
  private final ForegroundColorSpan    mainColorSpan;
  private final ForegroundColorSpan    transparentColorSpan;
  private final AbsoluteSizeSpan       markSizeSpan;

  /**
   * The spans built here are shared by every string that this helper returns.
   */
  public LentaItemHelper(@NonNull Context context) {
    this.context = context;
    this.commentsImageSpan = new AlignTopImageSpan(context, R.drawable.ic_comments_lenta);
    this.robotoMediumSpan = new TypefaceSpan("sans-serif-medium");
    this.robotoRegularSpan = new TypefaceSpan("sans-serif");
    this.readColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.lenta_item_read));
    this.mainColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_87));
    this.transparentColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, android.R.color.transparent));
    this.markSizeSpan = new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.subtext_small));
  }

  public SpannableString resolveItemText(@NonNull LentaItem lentaItem) {
    // Only NEWS items that have a mark get the padded prefix, and every other item is the bare
    // title.
    final boolean hasMarkBeforeTxt = lentaItem.getMark() != null && LentaItemType.NEWS.equals(lentaItem.getType());
    final int startText;
    final int endText;
    final String text;
    if (hasMarkBeforeTxt) {
      final String mark = context.getString(getMarkStringRes(lentaItem.getMark()));
      final int gapBetweenWords = 3;
      // With a 5-character mark the text is 2 spaces, the mark, 4 spaces, then the title, so the
      // title starts at 2+5+4 = 11 = 5 + 3*2, which is startText.
      startText = mark.length() + gapBetweenWords*2;
      text = String.format("  %s    %s", mark, lentaItem.getTitle());
    } else {
      startText = 0;
      text = lentaItem.getTitle();
    }
    endText = text.length();
    final TypefaceSpan fontSpan = lentaItem.isImportant() ? robotoMediumSpan : robotoRegularSpan;
    final ForegroundColorSpan colorSpan = lentaItem.isRead() ? readColorSpan : mainColorSpan;
    final SpannableString spannableString = new SpannableString(text);
    if(hasMarkBeforeTxt) {
      // The transparent colour hides the prefix while it keeps its width in the line.
      spannableString.setSpan(transparentColorSpan, 0, startText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(robotoRegularSpan, 0, startText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      // For the 5-character example this covers 2 to 11-4 = 7, which is exactly the mark's
      // characters.
      spannableString.setSpan(markSizeSpan, 2, startText-4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    // Colour and font are applied only from startText on, so the prefix keeps the spans set above.
    spannableString.setSpan(colorSpan, startText, endText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(fontSpan, startText, endText, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  public Spannable resolveCommentsCountText(@NonNull LentaItem lentaItem) {
    final Spannable commentsCount;
    final int count = lentaItem.getCommentsCount();
    // A count of zero or less gives an empty spannable, and otherwise the image span replaces the
    // first of the two leading spaces, e.g. "  42" shows the icon, a space, then 42.
    if (count > 0) {
      final String text = String.valueOf(count);
      commentsCount = new SpannableString("  " + text);
      commentsCount.setSpan(commentsImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    } else {
      commentsCount = new SpannableStringBuilder();
    }
    return commentsCount;
  }

  @StringRes
  private static int getMarkStringRes(@NonNull LentaItemMark mark) {
    @StringRes
    final int resId;
    // VIDEO, PHOTO and EXCLUSIVE are the only marks handled, and any other throws
    // IllegalArgumentException from both resolveItemText and resolveMarkTextVew.
    switch (mark) {
      case VIDEO:
        resId = R.string.mark_video;
        break;
      case PHOTO:
        resId = R.string.mark_photo;
        break;
      case EXCLUSIVE:
        resId = R.string.mark_exclusive;
        break;
      default:
        throw new IllegalArgumentException(mark + " not support!");
    }
    return resId;
  }

  public static void resolveMarkTextVew(LentaItem lentaItem, TextView mark) {
    if(lentaItem.getMark() == null) {
      mark.setVisibility(View.GONE);
    } else {
      mark.setVisibility(View.VISIBLE);
      // The badge background depends on read state, so read items get their own look.
      mark.setBackgroundResource(lentaItem.isRead() ? R.drawable.lenta_item_read_mark_background : R.drawable.lenta_item_mark_background);
      mark.setText(LentaItemHelper.getMarkStringRes(lentaItem.getMark()));
    }
  }

  public static void resolveSportTextView(LentaItem lentaItem, TextView sport) {
    // With an empty selection the sport's own title is always shown.
    resolveSportTextView(lentaItem, sport, new ArrayList<SportKind>());
  }

  public static void resolveSportTextView(LentaItem lentaItem, TextView sport, List<SportKind> selectedSportKind) {
    final int color = SportHelper.getColor(lentaItem.getSportModel().getSport(), sport.getContext());
    sport.setTextColor(color);
    // The first sport kind counts as the main one, and it is null when the list is empty.
    final SportKind mainSportKind = lentaItem.getSportModel().getSportsKinds().isEmpty() ? null
        : lentaItem.getSportModel().getSportsKinds().get(0);
    final String text;
    // The kind's title is shown only when the main kind is among the selected ones, and otherwise
    // SportHelper supplies the sport's title.
    if(!selectedSportKind.isEmpty() && mainSportKind != null && selectedSportKind.contains(mainSportKind)) {
      text = mainSportKind.getTitle();
    } else {
      text = SportHelper.getTitle(lentaItem.getSportModel().getSport(), sport.getContext());
    }
    sport.setText(text);
  }

}

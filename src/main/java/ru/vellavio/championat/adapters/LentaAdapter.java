/*
 * Binds feed rows of four kinds: brand banners, photo or video items with a media cover and
 * marker, news items with no picture, and other articles with a cover image. Each bind compares
 * the item with the one before it to choose a day header, a plain divider or neither, and to
 * decide whether to show the last-visit marker. Binding the final row reports an id to
 * OnLastListener, so the caller can fetch the next page and add it with append. setNewCollection
 * replaces all contents instead.
 */
package ru.vellavio.championat.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

import ru.vellavio.championat.R;
import ru.vellavio.championat.api.branding.BrandManager;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.Menu;
import ru.vellavio.championat.data.Presets;
import ru.vellavio.championat.data.vo.LentaVO;

public class LentaAdapter extends ArrayAdapter<LentaVO> {

	private LayoutInflater inflater;
	/**
	 * Receives the id of the last article row each time the final position is bound.
	 */
	private OnLastListener lastListener;
	/**
	 * When true, titles always use the unread style and the read state in DBHelper is not checked.
	 */
	private boolean isFavorite;
	
	public interface OnLastListener {
		public void onLast(String id);
	}
	
	public LentaAdapter(Context context, OnLastListener listener, List<LentaVO> data, boolean isFavorite) {
		super(context, 0, data);
		lastListener = listener;
		inflater = LayoutInflater.from(context);
		this.isFavorite = isFavorite;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LentaVO item = getItem(position);
		LentaVO itemPrev = null;
		if(position>0) {
			itemPrev = getItem(position-1);
		}
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lenta, null);
			ViewHolder holder = new ViewHolder();
			holder.coverArticle = (ImageView)convertView.findViewById(R.id.item_lenta_article_cover);
			holder.coverMedia = (ImageView)convertView.findViewById(R.id.item_lenta_media);
			holder.wrapMedia = (RelativeLayout)convertView.findViewById(R.id.item_lenta_media_wrap);
			holder.wrapBrand = (RelativeLayout)convertView.findViewById(R.id.brand_block_bg);
			holder.brandImg = (ImageView)convertView.findViewById(R.id.brand_block_image);
			holder.wrapText = (LinearLayout)convertView.findViewById(R.id.item_lenta_wrap);
			holder.marker = (ImageView)convertView.findViewById(R.id.item_lenta_marker);
			holder.title = (TextView)convertView.findViewById(R.id.item_lenta_title);
			holder.day = (TextView)convertView.findViewById(R.id.item_lenta_day);
			holder.ico = (ImageView)convertView.findViewById(R.id.item_lenta_ico);
			holder.dividerNormal = convertView.findViewById(R.id.item_lenta_divider);
			holder.dividerDay = convertView.findViewById(R.id.item_lenta_day_wrap);
			holder.lastVisit = convertView.findViewById(R.id.item_lenta_last_visit);
			// The typeface is set only when the row is inflated, because the holder and its
			// TextView are reused for later items.
			holder.title.setTypeface(Configuros.getTypeface(getContext()));
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		if (item != null) {
			// A banner row hides the text block and skips every title, divider and marker update
			// below. A recycled row keeps its old values until it shows an article again.
			if (item.isBrand) {
				BrandManager.inflateBrandBanner(inflater, holder.wrapBrand, R.layout.banner_feed, item.bannerLink);
				holder.wrapBrand.setVisibility(View.VISIBLE);
				holder.wrapText.setVisibility(View.GONE);
			} else {
				holder.wrapBrand.setVisibility(View.GONE);
				holder.wrapText.setVisibility(View.VISIBLE);
				if (item.isPhoto || item.isVideo) {
					holder.wrapMedia.setVisibility(View.VISIBLE);
					holder.coverArticle.setVisibility(View.GONE);
					holder.marker.setImageResource(item.isPhoto ? R.drawable.ic_photo : R.drawable.ic_video);
					// The fade-in runs only for a bitmap that was just downloaded, not one served
					// from cache, so scrolling back over a row does not replay the animation.
					UrlImageViewHelper.setUrlDrawable(holder.coverMedia, item.cover, new UrlImageViewCallback() {
						@Override
						public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
							if (loadedBitmap != null && !loadedFromCache) {
								imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
							}
						}
					});

				} else if (item.type.equals("news")) {
					holder.wrapMedia.setVisibility(View.GONE);
					holder.coverArticle.setVisibility(View.GONE);
				} else {
					holder.wrapMedia.setVisibility(View.GONE);
					holder.coverArticle.setVisibility(View.VISIBLE);
					UrlImageViewHelper.setUrlDrawable(holder.coverArticle, item.cover, new UrlImageViewCallback() {
						@Override
						public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
							if (loadedBitmap != null && !loadedFromCache) {
								imageView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
							}
						}
					});
				}

				holder.ico.setImageResource(Menu.getIcon(item.sport));
				if (isShowCoverNumber(item)) {
					holder.title.setText(getTitleWithCoverNumber(item), TextView.BufferType.SPANNABLE);
				} else {
					holder.title.setText(Html.fromHtml(item.title));
				}
				if(isFavorite || !DBHelper.getInstance(getContext()).isRead(item.id)) {
					holder.title.setTextAppearance(getContext(), R.style.list_item_title);
				} else {
					holder.title.setTextAppearance(getContext(), R.style.list_item_title_read);
				}
				// Importance above 1 is shown in bold. NORMAL is set explicitly so that a recycled
				// bold row does not stay bold.
				if(item.importance > 1) {
					holder.title.setTypeface(holder.title.getTypeface(), Typeface.BOLD);
				} else {
					holder.title.setTypeface(holder.title.getTypeface(), Typeface.NORMAL);
				}
				// The first row has no divider. A row whose date string differs from the one
				// above, for example "A" then "B", shows a day header with "B" in place of the
				// plain divider.
				if (position == 0) {
					holder.dividerDay.setVisibility(View.GONE);
					holder.dividerNormal.setVisibility(View.GONE);
				} else if (itemPrev != null && !itemPrev.dateStr.equals(item.dateStr)) {
					holder.day.setText(item.dateStr);
					holder.dividerDay.setVisibility(View.VISIBLE);
					holder.dividerNormal.setVisibility(View.GONE);
				} else {
					holder.dividerDay.setVisibility(View.GONE);
					holder.dividerNormal.setVisibility(View.VISIBLE);
				}
				// The marker appears only on the row whose id matches the stored last-visit id,
				// except at position 0 and at position 1 under a banner, so it never sits at the
				// top with nothing newer above it. When shown, it takes the place of the plain
				// divider.
				if (position == 0 || (position == 1 && itemPrev != null && itemPrev.isBrand) || !item.id.equals(PrefHelper.getLastVisitId(getContext()))) {
					holder.lastVisit.setVisibility(View.GONE);
				} else {
					holder.lastVisit.setVisibility(View.VISIBLE);
					holder.dividerNormal.setVisibility(View.GONE);
				}
			}
			// This fires on every bind of the last row, not just once. Because itemPrev is
			// required, a list with a single item never reports. If the last row is a banner, the
			// id of the item before it is reported instead.
			if (position == getCount() - 1 && itemPrev != null) {
				String id = item.isBrand ? itemPrev.id : item.id;
				if (lastListener != null) {
					lastListener.onLast(id);
				}
			}
		}
		return convertView;
	}

	/**
	 * Video items show the count only when it is above 1, and other items when it is above 0. For
	 * example, a video with coverNum 1 gives false, while a photo with coverNum 1 gives true.
	 */
	private boolean isShowCoverNumber(LentaVO item) {
		if (item.isVideo)
			return item.coverNum > 1;
		else
			return item.coverNum > 0;
	}

	private Spannable getTitleWithCoverNumber(LentaVO item) {
		String replace = "{replace}";
		// fromHtml turns &nbsp; into non-breaking spaces so the icon and number stay on one line.
		String title = Html.fromHtml(String.format("%s &nbsp;%s&nbsp;%d", item.title, replace, item.coverNum)).toString();
		Spannable ret = Presets.spannableFactory.newSpannable(title);
		int res = item.isPhoto ? R.drawable.ic_photo_dark : R.drawable.ic_video_dark;
		ImageSpan span = new ImageSpan(getContext(), res, ImageSpan.ALIGN_BASELINE);
		int start = title.lastIndexOf(replace);
		int end = start + replace.length();
		ret.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		return ret;
	}

	public void append(List<LentaVO> data) {
		if(data != null) {
			appendAll(data);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Unlike append, this method does not check data for null.
	 */
	public void setNewCollection(List<LentaVO> data) {
		clear();
		appendAll(data);
		notifyDataSetChanged();
	}
	
	private void appendAll(List<LentaVO> data) {
		for(LentaVO lvo : data) {
			add(lvo);
		}
	}

	private static class ViewHolder {
		ImageView coverArticle;
		ImageView coverMedia;
		RelativeLayout wrapMedia;
		RelativeLayout wrapBrand;
		ImageView brandImg;
		LinearLayout wrapText;
		ImageView marker;
		TextView title;
		TextView day;
		ImageView ico;
		View dividerDay;
		View dividerNormal;
		View lastVisit;
	}
}

/*
 * Displays one subscription row: the name, the country followed by a flag icon when one is found,
 * and a photo loaded with Picasso. Subclasses reuse this binding through the model type parameter,
 * call super.bind, and add their own views. The nested SubscriptionListener reports a row position
 * for removal.
 */
package ru.vellavio.championat.presentation.viewholders.subscriptions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import ru.vellavio.championat.R;

import ru.vellavio.championat.domain.model.tags.FilterSubscription;
import ru.vellavio.championat.presentation.model.subscriptions.SubscriptionViewModel;
import ru.vellavio.championat.presentation.utils.CircleTransform;
import ru.vellavio.championat.presentation.utils.Utils;
import ru.vellavio.championat.presentation.viewholders.BaseViewHolder;

public class BaseSubscriptionViewHolder<M extends SubscriptionViewModel> extends BaseViewHolder<M> {

    @Bind(R.id.nameTextView)
    TextView nameTextView;
    @Bind(R.id.countryTextView)
    TextView countryTextView;
    @Bind(R.id.photoImageView)
    ImageView photoImageView;

    /**
     * Used as both the width and the height of the photo request, so Picasso decodes images at the
     * size they are shown.
     */
    int photoSize = getContext().getResources().getDimensionPixelSize(2131427602);

    public BaseSubscriptionViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(M item) {
        Context context = itemView.getContext();
        FilterSubscription target = item.getFilterSubscription();

        nameTextView.setText(target.getName());

        // Two trailing spaces are added so the last one can carry the flag image while the first
        // keeps a gap before it.
        if (!TextUtils.isEmpty(target.getCountry())) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(target.getCountry() + "  ");
            Drawable flag = Utils.getFlagIconByCountryCode(context, target.getCountryCode());
            if (flag != null) {
                flag.setBounds(0, 0, flag.getIntrinsicWidth(), flag.getIntrinsicHeight());
                // The span covers only the last character. For "Spain  ", with length 7, it runs
                // from 6 to 7, so the flag, drawn at its intrinsic size, replaces the second
                // space.
                stringBuilder.setSpan(new ImageSpan(flag, ImageSpan.ALIGN_BASELINE), stringBuilder.length()-1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            countryTextView.setVisibility(View.VISIBLE);
            countryTextView.setText(stringBuilder);
        } else {
            countryTextView.setVisibility(View.GONE);
        }

        // Picasso rejects an empty path but accepts null, which shows the placeholder without
        // making a request.
        String photoLink = null;
        if (!TextUtils.isEmpty(target.getPhotoLink())) {
            photoLink = target.getPhotoLink();
        }

        RequestCreator requestCreator = Picasso.with(context)
                .load(photoLink)
                .resize(photoSize, photoSize);
        // Type 2 photos are cropped to a circle and use their own placeholder and error drawable;
        // other types stay uncropped and use a different one.
        if (item.getSubscriptionType() == 2) {
            requestCreator
                    .transform(new CircleTransform(context))
                    .placeholder(2130837710)
                    .error(2130837710)
                    .into(photoImageView);
        } else {
            requestCreator
                    .placeholder(2130838032)
                    .error(2130838032)
                    .into(photoImageView);
        }
    }

    public interface SubscriptionListener {
        void onRemoveSubscription(int position);
    }
}

/*
 * Feedback prompt row. bindData picks the icon and texts from the item's Rating, and the two
 * buttons pass that rating back through RatingActionListener. selectedRating carries the rating
 * from bind to click, so clicks report the rating of the last bound item.
 */
package ru.vellavio.championat.presentation.viewholders.lenta;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import ru.vellavio.championat.R;

import unnamed.BaseViewHolder;
import unnamed.RatingItem;

public class RatingViewHolder extends BaseViewHolder<RatingItem> {

    public interface RatingActionListener {
        void onRightClicked(RatingItem.Rating newRating);

        void onLeftClicked(RatingItem.Rating newRating);
    }

    /**
     * Set in bindData; a click before the first bind passes null.
     */
    private RatingItem.Rating selectedRating;

    @Bind(R.id.img_rating)
    ImageView ratingImg;
    @Bind(R.id.txt_rating)
    TextView ratingTxt;
    @Bind(R.id.left)
    TextView leftTxt;
    @Bind(R.id.right)
    TextView rightTxt;

    private final RatingActionListener ratingListener;

    @OnClick(R.id.left)
    void onLeftClick() {
        // The listener is called without a null check, so the constructor needs a non-null one.
        ratingListener.onLeftClicked(selectedRating);
    }

    @OnClick(R.id.right)
    void onRightClick() {
        ratingListener.onRightClicked(selectedRating);
    }

    public RatingViewHolder(View itemView, RatingActionListener ratingListener) {
        super(itemView);
        this.ratingListener = ratingListener;
    }

    @Override
    public void bindData(RatingItem data) {
        selectedRating = data.getRating();
        // These defaults apply to any rating other than LIKE and DISLIKE: the anonymous icon with
        // share-feedback and close labels.
        String text = getContext().getString(R.string.text_rating);
        String left = getContext().getString(R.string.share_feedback);
        String right = getContext().getString(R.string.close);
        int drawable = R.drawable.ic_anon_rating;
        // A switch on an enum throws NullPointerException for null, so every bound item must carry
        // a rating.
        switch (selectedRating) {
            case LIKE:
                drawable = R.drawable.ic_like;
                text = getContext().getString(R.string.text_rating_like);
                // LIKE and DISLIKE share these button labels and differ only in icon and prompt
                // text.
                left = getContext().getString(R.string.to_recommend);
                right = getContext().getString(R.string.later);
                break;
            case DISLIKE:
                drawable = R.drawable.ic_hate;
                text = getContext().getString(R.string.text_rating_hate);
                left = getContext().getString(R.string.to_recommend);
                right = getContext().getString(R.string.later);
                break;
        }
        ratingTxt.setText(text);
        leftTxt.setText(left);
        rightTxt.setText(right);
        Picasso.with(itemView.getContext()).load(drawable).into(ratingImg);
    }
}

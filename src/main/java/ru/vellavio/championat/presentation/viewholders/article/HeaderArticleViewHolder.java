/*
 * Fills the article header: title, date, sport label, comment count, a cover sized from the
 * screen, the author names with their round photos, and an optional lead text. bind sets
 * everything from the item. The payload overload either rebinds fully or, for any non-empty
 * payload, only reapplies text sizes from the TextSizeProvider. Author photos load asynchronously
 * into Picasso targets kept in authorTargets, and each bind cancels the previous bind's targets
 * first so that a late photo cannot land on the new article.
 */
package ru.vellavio.championat.presentation.viewholders.article;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tylersuehr.bubbles.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

import ru.vellavio.championat.R;

import unnamed.ArticleInfo;
import unnamed.ArticleInfoFormatter;
import unnamed.ArticleHeaderItem;
import unnamed.ArticleSource;
import unnamed.Author;
import unnamed.BaseViewHolder;
import unnamed.CircleTransform;
import unnamed.DateFormatter;
import unnamed.FlagDrawables;
import unnamed.ScreenUtils;
import unnamed.StringUtils;
import unnamed.TextSizeProvider;

public class HeaderArticleViewHolder extends BaseViewHolder<ArticleHeaderItem> {

    @Bind(R.id.article_author)
    BubbleLayout authorPhotoImageView;
    @Bind(R.id.article_title)
    TextView titleTextView;
    @Bind(R.id.article_date)
    TextView dateTextView;
    @Bind(R.id.article_sport)
    TextView sportTextView;
    @Bind(R.id.article_cover)
    ImageView coverImageView;
    @Bind(R.id.article_autor_layout)
    RelativeLayout authorLayout;
    @Bind(R.id.article_autor)
    TextView authorNameTextView;
    @Bind(R.id.article_head)
    TextView headTextView;
    @Bind(R.id.comment_count_txt)
    TextView commentCountTextView;

    private final Activity activity;
    private final TextSizeProvider listener;
    /**
     * Picasso keeps only weak references to Target objects, so this list holds them strongly until
     * their load finishes or the next bind cancels them.
     */
    private final List<Target> authorTargets = new ArrayList<>();

    public HeaderArticleViewHolder(View itemView, TextSizeProvider listener, Activity activity) {
        super(itemView);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void bind(ArticleHeaderItem item) {

        final StringBuilder authorBuilder = new StringBuilder();

        ArticleInfoFormatter formatter = new ArticleInfoFormatter(activity);

        titleTextView.setText(item.getTitle());

        dateTextView.setText(DateFormatter.format(activity, item.getDate()));

        // ArticleInfo is built only to feed the formatter; it carries the source id and the
        // comment count.
        ArticleInfo articleInfo = buildCommentsInfo(item);
        sportTextView.setText(ArticleInfoFormatter.formatSport(articleInfo, activity));
        commentCountTextView.setText(formatter.formatComments(articleInfo));

        ArticleInfoFormatter.applyStyle(item.getCategory(), sportTextView);

        Point screenSize = ScreenUtils.getScreenSize(activity);
        // The cover takes the full screen width and 40% of the screen height: a 1080 by 1920
        // screen gives a 1080 by 768 cover, and the same size is passed to getResizeLink.
        double coverHeight = (screenSize.y / 2.5);
        FrameLayout.LayoutParams vParams = new FrameLayout.LayoutParams(screenSize.x, (int) coverHeight);
        coverImageView.setLayoutParams(vParams);

        Picasso.with(activity)
                .load(item.getCover().getResizeLink(screenSize.x, (int) (coverHeight)))
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(coverImageView);
        coverImageView.setVisibility(View.VISIBLE);

        // Pending author photo loads from an earlier bind are cancelled and forgotten before new
        // ones start.
        for (Target target : authorTargets) {
            Picasso.with(activity).cancelRequest(target);
        }
        authorTargets.clear();
        authorPhotoImageView.a();

        if (item.getAuthors() != null) {

            // Each author name is appended, followed by ", " unless it equals the last author's
            // name. Authors A, B, C give "A, B, C", and an earlier author who shares the last
            // author's name also gets no comma.
            for (final Author author : item.getAuthors()) {
                final List<Author> authors = item.getAuthors();

                appendAuthor(author, authorBuilder, authors);

                if (!(item.getAuthors().get(item.getAuthors().size() - 1).getName().equals(author.getName()))) {
                    authorBuilder.append(", ");
                }
            }

        } else {
            // With no author list the row is hidden and the builder stays empty, so the name text
            // is cleared; an empty list skips both branches and leaves the row's visibility as it
            // was.
            authorLayout.setVisibility(View.GONE);
        }

        authorNameTextView.setText(authorBuilder);

        if (!StringUtils.isEmpty(item.getHead())) {
            headTextView.setText(item.getHead());
            headTextView.setVisibility(View.VISIBLE);
        } else {
            // The head view is hidden here and shown again when a later item has a head.
            headTextView.setVisibility(View.GONE);
        }

        updateTextSizes();
    }

    /**
     * Makes the author row visible and starts a circular photo load, sized author_image_size
     * square, when the author has a photo link; the name is appended in every case.
     */
    private void appendAuthor(final Author author, final StringBuilder authorBuilder, final List<Author> authors) {

        authorLayout.setVisibility(View.VISIBLE);

        int imageSize = activity.getResources().getDimensionPixelSize(R.dimen.author_image_size);

        if (!StringUtils.isEmpty(author.getPhotoLink())) {
            Target target;
            Picasso.with(activity)
                    .load(author.getPhotoLink())
                    .resize(imageSize, imageSize)
                    .transform(new CircleTransform(activity))
                    .into(target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // With exactly one author, a() is called before the bitmap is passed
                            // to a(bitmap); with several authors, each loaded photo goes to
                            // a(bitmap) without that call.
                            if (authors.size() == 1) {
                                HeaderArticleViewHolder.this.authorPhotoImageView.a();
                            }

                            HeaderArticleViewHolder.this.authorPhotoImageView.a(bitmap);
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            HeaderArticleViewHolder.this.authorPhotoImageView.a(R.drawable.default_avatar);
                        }
                    });
            authorTargets.add(target);
        }

        authorBuilder.append(author.getName());
    }

    private ArticleInfo buildCommentsInfo(ArticleHeaderItem item) {
        final ArticleSource source = new ArticleSource(item.getSourceId());
        final ArticleInfo articleInfo = new ArticleInfo(source);

        articleInfo.setCommentsCount(item.getCommentsCount());
        return articleInfo;
    }

    /**
     * An empty payload list means a full rebind; any payload at all only reapplies text sizes and
     * leaves images and texts as they are.
     */
    @Override
    public void bind(ArticleHeaderItem item, List<Object> payloads) {
        if (payloads.isEmpty()) {
            bind(item);
        } else {
            updateTextSizes();
        }
    }

    /**
     * Each size is the resource dimension passed through getScaledSize, plus 2sp per step of text
     * scale above 2: scale 2 adds nothing, scale 4 adds 4sp and scale 1 subtracts 2sp.
     */
    private void updateTextSizes() {

        float titleTextSize = getContext().getResources().getDimension(R.dimen.article_title_size);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FlagDrawables.getScaledSize(getContext(), titleTextSize) + 2 * (listener.getTextScale() - 2));

        float headTextSize = getContext().getResources().getDimension(R.dimen.article_head_size);
        headTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                FlagDrawables.getScaledSize(getContext(), headTextSize) + 2 * (listener.getTextScale() - 2));
    }

}

/*
 * Opens the full-screen photo gallery from an Intent built by newIntent: the photo list, start
 * position, toolbar title and a source string travel as extras and become the GalleryFragment's
 * arguments. The first fragment is shown only on a fresh start, since on recreation Android
 * restores the fragments already added. As a CommentRouter it opens a photo's comments inside this
 * activity and starts AuthActivity for sign-in.
 */
package ru.vellavio.championat.presentation.views.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;

import ru.vellavio.championat.R;
import ru.vellavio.championat.domain.model.comments.CommentableRef;
import ru.vellavio.championat.domain.model.lenta.Photo;
import ru.vellavio.championat.presentation.AuthActivity;
import ru.vellavio.championat.presentation.BaseToolBarActivity;
import ru.vellavio.championat.presentation.navigation.CommentRouter;
import ru.vellavio.championat.presentation.views.BasePlatformFragment;
import ru.vellavio.championat.presentation.views.comments.CommentsListFragment;

/**
 * Shows photos full screen in a GalleryFragment, from the one at the given position
 * (MainRouter.onShowPhotoPagerActivity).
 */
public class PhotoPagerActivity extends BaseToolBarActivity implements CommentRouter {
    private static final String PHOTOS = "PHOTOS";
    private static final String POSITION = "POSITION";
    private static final String SOURCE = "SOURCE";

    /**
     * The photos go in as an ArrayList, which is Serializable, and getFirstFragment casts the
     * extra back to ArrayList<Photo>, so both sides depend on this type.
     */
    public static Intent newIntent(Context context, ArrayList<Photo> photos, int position, String title, String source) {
        return new Intent(context, PhotoPagerActivity.class)
                .putExtra(PHOTOS, photos)
                .putExtra(POSITION, position)
                .putExtra(Intent.EXTRA_TITLE, title)
                .putExtra(SOURCE, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        initToolbar((Toolbar) findViewById(R.id.toolbar));
        setTitle(getIntent().getStringExtra(Intent.EXTRA_TITLE));
        // A saved state means the gallery fragment is restored by the system, so it is only
        // created when there is none.
        if (savedInstanceState == null) {
            showFirstFragment();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected BasePlatformFragment getFirstFragment() {
        Intent intent = getIntent();
        // A missing position extra defaults to 0, the first photo; a missing photos extra gives
        // null.
        return GalleryFragment.newInstance((ArrayList<Photo>) intent.getSerializableExtra(PHOTOS),
                intent.getIntExtra(POSITION, 0), intent.getStringExtra(SOURCE));
    }

    @Override
    public void onShowCommentsListFragment(CommentableRef commentableRef) {
        // The comments screen is opened through startAddBackStackOperation and complete() runs the
        // operation it builds.
        startAddBackStackOperation(CommentsListFragment.newInstance(commentableRef)).complete();
    }

    @Override
    public void onShowAuthorize() {
        // Sign-in runs in its own activity rather than as a fragment of this one.
        startActivity(new Intent(this, AuthActivity.class));
    }
}

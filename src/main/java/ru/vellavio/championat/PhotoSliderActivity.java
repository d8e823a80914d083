/*
 * Full-screen pager over a gallery received as a Parcelable in the intent, starting at the
 * position extra and showing each photo's description. Page changes call updateDesc, which reads
 * the description from PhotoSliderAdapter. toggleMode flips isControlsVisible and fades the media
 * action bar and the description in or out. The two animation listeners set the final visibility
 * once the fade ends.
 */
package ru.vellavio.championat;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;

import ru.vellavio.championat.adapters.PhotoSliderAdapter;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.PhotoVO;
import ru.vellavio.championat.view.ChViewPager;

public class PhotoSliderActivity extends FragmentActivity {
	
	private boolean isControlsVisible;
	private PhotoSliderAdapter adapter;

    private RelativeLayout bar;
    private TextView desc;
    
    private ViewPager.OnPageChangeListener photoChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
		
		@Override
		public void onPageSelected(int pos) {
			updateDesc(pos);
		}
	};

    private Animation.AnimationListener fadeInListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationRepeat(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            bar.setVisibility(View.VISIBLE);
            desc.setVisibility(View.VISIBLE);
        }
    };

    private Animation.AnimationListener fadeOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationRepeat(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            bar.setVisibility(View.GONE);
            desc.setVisibility(View.GONE);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
        setContentView(R.layout.activity_photo_slider);
        ChViewPager pager = (ChViewPager) findViewById(R.id.activity_photo_slider);
        pager.setOnPageChangeListener(photoChangeListener);
        bar = (RelativeLayout) findViewById(R.id.action_bar_media);
        desc = (TextView) findViewById(R.id.activity_photo_slider_desc);

        findViewById(R.id.action_bar_media_title).setVisibility(View.GONE);
        findViewById(R.id.action_bar_media_share).setVisibility(View.GONE);
        
        PhotoVO photo = (PhotoVO) getIntent().getParcelableExtra("data");
        // Without gallery data no adapter is set, and updateDesc then does nothing, leaving an
        // empty pager.
        if (photo != null) {
	        adapter = new PhotoSliderAdapter(getSupportFragmentManager(), photo, this);
	        pager.setAdapter(adapter);
	        
	        // The position defaults to 0, and updateDesc is called directly because setCurrentItem
	        // on the page already shown, such as page 0, fires no onPageSelected.
	        int pos = getIntent().getIntExtra("position", 0);
	        pager.setCurrentItem(pos);
	        updateDesc(pos);
        }
        // Controls start visible, so the first toggleMode call fades them out.
        isControlsVisible = true;

        Fl.logTimed("photo_slider");
    }
    
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	System.gc();

        Fl.endTimed("photo_slider");
        FlurryAgent.onEndSession(this);
    }

    public void goBack(View v) {
        finish();
    }

    private void updateDesc(int pos) {
    	if (adapter != null) desc.setText(adapter.getDesc(pos));
    }

    public void toggleMode() {
		// Example: from the visible state the first call sets false and runs fade_out, which ends
		// with both views GONE; the second sets true and runs fade_in, which ends with both
		// VISIBLE.
		isControlsVisible = !isControlsVisible;
		
		Animation anim;
		if (isControlsVisible) {
			anim = AnimationUtils.loadAnimation(this, R.anim.fade_in);
            anim.setAnimationListener(fadeInListener);
		} else {
			anim = AnimationUtils.loadAnimation(this, R.anim.fade_out);
            anim.setAnimationListener(fadeOutListener);
		}
        // Both views are made visible before animating because a GONE view draws no animation; for
        // a fade-out, fadeOutListener hides them again when it ends.
        bar.setVisibility(View.VISIBLE);
		bar.startAnimation(anim);
        desc.setVisibility(View.VISIBLE);
		desc.startAnimation(anim);
	}

}

/*
 * Shows one zoomable photo from the URL in the fragment's "url" argument, loaded through
 * UrlImageViewHelper. The progress bar hides when loading ends, followed by either the error
 * message or a fade-in of the image. Tapping the image asks the host PhotoSliderActivity to toggle
 * its mode.
 */
package ru.vellavio.championat.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import ru.vellavio.championat.PhotoSliderActivity;
import ru.vellavio.championat.R;
import ru.vellavio.championat.view.TouchImageView;

public class PhotoFragment extends Fragment {

	private TextView errorMessage;

	private ProgressBar progress;

	private TouchImageView photo;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_photo, null);
		
		errorMessage = (TextView) v.findViewById(R.id.fragment_photo_message);
		progress = (ProgressBar) v.findViewById(R.id.fragment_photo_progress);
		photo = (TouchImageView) v.findViewById(R.id.fragment_photo_image);
		
		photo.setOnClickListener(onImageClickListener);
		
		// getArguments must hold "url". The callback runs when loading ends, and a null bitmap
		// there means no image was obtained.
		UrlImageViewHelper.setUrlDrawable(photo, getArguments().getString("url"), new UrlImageViewCallback() {
			
			@Override
			public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
				progress.setVisibility(View.GONE);
				if (loadedBitmap == null) {
					errorMessage.setVisibility(View.VISIBLE);
				}
				else {
					errorMessage.setVisibility(View.GONE);
					// The fragment may be detached by the time loading ends, so the fade-in is
					// skipped when there is no activity.
					Activity activity = getActivity();
					if (activity != null) {
						photo.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
					}
				}
			}
		});

		return v;
	}

	/**
	 * Assigned at construction, before onCreateView attaches it; the cast assumes the host is a
	 * PhotoSliderActivity.
	 */
	private View.OnClickListener onImageClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			Activity activity = getActivity();
			if (activity != null) {
				((PhotoSliderActivity) activity).toggleMode();
			}
		}
	};
	
}

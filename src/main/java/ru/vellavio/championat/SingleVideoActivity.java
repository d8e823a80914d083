/*
 * Plays one video full-screen in landscape, taking its address from the "url" extra or, when that
 * is missing or empty, from the first entry of a VideoVO that LoadTask fetches in the background
 * using the "id" extra. Both paths end in startPlayback, which stores url, directLink and desc in
 * fields and hands the URI to the VideoView. onResume calls startPlayback again with the stored
 * url, and onPause stops and hides the view. The prepared listener captures the MediaPlayer into
 * player, and customControl forwards the custom controller's calls to it. goShare sends the stored
 * description and link through a share chooser, and the activity closes when the video ends.
 */
package ru.vellavio.championat;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.flurry.android.FlurryAgent;

import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.VideoVO;
import ru.vellavio.championat.view.DemetraMediaController;

public class SingleVideoActivity extends FeedItemActivity {

    /**
     * Null until the VideoView reports it is prepared, so every customControl method checks it and
     * falls back to 0 or false while the controller is shown before that point.
     */
    private MediaPlayer player;
    private VideoView videoView;
    private String url;
    private String directLink;
    private String desc;
    /**
     * Last percentage reported by updateListener; it stays 0 until the first buffering update and
     * is returned to the controller unchanged.
     */
    private int bufferPercentage = 0;

    private ProgressBar progress;

    private android.media.MediaPlayer.OnCompletionListener videoCompletedListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mp) {
            finish();
        }

    };

    /**
     * Hides the spinner that onCreate and onResume show. The buffering listener is attached here
     * because this is the only place the activity gets the actual MediaPlayer.
     */
    private android.media.MediaPlayer.OnPreparedListener videoPreparedListener = new MediaPlayer.OnPreparedListener() {

        public void onPrepared(MediaPlayer mediaPlayer) {
            progress.setVisibility(View.GONE);
            player = mediaPlayer;
            player.setOnBufferingUpdateListener(updateListener);
        }

    };

    private MediaPlayer.OnBufferingUpdateListener updateListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
            bufferPercentage = percent;
        }
    };

    /**
     * Adapter that the DemetraMediaController drives. Pause is reported as allowed, both seek
     * directions as not allowed, and the audio session id is always 0.
     */
    private MediaController.MediaPlayerControl customControl = new MediaController.MediaPlayerControl() {
        public void start() {
            if (player != null) {
                player.start();
            }
        }

        public void pause() {
            if (player != null) {
                player.pause();
            }
        }

        public int getDuration() {
            return player != null ? player.getDuration() : 0;
        }

        public int getCurrentPosition() {
            return player != null ? player.getCurrentPosition() : 0;
        }

        public void seekTo(int pos) {
            if (player != null) {
                player.seekTo(pos);
            }
        }

        public boolean isPlaying() {
            return player != null ? player.isPlaying() : false;
        }

        public int getBufferPercentage() {
            return bufferPercentage;
        }

        public boolean canPause() {
            return true;
        }

        public boolean canSeekBackward() {
            return false;
        }

        public boolean canSeekForward() {
            return false;
        }

        public int getAudioSessionId() {
            return 0;
        }
    };

    /**
     * Fetches the video by id: it builds the request URL from RequestBuilder.Url.STREAM followed
     * by the id and passes the same id to getVideos. Any exception yields null, and onPostExecute
     * then starts nothing, so the progress bar stays visible.
     */
    private class LoadTask extends AsyncTask<String, Void, VideoVO> {

        @Override
        protected VideoVO doInBackground(String... items) {
            try {
                DataRequest req = new RequestBuilder().url(RequestBuilder.Url.STREAM + items[0]).build();
                return req.getVideos(SingleVideoActivity.this, items[0]);
            } catch (RuntimeException e) {
                return null;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(VideoVO vid) {
            // The first url, link and description are used together, so playback starts only if
            // all three lists have at least one entry.
            if (vid != null && vid.urls.size() > 0 && vid.links.size() > 0 && vid.descs.size() > 0) {
                startPlayback(vid.urls.get(0), vid.links.get(0), vid.descs.get(0));
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_single_video);

        progress = (ProgressBar) findViewById(R.id.single_video_progress);

        videoView = (VideoView) findViewById(R.id.single_video_viewport);
        final FrameLayout controlsWrap = (FrameLayout) findViewById(R.id.single_video_controls);
        // The controller is anchored to the separate controls frame rather than to the video view,
        // and it controls playback through customControl.
        final DemetraMediaController demetraMediaController = new DemetraMediaController(this);
        demetraMediaController.setAnchorView(controlsWrap);
        demetraMediaController.setMediaPlayer(customControl);

        // Any of these extras may be null. A null desc or directLink makes goShare ignore taps
        // until startPlayback sets both.
        url = getIntent().getStringExtra("url");
        directLink = getIntent().getStringExtra("direct_link");
        desc = getIntent().getStringExtra("desc");

        progress.setVisibility(View.VISIBLE);

        videoView.setOnCompletionListener(videoCompletedListener);
        videoView.setOnPreparedListener(videoPreparedListener);
        videoView.setMediaController(demetraMediaController);

        String id = getIntent().getStringExtra("id");

        // When a url extra is present, onCreate starts nothing itself and onResume, which follows
        // it, begins playback. Only an empty or missing url starts the task, and the id is passed
        // as is, even if it is null.
        if (url == null || url.length() == 0) {
            LoadTask task = new LoadTask();
            task.execute(id);
        }

        // This timed event is closed by Fl.endTimed in onDestroy.
        Fl.logTimed("video_single");
    }

    @Override
    public void onResume() {
        super.onResume();
        // While LoadTask is still running, url is empty, so resuming waits for onPostExecute to
        // start playback. After a load, url holds the fetched address and each resume replays it.
        if (url != null && url.length() > 0) {
            videoView.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            startPlayback(url, directLink, desc);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is hidden after stopping and stays hidden until onResume makes it visible and
        // restarts playback from the stored url.
        if (videoView.isPlaying())
            videoView.stopPlayback();
        videoView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Fl.endTimed("video_single");
        FlurryAgent.onEndSession(this);
    }

    public void goShare(View v) {
        // Both values are needed: desc becomes the subject and directLink the shared text.
        if (desc != null && directLink != null) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, desc);
            intent.putExtra(Intent.EXTRA_TEXT, directLink);
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));
        }
    }

    /**
     * The fields are updated before playback so that later onResume calls and goShare use the
     * values of the loaded video, not the possibly empty extras.
     */
    private void startPlayback(String vurl, String vdirectLink, String vdesc) {
        url = vurl;
        directLink = vdirectLink;
        desc = vdesc;
        videoView.setVideoURI(Uri.parse(url));
        videoView.requestFocus();
        videoView.start();
    }

}

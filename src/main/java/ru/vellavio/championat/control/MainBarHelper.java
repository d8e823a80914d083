/*
 * Drives a bottom menu of five icon views and a blinking heart icon. Each go method shows one menu
 * icon with its on drawable and sets the other four to off. setHeart starts or stops the heart.
 * While it beats, a runnable reposts itself every second on a new Handler and swaps the heart
 * between its on and off drawables. Once the flag is cleared, the next tick hides the heart and
 * stops reposting. The two boolean fields are shared between setHeart and that runnable.
 */
package ru.vellavio.championat.control;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import ru.vellavio.championat.R;

public class MainBarHelper {
    private ImageView feed;
    private ImageView score;
    private ImageView main;
    private ImageView stat;
    private ImageView team;
    private ImageView heart;

    private boolean isHeartBeating;
    private boolean isHeartActive;

    /**
     * While isHeartBeating is set, each run flips the drawable and isHeartActive and then reposts
     * itself. The first run after the flag is cleared resets isHeartActive, hides the heart and
     * does not repost, which ends the chain.
     */
    private Runnable heartBeater = new Runnable() {
        @Override
        public void run() {
            if (isHeartBeating) {
                if (isHeartActive) {
                    heart.setImageResource(R.drawable.ic_heart_off);
                } else {
                    heart.setImageResource(R.drawable.ic_heart_on);
                }
                isHeartActive = !isHeartActive;
                // A new Handler binds to the looper of the thread running this code, so every
                // later tick runs on that same thread.
                new Handler().postDelayed(heartBeater, 1000);
            } else {
                isHeartActive = false;
                heart.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Keeps the six views and starts with the heart hidden and not beating. The menu icons keep
     * whatever drawables they had until a go method runs.
     */
    public MainBarHelper(ImageView feed, ImageView score, ImageView main, ImageView stat, ImageView team, ImageView heart) {
        this.feed = feed;
        this.score = score;
        this.main = main;
        this.stat = stat;
        this.team = team;
        this.heart = heart;
        isHeartBeating = false;
        isHeartActive = false;
        heart.setVisibility(View.INVISIBLE);
    }

    /**
     * Marks the feed icon as selected. goScore, goMain, goStatSelect and goTags follow the same
     * pattern, each turning one icon on and the other four off, and none of them touches the
     * heart.
     */
    public void goFeed() {
        feed.setImageResource(R.drawable.ic_menu_feed_on);
        score.setImageResource(R.drawable.ic_menu_score_off);
        main.setImageResource(R.drawable.ic_menu_champ_off);
        stat.setImageResource(R.drawable.ic_menu_stat_off);
        team.setImageResource(R.drawable.ic_menu_team_off);
    }

    public void goScore() {
        feed.setImageResource(R.drawable.ic_menu_feed_off);
        score.setImageResource(R.drawable.ic_menu_score_on);
        main.setImageResource(R.drawable.ic_menu_champ_off);
        stat.setImageResource(R.drawable.ic_menu_stat_off);
        team.setImageResource(R.drawable.ic_menu_team_off);
    }

    public void goMain() {
        feed.setImageResource(R.drawable.ic_menu_feed_off);
        score.setImageResource(R.drawable.ic_menu_score_off);
        main.setImageResource(R.drawable.ic_menu_champ_on);
        stat.setImageResource(R.drawable.ic_menu_stat_off);
        team.setImageResource(R.drawable.ic_menu_team_off);
    }

    public void goStatSelect() {
        feed.setImageResource(R.drawable.ic_menu_feed_off);
        score.setImageResource(R.drawable.ic_menu_score_off);
        main.setImageResource(R.drawable.ic_menu_champ_off);
        stat.setImageResource(R.drawable.ic_menu_stat_on);
        team.setImageResource(R.drawable.ic_menu_team_off);
    }

    public void goTags() {
        feed.setImageResource(R.drawable.ic_menu_feed_off);
        score.setImageResource(R.drawable.ic_menu_score_off);
        main.setImageResource(R.drawable.ic_menu_champ_off);
        stat.setImageResource(R.drawable.ic_menu_stat_off);
        team.setImageResource(R.drawable.ic_menu_team_on);
    }

    /**
     * Acts only when vis differs from the current flag, so repeated calls with the same value post
     * no extra ticks. Turning on shows the heart and schedules the first tick a second later.
     * Turning off only clears the flag, so the heart stays visible until the next tick hides it,
     * up to a second later.
     */
    public void setHeart(boolean vis) {
        if (isHeartBeating != vis) {
            isHeartBeating = vis;
            if (isHeartBeating) {
                isHeartActive = false;
                heart.setVisibility(View.VISIBLE);
                new Handler().postDelayed(heartBeater, 1000);
            }
        }
    }
}

/*
 * Shows a splash screen while MainLoadTask loads the main data and an ad banner is requested, then
 * opens MainActivity at most once. StartMainActivityHelper coordinates the possible triggers.
 * waitLoadMainData is a watchdog that forces the start after 10 seconds. Each inflateData call
 * either shows the brand splash image, which starts the main screen 3 seconds after its fade-in,
 * or waits in waitBannerComlete until the ad signals completion. runStarter lets only the first
 * trigger through and delays the actual start until the activity is in the foreground. The
 * volatile flags are written by ad callbacks and read by the helper's background threads.
 */
package ru.vellavio.championat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.flurry.android.FlurryAgent;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.ru.weborama.MASTAdView.MASTAdView;
import com.ru.weborama.MASTAdView.MASTAdViewCore;
import com.ru.weborama.WeboramaAdView;
import com.ru.weborama.WeboramaRequest;

import java.util.concurrent.atomic.AtomicBoolean;

import ru.vellavio.championat.api.branding.BrandManager;
import ru.vellavio.championat.api.task.MainLoadTask;
import ru.vellavio.championat.control.PrefHelper;
import ru.vellavio.championat.control.StartMode;
import ru.vellavio.championat.data.Configuros;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.data.vo.MainVO;
import ru.vellavio.championat.fragments.dialog.NoInetDialogFragment;
import ru.vellavio.championat.utils.Utils;

public class SplashActivity extends Activity implements MainLoadTask.Consumer {

    private StartMainActivityHelper startMainActivityHelper;

    /**
     * Set to true when the ad reports "hide", when a response contains "nobanner", or when the
     * download fails. waitBannerComlete polls it from its own thread.
     */
    private volatile boolean showBannerCompleted;
    private ImageView banner;
    private LinearLayout adBannerWrap;

    private ImageView logo;
    private ProgressBar progress;

    private MainLoadTask task;

    /**
     * True at creation and cleared once an ad banner has actually been shown. After that,
     * inflateData skips the brand splash and only waits for the ad to finish.
     */
    private volatile boolean needShowSplashBanner;

    private MASTAdViewCore.MASTOnOrmmaListener ormaListener = new MASTAdViewCore.MASTOnOrmmaListener() {

        @Override
        public void event(MASTAdView view, String strVal, String str) {
            if ("hide".equals(strVal)) {
                showBannerCompleted = true;
            }
        }

    };

    private MASTAdViewCore.MASTOnAdDownload adDownload = new MASTAdViewCore.MASTOnAdDownload() {

        @Override
        public void end(final MASTAdView view) {
            // Posted to the UI thread because the callback changes the visibility of adBannerWrap.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String lastResponse = view.GetLastResponse();
                    // A null response changes neither flag. In that case the banner wait keeps
                    // polling until the 10-second watchdog starts the main screen.
                    if (lastResponse != null) {
                        if (lastResponse.contains("nobanner")) {
                            showBannerCompleted = true;
                        } else {
                            adBannerWrap.setVisibility(View.VISIBLE);
                            needShowSplashBanner = false;
                        }
                    }
                }
            });
        }

        @Override
        public void begin(MASTAdView view) {
            adBannerWrap.setVisibility(View.GONE);
        }

        @Override
        public void error(MASTAdView view, String errorString) {
            showBannerCompleted = true;
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
        Utils.setPortraitOrientation(this);
        if (Build.VERSION.SDK_INT >= 11) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        setContentView(R.layout.activity_splash);
        PrefHelper.init(this);

        DBHelper.getInstance(this); // чтобы открыть бд заранее для ускорения ответа по getMain()

        needShowSplashBanner = true;
        showBannerCompleted = false;

        startMainActivityHelper = new StartMainActivityHelper();

        // The loading task is started before the ad request, so data loading overlaps with showing
        // the banner.
        task = MainLoadTask.getInstance(this, this);

        task.start();

        banner = (ImageView) findViewById(R.id.activity_splash_banner);
        WeboramaAdView adBanner = (WeboramaAdView) findViewById(R.id.activity_splash_weborama);
        adBannerWrap = (LinearLayout) findViewById(R.id.activity_splash_weborama_wrap);
        logo = (ImageView) findViewById(R.id.activity_splash_logo);
        progress = (ProgressBar) findViewById(R.id.activity_splash_progress);

        Point size = Configuros.getScreenSize(this);
        // The last parameter value is the screen width taken from Configuros.getScreenSize.
        WeboramaRequest wr = new WeboramaRequest(171817, new String[] { "ps", "p2", "pp", "puid13" },
                new String[] { "bguz", "emia", "g", String.valueOf(size.x) });
        adBanner.setAutoCloseInterstitialTime(5);
        adBanner.setOnAdDownload(adDownload);
        adBanner.setOnOrmmaListener(ormaListener);
        adBanner.update(wr);

        NoInetDialogFragment.dropWarnSettings(); // Значит, дойдем сюда, а не до
                                                 // старта основной активки

        Fl.log("launch");

        // Что будет раньше - показ баннера или загрузка?
        startMainActivityHelper.waitLoadMainData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Tracking foreground lets a start that is already decided wait while the user is away
        // from the app.
        startMainActivityHelper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        startMainActivityHelper.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the task from calling inflateData on a destroyed activity. The
        // helper then blocks any later start and interrupts a pending starter thread.
        task.removeConsumer(this);
        startMainActivityHelper.onDestroy();

        FlurryAgent.onEndSession(this);
    }

    // Автоматом зовется при получении и обновлении данных в MainLoadTask
    @Override
    public void inflateData(MainVO result) {
        // result may be null. The brand splash is used only if no ad banner has appeared yet and
        // the splash is non-empty. Each call that falls through starts its own waiting thread, but
        // only the first runStarter call takes effect.
        if (needShowSplashBanner && result != null && result.splash != null && result.splash.isNotEmpty()) {
            showSplash(result.splash);
        } else {
            startMainActivityHelper.waitBannerComlete();
        }
    }

    private void showSplash(final BrandManager.BrandBanner splash) {
        // The image is loaded into banner, and the callback hands the bitmap to onSplashLoaded.
        UrlImageViewHelper.setUrlDrawable(banner, splash.img, new UrlImageViewCallback() {
            @Override
            public void onLoaded(ImageView imageView, final Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                onSplashLoaded(splash, loadedBitmap);
            }
        });
    }

    private void onSplashLoaded(final BrandManager.BrandBanner splash, final Bitmap loadedBitmap) {
        // Without a bitmap the banner is hidden and the main screen is requested immediately in
        // NORMAL mode.
        if (loadedBitmap == null) { // Так быть не должно
            banner.setVisibility(View.GONE);
            startMainActivityHelper.runStarter();
        } else {
            // The fade-in runs from fully transparent to opaque over 300 ms.
            AlphaAnimation anim = new AlphaAnimation(0, 1);
            anim.setDuration(300);
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                    banner.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.INVISIBLE);
                    logo.setVisibility(View.INVISIBLE);
                    Fl.log("splash_show_" + splash.id);
                    // The banner becomes clickable only for http or https links. Any other link
                    // leaves it as a plain image.
                    if (splash.link.startsWith("http://") || splash.link.startsWith("https://")) {
                        banner.setClickable(true);
                        banner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Fl.log("splash_click_" + splash.id);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(splash.link));
                                startActivity(intent);
                            }
                        });
                    }
                }

                public void onAnimationRepeat(Animation animation) {
                }

                // The main screen is requested 3000 ms after the fade ends, so the image shows for
                // about 3.3 seconds in total, unless another trigger has already claimed the
                // start.
                public void onAnimationEnd(Animation animation) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startMainActivityHelper.runStarter();
                        }
                    }, 3000);
                }
            });
            banner.setVisibility(View.VISIBLE);
            banner.startAnimation(anim);
        }
    }

    /*
     * Останавливает запуск основной Активки при нажатии кнопки Домой (onStop())
     * до совершения предпочтительного условия (баннер/загрузка) и начала запуска
     */
    private class StartMainActivityHelper {

        /**
         * Starts as true because the helper is created in onCreate, before the first onStart.
         */
        private final AtomicBoolean foreground = new AtomicBoolean(true);

        /**
         * Set by the first runStarter call or by onDestroy. Once it is set, the waiting threads
         * exit and later runStarter calls do nothing.
         */
        private final AtomicBoolean noNeedStart = new AtomicBoolean(false); // Начался
                                                                            // или
                                                                            // стартовал
        private Thread starter;

        public void onStart() {
            foreground.set(true);
        }

        public void onStop() {
            foreground.set(false);
        }

        public void onDestroy() {
            noNeedStart.set(true);
            if (starter != null) {
                starter.interrupt();
            }
        }

        /**
         * Ждем пока не загрузятся данные и запускаем основную активку.
         * Если данные не подгрузились в течение 10 сек, то запустится основная
         * активность, в которой, если данный не будут загружены, появится окно
         * с ошибкой загрузки
         */
        public void waitLoadMainData() {
            // Polls with Utils.threadSleep until 10000 ms have passed and returns early if another
            // trigger has already claimed the start. Example: data arrives at 2 s and the ad
            // closes at 6 s, so waitBannerComlete calls runStarter at 6 s and this thread exits on
            // its next poll.
            new Thread() {
                public void run() {
                    long startedTime = System.currentTimeMillis();
                    while (System.currentTimeMillis() - startedTime <= 10000) {
                        if (noNeedStart.get()) {
                            return; // Закончили и запустили основную. Следующим
                                    // начнем ждать закрытие баннера
                        }
                        Utils.threadSleep();
                    }
                    // Если дошли сюда, значит, пора запускать в любом случае,
                    // но в каком состоянии ждем загрузки?
                    MainVO main = DBHelper.getInstance(SplashActivity.this).getMain();
                    if (main != null) {
                        runStarter(StartMode.CACHED);
                    } else {
                        runStarter(StartMode.ATTACH_TO_LOADING);
                    }
                };
            }.start();
        }

        /**
         * Ждем, пока не закроется баннер и запускаем основную активку когда
         * можно (сразу или после возвращения в приложение).
         */
        public void waitBannerComlete() {
            new Thread() {
                public void run() {
                    // This loop ends only through the flag. If the ad never completes, the
                    // watchdog claims the start at 10 s and this thread then exits through
                    // noNeedStart.
                    while (!showBannerCompleted) {
                        if (noNeedStart.get()) {
                            return; // Уже стартовали не по баннеру (в
                                    // ожидании), либо выбыли (закрыли прогу
                                    // нажав домой. Ничего не делаем)
                        }
                        Utils.threadSleep();
                    }
                    // Все, можно стартовать явно по закрытию баннера, но
                    // желательно не вываливаясь из проги делать это
                    runStarter();
                }
            }.start();
        }

        public void runStarter() {
            runStarter(StartMode.NORMAL);
        }

        private void runStarter(final StartMode startMode) {
            // getAndSet claims the start atomically, so when the watchdog, the banner thread and
            // the splash timer race, only the first one proceeds.
            if (!noNeedStart.getAndSet(true)) {

                // Уберем коллбек на загрузку чтобы не слинять
                // при нажатии куда-нибудь в баннере
                task.removeConsumer(SplashActivity.this);

                // Polls foreground so that a start decided while the app is stopped waits until
                // onStart. An interrupt from onDestroy ends the loop.
                starter = new Thread() {
                    public void run() {
                        while (!this.isInterrupted()) {
                            if (foreground.get()) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        startMainActivity(startMode);
                                    }
                                });
                                // Breaking right after posting ensures the start is posted only
                                // once.
                                break;
                            }
                            Utils.threadSleep();
                        }
                    }
                };

                starter.start();
            }
        }

        private void startMainActivity(StartMode startMode) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // The activity finishes right after starting MainActivity, so the splash does not
            // remain on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("start_mode", startMode);
            startActivity(intent);
            finish();
        }

    }

}

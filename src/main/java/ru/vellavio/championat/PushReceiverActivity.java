/*
 * Records the notification open with Flurry, starts either MainActivity or SplashActivity, and
 * then finishes, so it does not stay in the back stack.
 */
package ru.vellavio.championat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.flurry.android.FlurryAgent;

import ru.vellavio.championat.data.counter.Fl;
import ru.vellavio.championat.utils.ParsePushHelper;

/**
 * Обработчик нажатий на уведомления ParsePush
 * Если приложение уже запущено, сразу вернёмся, иначе перейдём на загрузочный экран
 */
public class PushReceiverActivity extends Activity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        ParsePushHelper.onStartActivity(this);
        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");

        Fl.log("push_open");

        Intent intent;
        // A non-null MainActivity.instance is taken to mean the app is already running, so that
        // screen is reused rather than going through the splash screen.
        if (MainActivity.instance != null) {
            intent = new Intent(this, MainActivity.class);
            // поднимаем MainActivity на передний план
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            intent = new Intent(this, SplashActivity.class);
        }
        startActivity(intent);

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FlurryAgent.onEndSession(this);
    }
}

package ru.vellavio.championat.services.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.App;
import ru.vellavio.championat.presentation.push.PushHelperFactory;

/**
 * The earlier GCM push listener, which the app graph (AppComponent) injects with the push helper
 * factory; nothing starts it now, since the Pushwoosh SDK receives the pushes.
 */
public class PushWooshGCMListenerService extends Service {

    @Inject
    PushHelperFactory pushHelperFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is filled here, so it is null before onCreate.
        App.get(this).getAppComponent().inject(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; null tells clients they cannot bind.
        return null;
    }
}

/*
 * Loads the main-screen data on a worker thread and hands it to a consumer on the UI thread. It
 * first asks the database for an entry valid at the current time, then makes a network request,
 * and finally falls back to the last stored entry. A single static instance is reused while it is
 * alive and not interrupted. Each getInstance call rebinds the activity and consumer, and
 * removeConsumer detaches a consumer so that late results are dropped.
 */
package ru.vellavio.championat.api.task;

import android.app.Activity;

import org.json.JSONException;

import ru.vellavio.championat.api.branding.BrandManager;
import ru.vellavio.championat.api.request.DataRequest;
import ru.vellavio.championat.api.request.RequestBuilder;
import ru.vellavio.championat.data.DBHelper;
import ru.vellavio.championat.data.vo.MainVO;
import ru.vellavio.championat.fragments.MainFragment;

/**
 * Загрузчик событий с ГС
 * Запрашивает информацию о событиях в отдельном потоке, отображает данные в главном потоке
 * Если загрузить данные не удалось - берется последнее значение в БД
 * См. {@link RequestBuilder} и {@link DataRequest} для более детальной информации
 */
public class MainLoadTask extends Thread {

    public static interface Consumer {
        void inflateData(MainVO data);
    }

    private static volatile MainLoadTask inst;
    private Activity activity;
    private volatile Consumer consumer;
    private final String url;

    public MainLoadTask(Activity context) {
        this.activity = context;
        this.url = RequestBuilder.Url.MAIN + BrandManager.getBannerWidth(context);
    }

    @Override
    public void start() {
        // Only a NEW thread is started, so calling start again on a reused running or finished
        // instance does nothing instead of throwing IllegalThreadStateException.
        if (Thread.State.NEW.equals(getState())) {
            super.start();
        }
    }

    @Override
    public void run() {
        try {
            runImpl();
        } catch (Exception e) {
        }
    }

    public void runImpl() {
        // This snapshot is used only for error handling, while delivery rereads the field, so a
        // consumer swapped in mid-load still receives the result.
        final Consumer tmpConsumer = consumer;
        MainVO main = DBHelper.getInstance(activity).getMain(System.currentTimeMillis());
        if (main == null) {
            try {
                DataRequest req = new RequestBuilder().url(this.url).build();
                main = req.getMain(activity);
            } catch (RuntimeException e) {
                if (tmpConsumer instanceof MainFragment) {
                    // Only showWarning is posted to the UI thread; hideFooter runs on this worker
                    // thread.
                    activity.runOnUiThread(((MainFragment) tmpConsumer)::showWarning);
                    ((MainFragment) tmpConsumer).hideFooter();
                }
            } catch (JSONException e) {
                if (tmpConsumer instanceof MainFragment) {
                    ((MainFragment) tmpConsumer).hideFooter();
                }
            } catch (Exception e) {
            }
        }
        // This fallback ignores the time; if it also finds nothing, null is passed to inflateData.
        if (main == null) {
            main = DBHelper.getInstance(activity).getMain();
        }

        if (!isInterrupted()) {
            final MainVO result = main;

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final Consumer consumer = MainLoadTask.this.consumer;
                    if (consumer != null) {
                        consumer.inflateData(result);
                    }
                }
            });
        }
    }

    public void removeConsumer(Consumer consumer) {
        synchronized (MainLoadTask.class) {
            // The identity check keeps a stale consumer from detaching a newer one registered
            // through getInstance.
            if (this.consumer == consumer) {
                this.consumer = null;
            }
        }
    }

    public static synchronized MainLoadTask getInstance(Activity context, Consumer consumer) {
        // Otherwise the live thread is reused and given the current activity, so its UI callbacks
        // reach that activity.
        if (inst == null || inst.getState() == Thread.State.TERMINATED || inst.isInterrupted()) {
            inst = new MainLoadTask(context);
        } else {
            inst.activity = context;
        }
        inst.consumer = consumer;
        return inst;
    }
}

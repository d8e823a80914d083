/*
 * Remembers the most recently started activity and fragment through weak references, so the
 * current screen can be queried without being kept alive. Start calls replace the stored
 * reference. Stop calls clear it only when they name the same instance, so a late stop from an
 * older screen does not wipe a newer one. The getters return null once the reference is cleared or
 * its target has been collected.
 */
package ru.vellavio.championat.presentation.utils;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import ru.vellavio.championat.presentation.di.AppScope;

@AppScope
public class UITracker {

    private WeakReference<Activity> activityRef;
    private WeakReference<Fragment> fragmentRef;

    @Inject
    public UITracker() {
    }

    public void startActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void stopActivity(Activity activity) {
        // Example: start A, start B, stop A leaves B as current.
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
        }
    }

    public void startFragment(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void stopFragment(Fragment fragment) {
        if (fragmentRef != null && fragmentRef.get() == fragment) {
            fragmentRef = null;
        }
    }

    @Nullable
    public Class<? extends Activity> getCurrentActivityClass() {
        Activity activity = activityRef == null ? null : activityRef.get();
        return activity == null ? null : activity.getClass();
    }

    @Nullable
    public Class<? extends Fragment> getCurrentFragmentClass() {
        Fragment fragment = fragmentRef == null ? null : fragmentRef.get();
        return fragment == null ? null : fragment.getClass();
    }

    @Nullable
    public Activity getCurrentActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    @Nullable
    public Fragment getCurrentFragment() {
        return fragmentRef == null ? null : fragmentRef.get();
    }
}

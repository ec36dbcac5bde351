/*
 * Keeps a list of activities that were created and not yet destroyed by listening to the
 * application's lifecycle callbacks, so e can finish them all at once.
 */
package i2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity stack: knows every live activity through the application's lifecycle callbacks.
 */
public class y implements Application.ActivityLifecycleCallbacks {

    private static y instance;
    private final List<Activity> activities = new ArrayList<>();
    private Application app;

    /** The instance, registered with the current application. */
    public static synchronized y b() {
        if (instance == null) {
            instance = new y();
        }
        // Registration happens again only when the application from u.a.b() differs from the
        // stored one, so repeat calls do not add duplicate callbacks.
        Application current = (Application) u.a.b().getApplicationContext();
        if (instance.app != current) {
            instance.app = current;
            current.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /** Exits the app: finishes every activity, the given one too. */
    public void e(Activity activity) {
        // Iterates a copy so the list may change while activities finish.
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        activities.clear();
        // The given activity is finished even when it is absent from the list, as activities
        // created before the first b() call are.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

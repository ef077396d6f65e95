package cn.synenor.rrwallet.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The live activities, by the key each registers under. The last one put is the current one.
 */
public class ActivityTaskManager {
    private static ActivityTaskManager instance;
    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static synchronized ActivityTaskManager getInstance() {
        if (instance == null) {
            instance = new ActivityTaskManager();
        }
        return instance;
    }

    public synchronized void putActivity(String key, Activity activity) {
        activities.remove(key);
        activities.put(key, activity);
    }

    public synchronized void removeActivity(String key) {
        activities.remove(key);
    }

    public synchronized void closeAllActivity() {
        List<Activity> all = new ArrayList<>(activities.values());
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }

    /**
     * The most recently registered activity that is still open, or null.
     */
    public synchronized Activity getCurrentActivity(Context context) {
        Activity current = null;
        for (Activity activity : activities.values()) {
            if (!activity.isFinishing()) {
                current = activity;
            }
        }
        return current;
    }
}

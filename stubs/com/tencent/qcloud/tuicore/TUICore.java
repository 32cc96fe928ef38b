/* Stand-in for TUICore's TUICore: not the SDK, a plain stand-in written for this project, called members only. */
package com.tencent.qcloud.tuicore;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TUI page router stand-in: there are no TUI pages, so {@link #startActivity(String, Bundle)}
 * records the request; tests read the records with {@link #startedActivities()}.
 */
public final class TUICore {

    /** One recorded {@link #startActivity(String, Bundle)} call. */
    public static final class StartedActivity {
        private final String name;
        private final Bundle bundle;

        StartedActivity(String name, Bundle bundle) {
            this.name = name;
            this.bundle = bundle;
        }

        public String getName() {
            return name;
        }

        public Bundle getBundle() {
            return bundle;
        }

        @Override
        public String toString() {
            return name + " " + bundle;
        }
    }

    private static final List<StartedActivity> STARTED = new ArrayList<>();

    private TUICore() {
    }

    /** Records a request to open the TUI page {@code activityName} with {@code param}. */
    public static void startActivity(String activityName, Bundle param) {
        synchronized (STARTED) {
            STARTED.add(new StartedActivity(activityName, param == null ? null : new Bundle(param)));
        }
    }

    /** Stand-in only: the recorded requests, oldest first (a copy). */
    public static List<StartedActivity> startedActivities() {
        synchronized (STARTED) {
            return Collections.unmodifiableList(new ArrayList<>(STARTED));
        }
    }

    /** Stand-in only: forgets the recorded requests. */
    public static void clearStartedActivities() {
        synchronized (STARTED) {
            STARTED.clear();
        }
    }
}

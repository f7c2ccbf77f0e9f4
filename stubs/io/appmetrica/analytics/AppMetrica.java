// Stand-in for the AppMetrica SDK (outside code, no registry serves it): events are recorded in memory, no network.
package io.appmetrica.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppMetrica {
    private static final List<Event> events = new ArrayList<>();
    private static AppMetricaConfig config;

    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private AppMetrica() {
    }

    /**
     * Only stores the config and ignores the context, unlike the real SDK, which starts its
     * reporting with them.
     */
    public static synchronized void activate(Context context, AppMetricaConfig appMetricaConfig) {
        config = appMetricaConfig;
    }

    public static void reportEvent(String eventName) {
        record(eventName, Collections.emptyMap());
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        record(eventName, attributes == null ? Collections.emptyMap() : new HashMap<>(attributes));
    }

    private static void record(String eventName, Map<String, Object> attributes) {
        synchronized (events) {
            events.add(new Event(eventName, Collections.unmodifiableMap(attributes)));
        }
    }

    // Test-facing: the events reported so far, oldest first.
    public static List<Event> getReportedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}

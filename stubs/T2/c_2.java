// Stand-in for Crashlytics' settings object (outside code, no registry serves it).
package T2;

public class c_2 {
    // time the settings expire, in ms
    public final long a;
    public final int settingsVersion;
    public final int cacheDurationSeconds;
    public final boolean collectReports;
    public final boolean collectAnrs;

    public c_2(long expiresAtMillis, int settingsVersion, int cacheDurationSeconds, boolean collectReports,
            boolean collectAnrs) {
        this.a = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
    }
}

// Stand-in for the AppCompat delegate (outside code, no registry serves it).
package androidx.appcompat.app;

public class AppCompatDelegate {
    // Menu invalidation: the framework menu here already reflects item changes, and invalidating
    // from onCreateOptionsMenu would re-enter it for ever, so there is no work.
    public void invalidateOptionsMenu() {
    }
}

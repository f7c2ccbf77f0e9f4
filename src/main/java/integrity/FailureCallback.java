/*
 * Runnable that also accepts an exception; BinderDeathHandler calls onFailure on each queued
 * instance.
 */
package integrity;

public abstract class FailureCallback implements Runnable {
    public abstract void onFailure(final Exception exception);
}

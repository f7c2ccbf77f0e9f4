/*
 * Exposes one shared logger, created once when the class loads.
 */
package integrity;

public abstract class PhoneskyUtils {
    public static final PhoneskyLogger LOGGER;

    static {
        LOGGER = new PhoneskyLogger("PhoneskyVerificationUtils");
    }
}

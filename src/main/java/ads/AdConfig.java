/*
 * Holds process-wide mutable settings in static fields: five delay values, a premium key string, a
 * concurrent cache of product details keyed by string, and consent and initialization flags.
 */
package ads;

import core.ProductDetails;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AdConfig {

    public static double firstDelay = 5.0;
    public static double secondDelay = 2.0;
    public static double thirdDelay = 3.0;
    public static double fourthDelay = 2.0;
    public static double fifthDelay = 4.0;

    public static String premiumKey = "intrace_premium";
    public static final ConcurrentHashMap<String, ProductDetails> cache = new ConcurrentHashMap<>();

    public static boolean consentRequested = false;
    public static boolean initialized = false;

}

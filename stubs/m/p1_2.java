// Stand-in for the AppCompat ViewUtils reflection cache (outside code, no registry serves it).
package m;

import java.lang.reflect.Method;

public class p1_2 {
    // whether the lookup of View.computeFitSystemWindows was done
    public static boolean a;
    // the looked-up method, or null
    public static Method b;
}

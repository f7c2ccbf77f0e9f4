// Stand-in for the ViewPager accessibility delegate that knows its pager (outside code, no registry serves it).
package S0;

public class i {
    public Object f;
}

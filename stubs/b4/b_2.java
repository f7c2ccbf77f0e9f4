// Stand-in for a library typeface provider (outside code, no registry serves it); callers only hold it.
package b4;

public class b_2 {
}

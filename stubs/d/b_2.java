// Stand-in for an AndroidX activity-result callback (outside code, no registry serves it).
package d;

public interface b_2<T> {
    void e(T result);
}

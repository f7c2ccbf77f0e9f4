// Stand-in for WorkManager's "retry" work result (outside code, no registry serves it).
package androidx.work;

public final class k_2 {
}

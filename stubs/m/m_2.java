// Stand-in for an AppCompat presenter-callback marker (outside code, no registry serves it); no implementer overrides a method of it.
package m;

public interface m_2 {
}

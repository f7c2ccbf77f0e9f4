package remote;

/**
 * Makes the remote interface of the bound integrity service; IntegrityService only keeps it.
 */
public interface BinderFactory {
}

package ads;

/**
 * Marks the activity that owns the ads and the trace.
 */
public interface ActivityReference {
}

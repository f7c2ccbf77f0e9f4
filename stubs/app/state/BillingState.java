// Stand-in for a library state value (outside code, no registry serves it).
package app.state;

public final class BillingState {
    public Object value;
}

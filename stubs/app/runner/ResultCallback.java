// Stand-in for a library future-callback interface (outside code, no registry serves it).
package app.runner;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}

// Stand-in for a library listenable-future interface (outside code, no registry serves it).
package app.runner;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}

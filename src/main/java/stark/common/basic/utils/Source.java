/*
 * Pairs the producing side of a stream, subscribeTo, with the consumer of its result, accept.
 */
package stark.common.basic.utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

public interface Source<T>
{
    void subscribeTo(ObservableEmitter<T> emitter);

    void accept(T result);
}

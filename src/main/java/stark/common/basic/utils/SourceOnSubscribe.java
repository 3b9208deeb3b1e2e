/*
 * Lets a Source act as the ObservableOnSubscribe of an RxJava Observable. Each subscription hands
 * the emitter to source.subscribeTo, so the Source decides what to emit and when.
 */
package stark.common.basic.utils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class SourceOnSubscribe implements ObservableOnSubscribe
{
    public final Source source;

    public SourceOnSubscribe(Source source) {
        this.source = source;
    }

    @Override
    public void subscribe(@NonNull ObservableEmitter emitter) throws Throwable {
        source.subscribeTo(emitter);
    }
}

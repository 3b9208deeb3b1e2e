/*
 * Adapts an RxJava Observer to a Source. Each emitted item goes to consumer.accept, an error
 * reaches it as null, and the subscription is registered with the owner's lifecycle through
 * DisposeLifecycleEventObserver.
 */
package stark.common.basic.utils;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import stark.common.basic.lifecycle.DisposeLifecycleEventObserver;

public class LifecycleAwareObserver implements Observer
{
    public final LifecycleOwner owner;
    public final Source consumer;

    public LifecycleAwareObserver(LifecycleOwner owner, Source consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // 随生命周期自动释放订阅
        if (owner != null && owner.getLifecycle() != null) {
            owner.getLifecycle().addObserver(new DisposeLifecycleEventObserver(d));
        }
    }

    @Override
    public void onNext(@NonNull Object t) {
        consumer.accept(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // RxJava never emits null items, so a null here can only mean the stream failed. The
        // throwable itself is dropped.
        consumer.accept(null);
    }

    @Override
    public void onComplete() {
    }
}

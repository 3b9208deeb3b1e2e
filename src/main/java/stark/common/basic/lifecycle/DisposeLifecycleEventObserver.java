/*
 * Ties an RxJava subscription to a lifecycle: once added as an observer, the destroy event
 * detaches it and disposes the subscription, so work started for a screen ends with it.
 */
package stark.common.basic.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Disposes the subscription when its owner is destroyed.
 */
public class DisposeLifecycleEventObserver implements LifecycleEventObserver {

    private final Disposable disposable;

    public DisposeLifecycleEventObserver(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing itself first means the lifecycle drops this observer after the one event it
            // waits for.
            source.getLifecycle().removeObserver(this);
            disposable.dispose();
        }
    }
}

package stark.common.basic.retrofit;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import stark.common.basic.lifecycle.DisposeLifecycleEventObserver;

/**
 * Runs a Retrofit call on an I/O thread and reports it on the main thread: the body as a success,
 * a failed request (transport or HTTP status) with its message as a failure.
 */
public class RetrofitHelper {

    public interface ObservableCallback {
        void onResult(boolean success, String errMsg, Object body);
    }

    /** The call is disposed when the owner (may be null) is destroyed. */
    public static void handleObservable(LifecycleOwner owner, Observable<?> observable, ObservableCallback callback) {
        // subscribeOn runs the call on an I/O thread. observeOn delivers the results on the main
        // thread, so the callback may touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (owner != null) {
                            // Ties disposal to the owner's lifecycle. Without an owner, the call
                            // runs until it ends by itself.
                            owner.getLifecycle().addObserver(new DisposeLifecycleEventObserver(d));
                        }
                    }

                    @Override
                    public void onNext(Object body) {
                        callback.onResult(true, null, body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure body is null. errMsg is null when the throwable carries no
                        // message.
                        callback.onResult(false, e.getMessage(), null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}

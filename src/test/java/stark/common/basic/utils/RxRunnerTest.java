/*
 * Tests AppUtil.runInBackground by building sources whose subscribeTo waits on a latch and then
 * emits a string that records whether it ran on the main looper. Their accept appends each result
 * to the shared accepted list, adding a marker when it runs on the main looper. settle() lets the
 * background thread finish and runs what it posted to the main looper, so accepted is complete
 * before any assertion reads it.
 */
package stark.common.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;


import io.reactivex.rxjava3.core.ObservableEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The runner AppUtil.runInBackground: work off the main thread, result on it, errors as null, disposed on destroy. */
@RunWith(RobolectricTestRunner.class)
public class RxRunnerTest {

    /**
     * JUnit 4 makes a new instance for each test method, so each test starts with this list empty.
     */
    private final List<String> accepted = new ArrayList<>();

    private Source<String> source(String value, CountDownLatch gate) {
        return new Source<String>() {
            @Override
            public void subscribeTo(ObservableEmitter<String> emitter) {
                try {
                    // Holds the background thread until the test opens the gate, so the test can
                    // destroy the owner before anything is emitted.
                    gate.await();
                } catch (InterruptedException e) {
                    // An interrupted wait returns without emitting and without throwing.
                    return;
                }
                // A null value makes the source fail by throwing; the first test expects accept to
                // receive null for it.
                if (value == null) {
                    throw new IllegalStateException("failed");
                }
                emitter.onNext(value + " on main thread: " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void accept(String result) {
                accepted.add(result + (Looper.myLooper() == Looper.getMainLooper() ? " / accepted on main" : ""));
            }
        };
    }

    /**
     * Runs 50 rounds of a 20 ms sleep followed by draining the main looper, about one second in
     * all, so results posted from the worker run before the assertions.
     */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void deliversOnMainAndNullOnError() throws InterruptedException {
        // A count of zero makes await() return at once.
        CountDownLatch open = new CountDownLatch(0);
        AppUtil.runInBackground(null, source("done", open));
        settle();
        // The expected entry "null / accepted on main" shows that the throwing source reached
        // accept with null, on the main thread.
        AppUtil.runInBackground(null, source(null, open));
        settle();
        assertEquals(Arrays.asList("done on main thread: false / accepted on main", "null / accepted on main"), accepted);
    }

    @Test
    public void disposedWhenTheOwnerIsDestroyed() throws InterruptedException {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The gate stays closed until after destroy, so any emission can only come once the owner
        // is gone.
        CountDownLatch gate = new CountDownLatch(1);
        AppUtil.runInBackground(controller.get(), source("late", gate));
        controller.destroy();
        gate.countDown();
        settle();
        assertTrue(accepted.isEmpty());
    }
}

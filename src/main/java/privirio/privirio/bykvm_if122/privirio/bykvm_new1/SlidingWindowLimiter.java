/*
 * Limits calls with one shared sliding window of call times: getInstance lazily creates the single
 * object, configure sets the limit, and tryAcquire checks and records each call, with both methods
 * locking on the class object.
 */
package privirio.privirio.bykvm_if122.privirio.bykvm_new1;

import java.util.LinkedList;
import java.util.Queue;

public class SlidingWindowLimiter {


    public long maxCount;


    public long windowMillis;


    public final Queue<Long> timestamps = new LinkedList<>();


    public static volatile SlidingWindowLimiter instance;


    public static SlidingWindowLimiter getInstance() {
        if (instance == null) {


            synchronized (SlidingWindowLimiter.class) {
                // The second null check stops two threads that both passed the first one from each
                // creating an instance.
                if (instance == null) {
                    instance = new SlidingWindowLimiter();
                }
            }
        }
        return instance;
    }


    public void configure(long newMaxCount, long newWindowMillis) {

        synchronized (SlidingWindowLimiter.class) {

            if (this.maxCount != newMaxCount || this.windowMillis != newWindowMillis) {

                this.maxCount = newMaxCount;
                this.windowMillis = newWindowMillis;


                // Stored times belong to the old limits, so the window starts empty again.
                timestamps.clear();
            }
        }
    }


    /**
     * Records a call and returns true when the limit is already reached,
     * i.e. maxCount calls have happened within windowMillis.
     */
    public boolean tryAcquire() {
        synchronized (SlidingWindowLimiter.class) {

            // A non-positive limit or window turns limiting off and records nothing.
            if (maxCount <= 0 || windowMillis <= 0) {

                return false;
            }

            final long now = System.currentTimeMillis();


            if (timestamps.size() < maxCount) {

                timestamps.offer(now);
                return false;
            }


            while (timestamps.size() > maxCount) {

                timestamps.poll();
            }


            final Long oldestTime = timestamps.peek();

            // Example: with maxCount 2 and window 1000, calls at 0 and 100 are recorded; a call at
            // 500 gives 500 ≤ 1000 and is refused without being recorded, while a call at 1200
            // drops 0 and records 1200.
            if (Math.abs(now - oldestTime) <= windowMillis) {

                return true;

            } else {
                timestamps.poll();
                timestamps.offer(now);
                return false;
            }
        }
    }


}

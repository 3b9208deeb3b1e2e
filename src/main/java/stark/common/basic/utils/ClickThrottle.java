/*
 * Reports a click as too fast when it comes within 500 ms of the last accepted click.
 */
package stark.common.basic.utils;

public class ClickThrottle
{
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        // Only accepted clicks move the timestamp, so taps 300 ms apart pass every other one.
        lastClickTime = time;
        return false;
    }
}

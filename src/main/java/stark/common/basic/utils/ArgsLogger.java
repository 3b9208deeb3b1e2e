/*
 * Writes any number of arguments to logcat as one message, one line per argument.
 */
package stark.common.basic.utils;

import android.util.Log;

/**
 * 打印参数信息
 */
public final class ArgsLogger
{
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void logArgs(Object... objects) {
        // logArgs always logs at ERROR level under the fixed tag LogUtil.
        printArgs(Log.ERROR, "LogUtil: ", objects);
    }

    public static void printArgs(int type, String tag, Object... objects) {
        StringBuilder msg = new StringBuilder();
        int index = 0;
        for (Object ob : objects) {
            // Each line reads ARGS[i] = value, so the arguments "a" and null give ARGS[0] = a and
            // ARGS[1] = null.
            msg.append("ARGS").append("[").append(index).append("]").append(" = ").append(ob == null ? "null" : ob.toString()).append(LINE_SEPARATOR);
            index++;
        }
        Log.println(type, tag, msg.toString());
    }
}

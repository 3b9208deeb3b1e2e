/*
 * Holds a lazily created singleton and a static stack of activities. The stack exists only after
 * getInstance() has run once.
 */
package stark.common.basic.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack
{
    public static ActivityStack instance;

    public static Stack<Activity> activities;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            activities = new Stack<>();
        }
        return instance;
    }

}

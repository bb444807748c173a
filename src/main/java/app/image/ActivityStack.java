/*
 * Holds one static, shared Stack of Activity objects, which stays null until assigned.
 */
package app.image;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public static Stack<Activity> activityStack;
}

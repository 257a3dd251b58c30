/*
 * Keeps a process-wide ordered list of activities, oldest first and newest last, so code can read
 * or finish activities by position, class or simple name. Callers add an activity with addActivity
 * and take it out with removeActivity. finishAllExceptMain and finishSameNamedActivities remove
 * the entries they finish at once. finishAll, finishPreviousActivity and finishActivitiesExcept
 * only call finish and leave the entries in place.
 */
package com.galtadex.huanghk.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.galtadex.huanghk.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    /**
     * Public and mutable, so any code can change it directly; the last element is treated as the
     * top.
     */
    public static List<Activity> activityStack;

    static {
        activityStack = new ArrayList<>();
    }

    /**
     * 添加Activity
     *
     * @param activity 对象
     */

    public static void addActivity(Activity activity) {
        // contains keeps each activity in the list at most once.
        if (!activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 删除Activity
     *
     * @param activity 对象
     */
    public static void removeActivity(Activity activity) {
        // Removing an activity that is not in the list does nothing.
        activityStack.remove(activity);
    }

    /**
     * 遍历Activity集合,结束所有Activity
     */
    public static void finishAll() {

        // Entries stay in the list after finish; an activity that is already finishing is skipped.
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

    }

    /**
     * 遍历活动栈
     */
    public static void traverseActivities() {
        for (int i = 0; i < activityStack.size(); i++) {
            Activity activity = activityStack.get(i);
        }
    }

    /**
     * 取栈顶Activity
     */
    public static String getTopActivityName() {
        // The top is the last element; an empty list throws IndexOutOfBoundsException.
        return activityStack.get(activityStack.size() - 1).getClass().getSimpleName();
    }

    /**
     * 取栈顶下面的第二个Activity
     */
    public static String getSecondActivityName() {
        // Needs at least two entries, otherwise get throws IndexOutOfBoundsException.
        return activityStack.get(activityStack.size() - 2).getClass().getSimpleName();
    }

    /**
     * 结束二级Activity
     */
    public static void finishPreviousActivity() {
        // Finishes the entry just below the top without removing it; needs at least two entries.
        activityStack.get(activityStack.size() - 2).finish();
    }

    /**
     * 获取栈定Activity对象
     *
     * @return Activity
     */
    public static Activity getTopActivity() {
        return activityStack.get(activityStack.size() - 1);
    }

    public static void clearActivities() {
        // Drops the references only; no activity is finished.
        activityStack.clear();
    }

    /**
     * 结束除主界面之外的所有Activity
     */
    public static void finishAllExceptMain() {
        int size = activityStack.size();

        // After a removal, i and size both step back so the element that shifted into slot i is
        // checked next. For [Main, A, B], A is finished and removed, then B moves to index 1 and
        // is handled next. Main stays, and so does any entry that is already finishing.
        for (int i = 0; i < size; i++) {
            Activity activity = activityStack.get(i);
            if (activity.isFinishing() == false) {
                if (!(activity instanceof MainActivity)) {
                    activity.finish();
                    activityStack.remove(i);
                    i--;
                    size--;
                }
            }
        }
    }

    /**
     * 结束相同名称的Activity
     *
     * @param activity
     */
    public static void finishSameNamedActivities(Activity activity) {

        int size = activityStack.size();

        // Matches by simple class name, so the passed activity itself, and any class with the same
        // simple name from another package, is also finished and removed. The same index step-back
        // as in finishAllExceptMain applies.
        for (int i = 0; i < size; i++) {
            Activity next = activityStack.get(i);
            if (TextUtils.equals(next.getClass().getSimpleName(), activity.getClass().getSimpleName())) {
                if (!next.isFinishing()) {
                    next.finish();
                    activityStack.remove(i);
                    i--;
                    size--;
                }
            }
        }

    }

    @Deprecated
    public static void finishActivitiesExcept(Class... classes) {
        // An activity is finished only when it matches none of the given classes by simple name,
        // which is decided when the last class is checked. With a null or empty array, nothing is
        // finished. Entries are not removed.
        for (Activity activity : activityStack) {

            for (int i = 0; classes != null && i < classes.length; i++) {
                if (TextUtils.equals(activity.getClass().getSimpleName(), classes[i].getSimpleName())) {
                    break;
                } else if (i == classes.length - 1) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }

        }
    }

    /**
     * app退出方法
     */
    public static void exitApp() {
        //结束所有activity
        ActivityStack.finishAll();
        //结束进程
        android.os.Process.killProcess(android.os.Process.myPid());
        //结束虚拟机
        System.exit(0);
    }

}

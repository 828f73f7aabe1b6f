/*
 * Keeps an ordered list of the app's live activities and passes each activity lifecycle event on
 * to callbacks stored by key. The list only fills after registerActivityListener has been called
 * with the Application. From then on, creation appends an activity and destruction removes it, so
 * the last element is the newest activity still alive. The finish helpers take activities off the
 * list before calling finish(). When their destroy events arrive later, the only work left is to
 * notify the callbacks.
 */
package com.lanvotia.framework.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.lanvotia.framework.BaseApp
import sj.mblog.Logx
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList

open class ManagerActivityUtils {

    companion object {
        /**
         * Created on the first read of this property. The getter itself is not synchronized; only
         * get() is.
         */
        var managerActivityUtils: ManagerActivityUtils? = null
            get() {
                if (field == null) {
                    field = ManagerActivityUtils()
                }
                return field
            }

        @Synchronized
        fun get(): ManagerActivityUtils {
            // The getter always assigns before it returns, so the non-null assertion holds.
            return managerActivityUtils!!
        }
    }

    /**
     * Holds one callback per key. Adding under a key that is already present replaces the older
     * callback.
     */
    private val taskMap: MutableMap<String, ActivityLifeCallback> = HashMap()
    /**
     * Kept in creation order. For example, after A and then B are created, the list is [A, B] and
     * B is the top. getTopActivity and getTopActivityName hold this list's lock while they read
     * the size and the element together.
     */
    private val mActivity = Collections.synchronizedList(LinkedList<Activity>())

    fun addTask(taskKey: String, callback: ActivityLifeCallback?) {
        // Empty keys are ignored. A null callback leaves any existing entry under that key
        // unchanged.
        if (TextUtils.isEmpty(taskKey)) return
        if (callback != null) taskMap[taskKey] = callback
    }

    fun removeTask(taskKey: String) {
        if (TextUtils.isEmpty(taskKey)) return
        // Removing a key that is not registered does nothing.
        if (taskMap[taskKey] == null) return
        taskMap.remove(taskKey)
    }


    fun pushActivity(activity: Activity) {
        mActivity.add(activity)
        Logx.d("activityList:size:" + mActivity.size)
    }

    fun popActivity(activity: Activity) {
        mActivity.remove(activity)
        Logx.d("activityList:size:" + mActivity.size)
    }

    fun currentActivity(): Activity? {
        return if (mActivity.isEmpty()) null else mActivity[mActivity.size - 1]
    }

    fun finishCurrentActivity() {
        if (mActivity.isEmpty()) return
        // Goes through finishActivity so that removal from the list and finish() happen together.
        finishActivity(mActivity[mActivity.size - 1])
    }

    fun finishActivity(activity: Activity) {
        // If the list is empty, the activity is not finished at all, even when it is alive but
        // untracked.
        if (mActivity.isEmpty()) return
        // The activity is removed before finish(), so onActivityDestroyed later finds it absent
        // and only notifies the callbacks.
        mActivity.remove(activity)
        activity.finish()
    }

    fun finishActivity(cls: Class<*>) {
        if (mActivity.isEmpty()) return
        // iterate over a copy, finishActivity removes from the list
        for (activity in mActivity.toList()) {
            // Matches the exact runtime class only, so subclasses of cls are not finished.
            if (activity.javaClass == cls) {
                finishActivity(activity)
            }
        }
    }

    fun findActivity(cls: Class<*>): Activity? {
        // Scans from the oldest activity, so it returns the earliest live instance of cls.
        for (activity in mActivity) {
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    //获取栈顶activity（堆栈中最后一个压入的）
    fun getTopActivity(): Activity? {
        var topActivity: Activity? = null
        synchronized(mActivity) {
            val index = mActivity.size - 1
            // Returning here also releases the lock.
            if (index < 0) return null
            topActivity = mActivity[index]
        }
        return topActivity
    }


    fun getTopActivityName(): String? {
        var topActivity: Activity? = null
        synchronized(mActivity) {
            val index = mActivity.size - 1
            if (index < 0) return null
            topActivity = mActivity[index]
        }
        // Cannot be null here, because an empty list already returned above.
        return topActivity!!.javaClass.name
    }

    //关闭所有activity
    fun finishAllActivity() {
        for (activity in mActivity) {
            activity.finish()
        }
        // Cleared after calling finish() on each one; their later destroy events still reach
        // the callbacks.
        mActivity.clear()
    }

    //退出app
    fun appExit() {
        try {
            Logx.e("app exit")
            // If any finish() call throws, the remaining activities are not finished and the
            // exception is discarded.
            finishAllActivity()
        } catch (e: Exception) {
        }
    }


    fun registerActivityListener(context: Application) {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            // Counts activities that have started and not yet stopped. A change from 0 to 1 marks
            // the app entering the foreground.
            private var foregroundActivities = 0

            private var isChangingConfiguration = false

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // The activity is pushed before the callbacks run, so they already see it as
                // currentActivity().
                pushActivity(activity)
                // Callbacks must not call addTask or removeTask during dispatch, because the map
                // is iterated directly.
                for (callback in taskMap.values) {
                    callback?.onCreated(activity, savedInstanceState)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                // Going from A to B, B starts (count 2) before A stops (count 1). The count
                // therefore does not reach 0 while navigating inside the app.
                foregroundActivities++
                if (foregroundActivities == 1 && !isChangingConfiguration) {
                    Logx.d("onActivityStarted font")
                }
                for (callback in taskMap.values) {
                    callback?.onStarted(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                foregroundActivities--
                if (foregroundActivities == 0) {
                    Logx.d("onActivityStarted back")
                }
                for (callback in taskMap.values) {
                    callback?.onStopped(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                for (callback in taskMap.values) {
                    callback?.onResumed(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                for (callback in taskMap.values) {
                    callback?.onPaused(activity)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Callbacks are notified even for an activity already taken off the list, for
                // example by finishAllActivity().
                if (mActivity.contains(activity)) popActivity(activity)
                for (callback in taskMap.values) {
                    callback?.onDestroyed(activity)
                };
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }
        })
    }


    open fun isForeground(activity: Activity): Boolean {
        // Compares the topmost task's top activity against this activity's own class name.
        return isForeground(activity, activity.javaClass.name)
    }

    open fun isForeground(context: Context?, className: String): Boolean {
        if (context == null || TextUtils.isEmpty(className)) {
            return false
        }
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks only for the single top task. The result is true only if that task's top activity
        // has exactly this class name.
        val list: List<ActivityManager.RunningTaskInfo>? = am.getRunningTasks(1)
        if (list != null && list.size > 0) {
            val cpn: ComponentName = list.get(0).topActivity!!
            if (className == cpn.className) {
                return true
            }
        }
        return false
    }

    open fun setTopApp(activity: Activity) {
        val intent = Intent(BaseApp.application, activity::class.java) // 新建一个任务栈，如果栈已存在则把它弹到最上层
        // NEW_TASK is set because the start comes from the application context. REORDER_TO_FRONT
        // brings an existing instance of that class forward instead of creating another one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        BaseApp.application?.startActivity(intent)

    }

    // activity的根view
    open fun getRootView(context: Activity): View? {
        // 获取Activity的根目录的View
        return (context.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }


    /**
     * Implementations registered through addTask receive the lifecycle events of every tracked
     * activity, in the order the framework delivers them.
     */
    interface ActivityLifeCallback {

        fun onCreated(activity: Activity, savedInstanceState: Bundle?)

        fun onStarted(activity: Activity)

        fun onPaused(activity: Activity)

        fun onResumed(activity: Activity)

        fun onDestroyed(activity: Activity)

        fun onStopped(activity: Activity)
    }
}

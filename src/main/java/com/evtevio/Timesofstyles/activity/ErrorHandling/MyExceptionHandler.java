package com.evtevio.Timesofstyles.activity.ErrorHandling;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Uncaught-exception handler a screen installs: logs the crash and starts the given screen again.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Activity activity;
    private final Class<?> restartClass;

    public MyExceptionHandler(Activity activity, Class<?> restartClass) {
        this.activity = activity;
        this.restartClass = restartClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("MyExceptionHandler", "Uncaught exception in " + thread.getName(), throwable);
        Intent intent = new Intent(activity, restartClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

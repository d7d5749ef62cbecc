package com.evtevio.Timesofstyles.activity.ErrorHandling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Uncaught-exception handler a screen installs: logs the crash and starts the given screen again. It keeps
 * the application's context, not the screen, so a closed screen is not held by the process-wide handler.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;
    private final Class<?> restartClass;

    public MyExceptionHandler(Activity activity, Class<?> restartClass) {
        this.context = activity.getApplicationContext();
        this.restartClass = restartClass;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("MyExceptionHandler", "Uncaught exception in " + thread.getName(), throwable);
        Intent intent = new Intent(context, restartClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

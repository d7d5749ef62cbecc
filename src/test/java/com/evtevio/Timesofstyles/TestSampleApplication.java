package com.evtevio.Timesofstyles;

import com.evtevio.Timesofstyles.activity.SampleApplication;

/**
 * The app's Application for tests. Retrofit delivers callbacks on the main looper only on
 * Dalvik, so its platform is chosen while java.vm.name says so; OkHttp's own check stays JVM.
 */
public class TestSampleApplication extends SampleApplication {
    @Override
    public void onCreate() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
        super.onCreate();
    }
}

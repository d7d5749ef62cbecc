/*
 * Lazily creates and caches one Google Analytics tracker per TrackerName, so all screens share a
 * single tracker instead of each making its own.
 */
package com.evtevio.Timesofstyles.activity;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * The application: hands each screen its Google Analytics tracker.
 */
public class SampleApplication extends Application {
    public enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

    /**
     * synchronized so that two first calls at the same time cannot create two trackers for one
     * name.
     */
    public synchronized Tracker getDefaultTracker(TrackerName trackerId) {
        if (!mTrackers.containsKey(trackerId)) {
            mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker("UA-00000000-1"));
        }
        return mTrackers.get(trackerId);
    }
}

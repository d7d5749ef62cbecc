package com.evtevio.Timesofstyles.testing;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** SpotsDialog's endless animation would keep the main looper busy forever: it is not played. */
@Implements(className = "dmax.dialog.AnimatorPlayer")
public class ShadowSpotsAnimatorPlayer {
    @Implementation
    protected void play() {
    }
}

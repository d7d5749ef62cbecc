package com.evtevio.Timesofstyles.Api;

/** A shop server service that RetroClient creates; no screen of this app calls it. */
public interface ApiServiceOrderInsert_punch {
}

package com.evtevio.Timesofstyles.activity.HomeActivity;

/** The home under the name a themed screen opens. */
public class MainActivity_Home_theame_three extends MainActivity_Home {
}

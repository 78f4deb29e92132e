package com.draneria.mvp.holder;

/** Holds the settings the base activities and fragments read; set once at start-up. */
public final class GlobalMVPBuilder {
    private static IActivitySetting activitySetting;
    private static IFragmentSetting fragmentSetting;

    private GlobalMVPBuilder() {
    }

    public static void initSetting(IActivitySetting activity, IFragmentSetting fragment) {
        activitySetting = activity;
        fragmentSetting = fragment;
    }

    public static IActivitySetting getActivitySetting() {
        return activitySetting;
    }

    public static IFragmentSetting getFragmentSetting() {
        return fragmentSetting;
    }
}

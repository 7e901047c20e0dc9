package com.dorretro.batterywidget;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

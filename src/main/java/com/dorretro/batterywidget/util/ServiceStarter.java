/*
 * Wraps the one call that launches the widget updater, so every caller starts it with the same
 * explicit intent.
 */
package com.dorretro.batterywidget.util;

import android.content.Context;
import android.content.Intent;

import com.dorretro.batterywidget.BatteryWidgetUpdaterService;

/**
 * Starts the service that redraws every battery widget. Called by each widget provider when its
 * first widget is placed, and by BootReceiver after boot.
 */
public class ServiceStarter {
	public static void startUpdateService(Context context) {
		context.startService(new Intent(context, BatteryWidgetUpdaterService.class));
	}
}

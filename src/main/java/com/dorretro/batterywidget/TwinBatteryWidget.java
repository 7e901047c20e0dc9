/*
 * Starts the update service through the shared starter when the first widget instance is added.
 */
package com.dorretro.batterywidget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.dorretro.batterywidget.util.ServiceStarter;

public class TwinBatteryWidget extends AppWidgetProvider {
	
	@Override
    public void onEnabled(Context context) {
		ServiceStarter.startUpdateService(context);
    }

}

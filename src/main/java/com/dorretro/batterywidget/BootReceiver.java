/*
 * Starts the shared update service on any broadcast this receiver gets.
 */
package com.dorretro.batterywidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorretro.batterywidget.util.ServiceStarter;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent action is never checked.
		ServiceStarter.startUpdateService(context);
	}

}

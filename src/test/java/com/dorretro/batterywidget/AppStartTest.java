/*
 * Checks both entry points other than widget placement through Robolectric: the launcher intent
 * must resolve to InfoActivity and show the instruction text, and the boot broadcast must end in a
 * start request for the updater service.
 */
package com.dorretro.batterywidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's two starts besides a placed widget: the launcher and the boot broadcast. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launcherOpensInfoScreen() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(InfoActivity.class.getName(), launch.getComponent().getClassName());

		// setup() drives the activity through creation to a resumed, visible state, so its content
		// view is in place before it is read.
		Activity activity = Robolectric.buildActivity(InfoActivity.class, launch).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		TextView screen = (TextView) content.getChildAt(0);
		assertEquals(app.getString(R.string.widget_instruction), screen.getText().toString());
	}

	@Test
	public void bootCompletedStartsUpdateService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so it is idled before the started-service
		// queue is read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BatteryWidgetUpdaterService.class.getName(), started.getComponent().getClassName());
	}
}

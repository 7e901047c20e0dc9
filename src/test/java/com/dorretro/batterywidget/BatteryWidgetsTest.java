/*
 * Drives every widget type end to end: a sticky battery broadcast sets the level, a shadow widget
 * manager places widgets, and the service their provider asks for is built by hand. Assertions
 * read the text and background of the placed views, which change only when the service's timer
 * redraws them, so checks poll with a wall-clock timeout. The shared controller lets teardown stop
 * that timer.
 */
package com.dorretro.batterywidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Places widgets as the home screen would: the first widget of a type enables its provider, which
 * starts the update service; the service reads the sticky battery broadcast on its timer.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryWidgetsTest {
	/** provider, layout, frame 0000, text at 42, 7 and 100, size below 100 and at 100 (0: the layout's) */
	private enum Type {
		/**
		 * Level 84 of scale 200 is 42%, the value text42 holds; some types pad their text with a
		 * space, and a size of 0 means the layout's own text size is expected.
		 */
		SMALL(SmallBatteryWidget.class, R.layout.small, R.drawable.widgt0000, " 42", " 07", 30, 28),
		MINING(MiningBatteryWidget.class, R.layout.battery_mining_widget, R.drawable.widget0000, " 42", " 07", 30, 28),
		TWIN(TwinBatteryWidget.class, R.layout.battery_twin_widget, R.drawable.twin0000, "42 ", "07 ", 0, 0),
		PINK(PinkBatteryWidget.class, R.layout.battery_pink_widget, R.drawable.pink_twin0000, "42 ", "07 ", 0, 0),
		FLOWER(FlowerBatteryWidget.class, R.layout.battery_flower_widget, R.drawable.flower0000, "42", "07", 20, 16),
		WHEELIE(WheelieBatteryWidget.class, R.layout.battery_wheelie_widget, R.drawable.wheelie0000, "42", "07", 24, 20),
		DIAL(DialBatteryWidget.class, R.layout.battery_dial_widget, R.drawable.dial0000, "42", "07", 20, 16),
		HEART(HeartBatteryWidget.class, R.layout.battery_heart_widget, R.drawable.pinkwheel0000, "42", "07", 23, 19);

		final Class<? extends AppWidgetProvider> provider;
		final int layout, frame0, size, size100;
		final String text42, text7;

		Type(Class<? extends AppWidgetProvider> provider, int layout, int frame0, String text42, String text7,
				int size, int size100) {
			this.provider = provider;
			this.layout = layout;
			this.frame0 = frame0;
			this.text42 = text42;
			this.text7 = text7;
			this.size = size;
			this.size100 = size100;
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private ServiceController<BatteryWidgetUpdaterService> service;

	/** Stops the service's timer, so that it does not redraw into a later test. */
	@After
	public void destroyService() {
		if (service != null) {
			service.destroy();
		}
	}

	@Test
	public void smallWidget() throws Exception {
		showsLevelAndAnimates(Type.SMALL);
	}

	@Test
	public void miningWidget() throws Exception {
		showsLevelAndAnimates(Type.MINING);
	}

	@Test
	public void twinWidget() throws Exception {
		showsLevelAndAnimates(Type.TWIN);
	}

	@Test
	public void pinkWidget() throws Exception {
		showsLevelAndAnimates(Type.PINK);
	}

	@Test
	public void flowerWidget() throws Exception {
		showsLevelAndAnimates(Type.FLOWER);
	}

	@Test
	public void wheelieWidget() throws Exception {
		showsLevelAndAnimates(Type.WHEELIE);
	}

	@Test
	public void dialWidget() throws Exception {
		showsLevelAndAnimates(Type.DIAL);
	}

	@Test
	public void heartWidget() throws Exception {
		showsLevelAndAnimates(Type.HEART);
	}

	@Test
	public void levelBelowTenGetsALeadingZero() throws Exception {
		View[] views = placeAll(7);
		for (Type type : Type.values()) {
			awaitText(views[type.ordinal()], type.text7);
		}
	}

	@Test
	public void fullBatteryShowsThreeDigitsSmaller() throws Exception {
		View[] views = placeAll(100);
		for (Type type : Type.values()) {
			View view = views[type.ordinal()];
			awaitText(view, "100");
			if (type.size100 != 0) {
				assertEquals(type.name(), type.size100, textOf(view).getTextSize(), 0);
			}
		}
	}

	@Test
	public void unreadableLevelIsStoredAsMinusOne() throws Exception {
		// A scale of 0 gives no usable percentage; the service is created directly with no widget,
		// and the default of 0 in the check keeps an unwritten key from passing.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 50).putExtra("scale", 0));
		service = Robolectric.buildService(BatteryWidgetUpdaterService.class).create();
		await("BATTERY_LEVEL -1",
				() -> PreferenceManager.getDefaultSharedPreferences(app).getInt("BATTERY_LEVEL", 0) == -1);
	}

	@Test
	public void framesGoOddFromOneToNineteenThenBackToOne() throws Exception {
		View view = place(Type.DIAL, 84, 200);
		List<Integer> frames = new ArrayList<>();
		long end = System.currentTimeMillis() + 10000;
		// Collects up to eleven distinct frames within 10 seconds; if time runs out the list is
		// short and the assertion below fails showing what was seen.
		while (frames.size() < 11 && System.currentTimeMillis() < end) {
			// Frames are counted as resource-id offsets from frame 0, which assumes a type's frame
			// drawables have consecutive ids.
			int frame = frameOf(view) - R.drawable.dial0000;
			// Frame 0 is the layout's initial background and is skipped, and a frame seen on
			// several polls in a row is recorded once.
			if (frame != 0 && (frames.isEmpty() || frames.get(frames.size() - 1) != frame)) {
				frames.add(frame);
			}
			Thread.sleep(2);
		}
		assertEquals(List.of(1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 1), frames);
	}

	@Test
	public void destroyedServiceStopsRedrawing() throws Exception {
		View view = place(Type.DIAL, 84, 200);
		await("first frame", () -> frameOf(view) != R.drawable.dial0000);
		service.destroy();
		// Lets a redraw already under way land before the frame is sampled; the 600 ms wait after
		// it must then show no change.
		Thread.sleep(200);
		int frame = frameOf(view);
		Thread.sleep(600);
		assertEquals(frame, frameOf(view));
	}

	private void showsLevelAndAnimates(Type type) throws Exception {
		View view = place(type, 84, 200);
		// Read before any frame is awaited; it is compared only for types with size 0, whose
		// redraws keep the layout's size.
		float layoutSize = textOf(view).getTextSize();
		// The background is set last in a redraw, after the text and its size.
		await("first frame", () -> frameOf(view) != type.frame0);
		assertEquals(type.text42, textOf(view).getText().toString());
		assertEquals(type.size != 0 ? type.size : layoutSize, textOf(view).getTextSize(), 0);

		int first = frameOf(view);
		// Ids outside frame0 + 1 to frame0 + 19 fail here, which catches frame 0 or a frame from
		// another type's set.
		assertTrue("frame of its own type", first > type.frame0 && first <= type.frame0 + 19);
		await("next frame", () -> frameOf(view) != first);
		int next = frameOf(view);
		assertTrue("next frame of its own type", next > type.frame0 && next <= type.frame0 + 19);
	}

	/** Places one widget of the type and runs the service its provider starts. */
	private View place(Type type, int level, int scale) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale));
		// Creating the first widget of a provider enables it, and per the class comment that
		// provider then asks for the update service.
		int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(type.provider, type.layout);
		startService();
		return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
	}

	/** Places one widget of every type; one service draws them all. */
	private View[] placeAll(int level) {
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", 100));
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		View[] views = new View[Type.values().length];
		for (Type type : Type.values()) {
			// Every type has its own provider, so each first widget enables one; startService
			// builds one service from the first start request, and that service draws all eight
			// widgets.
			views[type.ordinal()] = shadowOf(manager).getViewFor(shadowOf(manager).createWidget(type.provider, type.layout));
		}
		startService();
		return views;
	}

	private void startService() {
		// Robolectric only records the start request; the check proves a provider made it, and the
		// controller then creates the service with that same intent.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(BatteryWidgetUpdaterService.class.getName(), started.getComponent().getClassName());
		// create() runs only onCreate; the controller is kept so the teardown and
		// destroyedServiceStopsRedrawing can destroy it.
		service = Robolectric.buildService(BatteryWidgetUpdaterService.class, started).create();
	}

	private static TextView textOf(View view) {
		return view.findViewById(R.id.batteryVal);
	}

	private static int frameOf(View view) {
		// The shadow drawable reports the resource id it was created from, so frames compare as
		// plain ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static void awaitText(View view, String text) throws InterruptedException {
		await("text '" + text + "'", () -> text.equals(textOf(view).getText().toString()));
	}

	private static void await(String what, BooleanSupplier condition) throws InterruptedException {
		// Redraws arrive from the service's timer while this thread sleeps, so conditions are
		// polled every 5 ms for up to 5 seconds instead of idling a looper.
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			Thread.sleep(5);
		}
	}
}

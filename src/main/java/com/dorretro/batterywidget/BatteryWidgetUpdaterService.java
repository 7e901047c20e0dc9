/*
 * Runs a background timer that, about every 120 ms, reads the battery percentage and redraws every
 * placed widget of eight provider types. Each redraw shows that number and the next frame of a
 * looping background animation. onCreate loads the default shared preferences and starts the
 * timer. Each tick goes through UpdateTimerTask.run into updateVals, which first refreshes
 * batterylevel and then calls one update method per widget type. Each update method formats the
 * number for its layout and asks its matching getNext...ImageResource for a frame, which advances
 * a per-type counter field; onDestroy stops the timer.
 */
package com.dorretro.batterywidget;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Timer;
import java.util.TimerTask;

public class BatteryWidgetUpdaterService extends Service {
	/**
	 * Default shared preferences, assigned in onCreate before the timer is scheduled;
	 * getCurrentBatteryLevel writes every reading into it under BATTERY_LEVEL.
	 */
	private SharedPreferences prefs = null;
	private Timer timer = null;
	/**
	 * Last battery percentage read: 0 until the first tick, and -1 when the battery intent lacks a
	 * usable level or scale.
	 */
	private int batterylevel = 0;
	/**
	 * Per-type frame counters, each starting at -1 so that the first increment lands on frame 1;
	 * each one is changed only by its own getNext...ImageResource method.
	 */
	private int lastWidgetVal_small = -1;
	private int lastWidgetVal_mining = -1;
	private int lastWidgetVal_twin = -1;
	private int lastWidgetVal_flower = -1;
	private int lastWidgetVal_wheelie = -1;
	private int lastWidgetVal_dial = -1;
	private int lastWidgetVal_heart = -1;
	private int lastWidgetVal_pink = -1;
	/**
	 * Step, wrap point and reset value shared by all eight frame getters. With 2, 19 and -1 the
	 * counter runs 1, 3, 5 ... 19 and then back to 1, so only the ten odd frames are shown, and
	 * one loop takes about 1.2 s at the 120 ms period. The wrap test is an exact equality, so
	 * lastVal_constant must be reachable from initialVal_constant in steps of incr_constant. With
	 * a step of 3 the counter would go 2, 5 ... 17, 20 and never wrap, leaving every later frame
	 * at the 0000 default.
	 */
	private int incr_constant = 2 ; 
	private int lastVal_constant = 19 ;
	private int initialVal_constant = -1 ;
	/**
	 * Returning null means the service can only be started, not bound to.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Preferences are loaded before scheduling because the first run has zero delay and
	 * getCurrentBatteryLevel writes to prefs. Timer.schedule with a period is fixed-delay, so each
	 * run starts about 120 ms after the previous one started, on the Timer's own single background
	 * thread.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		timer = new Timer();
		timer.schedule(new UpdateTimerTask(), 0, 120L);
	}

	/**
	 * Cancelling the timer stops any further ticks from starting after destruction; a run already
	 * in progress is allowed to finish.
	 */
	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Timer callback; each run performs one full refresh of every widget type.
	 */
	private class UpdateTimerTask extends TimerTask {
		@Override
		public void run() {
			updateVals();
		}
	}

	/**
	 * The battery level is read first so that every widget type shows the same number within a
	 * tick. The order of the eight update calls does not otherwise matter, since each one reads
	 * batterylevel and touches only its own counter and layout.
	 */
	private void updateVals() {
		getCurrentBatteryLevel(this);
		
		updateMiningBatteryWidgets();
		updateSmallBatteryWidgets();
		updateTwinBatteryWidgets();
		updateFlowerBatteryWidgets() ;
		updateWheelieBatteryWidgets() ;
		updateDialBatteryWidgets() ;
		updateHeartBatteryWidgets();
		updatePinkBatteryWidgets();
	}
	
	/**
	 * Redraws each heart widget. A level of 100 is drawn at text size 19; other values are drawn
	 * at size 23, with a leading zero below 10, so 7 becomes "07". A level of -1 also takes that
	 * branch and shows as "0-1". setFloat with "setTextSize" calls TextView.setTextSize(float), so
	 * the sizes are in scaled pixels.
	 */
	private void updateHeartBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				HeartBatteryWidget.class);
		int[] allHeartWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		// getNextHeartImageResource is called once per widget id. With two heart widgets placed,
		// the counter advances twice per tick and the two show consecutive frames; an empty id
		// array leaves the counter unchanged.
		for (int widgetId : allHeartWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.battery_heart_widget);
			if (batterylevel == 100) {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 19);
				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 23);
				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, "0" + batterylevel);
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, batterylevel + "");
			}
			// The heart widget's background cycles through the pinkwheel frames.
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextHeartImageResource());
			// updateAppWidget sends the whole RemoteViews, replacing the view state set on the
			// previous tick.
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}

	/**
	 * Same text rules as the heart widget, but at size 16 for 100 and 20 otherwise, with dial
	 * frames for the background.
	 */
	private void updateDialBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				DialBatteryWidget.class);
		int[] allDialWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allDialWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.battery_dial_widget);
			if (batterylevel == 100) {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 16);
				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 20);
				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, "0" + batterylevel);
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, batterylevel + "");
			}
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextDialImageResource());
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}
	
	/**
	 * Wheelie widgets use size 20 for 100 and 24 otherwise; the zero padding and per-id frame
	 * advance match the heart widget.
	 */
	private void updateWheelieBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				WheelieBatteryWidget.class);
		int[] allWheelieWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allWheelieWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.battery_wheelie_widget);
			if (batterylevel == 100) {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 20);
				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 24);
				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, "0" + batterylevel);
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, batterylevel + "");
			}
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextWheelieImageResource());
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}
	/**
	 * Flower widgets use sizes 16 and 20, like the dial widget, and cycle the flower frames.
	 */
	private void updateFlowerBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				FlowerBatteryWidget.class);
		int[] allFlowerWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allFlowerWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.battery_flower_widget);
			if (batterylevel == 100) {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 16);
				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 20);
				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, "0" + batterylevel);
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, batterylevel + "");
			}
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextFlowerImageResource());
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}

	/**
	 * Twin widgets keep the layout's own text size. Values below 100 get a trailing space, so 7
	 * becomes "07 " and 45 becomes "45 ", while 100 has none; every value from 0 to 100 is
	 * therefore three characters wide.
	 */
	private void updateTwinBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				TwinBatteryWidget.class);
		int[] allTwinWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allTwinWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.battery_twin_widget);
			if (batterylevel == 100) {

				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {

				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, "0"+batterylevel+" ");
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, batterylevel + " ");
			}
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextTwinImageResource());
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}
	/**
	 * Formats exactly like the twin widget, trailing space included, but uses the pink layout and
	 * the pink_twin frames.
	 */
	private void updatePinkBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				PinkBatteryWidget.class);
		int[] allPinkWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allPinkWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.battery_pink_widget);
			if (batterylevel == 100) {

				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {

				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, "0"+batterylevel+" ");
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, batterylevel + " ");
			}
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextPinkImageResource());
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}

	/**
	 * Small widgets pad with a leading space instead, so 7 becomes " 07" and 45 becomes " 45", at
	 * size 30f; 100 is drawn unpadded at size 28f.
	 */
	private void updateSmallBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				SmallBatteryWidget.class);
		int[] allWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.small);
			if (batterylevel == 100) {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 28f);
				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 30f);
				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, " 0" + batterylevel);
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, " " + batterylevel);
			}
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextSmallImageResource());
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}

	/**
	 * Same text sizes and leading-space padding as the small widget, using the mining layout and
	 * the widget frames.
	 */
	private void updateMiningBatteryWidgets() {
		AppWidgetManager aWidgetManager = AppWidgetManager.getInstance(this);
		ComponentName thisWidget = new ComponentName(this,
				MiningBatteryWidget.class);
		int[] allMiningWidgetIds = aWidgetManager.getAppWidgetIds(thisWidget);

		for (int widgetId : allMiningWidgetIds) {
			RemoteViews widgetViews = new RemoteViews(getPackageName(),
					R.layout.battery_mining_widget);
			if (batterylevel == 100) {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 28f);
				widgetViews.setTextViewText(R.id.batteryVal, batterylevel + "");
			} else {
				widgetViews.setFloat(R.id.batteryVal, "setTextSize", 30f);
				if (batterylevel <= 9)
					widgetViews
							.setTextViewText(R.id.batteryVal, " 0" + batterylevel);
				else
					widgetViews
							.setTextViewText(R.id.batteryVal, " " + batterylevel);
			}
			widgetViews.setInt(R.id.widgetbackground, "setBackgroundResource",
					getNextMiningImageResource());
			aWidgetManager.updateAppWidget(widgetId, widgetViews);
		}
	}

	/**
	 * Reads the sticky ACTION_BATTERY_CHANGED broadcast: passing a null receiver registers nothing
	 * and just returns the last such intent. The percentage is level*100/scale with integer
	 * division, so level 37 on scale 50 gives 74, and level 1 on scale 3 gives 33.
	 */
	private void getCurrentBatteryLevel(Context context) {
		// Any exception is swallowed. If it happens before batterylevel is reset, for example a
		// null intent failing at getIntExtra, the widgets keep showing the previous reading.
		try {
			Intent batteryIntent = context.getApplicationContext()
					.registerReceiver(
							null,
							new IntentFilter(
									Intent.ACTION_BATTERY_CHANGED));
			int rawlevel = batteryIntent.getIntExtra("level", -1);
			int scale = batteryIntent.getIntExtra("scale", -1);
			// batterylevel is set to -1 before the check, so a missing level (extra default -1) or
			// a non-positive scale is stored as -1 rather than leaving the old value.
			batterylevel = -1;
			if (rawlevel >= 0 && scale > 0)
				batterylevel = (rawlevel * 100) / scale;
			// commit writes synchronously on the Timer thread, once per tick.
			prefs.edit()
					.putInt("BATTERY_LEVEL", batterylevel)
					.commit();
		} catch (Exception e) {
		}
	}

	/**
	 * Advances lastWidgetVal_flower and maps it to a flower frame. The wrap test comes before the
	 * increment, so from 19 the counter goes to -1 and then to 1 within the same call. A value
	 * with no matching case leaves the flower0000 default.
	 */
	private int getNextFlowerImageResource() {
		int currentResource = R.drawable.flower0000;
		if (lastWidgetVal_flower == lastVal_constant)
			lastWidgetVal_flower = initialVal_constant;
		lastWidgetVal_flower+= incr_constant ;
		// With the current step of 2 only the odd cases are reached. If incr_constant is set to 1,
		// the counter runs 0 to 19: the 0 value falls back to the default and the even cases come
		// into use.
		switch (lastWidgetVal_flower) {
		case 1:
			currentResource = R.drawable.flower0001;
			break;
		case 2:
			currentResource = R.drawable.flower0002;
			break;
		case 3:
			currentResource = R.drawable.flower0003;
			break;
		case 4:
			currentResource = R.drawable.flower0004;
			break;
		case 5:
			currentResource = R.drawable.flower0005;
			break;
		case 6:
			currentResource = R.drawable.flower0006;
			break;
		case 7:
			currentResource = R.drawable.flower0007;
			break;
		case 8:
			currentResource = R.drawable.flower0008;
			break;
		case 9:
			currentResource = R.drawable.flower0009;
			break;
		case 10:
			currentResource = R.drawable.flower0010;
			break;
		case 11:
			currentResource = R.drawable.flower0011;
			break;
		case 12:
			currentResource = R.drawable.flower0012;
			break;
		case 13:
			currentResource = R.drawable.flower0013;
			break;
		case 14:
			currentResource = R.drawable.flower0014;
			break;
		case 15:
			currentResource = R.drawable.flower0015;
			break;
		case 16:
			currentResource = R.drawable.flower0016;
			break;
		case 17:
			currentResource = R.drawable.flower0017;
			break;
		case 18:
			currentResource = R.drawable.flower0018;
			break;
		case 19:
			currentResource = R.drawable.flower0019;
			break;
		}
		return currentResource;
	}
	/**
	 * Same wrap-then-increment cycle as the flower getter, on lastWidgetVal_wheelie and the
	 * wheelie frames.
	 */
	private int getNextWheelieImageResource() {
		int currentResource = R.drawable.wheelie0000;
		if (lastWidgetVal_wheelie == lastVal_constant)
			lastWidgetVal_wheelie = initialVal_constant;
		lastWidgetVal_wheelie+= incr_constant ;
		switch (lastWidgetVal_wheelie) {
		case 1:
			currentResource = R.drawable.wheelie0001;
			break;
		case 2:
			currentResource = R.drawable.wheelie0002;
			break;
		case 3:
			currentResource = R.drawable.wheelie0003;
			break;
		case 4:
			currentResource = R.drawable.wheelie0004;
			break;
		case 5:
			currentResource = R.drawable.wheelie0005;
			break;
		case 6:
			currentResource = R.drawable.wheelie0006;
			break;
		case 7:
			currentResource = R.drawable.wheelie0007;
			break;
		case 8:
			currentResource = R.drawable.wheelie0008;
			break;
		case 9:
			currentResource = R.drawable.wheelie0009;
			break;
		case 10:
			currentResource = R.drawable.wheelie0010;
			break;
		case 11:
			currentResource = R.drawable.wheelie0011;
			break;
		case 12:
			currentResource = R.drawable.wheelie0012;
			break;
		case 13:
			currentResource = R.drawable.wheelie0013;
			break;
		case 14:
			currentResource = R.drawable.wheelie0014;
			break;
		case 15:
			currentResource = R.drawable.wheelie0015;
			break;
		case 16:
			currentResource = R.drawable.wheelie0016;
			break;
		case 17:
			currentResource = R.drawable.wheelie0017;
			break;
		case 18:
			currentResource = R.drawable.wheelie0018;
			break;
		case 19:
			currentResource = R.drawable.wheelie0019;
			break;
		}
		return currentResource;
	}
	/**
	 * Drives the heart widget's background from lastWidgetVal_heart, picking pinkwheel frames with
	 * the same counter cycle.
	 */
	private int getNextHeartImageResource() {
		int currentResource = R.drawable.pinkwheel0000;
		if (lastWidgetVal_heart == lastVal_constant)
			lastWidgetVal_heart = initialVal_constant;
		lastWidgetVal_heart+= incr_constant ;
		switch (lastWidgetVal_heart) {
		case 1:
			currentResource = R.drawable.pinkwheel0001;
			break;
		case 2:
			currentResource = R.drawable.pinkwheel0002;
			break;
		case 3:
			currentResource = R.drawable.pinkwheel0003;
			break;
		case 4:
			currentResource = R.drawable.pinkwheel0004;
			break;
		case 5:
			currentResource = R.drawable.pinkwheel0005;
			break;
		case 6:
			currentResource = R.drawable.pinkwheel0006;
			break;
		case 7:
			currentResource = R.drawable.pinkwheel0007;
			break;
		case 8:
			currentResource = R.drawable.pinkwheel0008;
			break;
		case 9:
			currentResource = R.drawable.pinkwheel0009;
			break;
		case 10:
			currentResource = R.drawable.pinkwheel0010;
			break;
		case 11:
			currentResource = R.drawable.pinkwheel0011;
			break;
		case 12:
			currentResource = R.drawable.pinkwheel0012;
			break;
		case 13:
			currentResource = R.drawable.pinkwheel0013;
			break;
		case 14:
			currentResource = R.drawable.pinkwheel0014;
			break;
		case 15:
			currentResource = R.drawable.pinkwheel0015;
			break;
		case 16:
			currentResource = R.drawable.pinkwheel0016;
			break;
		case 17:
			currentResource = R.drawable.pinkwheel0017;
			break;
		case 18:
			currentResource = R.drawable.pinkwheel0018;
			break;
		case 19:
			currentResource = R.drawable.pinkwheel0019;
			break;
		}
		return currentResource;
	}
	/**
	 * Dial frame getter: the same cycle over lastWidgetVal_dial, falling back to dial0000 for
	 * unmatched values.
	 */
	private int getNextDialImageResource() {
		int currentResource = R.drawable.dial0000;
		if (lastWidgetVal_dial == lastVal_constant)
			lastWidgetVal_dial = initialVal_constant;
		lastWidgetVal_dial+= incr_constant ;
		switch (lastWidgetVal_dial) {
		case 1:
			currentResource = R.drawable.dial0001;
			break;
		case 2:
			currentResource = R.drawable.dial0002;
			break;
		case 3:
			currentResource = R.drawable.dial0003;
			break;
		case 4:
			currentResource = R.drawable.dial0004;
			break;
		case 5:
			currentResource = R.drawable.dial0005;
			break;
		case 6:
			currentResource = R.drawable.dial0006;
			break;
		case 7:
			currentResource = R.drawable.dial0007;
			break;
		case 8:
			currentResource = R.drawable.dial0008;
			break;
		case 9:
			currentResource = R.drawable.dial0009;
			break;
		case 10:
			currentResource = R.drawable.dial0010;
			break;
		case 11:
			currentResource = R.drawable.dial0011;
			break;
		case 12:
			currentResource = R.drawable.dial0012;
			break;
		case 13:
			currentResource = R.drawable.dial0013;
			break;
		case 14:
			currentResource = R.drawable.dial0014;
			break;
		case 15:
			currentResource = R.drawable.dial0015;
			break;
		case 16:
			currentResource = R.drawable.dial0016;
			break;
		case 17:
			currentResource = R.drawable.dial0017;
			break;
		case 18:
			currentResource = R.drawable.dial0018;
			break;
		case 19:
			currentResource = R.drawable.dial0019;
			break;
		}
		return currentResource;
	}
	
	/**
	 * Twin frame getter: the same cycle over lastWidgetVal_twin and the twin frames.
	 */
	private int getNextTwinImageResource() {
		int currentResource = R.drawable.twin0000;
		if (lastWidgetVal_twin == lastVal_constant)
			lastWidgetVal_twin = initialVal_constant;
		lastWidgetVal_twin+= incr_constant ;
		switch (lastWidgetVal_twin) {
		case 1:
			currentResource = R.drawable.twin0001;
			break;
		case 2:
			currentResource = R.drawable.twin0002;
			break;
		case 3:
			currentResource = R.drawable.twin0003;
			break;
		case 4:
			currentResource = R.drawable.twin0004;
			break;
		case 5:
			currentResource = R.drawable.twin0005;
			break;
		case 6:
			currentResource = R.drawable.twin0006;
			break;
		case 7:
			currentResource = R.drawable.twin0007;
			break;
		case 8:
			currentResource = R.drawable.twin0008;
			break;
		case 9:
			currentResource = R.drawable.twin0009;
			break;
		case 10:
			currentResource = R.drawable.twin0010;
			break;
		case 11:
			currentResource = R.drawable.twin0011;
			break;
		case 12:
			currentResource = R.drawable.twin0012;
			break;
		case 13:
			currentResource = R.drawable.twin0013;
			break;
		case 14:
			currentResource = R.drawable.twin0014;
			break;
		case 15:
			currentResource = R.drawable.twin0015;
			break;
		case 16:
			currentResource = R.drawable.twin0016;
			break;
		case 17:
			currentResource = R.drawable.twin0017;
			break;
		case 18:
			currentResource = R.drawable.twin0018;
			break;
		case 19:
			currentResource = R.drawable.twin0019;
			break;
		}
		return currentResource;
	}
	/**
	 * Pink frame getter: the same cycle over lastWidgetVal_pink and the pink_twin frames.
	 */
	private int getNextPinkImageResource() {
		int currentResource = R.drawable.pink_twin0000;
		if (lastWidgetVal_pink == lastVal_constant)
			lastWidgetVal_pink = initialVal_constant;
		lastWidgetVal_pink+= incr_constant ;
		switch (lastWidgetVal_pink) {
		case 1:
			currentResource = R.drawable.pink_twin0001;
			break;
		case 2:
			currentResource = R.drawable.pink_twin0002;
			break;
		case 3:
			currentResource = R.drawable.pink_twin0003;
			break;
		case 4:
			currentResource = R.drawable.pink_twin0004;
			break;
		case 5:
			currentResource = R.drawable.pink_twin0005;
			break;
		case 6:
			currentResource = R.drawable.pink_twin0006;
			break;
		case 7:
			currentResource = R.drawable.pink_twin0007;
			break;
		case 8:
			currentResource = R.drawable.pink_twin0008;
			break;
		case 9:
			currentResource = R.drawable.pink_twin0009;
			break;
		case 10:
			currentResource = R.drawable.pink_twin0010;
			break;
		case 11:
			currentResource = R.drawable.pink_twin0011;
			break;
		case 12:
			currentResource = R.drawable.pink_twin0012;
			break;
		case 13:
			currentResource = R.drawable.pink_twin0013;
			break;
		case 14:
			currentResource = R.drawable.pink_twin0014;
			break;
		case 15:
			currentResource = R.drawable.pink_twin0015;
			break;
		case 16:
			currentResource = R.drawable.pink_twin0016;
			break;
		case 17:
			currentResource = R.drawable.pink_twin0017;
			break;
		case 18:
			currentResource = R.drawable.pink_twin0018;
			break;
		case 19:
			currentResource = R.drawable.pink_twin0019;
			break;
		}
		return currentResource;
	}

	/**
	 * Mining frame getter: the same cycle over lastWidgetVal_mining, returning widget frames with
	 * widget0000 as the fallback.
	 */
	private int getNextMiningImageResource() {
		int currentResource = R.drawable.widget0000;
		if (lastWidgetVal_mining == lastVal_constant)
			lastWidgetVal_mining = initialVal_constant;
		lastWidgetVal_mining+= incr_constant ;
		switch (lastWidgetVal_mining) {
		case 1:
			currentResource = R.drawable.widget0001;
			break;
		case 2:
			currentResource = R.drawable.widget0002;
			break;
		case 3:
			currentResource = R.drawable.widget0003;
			break;
		case 4:
			currentResource = R.drawable.widget0004;
			break;
		case 5:
			currentResource = R.drawable.widget0005;
			break;
		case 6:
			currentResource = R.drawable.widget0006;
			break;
		case 7:
			currentResource = R.drawable.widget0007;
			break;
		case 8:
			currentResource = R.drawable.widget0008;
			break;
		case 9:
			currentResource = R.drawable.widget0009;
			break;
		case 10:
			currentResource = R.drawable.widget0010;
			break;
		case 11:
			currentResource = R.drawable.widget0011;
			break;
		case 12:
			currentResource = R.drawable.widget0012;
			break;
		case 13:
			currentResource = R.drawable.widget0013;
			break;
		case 14:
			currentResource = R.drawable.widget0014;
			break;
		case 15:
			currentResource = R.drawable.widget0015;
			break;
		case 16:
			currentResource = R.drawable.widget0016;
			break;
		case 17:
			currentResource = R.drawable.widget0017;
			break;
		case 18:
			currentResource = R.drawable.widget0018;
			break;
		case 19:
			currentResource = R.drawable.widget0019;
			break;
		}
		return currentResource;
	}

	/**
	 * Same cycle as getNextFlowerImageResource, over the widgt frames and lastWidgetVal_small.
	 */
	private int getNextSmallImageResource() {
		int currentResource = R.drawable.widgt0000;
		if (lastWidgetVal_small == lastVal_constant)
			lastWidgetVal_small = initialVal_constant;
		lastWidgetVal_small+=incr_constant;
		// Logs the counter at info level on every call, which means every tick for each placed
		// small widget.
		Log.i("last widgetVal",lastWidgetVal_small+"");
		switch (lastWidgetVal_small) {
		case 1:
			currentResource = R.drawable.widgt0001;
			break;
		case 2:
			currentResource = R.drawable.widgt0002;
			break;
		case 3:
			currentResource = R.drawable.widgt0003;
			break;
		case 4:
			currentResource = R.drawable.widgt0004;
			break;
		case 5:
			currentResource = R.drawable.widgt0005;
			break;
		case 6:
			currentResource = R.drawable.widgt0006;
			break;
		case 7:
			currentResource = R.drawable.widgt0007;
			break;
		case 8:
			currentResource = R.drawable.widgt0008;
			break;
		case 9:
			currentResource = R.drawable.widgt0009;
			break;
		case 10:
			currentResource = R.drawable.widgt0010;
			break;
		case 11:
			currentResource = R.drawable.widgt0011;
			break;
		case 12:
			currentResource = R.drawable.widgt0012;
			break;
		case 13:
			currentResource = R.drawable.widgt0013;
			break;
		case 14:
			currentResource = R.drawable.widgt0014;
			break;
		case 15:
			currentResource = R.drawable.widgt0015;
			break;
		case 16:
			currentResource = R.drawable.widgt0016;
			break;
		case 17:
			currentResource = R.drawable.widgt0017;
			break;
		case 18:
			currentResource = R.drawable.widgt0018;
			break;
		case 19:
			currentResource = R.drawable.widgt0019;
			break;
		}
		return currentResource;
	}
}

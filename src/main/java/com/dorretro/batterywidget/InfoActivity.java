/*
 * Activity that only shows the blank layout; it holds no state or logic.
 */
package com.dorretro.batterywidget;

import android.app.Activity;
import android.os.Bundle;

public class InfoActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank);
	}
}

/*
 * Hosts a help screen inside fl_help and closes itself once Bluetooth turns on. The caller passes
 * a click count and a device type through open. Three or more clicks show SolveNotFindFragment
 * with a not-found title; fewer show HelpFragment for the given device type. A Bluetooth state
 * receiver is registered in initData and unregistered in onDestroy, so it follows the adapter for
 * as long as the screen exists.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;

public class HelpActivity extends MyBaseActivity {
	private final static String TAG = "HelpActivity";
	private FragmentSwitcher mFragmentManager;
	private DefaultNavigationBar navigationBar;
	private static final String DEVICE_TYPE = "device_type";
	private static final String CLICK_COUNT = "click_count";

	@Override
	protected int getContentView() {
		return R.layout.activity_help;
	}

	@Override
	protected void initData() {
		IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The overload that takes receiver flags exists only from API 26, so older devices use
			// the two-argument form.
			registerReceiver(btStateChangeReceiver, filter, 2);
		} else {
			registerReceiver(btStateChangeReceiver, filter);
		}
	}

	@Override
	protected void initTitle() {
		navigationBar = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
				.setLeftTextHtml("&#xe912;")
				.setTitle(getString(R.string.help))
				.create();
	}

	@Override
	protected void initView() {
		// Relies on initTitle having already set navigationBar, because the not-found branch
		// retitles it.
		mFragmentManager = new FragmentSwitcher(getSupportFragmentManager(), R.id.fl_help);
		// Both extras default to 0, so an intent without them opens HelpFragment with device type
		// 0.
		if (getIntent().getIntExtra(CLICK_COUNT, 0) >= 3) {
			navigationBar.setTitle(getString(R.string.not_find));
			mFragmentManager.showFragment(SolveNotFindFragment.newInstance());
		} else {
			int deviceType = getIntent().getIntExtra(DEVICE_TYPE, 0);
			mFragmentManager.showFragment(HelpFragment.newInstance(deviceType));
		}
	}

	@Override
	protected void onDestroy() {
		// unregisterReceiver throws if the receiver was never registered, so this depends on
		// initData having run.
		unregisterReceiver(btStateChangeReceiver);
		super.onDestroy();
	}

	public static void open(Context context, int clickCount, int deviceType) {
		Intent intent = new Intent(context, HelpActivity.class);
		intent.putExtra(CLICK_COUNT, clickCount);
		intent.putExtra(DEVICE_TYPE, deviceType);
		context.startActivity(intent);
	}

	private final BroadcastReceiver btStateChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null) {
				return;
			}
			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// ERROR is the fallback when the extra is missing; it matches no case and is
				// ignored.
				final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
						BluetoothAdapter.ERROR);

				switch (state) {
					// When Bluetooth is off, BLEManager is asked to reset its client through
					// resetClientIfNotOpened. When it is on, the screen finishes. Transitional
					// states are only logged.
					case BluetoothAdapter.STATE_OFF:
						Log.i(TAG, "Bluetooth off");
						BLEManager.Companion.getInstance().resetClientIfNotOpened();
						break;
					case BluetoothAdapter.STATE_TURNING_OFF:
						Log.i(TAG, "Turning Bluetooth off...");
						break;
					case BluetoothAdapter.STATE_ON:
						Log.i(TAG, "Bluetooth on");
						finish();
						break;
					case BluetoothAdapter.STATE_TURNING_ON:
						Log.i(TAG, "Turning Bluetooth on...");
						break;
				}
			}
		}
	};
}

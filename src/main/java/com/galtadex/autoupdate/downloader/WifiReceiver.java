package com.galtadex.autoupdate.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * 网络状态变化监听
 */
public abstract class WifiReceiver extends BroadcastReceiver {

	/**
	 * Both NetworkInfo values must be non-null, and getNetworkInfo returns null for a network type
	 * the device lacks. Wi-Fi wins when both are connected.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// 如果相等的话就说明网络状态发生了变化
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(context.CONNECTIVITY_SERVICE);

			NetworkInfo mobNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			NetworkInfo wifiNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			Log.i("WifiReceiver", "网络状态改变:" + wifiNetInfo.isConnected() + " 3g:"
					+ mobNetInfo.isConnected());
			if (wifiNetInfo.isConnected()) {
				onWifiConnected();
			} else if (mobNetInfo.isConnected()) {
				onMobileConnected();
			} else {
				onDisconnected();
			}
		}
	}

	protected abstract void onWifiConnected();

	protected abstract void onMobileConnected();

	protected abstract void onDisconnected();
}

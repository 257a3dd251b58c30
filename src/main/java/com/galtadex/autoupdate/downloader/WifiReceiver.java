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
	 * getNetworkInfo returns null for a network type the device lacks (e.g. no mobile radio); such a
	 * network counts as not connected. Wi-Fi wins when both are connected.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// 如果相等的话就说明网络状态发生了变化
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo mobNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

			NetworkInfo wifiNetInfo = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

			boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
			boolean mobileConnected = mobNetInfo != null && mobNetInfo.isConnected();
			Log.i("WifiReceiver", "网络状态改变:" + wifiConnected + " 3g:"
					+ mobileConnected);
			if (wifiConnected) {
				onWifiConnected();
			} else if (mobileConnected) {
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

/*
 * Answers connectivity questions through ConnectivityManager. isOnline uses the application
 * instance and looks only at the active network, while isNetworkAvailable takes a context and asks
 * separately about the Wi-Fi and the mobile network. A null context or absent network info gives
 * false.
 */
package com.galtadex.huanghk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galtadex.huanghk.application.MyApplication;

public class NetworkUtils {

	/**
	 * 判断是否联网
	 */
	public static boolean isOnline() {
	    // Uses the application instance, so no caller context is needed, but MyApplication must
	    // already exist.
	    ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
	    if (cm != null) {
	        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
	        if (networkInfo != null && networkInfo.isConnected()) {
				// Both isConnected and the CONNECTED state must hold for true.
				return networkInfo.getState() == NetworkInfo.State.CONNECTED;
	        }
	    }
	    return false;
	}

	/**
	 * 检测网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean isWifi = isWifiConnected(context);
		boolean isMobile = isMobileConnected(context);
		// Both checks always run; a network of any other type, such as Ethernet, counts as
		// unavailable here.
		return isWifi || isMobile;
	}

	/**
	 * 检测是否开启数据流量(使用3G/4G)
	 */
	public static boolean isMobileConnected(Context context) {
		// A null context gives false without touching the system service.
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mMobileNetworkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// getNetworkInfo gives null when the device has no network of this type, which counts
			// as not connected.
			if (mMobileNetworkInfo != null) {
				return mMobileNetworkInfo.isConnected();
			}
		}
		return false;
	}

	/**
	 * 检测是否开启Wifi
	 */
	public static boolean isWifiConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWiFiNetworkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWiFiNetworkInfo != null) {
				return mWiFiNetworkInfo.isConnected();
			}
		}
		return false;
	}
}

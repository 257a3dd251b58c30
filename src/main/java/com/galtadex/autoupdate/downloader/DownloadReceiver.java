/*
 * Dispatches update broadcasts on their "type" extra. "err" passes the message to onError. "doing"
 * passes the percent to onProgress and, when it is exactly 100, also calls onDownloadComplete. Any
 * other type is ignored.
 */
package com.galtadex.autoupdate.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 下载接收器
 */
public abstract class DownloadReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String type = bundle.getString("type");
		// The extras and "type" must be present, or this line throws.
		if (type.equals("err")) {
			onError(bundle.getString("err"));
		} else if (type.equals("doing")) {
			int progress = bundle.getInt("progress");
			onProgress(progress);
			if (progress == 100) {
				onDownloadComplete();
			}
		}
	}

	protected abstract void onDownloadComplete();

	protected abstract void onProgress(int progress);

	protected abstract void onError(String error);
}

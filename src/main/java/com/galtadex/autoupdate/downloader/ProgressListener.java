/*
 * Reports download progress as a current amount against a maximum, which the service turns into a
 * percent.
 */
package com.galtadex.autoupdate.downloader;

public interface ProgressListener {
	public void onProgress(int maxSize, int progress);
}

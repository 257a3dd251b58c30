/*
 * A started service that downloads one update file. onStart reads the URL, path, name and display
 * settings from the intent. If a URL is given and external storage is mounted, it may post a
 * custom progress notification and then starts a DownloadTask. The task runs a four-thread
 * FileDownloader off the main thread and turns its progress into whole percents. On the main
 * thread it updates the notification and broadcasts each new percent in the format
 * DownloadReceiver reads. The service fields for the notification, lastProgress and
 * downloadFinished are shared between the service and the inner task. On completion the
 * notification is cleared and the service stops itself, and onDestroy cancels a task that is still
 * running.
 */
package com.galtadex.autoupdate.downloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.galtadex.autoupdate.R;
import com.galtadex.autoupdate.util.AutoUpdateUtils;

import java.io.File;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

/**
 * 这是下载更新模块 多线程下载
 */
@SuppressWarnings("deprecation")
public class MultipleThreadDownloadService extends Service {

	/**
	 * One fixed id, so each notify replaces the same notification and each cancel removes it.
	 */
	private static final int NOTIFICATION_ID = 11000011;
	private static final String CHANNEL_ID = "AUTO_NOTIFY_ID";
	private static final String CHANNEL_NAME = "AUTO_NOTIFY_NAME";

	private Notification notification;
	private String downloadUrl, appName;
	private NotificationManager notificationManager;
	/**
	 * The service is its own Context. It is used for the notification builder and the RemoteViews
	 * package name.
	 */
	private Context context = this;
	private String version;
	private int iconResId, type;
	private boolean showLog, notifyEnabled;
	private NotificationCompat.Builder builder;
	private String fileName, filePath;
	// 上一次通知的下载进度
	private int lastProgress;
	// 下载是否已完成
	private boolean downloadFinished;
	// 下载的异步线程
	private DownloadTask downloadTask;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Settings are re-read from the intent on every start. Each start with a URL launches another
	 * DownloadTask. A sticky restart after the process was killed brings no intent and does nothing.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null) {
			return;
		}
		downloadUrl = intent.getStringExtra("downUrl");
		appName = intent.getStringExtra("appName");
		// Missing type defaults to 0. Types 1 and 4 show the notification even when notifications
		// are reported disabled.
		type = intent.getIntExtra("type", 0);
		version = intent.getStringExtra("version");
		showLog = intent.getBooleanExtra("showLog", false);
		fileName = intent.getStringExtra("fileName");
		filePath = intent.getStringExtra("filePath");

		iconResId = intent.getIntExtra("iconResId", 0);
		notifyEnabled = AutoUpdateUtils.isNotifyEnabled();
		if (!TextUtils.isEmpty(downloadUrl)) {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				if (type == 1 || type == 4 || notifyEnabled) {
					notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					// On Android 8.0 and later a notification must name an existing channel, so
					// CHANNEL_ID is registered before the builder uses it.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						NotificationChannel notificationChannel = new NotificationChannel(
								CHANNEL_ID, CHANNEL_NAME,
								NotificationManager.IMPORTANCE_HIGH); // 唯一的通知通道的Id.
						// Android 8.0以上通知适配
						if (notificationManager != null) {
							notificationManager
									.createNotificationChannel(notificationChannel);
						}
					}
					builder = new NotificationCompat.Builder(context,
							CHANNEL_ID);
					builder.setTicker("");
					RemoteViews contentView = new RemoteViews(
							context.getPackageName(),
							R.layout.layout_notification);
					if (iconResId != 0) {
						builder.setSmallIcon(iconResId);
						contentView.setImageViewResource(R.id.iv_logo, iconResId);
					} else {
						builder.setSmallIcon(R.mipmap.icon_logo);
						contentView.setImageViewResource(R.id.iv_logo, R.mipmap.icon_logo);
					}
					if (TextUtils.isEmpty(appName)) {
						contentView.setTextViewText(R.id.fileName, "正在更新...");
					} else {
						contentView.setTextViewText(R.id.fileName, appName
								+ "正在更新...");
					}
					builder.setContent(contentView);
					// Later progress notifies reuse this id, so alerting once keeps each percent
					// update silent.
					builder.setOnlyAlertOnce(true);
					notification = builder.build();
					notificationManager.notify(NOTIFICATION_ID, notification);
				}
				// 启动异步下载
				downloadTask = new DownloadTask();
				// The array order must match downloadFile, which reads params[0] as the URL,
				// params[1] as the directory and params[2] as the file name.
				downloadTask
						.execute(new String[]{downloadUrl, filePath, fileName});
			} else {
				AutoUpdateUtils.showMessage("没有挂载的SD卡");
			}
		} else {
			AutoUpdateUtils.showMessage("下载地址不能为空");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelDownload();
		if (showLog) {
			Log.d("xxxx",
					"-------service------------------onDestroy-------------------");
		}
	}

	/**
	 * 取消下载任务
	 */
	public void cancelDownload() {
		// Only a RUNNING task is cancelled. cancel(true) interrupts the worker, and AsyncTask then
		// calls onCancelled instead of onPostExecute.
		if (downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING) {
			downloadTask.cancel(true);
		}
	}


	private class DownloadTask extends AsyncTask<String, Integer, File> {
		/**
		 * Kept on the task so stopDownload can stop it from the main thread.
		 */
		private FileDownloader downloader = null;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			downloadFinished = false;
		}

		@Override
		protected File doInBackground(String... params) {
			return downloadFile(params);

		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			updateProgress(values);
		}

		@Override
		protected void onPostExecute(File result) {
			onDownloadFinished(result);
		}

		protected File downloadFile(String... params) {
			File realFile = null;
			// A task cancelled before it starts returns null without creating a downloader.
			if (isCancelled()) {
				return realFile;
			}
			// 下载的地址，文件下载的路径和文件的名字，开启的线程数量
			downloader = new FileDownloader(context, params[0], new File(
					params[1]), params[2], 4, true);
			// The percent is truncated from a float ratio. For example, progress 512 of maxSize
			// 2048 gives 0.25 × 100 = 25.
			ProgressListener listener = new ProgressListener() {
				public void onProgress(int maxSize, int progress) {
					if (showLog) {
						Log.d("DOWNLOADER", "Progress = "
								+ (int) (((float) progress / maxSize) * 100));
					}
					publishProgress((int) (((float) progress / maxSize) * 100));
				}
			};
			try {
				// On any exception realFile stays null, so onPostExecute still runs and stops the
				// service with no file.
				realFile = downloader.download(listener);
			} catch (Exception e) {
				if (showLog)
					Log.d("DOWNLOADER", "--------------------------------------------" + e.toString());
				// 判断是否网络异常
				if (e instanceof UnknownHostException ||
						e instanceof UnknownServiceException) {
					// Unknown host or service errors are reported as a network problem. All other
					// failures get the generic download-error message.
					AutoUpdateUtils.showMessage("网络异常");
				} else
					AutoUpdateUtils.showMessage("文件下载出现异常");
				e.printStackTrace();
			}
			return realFile;
		}

		/**
		 * 停止下载
		 */
		public void stopDownload() {
			if (showLog) {
				Log.d("DOWNLOADER", "下载stop");
			}
			// Each field is nulled after use, so a repeated call, or a later onDownloadFinished,
			// skips work already done.
			if (notificationManager != null) {
				notificationManager.cancel(NOTIFICATION_ID);
				notificationManager = null;
			}
			if (notification != null) {
				notification.contentView = null;
				notification = null;
			}
			if (downloader != null) {
				downloader.stop();
				cancel(true);
				downloader = null;
			}
		}

		/**
		 * 更新状态栏下载的信息
		 *
		 * @param progress
		 */
		protected void updateProgress(Integer... progress) {
			super.onProgressUpdate(progress);
			// Progress messages can still arrive after a cancel, and they are dropped here.
			if (isCancelled()) {
				return;
			}
			// Re-read on every update, so enabling notifications mid-download lets the block below
			// build one.
			notifyEnabled = AutoUpdateUtils.isNotifyEnabled();
			int download = progress[0];
			// download % 1 is 0 for every int, so this condition always holds and only the
			// lastProgress comparison filters.
			if (download % 1 == 0 || download == 100) {
				// Repeated percents are skipped. For example, 37, 37, 38 notifies and broadcasts
				// only for 37 and 38.
				if (download != lastProgress) {
					lastProgress = download;
					if (download >= 100) {
						downloadFinished = true;
					}
					if (type == 1 || type == 4 || notifyEnabled) {
						// Builds the notification here when onStart did not, or after a 100 update
						// has cleared it.
						if (notificationManager == null) {
							notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
							// Android 8.0以上通知适配
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
								NotificationChannel notificationChannel = new NotificationChannel(
										CHANNEL_ID, CHANNEL_NAME,
										NotificationManager.IMPORTANCE_HIGH); // 唯一的通知通道的Id.
								if (notificationManager != null) {
									notificationManager
											.createNotificationChannel(notificationChannel);
								}
							}
							builder = new NotificationCompat.Builder(context,
									CHANNEL_ID);
							builder.setTicker("");
							RemoteViews contentView = new RemoteViews(
									context.getPackageName(),
									R.layout.layout_notification);
							if (iconResId != 0) {
								builder.setSmallIcon(iconResId);
								contentView.setImageViewResource(R.id.iv_logo,
										iconResId);
							} else {
								builder.setSmallIcon(R.mipmap.icon_logo);
								contentView.setImageViewResource(R.id.iv_logo, R.mipmap.icon_logo);
							}
							// 设置文件名
							if (TextUtils.isEmpty(appName)) {
								contentView.setTextViewText(R.id.fileName,
										"正在更新...");
							} else {
								contentView.setTextViewText(R.id.fileName,
										appName + "正在更新...");
							}
							builder.setContent(contentView);
							builder.setOnlyAlertOnce(true);
							notification = builder.build();
							notificationManager.notify(NOTIFICATION_ID,
									notification);
						}

						// The stored contentView is edited in place and re-posted under the same
						// id to move the bar.
						if (download < 100) {
							RemoteViews contentView = notification.contentView;
							// 在状态栏里面显示下载的百分比
							contentView.setTextViewText(R.id.rate, download
									+ "%");
							contentView.setProgressBar(R.id.progress, 100,
									download, false);
							notificationManager.notify(NOTIFICATION_ID,
									notification);
						} else {
							// At 100 the notification is removed and the fields are nulled. A
							// later update would rebuild the notification only if percent changed
							// again.
							if (notificationManager != null) {
								notificationManager.cancel(NOTIFICATION_ID);
								notificationManager = null;
							}
							if (notification != null) {
								notification.contentView = null;
								notification.flags = Notification.FLAG_AUTO_CANCEL;
								notification = null;
							}
							downloadFinished = true;
						}

					}

					// 往activity中发送下载进度的更新广播
					Intent intent = new Intent();
					// Sent whether or not a notification is shown. It carries the "doing" type and
					// percent that DownloadReceiver expects, so 100 there triggers
					// onDownloadComplete.
					intent.setAction("android.intent.action.MY_UPDATA_RECEIVER");
					intent.putExtra("type", "doing");
					intent.putExtra("progress", download);
					sendBroadcast(intent);
				}
			}
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
			// 停止下载
			stopDownload();
			// downloadFinished, set once 100 was reached, separates a cancel after completion from
			// a real abort. Only the latter logs.
			if (!downloadFinished)
				if (showLog) {
					Log.d("DOWNLOADER", "已取消下载  ");
				}
		}

		/**
		 * 下载结束 取消通知并停止服务
		 *
		 * @param result
		 */
		protected void onDownloadFinished(File result) {
			if (showLog) {
				Log.d("DOWNLOADER", "onPostExecute  ");
			}
			super.onPostExecute(result);
			// Runs for both a downloaded file and a null failure result. stopSelf then leads to
			// onDestroy.
			if (notificationManager != null) {
				notificationManager.cancel(NOTIFICATION_ID);
				notificationManager = null;
			}
			if (notification != null) {
				notification.contentView = null;
				notification = null;
			}
			stopSelf();


		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null rejects binding, so the service can only be started.
		return null;
	}

}

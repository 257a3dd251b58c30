/*
 * Runs a background job once per instance and reports back through a single shared Handler.
 * execute marks the task running, calls onPreExecute on the caller's thread, stores the params in
 * the worker and hands the FutureTask to one static pool that every instance shares. When the
 * future completes, done() posts either a result or a cancel message. The Handler then calls
 * onPostExecute (through finish) or onCancelled on its own thread. publishProgress sends values
 * the same way to onProgressUpdate.
 */
package com.galtadex.autoupdate.downloader;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work like AsyncTask: onPreExecute on the caller, doInBackground on a pool thread, and
 * results through one static Handler. Each instance runs only once.
 */
public abstract class AsyncDBTask<Params, Progress, Result> {

	private static final String TAG = "AsyncDBTask";

	/**
	 * The work queue is unbounded, so ThreadPoolExecutor never creates threads past the core size
	 * of 1. Tasks therefore run one at a time in submission order, and the maximum size and
	 * keep-alive settings never take effect.
	 */
	private static final int CORE_POOL_SIZE = 1;
	private static final int MAXIMUM_POOL_SIZE = 128;
	private static final int KEEP_ALIVE_SECONDS = 10;

	private static final int MESSAGE_POST_RESULT = 0x1;
	private static final int MESSAGE_POST_PROGRESS = 0x2;
	private static final int MESSAGE_POST_CANCEL = 0x3;

	private static final LinkedBlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>();
	private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
		private final AtomicInteger threadNumber = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "AsyncDBTask #"
					+ threadNumber.getAndIncrement());
		}
	};

	/**
	 * Drops tasks that are queued but not yet started. Their futures never run, so none of their
	 * callbacks are ever called.
	 */
	public static void clearQueue() {
		POOL_WORK_QUEUE.clear();
	}

	private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS,
			TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);

	/**
	 * A Handler built with no looper argument binds to the looper of the thread that first
	 * initializes this class. All result, progress and cancel callbacks run on that thread.
	 */
	private static final ResultHandler resultHandler = new ResultHandler();

	public static enum Status {
		PENDING, RUNNING, FINISHED,
	}

	/**
	 * Volatile because getStatus may be read from any thread. The cancel path never sets FINISHED,
	 * so a cancelled task stays RUNNING.
	 */
	private volatile Status status = Status.PENDING;

	public final Status getStatus() {
		return status;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {
	}

	protected void onPostExecute(Result result) {
	}

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onCancelled() {
	}

	public final boolean isCancelled() {
		return future.isCancelled();
	}

	/**
	 * Cancelling before the pool starts the task stops doInBackground from running. In either case
	 * done() posts MESSAGE_POST_CANCEL.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		return future.cancel(mayInterruptIfRunning);
	}

	public final Result get() throws InterruptedException, ExecutionException {
		return future.get();
	}

	public final Result getWithTimeout(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return future.get(timeout, unit);
	}

	public final AsyncDBTask<Params, Progress, Result> execute(
			Params... params) {
		// Only PENDING may proceed, so a second execute throws whether the first run is still
		// going or has finished.
		if (status != Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException(
						"Cannot execute task:"
								+ " the task is already running.");
			case FINISHED:
				throw new IllegalStateException(
						"Cannot execute task:"
								+ " the task has already been executed "
								+ "(a task can be executed only once)");
			}
		}

		status = Status.RUNNING;

		onPreExecute();

		// The params are stored before submission, so the pool thread sees them when call() runs.
		worker.params = params;
		EXECUTOR.execute(future);

		return this;
	}

	protected final void publishProgress(Progress... values) {
		resultHandler.obtainMessage(MESSAGE_POST_PROGRESS,
				new TaskPayload<Progress>(this, values)).sendToTarget();
	}

	/**
	 * Status becomes FINISHED only after onPostExecute returns.
	 */
	private void finish(Result result) {
		onPostExecute(result);
		status = Status.FINISHED;
	}

	private final WorkerCallable<Params, Result> worker = new WorkerCallable<Params, Result>() {
		public Result call() throws Exception {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			return doInBackground(params);
		}
	};

	/**
	 * done() runs on whichever thread completes the future: the pool thread on normal return, or
	 * the thread that called cancel.
	 */
	private final FutureTask<Result> future = new FutureTask<Result>(worker) {
		protected void done() {
			// Stays null if the wait is interrupted, and that null is still posted as the result.
			Result result = null;
			try {
				result = get();
			} catch (InterruptedException e) {
				Log.w(TAG, e);
			} catch (ExecutionException e) {
				// A failure in doInBackground is rethrown on the pool thread, and no message is
				// posted, so neither onPostExecute nor onCancelled runs.
				throw new RuntimeException(
						"An error occured while executing doInBackground()",
						e.getCause());
			} catch (CancellationException e) {
				// The cancel payload has null data. The handler's cancel branch never reads data,
				// so this is harmless.
				resultHandler
						.obtainMessage(MESSAGE_POST_CANCEL,
								new TaskPayload<Result>(AsyncDBTask.this,
										(Result[]) null)).sendToTarget();
				return;
			} catch (Throwable e) {
				throw new RuntimeException(
						"An error occured while executing doInBackground()", e);
			}

			// The varargs constructor wraps the single result into a one-element array, which the
			// handler unwraps as data[0].
			resultHandler.obtainMessage(MESSAGE_POST_RESULT,
					new TaskPayload<Result>(AsyncDBTask.this, result))
					.sendToTarget();
		}
	};

	private static abstract class WorkerCallable<Params, Result> implements
			Callable<Result> {
		Params[] params;
	}

	private static class ResultHandler extends Handler {
		@Override
		@SuppressWarnings({ "unchecked" })
		public void handleMessage(Message msg) {
			TaskPayload result = (TaskPayload) msg.obj;
			switch (msg.what) {
			case MESSAGE_POST_RESULT:
				// MESSAGE_POST_RESULT always carries exactly one element, the value built at the
				// post.
				result.task.finish(result.data[0]);
				break;
			case MESSAGE_POST_PROGRESS:
				result.task.onProgressUpdate(result.data);
				break;
			case MESSAGE_POST_CANCEL:
				result.task.onCancelled();
				break;
			}
		}
	}

	private static class TaskPayload<Data> {
		final AsyncDBTask task;
		final Data[] data;

		@SafeVarargs
		TaskPayload(AsyncDBTask task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}

}

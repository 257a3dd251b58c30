/*
 * Downloads a URL into a local file. A HEAD request learns the size and whether the server accepts
 * byte ranges. The file is then sized up front, and one worker thread per range streams its bytes
 * to its own offset; without range support there is a single worker. The workers share the
 * volatile stopped and failure flags and the done counter, and download waits for every worker
 * before it reports. stop() only raises the flag, which each worker checks before its next read.
 */
package com.galtadex.autoupdate.downloader;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file over HTTP in byte ranges, one thread per range, each writing its part in
 * place into the target file.
 */
public class FileDownloader {
    private String url;
    private File file;
    private int threadCount;
    private boolean replace;
    /**
     * Bytes written by all workers together, changed only inside synchronized(this) in
     * downloadRange.
     */
    private int done;
    /**
     * Set by stop() or by a failing worker; volatile, so every worker sees it at its next loop
     * test.
     */
    private volatile boolean stopped;
    private volatile Exception failure;

    /**
     * @param replace true to download again when the file is already there
     */
    public FileDownloader(Context context, String url, File dir, String fileName, int threadCount, boolean replace) {
        this.url = url;
        this.file = new File(dir, fileName);
        this.threadCount = threadCount;
        this.replace = replace;
    }

    /**
     * Blocks until every range is written; throws the first failure, or InterruptedIOException
     * after stop().
     */
    public File download(final ProgressListener listener) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("HEAD");
        // getContentLength gives -1 when the length is unknown, and the size check below rejects
        // that.
        final int size = conn.getContentLength();
        boolean ranges = "bytes".equals(conn.getHeaderField("Accept-Ranges"));
        conn.disconnect();
        if (size <= 0) {
            throw new IOException("unknown file size");
        }
        if (!replace && file.length() == size) {
            return file;
        }
        file.getParentFile().mkdirs();
        // The file gets its full length before any worker starts, so each worker can seek straight
        // to its offset.
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(size);
        out.close();
        int parts = ranges ? threadCount : 1;
        // Ceiling division makes the parts cover every byte: size 10 with 3 parts gives block 4
        // and the ranges 0-3, 4-7 and 8-9.
        int block = (size + parts - 1) / parts;
        Thread[] threads = new Thread[parts];
        for (int i = 0; i < parts; i++) {
            final int start = i * block;
            final int end = Math.min(size, start + block) - 1;
            threads[i] = new Thread() {
                public void run() {
                    try {
                        downloadRange(start, end, size, listener);
                    } catch (Exception e) {
                        failure = e;
                        stopped = true;
                    }
                }
            };
            threads[i].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        // failure is checked first because a failing worker also sets stopped, and its exception
        // says more than the stop message.
        if (failure != null) {
            throw failure;
        }
        if (stopped) {
            throw new InterruptedIOException("download stopped");
        }
        return file;
    }

    private void downloadRange(int start, int end, int size, ProgressListener listener) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // A part that covers the whole file sends no Range header, as in the single-part case
        // without range support.
        if (end - start + 1 < size) {
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
        }
        InputStream in = conn.getInputStream();
        // Each worker opens its own RandomAccessFile, so the file pointers of different threads
        // don't interfere.
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        try {
            out.seek(start);
            byte[] buffer = new byte[8192];
            int n;
            while (!stopped && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                // The lock makes the count and the callback one step, so onProgress, which runs on
                // worker threads, sees totals in order.
                synchronized (this) {
                    done += n;
                    listener.onProgress(size, done);
                }
            }
        } finally {
            out.close();
            in.close();
            conn.disconnect();
        }
    }

    public void stop() {
        stopped = true;
    }
}

package com.galtadex.autoupdate.listener;

/**
 * Outcome of AutoUpdateUtils.checkUpdate.
 */
public interface UpdateListener {
    /**
     * The check is over: no newer version, or the user has answered the update dialog.
     */
    void onComplete();

    /**
     * A message for the user: the check's result or a download problem.
     */
    void onMessage(String message);

    /**
     * The user declined a forced update.
     */
    void onExit();
}

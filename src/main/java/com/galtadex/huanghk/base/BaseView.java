package com.galtadex.huanghk.base;

/**
 * What every presenter may call on its view; the contracts add their own callbacks.
 */
public interface BaseView<T> {
    void showData(T data);

    void showError(String msg);

    void showToast(String msg);
}

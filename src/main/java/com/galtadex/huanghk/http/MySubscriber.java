/*
 * Adapts RxJava's Subscriber to two callbacks: each emitted item is treated as a BaseRsp, and its
 * success flag sends it to onSuccess. A reply that is not a success, or any stream error, goes to
 * onFailure, with a toast.
 */
package com.galtadex.huanghk.http;

import android.content.Context;
import android.widget.Toast;

import com.galtadex.huanghk.http.response.BaseRsp;

import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class MySubscriber<T> extends Subscriber {

    private Context context;

    public MySubscriber(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            if (e instanceof SocketTimeoutException) {
                Toast.makeText(context, "连接超时", Toast.LENGTH_SHORT).show();
            }
        }
        // Every error ends here with a null argument, so onFailure must accept null; only a
        // timeout shows a toast first.
        onFailure(null);
    }

    @Override
    public void onNext(Object o) {
        BaseRsp<T> baseRsp = (BaseRsp<T>) o;
        handleResponse(baseRsp);
    }

    public abstract void onSuccess(BaseRsp<T> baseRsp);

    public abstract void onFailure(BaseRsp<T> baseRsp);

    public void handleResponse(BaseRsp<T> response) {
        // A null reply shows a toast but calls neither onSuccess nor onFailure.
        if (response == null) {
            Toast.makeText(context, "数据获取失败！", Toast.LENGTH_SHORT).show();
        } else if (response.isSuccess()) {
            onSuccess(response);
        } else {
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            onFailure(response);
        }
    }
}

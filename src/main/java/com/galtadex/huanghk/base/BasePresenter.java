package com.galtadex.huanghk.base;

import android.content.Context;

import com.galtadex.huanghk.utils.NetworkUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the running requests; detachView ends the requests.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;
    protected Context context;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void detachView() {
        subscriptions.clear();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public boolean checkNetwork(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }

    /**
     * Builds the presenter named by the first type argument of the owner's superclass, or null
     * when the owner extends its base raw.
     */
    static <P> P create(Object owner) {
        Type type = owner.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            return ((Class<P>) ((ParameterizedType) type).getActualTypeArguments()[0]).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}

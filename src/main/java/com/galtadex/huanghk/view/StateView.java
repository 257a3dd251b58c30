/*
 * Overlay that hides a content view behind a loading spinner or a message block, and brings it
 * back through showContent. inject places it over the content. Every empty and error call goes
 * through show, which records whether the state is empty, hides the content and reveals the
 * overlay; showLoading then swaps the message for the spinner. That recorded flag decides which
 * listener a tap on the message block calls.
 */
package com.galtadex.huanghk.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtadex.huanghk.R;

/**
 * Covers a content view with a loading, empty or error/retry state. A tap on the empty state calls the
 * EmptyClickListener, a tap on the error/retry state the OnRetryClickListener. showContent() uncovers it.
 */
public class StateView extends FrameLayout implements View.OnClickListener {

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface EmptyClickListener {
        void onEmptyClick();
    }

    private final View content;
    private final ProgressBar loading;
    private final LinearLayout message;
    private final TextView title;
    private final TextView subtitle;
    /**
     * True after a showEmpty call, false after showError or showLoading; onClick reads it.
     */
    private boolean empty;
    private OnRetryClickListener retryListener;
    private EmptyClickListener emptyListener;

    private StateView(View content) {
        super(content.getContext());
        this.content = content;
        // The white background hides the content, and being clickable makes the overlay take
        // touches instead of passing them through.
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        loading = new ProgressBar(getContext());
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        message = new LinearLayout(getContext());
        message.setOrientation(LinearLayout.VERTICAL);
        message.setGravity(Gravity.CENTER);
        message.setOnClickListener(this);
        title = new TextView(getContext());
        title.setTextSize(16);
        subtitle = new TextView(getContext());
        subtitle.setTextColor(Color.GRAY);
        message.addView(title);
        message.addView(subtitle);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden, so the content stays visible until a show call.
        setVisibility(GONE);
    }

    /**
     * Puts a state view over the given view: beside it with the same rules in a RelativeLayout parent,
     * otherwise in a FrameLayout that takes the view's place in its parent.
     */
    public static StateView inject(View content) {
        StateView stateView = new StateView(content);
        // The content must already sit in a parent; without one, parent is null and the next line
        // throws.
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent instanceof RelativeLayout) {
            // Index + 1 draws the overlay above the content, and copying the content's
            // RelativeLayout params, rules included, gives it the same area; the cast needs the
            // params to be of that type.
            parent.addView(stateView, index + 1, new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) params));
        } else {
            FrameLayout frame = new FrameLayout(content.getContext());
            // The content's own params move to the wrapper frame, so the frame takes the content's
            // place and size while the content fills the frame.
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
            frame.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Added after the content, so it is drawn on top.
            frame.addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return stateView;
    }

    public static StateView create(View content) {
        return inject(content);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        retryListener = listener;
    }

    public void setOnEmptyClickListener(EmptyClickListener listener) {
        emptyListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
        content.setVisibility(VISIBLE);
    }

    public void showLoading() {
        // show makes the message visible and hides the spinner, so these two lines must follow it
        // to turn that around; with the message gone, taps while loading reach no listener.
        show(false);
        loading.setVisibility(VISIBLE);
        message.setVisibility(GONE);
    }

    public void showEmpty() {
        showEmpty("暂无数据", null);
    }

    public void showEmpty(String text) {
        showEmpty(text, null);
    }

    public void showEmpty(String text, String hint) {
        show(true);
        title.setText(text);
        // A null hint, as from the shorter overloads, shows no subtitle text.
        subtitle.setText(hint);
    }

    public void showEmptyMessage(String text, String hint) {
        showEmpty(text, hint);
    }

    public void showError(String text) {
        show(false);
        title.setText(text);
        // The subtitle is always the retry prompt, whatever the title says.
        subtitle.setText("点击重试");
    }

    public void showErrorMessage(String text) {
        showError(text);
    }

    public void showRetry() {
        showError("加载失败");
    }

    public void showNetworkError() {
        showError(getContext().getString(R.string.network_error_string));
    }

    public void showNoNetwork() {
        showNetworkError();
    }

    private void show(boolean empty) {
        this.empty = empty;
        // INVISIBLE rather than GONE keeps the content's layout space, so the overlay placed from
        // it keeps its size.
        content.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        message.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The message block fills the overlay, so any tap on a shown message lands here; with no
        // listener set for the current state nothing happens.
        if (empty && emptyListener != null) {
            emptyListener.onEmptyClick();
        } else if (!empty && retryListener != null) {
            retryListener.onRetryClick();
        }
    }
}

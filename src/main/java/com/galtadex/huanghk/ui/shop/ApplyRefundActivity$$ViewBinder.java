/*
 * Connects the views of the refund screen to the fields of an ApplyRefundActivity. bind looks up
 * each required view by its resource id in the source, casts it to the field's type and stores it
 * on the target, and unbind clears those same four fields. The submit button also gets a click
 * listener that calls onViewClicked, so bind must run before the activity reads any of these
 * fields.
 */
package com.galtadex.huanghk.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

public class ApplyRefundActivity$$ViewBinder<T extends ApplyRefundActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_cancel_why, "field 'etCancelWhy'");
    target.etCancelWhy = finder.castView(view, R.id.et_cancel_why, "field 'etCancelWhy'");
    view = finder.findRequiredView(source, R.id.bt_cancel_apply, "field 'btCancelApply' and method 'onViewClicked'");
    target.btCancelApply = finder.castView(view, R.id.bt_cancel_apply, "field 'btCancelApply'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.Refund_Instructions, "field 'RefundInstructions'");
    target.RefundInstructions = finder.castView(view, R.id.Refund_Instructions, "field 'RefundInstructions'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.tv_size, "field 'tvSize'");
  }

  /**
   * Only the fields are nulled; the listener set on the button view stays attached. After this the
   * activity's view fields are null.
   */
  @Override public void unbind(T target) {
    target.etCancelWhy = null;
    target.btCancelApply = null;
    target.RefundInstructions = null;
    target.tvSize = null;
  }
}

/*
 * Connects the place-order screen's layout to its PlaceOrderActivity instance. bind looks up 24
 * views by id in source, casts each to the type of its matching target field and stores it. It
 * then gives seven clickable views debouncing listeners that all forward to the single
 * target.onViewClicked(View) handler, which switches on the view id. unbind nulls the same 24
 * fields, so views are read only between a bind and the next unbind; the click listeners stay on
 * their views.
 */
package com.galtadex.huanghk.ui.shop;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galtadex.huanghk.R;

// Generated code from Butter Knife. Do not modify!
public class PlaceOrderActivity$$ViewBinder<T extends com.galtadex.huanghk.ui.shop.PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one required lookup per field, with a description string naming the field or method. If
   * an id is missing, or its view cannot be cast to the field's type, Butter Knife throws with
   * that description in the message, so a layout without any of these ids fails here and not later
   * with a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is needed only long enough to be cast
    // into its field or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    // castView takes its type from the assignment, so a TextView field needs a TextView (or
    // subclass) in the layout under the same id.
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'");
    target.tvOriginalPrice = finder.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_paly_time, "field 'tvPalyTime'");
    target.tvPalyTime = finder.castView(view, R.id.tv_paly_time, "field 'tvPalyTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The four EditText fields bound here are the ones PlaceOrderActivity later reads for buyer
    // name, phone, ID card and e-mail and watches for validity.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'etUserName'");
    target.etUserName = finder.castView(view, R.id.et_user_name, "field 'etUserName'");
    view = finder.findRequiredView(source, R.id.et_user_tel, "field 'etUserTel'");
    target.etUserTel = finder.castView(view, R.id.et_user_tel, "field 'etUserTel'");
    view = finder.findRequiredView(source, R.id.et_user_id, "field 'etUserId'");
    target.etUserId = finder.castView(view, R.id.et_user_id, "field 'etUserId'");
    view = finder.findRequiredView(source, R.id.et_user_email, "field 'etUserEmail'");
    target.etUserEmail = finder.castView(view, R.id.et_user_email, "field 'etUserEmail'");
    view = finder.findRequiredView(source, R.id.ll_ticket_order, "field 'llTicketOrder'");
    target.llTicketOrder = finder.castView(view, R.id.ll_ticket_order, "field 'llTicketOrder'");
    view = finder.findRequiredView(source, R.id.tv_special_name, "field 'tvSpecialName'");
    target.tvSpecialName = finder.castView(view, R.id.tv_special_name, "field 'tvSpecialName'");
    view = finder.findRequiredView(source, R.id.tv_special_price, "field 'tvSpecialPrice'");
    target.tvSpecialPrice = finder.castView(view, R.id.tv_special_price, "field 'tvSpecialPrice'");
    view = finder.findRequiredView(source, R.id.tv_special_original_price, "field 'tvSpecialOriginalPrice'");
    target.tvSpecialOriginalPrice = finder.castView(view, R.id.tv_special_original_price, "field 'tvSpecialOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_special_num, "field 'tvSpecialNum'");
    target.tvSpecialNum = finder.castView(view, R.id.tv_special_num, "field 'tvSpecialNum'");
    view = finder.findRequiredView(source, R.id.tv_special_take_goods_name, "field 'tvSpecialTakeGoodsName'");
    target.tvSpecialTakeGoodsName = finder.castView(view, R.id.tv_special_take_goods_name, "field 'tvSpecialTakeGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_special_take_goods_tel, "field 'tvSpecialTakeGoodsTel'");
    target.tvSpecialTakeGoodsTel = finder.castView(view, R.id.tv_special_take_goods_tel, "field 'tvSpecialTakeGoodsTel'");
    view = finder.findRequiredView(source, R.id.tv_special_take_goods_address, "field 'tvSpecialTakeGoodsAddress'");
    target.tvSpecialTakeGoodsAddress = finder.castView(view, R.id.tv_special_take_goods_address, "field 'tvSpecialTakeGoodsAddress'");
    view = finder.findRequiredView(source, R.id.tv_special_take_goods_express, "field 'tvSpecialTakeGoodsExpress'");
    target.tvSpecialTakeGoodsExpress = finder.castView(view, R.id.tv_special_take_goods_express, "field 'tvSpecialTakeGoodsExpress'");
    view = finder.findRequiredView(source, R.id.ll_special_order, "field 'llSpecialOrder'");
    target.llSpecialOrder = finder.castView(view, R.id.ll_special_order, "field 'llSpecialOrder'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_order_info_title, "field 'tvOrderInfoTitle'");
    target.tvOrderInfoTitle = finder.castView(view, R.id.tv_order_info_title, "field 'tvOrderInfoTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_info_title, "field 'tvUserInfoTitle'");
    target.tvUserInfoTitle = finder.castView(view, R.id.tv_user_info_title, "field 'tvUserInfoTitle'");
    // From here on, views are looked up only to attach listeners and are not stored. The
    // description names the method, so a missing id reports the click target that could not be
    // wired.
    view = finder.findRequiredView(source, R.id.rl_play_time, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending. This damps double taps before they reach onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          // Every click target passes the clicked view itself, and onViewClicked chooses the
          // action from its id.
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_address_choose, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The sub and add buttons of the ticket layout and of the goods layout are four separate
    // views. onViewClicked routes each pair to the same count change.
    view = finder.findRequiredView(source, R.id.iv_sub, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_special_sub, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_special_add, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
    // Besides the debounce, the commit button is guarded inside the activity by its own submitting
    // flag, which stays set for the whole network round trip.
    view = finder.findRequiredView(source, R.id.bt_commit_order, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  /**
   * Clears only the stored view fields. Any code that reads them after this point gets null.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvPalyTime = null;
    target.tvNum = null;
    target.etUserName = null;
    target.etUserTel = null;
    target.etUserId = null;
    target.etUserEmail = null;
    target.llTicketOrder = null;
    target.tvSpecialName = null;
    target.tvSpecialPrice = null;
    target.tvSpecialOriginalPrice = null;
    target.tvSpecialNum = null;
    target.tvSpecialTakeGoodsName = null;
    target.tvSpecialTakeGoodsTel = null;
    target.tvSpecialTakeGoodsAddress = null;
    target.tvSpecialTakeGoodsExpress = null;
    target.llSpecialOrder = null;
    target.tvTotalPrice = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.tvOrderInfoTitle = null;
    target.tvUserInfoTitle = null;
  }
}

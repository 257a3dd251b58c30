/*
 * Connects the five view fields of a BannerHolderView to the views of an inflated banner item, and
 * later clears them. bind looks up each id in the source through the finder. If a view is missing,
 * the finder reports it using the quoted field description. Otherwise the view is cast to the
 * field's type. unbind sets the same five fields back to null.
 */
package com.galtadex.huanghk.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

@SuppressWarnings("unchecked")
public class BannerHolderView$$ViewBinder<T extends BannerHolderView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
    target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    view = finder.findRequiredView(source, R.id.tv_banner_msg, "field 'mTvBannerMsg'");
    target.mTvBannerMsg = finder.castView(view, R.id.tv_banner_msg, "field 'mTvBannerMsg'");
    view = finder.findRequiredView(source, R.id.tv_banner_sub_msg, "field 'mTvBannerSubMsg'");
    target.mTvBannerSubMsg = finder.castView(view, R.id.tv_banner_sub_msg, "field 'mTvBannerSubMsg'");
    view = finder.findRequiredView(source, R.id.tv_img_index, "field 'mTvImgIndex'");
    target.mTvImgIndex = finder.castView(view, R.id.tv_img_index, "field 'mTvImgIndex'");
    view = finder.findRequiredView(source, R.id.tv_img_sum, "field 'mTvImgSum'");
    target.mTvImgSum = finder.castView(view, R.id.tv_img_sum, "field 'mTvImgSum'");
  }

  /**
   * After unbind, UpdateUI would dereference null fields, so a holder must be bound again before
   * it is updated.
   */
  @Override public void unbind(T target) {
    target.mIvImg = null;
    target.mTvBannerMsg = null;
    target.mTvBannerSubMsg = null;
    target.mTvImgIndex = null;
    target.mTvImgSum = null;
  }
}

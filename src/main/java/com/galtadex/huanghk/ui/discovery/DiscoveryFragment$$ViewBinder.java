/*
 * Connects fifteen view fields of a DiscoveryFragment to its inflated layout and clears them
 * again. bind resolves each id through the finder, which fails with the quoted description when
 * the id is absent, and casts the view to the field's type. The last five views also get click
 * listeners that forward to the fragment's onViewClicked. unbind nulls all fifteen fields.
 */
package com.galtadex.huanghk.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.galtadex.huanghk.R;

@SuppressWarnings("unchecked")
public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, so the first missing id throws and every later field stays unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.btn_goUser, "field 'mBtnGoUser'");
    target.mBtnGoUser = finder.castView(view, R.id.btn_goUser, "field 'mBtnGoUser'");
    view = finder.findRequiredView(source, R.id.ll_right, "field 'mLlRight'");
    target.mLlRight = finder.castView(view, R.id.ll_right, "field 'mLlRight'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.img_back, "field 'mImgBack'");
    view = finder.findRequiredView(source, R.id.go_back, "field 'mGoBack'");
    target.mGoBack = finder.castView(view, R.id.go_back, "field 'mGoBack'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mRlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'mRlToolbar'");
    view = finder.findRequiredView(source, R.id.tv_product_type, "field 'mTvProductType'");
    target.mTvProductType = finder.castView(view, R.id.tv_product_type, "field 'mTvProductType'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'mConvenientBanner'");
    target.mConvenientBanner = finder.castView(view, R.id.convenientBanner, "field 'mConvenientBanner'");
    // The description names both the field and the click method, so an error for a missing
    // to_scenic_spot view reports both of its uses.
    view = finder.findRequiredView(source, R.id.to_scenic_spot, "field 'mToScenicSpot' and method 'onViewClicked'");
    target.mToScenicSpot = finder.castView(view, R.id.to_scenic_spot, "field 'mToScenicSpot'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable has run
    // on the main thread, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onViewClicked can tell the five sources
        // apart by their id.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.to_travel_guide, "field 'mToTravelGuide' and method 'onViewClicked'");
    target.mToTravelGuide = finder.castView(view, R.id.to_travel_guide, "field 'mToTravelGuide'");
    // Same forwarding as above; all five click targets share the single onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.to_virtual_roaming, "field 'mToVirtualRoaming' and method 'onViewClicked'");
    target.mToVirtualRoaming = finder.castView(view, R.id.to_virtual_roaming, "field 'mToVirtualRoaming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.to_service_facility, "field 'mToServiceFacility' and method 'onViewClicked'");
    target.mToServiceFacility = finder.castView(view, R.id.to_service_facility, "field 'mToServiceFacility'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more_travel, "field 'mTvMoreTravel' and method 'onViewClicked'");
    target.mTvMoreTravel = finder.castView(view, R.id.tv_more_travel, "field 'mTvMoreTravel'");
    // tv_more_travel is a TextView, yet it is wired the same way as the four image entries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnGoUser = null;
    target.mLlRight = null;
    target.mImgBack = null;
    target.mGoBack = null;
    target.mRlToolbar = null;
    target.mTvProductType = null;
    target.mTvType = null;
    target.mConvenientBanner = null;
    target.mToScenicSpot = null;
    target.mToTravelGuide = null;
    target.mToVirtualRoaming = null;
    target.mToServiceFacility = null;
    target.mTvMoreTravel = null;
  }
}

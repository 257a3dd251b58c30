/*
 * Connects each view field of a HomeFragment to the view with the matching id inside the given
 * source, and clears those fields again. bind looks up every id as required, so a layout lacking
 * any of the sixteen ids fails binding with an error naming the field, and castView converts the
 * found view to the field's declared type. unbind sets the same sixteen fields to null so the
 * fragment holds no view references once its views are gone. HomeFragment reaches the two methods
 * through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.galtadex.huanghk.ui.Home;

import butterknife.ButterKnife;

import com.galtadex.huanghk.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the inflated root view passed to ButterKnife.bind. The quoted string in each
   * call only labels the field in the error raised when the id is not found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.homeBanner = finder.castView(finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'"), R.id.home_banner, "field 'homeBanner'");
    target.toMoreScenicSpot = finder.castView(finder.findRequiredView(source, R.id.to_more_scenic_spot, "field 'toMoreScenicSpot'"), R.id.to_more_scenic_spot, "field 'toMoreScenicSpot'");
    target.recommendedRecycle = finder.castView(finder.findRequiredView(source, R.id.recommended_recycle, "field 'recommendedRecycle'"), R.id.recommended_recycle, "field 'recommendedRecycle'");
    target.toMoreBoutique = finder.castView(finder.findRequiredView(source, R.id.to_more_boutique, "field 'toMoreBoutique'"), R.id.to_more_boutique, "field 'toMoreBoutique'");
    target.toMoreNewCommodity = finder.castView(finder.findRequiredView(source, R.id.to_more_new_commodity, "field 'toMoreNewCommodity'"), R.id.to_more_new_commodity, "field 'toMoreNewCommodity'");
    target.newArrivalsRecycler = finder.castView(finder.findRequiredView(source, R.id.new_arrivals_recycler, "field 'newArrivalsRecycler'"), R.id.new_arrivals_recycler, "field 'newArrivalsRecycler'");
    target.liScenicSpot = finder.castView(finder.findRequiredView(source, R.id.li_scenic_spot, "field 'liScenicSpot'"), R.id.li_scenic_spot, "field 'liScenicSpot'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDescription = finder.castView(finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'");
    target.liBoutique = finder.castView(finder.findRequiredView(source, R.id.li_boutique, "field 'liBoutique'"), R.id.li_boutique, "field 'liBoutique'");
    target.liCommodity = finder.castView(finder.findRequiredView(source, R.id.li_commodity, "field 'liCommodity'"), R.id.li_commodity, "field 'liCommodity'");
    target.imgBoutique = finder.castView(finder.findRequiredView(source, R.id.img_boutique, "field 'imgBoutique'"), R.id.img_boutique, "field 'imgBoutique'");
    target.btnGoUser = finder.castView(finder.findRequiredView(source, R.id.btn_goUser, "field 'btnGoUser'"), R.id.btn_goUser, "field 'btnGoUser'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.imgBack = finder.castView(finder.findRequiredView(source, R.id.img_back, "field 'imgBack'"), R.id.img_back, "field 'imgBack'");
  }

  /**
   * Must clear the same fields that bind sets; a field assigned in bind but not cleared here would
   * keep its view referenced after the fragment's view is destroyed.
   */
  @Override public void unbind(T target) {
    target.homeBanner = null;
    target.toMoreScenicSpot = null;
    target.recommendedRecycle = null;
    target.toMoreBoutique = null;
    target.toMoreNewCommodity = null;
    target.newArrivalsRecycler = null;
    target.liScenicSpot = null;
    target.tvName = null;
    target.tvDescription = null;
    target.liBoutique = null;
    target.liCommodity = null;
    target.imgBoutique = null;
    target.btnGoUser = null;
    target.tvTitle = null;
    target.swipeRefreshLayout = null;
    target.imgBack = null;
  }
}

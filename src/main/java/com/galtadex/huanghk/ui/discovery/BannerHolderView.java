/*
 * Renders one banner page. createView inflates the item layout and binds its views into this
 * holder. UpdateUI then fills those views for one entry: it loads the logo with Glide and writes a
 * zero-padded "index / total" counter, the name and the description. The total comes from the list
 * size when the holder is constructed, and createView must run before UpdateUI.
 */
package com.galtadex.huanghk.ui.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.response.LineIndexRsp;

import java.util.List;

public class BannerHolderView implements Holder<LineIndexRsp.DataBean> {

    @Bind(R.id.iv_img)
    ImageView mIvImg;
    @Bind(R.id.tv_banner_msg)
    TextView mTvBannerMsg;
    @Bind(R.id.tv_banner_sub_msg)
    TextView mTvBannerSubMsg;
    @Bind(R.id.tv_img_index)
    TextView mTvImgIndex;
    @Bind(R.id.tv_img_sum)
    TextView mTvImgSum;
    int pageCount = 0;

    public BannerHolderView(List<LineIndexRsp.DataBean> datas) {
        pageCount = datas.size();
    }

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discovery_banner, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, final LineIndexRsp.DataBean data) {
        Glide.with(context)
                .load(data.getLogo_image())
                .into(mIvImg);
        // The shown index is one-based and padded to two digits below ten: position 0 gives "01",
        // position 8 gives "09", position 9 gives "10".
        mTvImgIndex.setText(position < 9 ? "0" + (position + 1) : "" + (position + 1));
        // The total is padded the same way, e.g. 7 pages gives "07", 12 gives "12".
        mTvImgSum.setText(pageCount < 10 ? "0" + pageCount : "" + pageCount);
        mTvBannerMsg.setText(data.getName());
        mTvBannerSubMsg.setText(data.getDescription());
    }
}

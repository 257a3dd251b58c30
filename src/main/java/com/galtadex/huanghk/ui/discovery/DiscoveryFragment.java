/*
 * Builds the discovery tab. onCreateView inflates the layout, binds the views, sets the title and
 * hides the back icon. It then fetches the line index asynchronously and turns the result into an
 * auto-turning banner whose pages open a travel detail screen. Five entry views route through
 * onViewClicked: three open list screens, and the two map entries open a dialog that picks a map
 * and shows it in WebActivity. currentMapKey is shared by both map entries, so a map chosen from
 * one is preselected in the other.
 */
package com.galtadex.huanghk.ui.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.application.AppConstants;
import com.galtadex.huanghk.base.BaseLazyFragment;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.ApiService;
import com.galtadex.huanghk.http.RetrofitClient;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.LineIndexRsp;
import com.galtadex.huanghk.ui.Home.activity.HomeRaidersActivity;
import com.galtadex.huanghk.ui.Home.activity.HomeScenicSpotActivity;
import com.galtadex.huanghk.ui.discovery.map.SwitchMapDialog;
import com.galtadex.huanghk.ui.discovery.travel.TravelActivity;
import com.galtadex.huanghk.ui.discovery.travel.TravelDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

public class DiscoveryFragment extends BaseLazyFragment {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.tv_product_type)
    TextView mTvProductType;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;
    @Bind(R.id.to_scenic_spot)
    ImageView mToScenicSpot;
    @Bind(R.id.to_travel_guide)
    ImageView mToTravelGuide;
    @Bind(R.id.to_virtual_roaming)
    ImageView mToVirtualRoaming;
    @Bind(R.id.to_service_facility)
    ImageView mToServiceFacility;
    @Bind(R.id.tv_more_travel)
    TextView mTvMoreTravel;

    /**
     * Starts as the first entry of MAP_IDS and is then used as a key into MAP_NAMES. Each map
     * selection overwrites it, so the next dialog opens on the last chosen map.
     */
    String currentMapKey = AppConstants.MAP_IDS.get(0);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_discovery, null);
        ButterKnife.bind(this, view);
        mTvTitle.setText("发现");
        mImgBack.setVisibility(View.INVISIBLE);

        // The request runs on the io scheduler and delivers its callbacks on the main thread,
        // which the banner updates in onSuccess require.
        RetrofitClient.getInstance().createWapService(ApiService.class)
                .getLineIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<LineIndexRsp>(getActivity()) {
                    @Override
                    public void onSuccess(BaseRsp<LineIndexRsp> baseRsp) {
                        // The list is final so that the holder creator and the click listener both
                        // read the same list. Each holder takes its size as the page total.
                        final List<LineIndexRsp.DataBean> bannerList = baseRsp.getData().getData();
                        // setPages returns the banner itself, which allows the click listener to
                        // be chained. The creator builds a new BannerHolderView for each page
                        // holder the banner needs.
                        mConvenientBanner.setPages(new CBViewHolderCreator<BannerHolderView>() {
                            @Override
                            public BannerHolderView createHolder() {
                                return new BannerHolderView(bannerList);
                            }
                        }, bannerList).setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent(getActivity(), TravelDetailActivity.class);
                                // position indexes the same list the pages were built from, so the
                                // extra "id" belongs to the tapped page.
                                intent.putExtra("id", bannerList.get(position).getId());
                                startActivity(intent);
                            }
                        });
                        // Pages advance every 5000 ms, i.e. every five seconds. Turning starts
                        // only after pages exist, so a failed request leaves the banner empty and
                        // still.
                        mConvenientBanner.startTurning(5000);
                    }

                    @Override
                    public void onFailure(BaseRsp<LineIndexRsp> rsp) {

                    }
                });
        return view;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @OnClick({R.id.tv_more_travel, R.id.to_scenic_spot, R.id.to_travel_guide,
            R.id.to_virtual_roaming, R.id.to_service_facility})
    public void onViewClicked(View view) {
        // Dispatches on the id of the view that ButterKnife's listener passed in. Ids not listed
        // fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.tv_more_travel:
                startActivity(new Intent(getActivity(), TravelActivity.class));
                break;
            case R.id.to_scenic_spot:
                startActivity(new Intent(getActivity(), HomeScenicSpotActivity.class));
                break;
            case R.id.to_travel_guide:
                startActivity(new Intent(getActivity(), HomeRaidersActivity.class));
                break;
            case R.id.to_virtual_roaming: {
                // Names are added in the map's iteration order, and that order is the order the
                // dialog lists them.
                List<String> dataList = new ArrayList<>(); //从Map中取出所有地图名称
                for (Map.Entry<String, String> entry : AppConstants.MAP_NAMES.entrySet()) {
                    dataList.add(entry.getValue());
                }
                // The dialog gets the current map's display name, every map name, and a listener.
                // The listener is called back with the selected map key, not its name.
                SwitchMapDialog dialog = new SwitchMapDialog(context, AppConstants.MAP_NAMES.get(currentMapKey), dataList, new SwitchMapDialog.OnMapSelectedListener() {
                    @Override
                    public void onMapSelected(String selectedMapKey) {
                        String selectedMapName = AppConstants.MAP_NAMES.get(selectedMapKey);      //获取选中地图的名称
                        // The key is saved before launching, so either map entry opens its next
                        // dialog on this map.
                        currentMapKey = selectedMapKey;
                        Intent intent = new Intent();
                        intent.putExtra("title", selectedMapName);
                        // The selected key is appended after "?" as the whole query string.
                        // WebActivity reads the "title" and "url" extras set here.
                        intent.putExtra("url", "http://webmap.example/wechat/index.html?" + selectedMapKey);
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
            }
            // Same flow as the virtual roaming case; only the page path in the url differs, while
            // the key handling and currentMapKey update are shared.
            case R.id.to_service_facility: {
                List<String> dataList = new ArrayList<>(); //从Map中取出所有地图名称
                for (Map.Entry<String, String> entry : AppConstants.MAP_NAMES.entrySet()) {
                    dataList.add(entry.getValue());
                }
                SwitchMapDialog dialog = new SwitchMapDialog(context, AppConstants.MAP_NAMES.get(currentMapKey), dataList, new SwitchMapDialog.OnMapSelectedListener() {
                    @Override
                    public void onMapSelected(String selectedMapKey) {
                        String selectedMapName = AppConstants.MAP_NAMES.get(selectedMapKey);      //获取选中地图的名称
                        currentMapKey = selectedMapKey;
                        Intent intent = new Intent();
                        intent.putExtra("title", selectedMapName);
                        intent.putExtra("url", "http://webmap.example/wechat-fwssyd/index.html?" + selectedMapKey);
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.show();
                break;
            }
            default:
                break;
        }
    }
}

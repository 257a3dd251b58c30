/*
 * Lets the user build a trip request from three single-choice grids, for intensity, transport and
 * lodging, plus two counters for days and people. initViews fills each grid with a
 * SinglePickAdapter, and each adapter's current pick is read back on every click. The counters
 * keep their values only as text in their TextViews. Submitting checks that all three picks are
 * made, asks TourApi for matching lines and, when the result is not empty, opens
 * TravelListActivity with the whole response.
 */
package com.galtadex.huanghk.ui.discovery.customize;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.TravelLineCustomRsp;
import com.galtadex.huanghk.service2.TourApi;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 行程定制
 */
public class CustomizeTravelActivity extends BaseActivity {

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
    @Bind(R.id.rv_level)
    RecyclerView mRvLevel;
    @Bind(R.id.rv_vehicle)
    RecyclerView mRvVehicle;
    @Bind(R.id.rv_hotel)
    RecyclerView mRvHotel;
    @Bind(R.id.fl_day_minus)
    FrameLayout mFlDayMinus;
    @Bind(R.id.tv_day_num)
    TextView mTvDayNum;
    @Bind(R.id.fl_day_plus)
    FrameLayout mFlDayPlus;
    @Bind(R.id.fl_people_minus)
    FrameLayout mFlPeopleMinus;
    @Bind(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @Bind(R.id.fl_people_plus)
    FrameLayout mFlPeoplePlus;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Each adapter holds its grid's choice as the label text, empty until the user taps an item.
     */
    private SinglePickAdapter levelAdapter;
    private SinglePickAdapter vehicleAdapter;
    private SinglePickAdapter hotelAdapter;
    /** The running search, ended when the screen is destroyed. */
    private Subscription submitSubscription;

    @Override
    public int getLayoutId() {
        // Every id bound above must be in this layout, because each binding is required.
        return R.layout.activity_customize_travel;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("行程定制");
        // Three columns per grid, so the four transport labels fill one row of three and wrap the
        // fourth onto a second row.
        mRvLevel.setLayoutManager(new GridLayoutManager(activity, 3));
        // The label strings are what getSelected returns and what is sent in the request, so
        // editing a label also changes the value sent to the server.
        List<String> itemLevels = new ArrayList();
        itemLevels.add("有限");
        itemLevels.add("适中");
        itemLevels.add("紧凑");
        levelAdapter = new SinglePickAdapter(activity, itemLevels);
        mRvLevel.setAdapter(levelAdapter);

        mRvVehicle.setLayoutManager(new GridLayoutManager(activity, 3));
        List<String> itemVehicles = new ArrayList();
        itemVehicles.add("步行");
        itemVehicles.add("骑行");
        itemVehicles.add("观光车");
        itemVehicles.add("自驾游");
        vehicleAdapter = new SinglePickAdapter(activity, itemVehicles);
        mRvVehicle.setAdapter(vehicleAdapter);

        mRvHotel.setLayoutManager(new GridLayoutManager(activity, 3));
        List<String> itemHotels = new ArrayList();
        itemHotels.add("特色民宿");
        itemHotels.add("经济型酒店");
        itemHotels.add("星级酒店");
        hotelAdapter = new SinglePickAdapter(activity, itemHotels);
        mRvHotel.setAdapter(hotelAdapter);
    }

    /**
     * Every bound button lands here; the method first reads all current values and then acts on
     * the clicked id.
     */
    @OnClick({R.id.fl_day_minus, R.id.fl_day_plus, R.id.fl_people_minus, R.id.fl_people_plus, R.id.tv_submit})
    public void onViewClicked(View view) {
        // The counters exist only as text, so both TextViews must already show an integer before
        // the first click, or parseInt throws.
        int dayNum = Integer.parseInt(mTvDayNum.getText().toString());
        int peopleNum = Integer.parseInt(mTvPeopleNum.getText().toString());
        // Read on every click, although only the submit branch uses them.
        String level = levelAdapter.getSelected();
        String vehicle = vehicleAdapter.getSelected();
        String hotel = hotelAdapter.getSelected();
        switch (view.getId()) {
            case R.id.fl_day_minus:
                // The floor is 1: at 3, minus shows 2, and at 1 it does nothing.
                if (dayNum > 1)
                    mTvDayNum.setText((dayNum - 1) + "");
                break;
            case R.id.fl_day_plus:
                // There is no upper bound; plus always adds one to the shown value.
                mTvDayNum.setText((dayNum + 1) + "");
                break;
            case R.id.fl_people_minus:
                if (peopleNum > 1)
                    mTvPeopleNum.setText((peopleNum - 1) + "");
                break;
            case R.id.fl_people_plus:
                mTvPeopleNum.setText((peopleNum + 1) + "");
                break;
            case R.id.tv_submit:
                //提交定制
                if (level.equals("")) {
                    showToast("请选择游玩强度");
                    break;
                }

                if (vehicle.equals("")) {
                    showToast("请选择交通偏好");
                    break;
                }

                if (hotel.equals("")) {
                    showToast("请选择酒店旅社");
                    break;
                }
                // A new TourApi is made for each accepted submit, and each such tap starts another
                // request that replaces the stored subscription.
                TourApi api = new TourApi();
                // Labels are sent as the chosen strings, and the counts as the ints parsed at the
                // top of the method.
                submitSubscription = api.loadCustomTravelLines(level, vehicle, hotel, dayNum, peopleNum).subscribe(new Subscriber<TravelLineCustomRsp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Every error ends in the same toast; onCompleted does nothing.
                        showToast("查询失败");
                    }

                    @Override
                    public void onNext(TravelLineCustomRsp rsp) {
                        // The line list sits two levels deep in the response. When it is empty, a
                        // toast is shown and the user stays on this screen.
                        if (rsp.getData().getData().size() == 0) {
                            showToast("暂无行程");
                        } else {
                            Intent intent = new Intent(activity, TravelListActivity.class);
                            // The whole response is passed under "data", which TravelListActivity
                            // reads back with getSerializableExtra.
                            intent.putExtra("data", rsp);
                            startActivity(intent);
                        }

                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null until a request has been sent. Unsubscribing stops callbacks after the screen
        // is gone, so no toast or startActivity runs on a destroyed activity.
        if (submitSubscription != null) {
            submitSubscription.unsubscribe();
        }
    }
}

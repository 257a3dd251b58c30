/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone and city, with a link to
 * the address list. It is the MineView for MyInfoPresenter. onResume asks the presenter to load
 * the profile when the saved login flag is set, and results are drawn by showSelfInfo,
 * showHeaderImage, showCity or showSelfInfoError. A tap on a row starts another screen, and
 * onActivityResult turns each returned result into a presenter call or a reload, so the request
 * codes used in onViewClicked must match the cases there. The avatar path runs from a storage
 * permission check to a single-image picker (code 1026), then to the presenter, and a crop result
 * under Crop.REQUEST_CROP is passed on for upload.
 */
package com.galtadex.huanghk.ui.mine.myinfo;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.SelfInfoRsp;
import com.galtadex.huanghk.ui.mine.EditSelfinfoActivity;
import com.galtadex.huanghk.ui.mine.MineContract;
import com.galtadex.huanghk.ui.shop.AddressActivity;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.ToastHelper;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zaaach.citypicker.CityPickerActivity;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.Subscriber;

public class MyInfoActivity extends BaseActivity<MyInfoPresenter, BaseRsp> implements MineContract.MineView {

    @Bind(R.id.ll_header)
    LinearLayout mLlHeader;
    @Bind(R.id.ll_nickname)
    LinearLayout mLlNickname;
    @Bind(R.id.ll_phone)
    LinearLayout mLlPhone;
    @Bind(R.id.ll_city)
    LinearLayout mLlCity;
    @Bind(R.id.ll_address)
    LinearLayout mLlAddress;
    @Bind(R.id.ci_header)
    CircularImageView mCiHeader;
    @Bind(R.id.tv_nickname)
    TextView mTvNickname;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_city)
    TextView mTvCity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void initViews() {
        // The presenter is created and attached here, so every later presenter call in onResume
        // and onActivityResult needs initViews to have run with a non-null createPresenter result;
        // attachView gets the application context, not the activity.
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this, getApplicationContext());
        }
        setToolbarTitle("\u6211\u7684\u4fe1\u606f");

        //请求读写权限
        RxPermissions permissionGroup = new RxPermissions(this);
        // Both storage permissions are requested when the screen opens; once they are granted, the
        // avatar row's own request returns granted without prompting again.
        permissionGroup
                .request(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // RxPermissions emits one Boolean that is true only when every requested
                        // permission was granted; the raw Subscriber type makes the cast
                        // necessary.
                        onPermissionResult((Boolean) o);
                    }


                    public void onPermissionResult(Boolean granted) {


                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile reloads on every resume, including the return from edit screens, but only
        // while the saved login flag is true; otherwise the fields keep what they last showed.
        if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
            //加载用户个人资料
            presenter.loadUserInfo();
        }
    }

    @OnClick({R.id.ll_header, R.id.ll_nickname, R.id.ll_phone, R.id.ll_city, R.id.ll_address})
    public void onViewClicked(View view) {
        // Each case opens a different screen. Results come back to onActivityResult under 1026
        // (image), 1033 (profile edit) or 1030 (city); the address screen is started without a
        // result.
        switch (view.getId()) {
            case R.id.ll_header:  //头像
                RxPermissions permissionGroup = new RxPermissions(this);
                permissionGroup
                        .request(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                onPermissionResult((Boolean) o);
                            }


                            public void onPermissionResult(Boolean granted) {
                                // Example: if the user allows both permissions, granted is true
                                // and a single-choice picker opens under 1026; if either is
                                // denied, granted is false and only a toast appears.
                                if (granted) {
                                    MultiImageSelector.create().single().start(activity, 1026);
                                } else {
                                    showToast("\u6ca1\u6709\u8bfb\u5199\u6743\u9650!");
                                }
                            }
                        });
                break;
            case R.id.ll_nickname:  //昵称
                Intent nickNameIntent = new Intent(activity, EditSelfinfoActivity.class);
                // The "entry" extra tells EditSelfinfoActivity which field to edit. Nickname and
                // phone share request code 1033 because both results are handled the same way.
                nickNameIntent.putExtra("entry", "nickname");
                startActivityForResult(nickNameIntent, 1033);
                break;
            case R.id.ll_phone:  //手机号
                // Phone editing opens only when the saved IS_LOGIN_BY_WX flag is true; for any
                // other user a toast appears and no screen starts.
                if (SpUtils.getBoolean("IS_LOGIN_BY_WX")) {
                    Intent phoneIntent = new Intent(activity, EditSelfinfoActivity.class);
                    phoneIntent.putExtra("entry", "phone");
                    startActivityForResult(phoneIntent, 1033);
                } else {
                    showToast("\u975e\u5fae\u4fe1\u7528\u6237\u4e0d\u53ef\u66f4\u6539");
                }
                break;
            case R.id.ll_city:  //城市
                Intent cityPickerIntent = new Intent(activity, CityPickerActivity.class);
                startActivityForResult(cityPickerIntent, 1030);
                break;
            case R.id.ll_address:  //收货地址
                // This uses startActivity, not startActivityForResult, so returning from the
                // address list refreshes the screen only through onResume.
                Intent addressIntent = new Intent(MyInfoActivity.this, AddressActivity.class);
                startActivity(addressIntent);
                break;
        }
    }


    /**
     * 在回调中运行各个异步操作，完成各种操作之后通知 Presenter 显示相应内容
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1026:   //选图回调
                // In the first three cases, any result other than RESULT_OK, such as a cancelled
                // picker, is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    //选图成功，调用 Presenter 方法进行下一步操作
                    presenter.onImagePicked(activity, data);
                }
                break;
            case 1033:   //资料修改回调
                if (resultCode == Activity.RESULT_OK) {
                    // Calling onResume directly reuses its login check and profile reload after an
                    // edit screen reports success.
                    onResume();
                }
                break;
            case 1030:   //城市选择回调
                if (resultCode == Activity.RESULT_OK) {
                    // The chosen city arrives under "picked_city" and is sent to the presenter as
                    // the "city" field; data must be non-null whenever the picker returns
                    // RESULT_OK.
                    String city = data.getStringExtra("picked_city");
                    presenter.updateUserInfo("city", city);
                }
                break;
            // 6709 is the crop request code. A result code of 404 carries an error from
            // Crop.getError(data), and its message is shown as a toast.
            case Crop.REQUEST_CROP:   //裁剪回调
                if (resultCode == RESULT_OK) {
                    // On success the crop result Intent goes straight to the presenter for upload.
                    presenter.uploadHeaderImage(data);
                } else if (resultCode == Crop.RESULT_ERROR) {
                    Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
        }
    }

    @Override
    protected void setBackClickListener() {
        // The result is set before the base back handling runs, so it is already in place if that
        // handling finishes the activity; it is always RESULT_OK with an empty Intent, whether or
        // not anything was edited.
        setResult(Activity.RESULT_OK, new Intent());
        super.setBackClickListener();
    }

    @Override
    public void showHeaderImage(String headImgUrl) {
        // Glide loads the URL asynchronously into the circular avatar, and shows the logged-out
        // placeholder if the load fails.
        Glide.with(activity)
                .load(headImgUrl)
                .error(R.mipmap.icon_head_unlogin)
                .into(mCiHeader);
    }

    @Override
    public void showSelfInfo(BaseRsp<SelfInfoRsp> selfInfoRspBaseRsp) {
        // When the response or its data is null nothing is changed, so the earlier values stay on
        // screen.
        if (selfInfoRspBaseRsp != null && selfInfoRspBaseRsp.data != null) {
            // Each text field shows the server value unless it is empty or the literal text "null"
            // in any letter case; in those cases it shows blank. For example, "NULL" becomes "".
            mTvNickname.setText(!TextUtils.isEmpty(selfInfoRspBaseRsp.getData().getNickname()) && !"null".equalsIgnoreCase(selfInfoRspBaseRsp.getData().getNickname()) ? selfInfoRspBaseRsp.getData().getNickname() : "");
            mTvPhone.setText(!TextUtils.isEmpty(selfInfoRspBaseRsp.getData().getTel()) && !"null".equalsIgnoreCase(selfInfoRspBaseRsp.getData().getTel()) ? selfInfoRspBaseRsp.getData().getTel() : "");
            mTvCity.setText(!TextUtils.isEmpty(selfInfoRspBaseRsp.getData().getCity()) && !"null".equalsIgnoreCase(selfInfoRspBaseRsp.getData().getCity()) ? selfInfoRspBaseRsp.getData().getCity() : "");
            Glide.with(activity)
                    .load(selfInfoRspBaseRsp.getData().getHeadimgurl())
                    .error(R.mipmap.icon_head_unlogin)
                    .into(mCiHeader);
        }

    }

    @Override
    public void showSelfInfoError(String errorMsg) {
        ToastHelper.showToast(this, errorMsg);
        // Resetting the avatar to the placeholder and blanking all three texts keeps stale values
        // from an earlier load off the screen after a failure.
        mCiHeader.setImageDrawable(getResources().getDrawable(R.mipmap.icon_head_unlogin));
        mTvPhone.setText("");
        mTvCity.setText("");
        mTvNickname.setText("");
    }

    @Override
    public void showCity(String city) {
        // Unlike showSelfInfo, this compares "null" with case sensitivity, so "null" is blanked
        // while "NULL" is displayed as text.
        mTvCity.setText(TextUtils.isEmpty(city) || "null".equals(city) ? "" : city);
    }


    @Override
    public void hideLoadingDialog() {
        // hideLoading is not defined in this class; this override lets the presenter close the
        // loading indicator through the MineView interface.
        hideLoading();
    }
}

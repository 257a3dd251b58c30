/*
 * Presenter for the profile screen that runs the avatar pipeline and loads or updates profile
 * fields. Picking an image leads to compressAndCrop, which compresses it and starts a crop
 * activity on the caller's activity. The crop result Intent is then expected to be passed to
 * uploadHeaderImage, which uploads the image and records the returned URL. loadUserInfo and
 * updateUserInfo mirror server data into SpUtils keys before updating the view. Every request
 * except the follow-up headimgurl update is registered through addSubscription.
 */
package com.galtadex.huanghk.ui.mine.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BasePresenter;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.SelfInfoRsp;
import com.galtadex.huanghk.http.response.UploadFileRsp;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.ui.mine.MineContract;
import com.galtadex.huanghk.utils.AndroidUtils;
import com.galtadex.huanghk.utils.BitmapUtils;
import com.galtadex.huanghk.utils.FileUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyInfoPresenter extends BasePresenter<MineContract.MineView> {

    private String TAG = MyInfoPresenter.class.getSimpleName();

    /**
     * Created once in the constructor and shared by every request this presenter makes.
     */
    private UserApi userApi;

    public MyInfoPresenter() {
        userApi = new UserApi();
    }

    /**
     * Expects the Intent produced by the crop activity started in compressAndCrop; if the cropped
     * file cannot be decoded, a toast is shown and nothing is saved or uploaded.
     */
    public void uploadHeaderImage(Intent result) {
        Uri resultUri = Crop.getOutput(result);
        String filePath = FileUtils.getFilePathFromUri(context, resultUri);
        Log.d("----", "cj lenght = " + new File(filePath).length());
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            view.showToast("更改头像失败!");
            return;
        }
        // The local copy is written before the upload starts, so it is kept even when the upload
        // later fails.
        FileUtils.saveBitmap(context, bitmap, AndroidUtils.getString(R.string.header_image_name));
        final byte[] bytes = BitmapUtils.compressBitmap(bitmap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), bytes);
        addSubscription(userApi.uploadHeader(requestBody).subscribe(new MySubscriber<List<UploadFileRsp>>(context) {
            @Override
            public void onSuccess(BaseRsp<List<UploadFileRsp>> t) {
                // Only the first element of the returned list is read; its URL is cached under
                // USER_HEADER_URL, shown, and then sent to the server as headimgurl.
                if (t.isSuccess()) {
                    SpUtils.put("USER_HEADER_URL", t.getData().get(0).getUrl());
                    Map<String, String> params = new HashMap<>();
                    params.put("headimgurl", t.getData().get(0).getUrl());
                    view.showHeaderImage(t.getData().get(0).getUrl());
                    // This follow-up call is subscribed directly rather than through
                    // addSubscription, and its outcome is not reported to the view.
                    userApi.updateUserInfo(params).subscribe();
                }
            }

            @Override
            public void onFailure(BaseRsp<List<UploadFileRsp>> t) {

            }
        }));
    }

    /**
     * 更新个人信息
     */
    public void updateUserInfo(String key, final String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        addSubscription(userApi.updateUserInfo(params).subscribe(new MySubscriber<Object>(context) {
            @Override
            public void onSuccess(BaseRsp<Object> t) {
                switch (key) {
                    case "city":
                        SpUtils.put("USER_CITY", value);
                        view.showCity(value);
                        break;
                }
            }

            @Override
            public void onFailure(BaseRsp<Object> t) {

            }
        }));
    }

    /**
     * Only the first path in the "select_result" list is used; any further selections are ignored.
     */
    public void onImagePicked(final Activity activity, Intent selectImgRsp) {
        List<String> selects = selectImgRsp.getStringArrayListExtra("select_result");
        File file = new File(selects.get(0));
        compressAndCrop(activity, file);
    }

    /**
     * 压缩并剪裁
     */
    private void compressAndCrop(final Activity activity, File file) {
        // Luban compresses asynchronously; on success the compressed file is cropped to at most
        // 400x400 into a fixed "cropped" file in the cache directory, which each new crop
        // overwrites.
        Luban.with(activity).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                Log.d("----", "ys lenght = " + file.length());
                Crop.of(Uri.fromFile(file), Uri.fromFile(new File(activity.getCacheDir(), "cropped")))
                        .withMaxSize(400, 400).start(activity);
            }

            @Override
            public void onError(Throwable e) {
                // Hides the loading dialog so the screen does not stay blocked after a compression
                // error.
                view.showToast("图片压缩失败!");
                view.hideLoadingDialog();
            }
        }).launch();
    }

    /**
     * 加载数据
     */
    public void loadUserInfo() {
        addSubscription(userApi.getSelfInfo().subscribe(new MySubscriber<SelfInfoRsp>(context) {
            @Override
            public void onSuccess(BaseRsp<SelfInfoRsp> t) {
                // A null response or missing data is treated the same as a failed request and
                // reports the same error message.
                if (t != null && t.data != null) {
                    SpUtils.put("USER_NICK_NAME", t.getData().getNickname());
                    SpUtils.put("USER_ADDRESS", t.getData().getAddress());
                    SpUtils.put("USER_PHONE", t.getData().getTel());
                    SpUtils.put("USER_CITY", t.getData().getCity());
                    SpUtils.put("USER_HEADER_URL", t.getData().getHeadimgurl());
                    SpUtils.put("USER_POINT", t.data.getPoint());
                    view.showSelfInfo(t);
                    return;
                }
                view.showSelfInfoError("获取个人信息数据失败");
            }

            @Override
            public void onFailure(BaseRsp<SelfInfoRsp> t) {
                view.showSelfInfoError("获取个人信息数据失败");
            }
        }));
    }
}

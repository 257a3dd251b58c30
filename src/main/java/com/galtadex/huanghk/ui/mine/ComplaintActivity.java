/*
 * Runs a service complaint form: a subject, a text body capped at 120 characters, up to three
 * photos and an optional contact name and phone. Photos live in photoPaths, which ends with an
 * empty-string placeholder while fewer than three are chosen; tapping an item opens a multi-image
 * picker whose result comes back through onActivityResult and is merged into that list. Submitting
 * with photos runs compressPhotos, then uploadPhotos once every file is compressed, then
 * submitComplaint with the returned file ids; with no photos it goes straight to submitComplaint.
 * The steps pass data through shared fields rather than arguments, and loading is hidden on each
 * failure path.
 */
package com.galtadex.huanghk.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.MySubscriber;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.http.response.UploadFileRsp;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.utils.ListUtils;
import com.galtadex.huanghk.utils.ScreenUtils;
import com.galtadex.huanghk.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 意见反馈
 */
public class ComplaintActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.tv_target)
    EditText mTvTarget;
    @Bind(R.id.tv_size)
    TextView mTvSize;
    @Bind(R.id.et_cotent)
    EditText mEtContent;
    @Bind(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.tv_phone)
    EditText mTvPhone;
    @Bind(R.id.tv_submit)
    Button mTvSubmit;
    @Bind(R.id.activity_info)
    LinearLayout mActivityInfo;
    private PhotoAdapter photoAdapter;
    /**
     * Holds at most three entries; "" marks the add-photo slot, kept last whenever fewer than
     * three real paths are present, e.g. [a, b, ""] or [a, b, c].
     */
    private List<String> photoPaths = new ArrayList<>();//当前列表中的图片路径

    /**
     * Set on every item tap and read in onActivityResult to decide whether picked images replace
     * that slot or are inserted at it.
     */
    private int selectedIndex;//选中第几个位置，替换position的图片

    private ArrayList<String> selectedPaths = new ArrayList<>();//选中的图片路径集合
    /**
     * Filled asynchronously by the compression callbacks; its size reaching selectedPaths' size is
     * the signal to start the upload.
     */
    private ArrayList<File> compressedFiles = new ArrayList<>();//压缩后的文件集合
    /**
     * Passed to the picker as its limit; recalculated on each tap so the list cannot exceed three
     * entries.
     */
    private int maxSelectCount = 3;//可拍照张数 根据photoPaths放几张调整
    private String target;//投诉对象
    private String content;
    private String contactName;
    private String contactPhone;

    /**
     * Replaced on each successful upload; its ids are what submitComplaint sends, and it stays
     * empty when no upload has run.
     */
    private List<UploadFileRsp> uploadedFiles = new ArrayList<>();
    private UserApi complaintApi = new UserApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initViews() {
        setToolbarTitle("\u670d\u52a1\u6295\u8bc9");
        // Asks for camera access up front; the result is not read, the picker's camera option
        // simply relies on it.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe();
        //相册
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        //加载水平方向
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPhoto.setLayoutManager(layoutManager);
        // Each item gets 6 px on all four sides, so neighbouring thumbnails are 12 px apart.
        mRvPhoto.addItemDecoration(new SpacesItemDecoration(6));
        // Seeds the list with only the placeholder, so a new form shows a single add-photo slot.
        if (photoAdapter == null) {
            photoPaths = new ArrayList<>();
            photoPaths.add("");
            photoAdapter = new PhotoAdapter(R.layout.maintenance_photo_item);
            photoAdapter.setNewData(photoPaths);
        }
        mRvPhoto.setAdapter(photoAdapter);
        mEtContent.addTextChangedListener(new TextWatcher() {

            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cursor span is saved before any trimming so it can be restored after the
                // field is rewritten.
                selectionStart = mEtContent.getSelectionStart();
                selectionEnd = mEtContent.getSelectionEnd();
                // 输入间控制
                mTvSize.setText(String.valueOf(previousText.length()) + "/" + "120");
                // Over the limit, a warning toast is shown and the span from one character before
                // the cursor start to the selection end is deleted, then the text is written back
                // and the cursor put at the saved start.
                if (previousText.length() > 120) {
                    Toast.makeText(activity, "\u4f60\u8f93\u5165\u7684\u5b57\u6570\u5df2\u7ecf\u8d85\u8fc7\u4e86\u9650\u5236\uff01", Toast.LENGTH_SHORT).show();
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mEtContent.setText(s);
                    mEtContent.setSelection(tempSelection);
                }
            }
        });
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedIndex = position;
                // Three cases: a full list allows replacing one; tapping the placeholder allows
                // filling the free slots, e.g. size 1 gives 3 and size 2 gives 2; tapping an
                // existing photo allows one replacement.
                if (photoPaths.size() == 3) {
                    maxSelectCount = 1;
                } else {
                    if (selectedIndex == (photoPaths.size() - 1)) {
                        maxSelectCount = 3 - (photoPaths.size() - 1);
                    } else {
                        maxSelectCount = 1;
                    }
                }
                final RxPermissions rxPermissions = new RxPermissions(activity);
                // Storage access is asked on every tap; only a grant opens the picker, with
                // request code 1036, which onActivityResult matches.
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Object granted) {
                                onPermissionResult((Boolean) granted);
                            }

                            public void onPermissionResult(Boolean granted) {
                                if (granted) {
                                    //权限全部获取完毕，执行相应操作
                                    MultiImageSelector.create(activity)
                                            .showCamera(true)
                                            .count(maxSelectCount)      // 最大选择图片数量
                                            .multi()
                                            .start(activity, 1036);
                                } else {
                                    showToast("\u6ca1\u6709\u8bfb\u5199\u6743\u9650!");
                                }
                            }
                        });
            }
        });
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Subject and content are required and checked in that order; name and phone are read but
        // may be empty.
        target = mTvTarget.getText().toString().trim();
        if ("".equals(target)) {
            showToast("\u6295\u8bc9\u5bf9\u8c61\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        content = mEtContent.getText().toString().trim();
        if ("".equals(content)) {
            ToastUtils.showShortToast(this, "\u8bf7\u586b\u5199\u53cd\u9988\u5185\u5bb9");
        } else {
            contactName = mTvName.getText().toString().trim();
            contactPhone = mTvPhone.getText().toString().trim();
            // More than one entry means at least one real photo, since the placeholder alone gives
            // size 1.
            if (photoPaths.size() > 1) {
                compressPhotos();//压缩图片
            } else {
                submitComplaint();
            }
            // Called after the chain has started; each later failure path calls hideLoading, and
            // success finishes the activity.
            showLoading();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1036: {
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns chosen file paths under "select_result".
                    List<String> pickedPaths = data.getStringArrayListExtra("select_result");
                    //选取图片回调
                    if (pickedPaths.get(0) == null || pickedPaths.size() <= 0) {
                        return;
                    }
                    // Merges by current list size: 1 is only the placeholder, 2 is one photo plus
                    // placeholder, and 3 is either two photos plus placeholder or three photos.
                    switch (photoPaths.size()) {
                        case 1:
                            // Three picks fill every slot, so the placeholder is dropped; fewer
                            // are inserted ahead of it, e.g. two picks give [p1, p2, ""].
                            if (pickedPaths.size() == 3) {
                                photoPaths.clear();
                                photoPaths.addAll(pickedPaths);
                            } else {
                                photoPaths.addAll(0, pickedPaths);
                            }
                            photoAdapter.notifyDataSetChanged();
                            return;
                        case 3:
                            // Only one pick is allowed here, so it overwrites the tapped slot,
                            // which fills the placeholder if that was tapped.
                            photoPaths.set(selectedIndex, pickedPaths.get(0));
                            photoAdapter.notifyDataSetChanged();
                            return;
                        case 2:
                            // Index 1 is the placeholder: picks go in before it, and if that
                            // yields four entries the trailing placeholder is removed, e.g. [a,
                            // ""] plus two picks becomes [a, p1, p2]. Tapping index 0 replaces the
                            // existing photo.
                            if (selectedIndex == 1) {
                                photoPaths.addAll(1, pickedPaths);
                                if (photoPaths.size() > 3) {
                                    photoPaths.remove(photoPaths.size() - 1);
                                }
                            } else {
                                photoPaths.set(selectedIndex, pickedPaths.get(0));
                            }
                            photoAdapter.notifyDataSetChanged();
                            return;
                        default:
                            return;
                    }
                }
            }
            break;
            default:
        }
    }

    /**
     * Removes the first entry equal to the path, then restores the placeholder if the list no
     * longer ends with one, e.g. [a, b, c] minus b becomes [a, c, ""], while [a, b, ""] minus a
     * stays [b, ""].
     */
    public void removePhoto(String path) {
        photoPaths.remove(path);
        String addPhotoImgPath = photoPaths.get(photoPaths.size() - 1);
        if (addPhotoImgPath != null) {
            if (!"".equals(addPhotoImgPath)) {
                photoPaths.add("");
            }
        }
        photoAdapter.notifyDataSetChanged();
    }

    class PhotoAdapter extends BaseQuickAdapter {
        private int screenWidth = ScreenUtils.getScreenSize(activity)[0];
        /**
         * Item size is fixed at 234 px square regardless of the measured screen width.
         */
        private int itemWidth = 1170 * 1 / 5;//1170/5=234
        private int itemHeight = itemWidth;

        public PhotoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            convertPhoto(helper, (String) item);
        }

        protected void convertPhoto(BaseViewHolder helper, final String item) {
            ImageView photoImg = (ImageView) helper.getView(R.id.photo_img);
            ImageView ivDel = (ImageView) helper.getView(R.id.iv_del);
            final ViewGroup.LayoutParams layoutParams = photoImg.getLayoutParams();
            layoutParams.height = itemHeight;
            layoutParams.width = itemWidth;
            photoImg.setLayoutParams(layoutParams);
            // The placeholder shows the add icon with no delete button; real paths load through
            // Glide, cropped to fill, with the same icon on error and the transformed image cached
            // on disk.
            if (item.equals("") || item == null) {
                ivDel.setVisibility(View.GONE);
                photoImg.setImageResource(R.mipmap.ico_photo_sc);
            } else {
                ivDel.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item).error(R.mipmap.ico_photo_sc).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESULT).into(photoImg);
            }
            // The delete handler captures this row's path, so removal is by value rather than by
            // position.
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removePhoto(item);
                }
            });
        }
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;//偏移量

        public SpacesItemDecoration(int space) {
            super();
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    /**
     * 压缩图片
     */
    private void compressPhotos() {
        // Both lists are cleared first so that a repeated submit counts only this round's files
        // toward the upload trigger.
        selectedPaths.clear();
        compressedFiles.clear();
        for (int i = 0; i < photoPaths.size(); i++) {
            if (photoPaths.get(i) != null) {
                if (!"".equals(photoPaths.get(i))) {
                    selectedPaths.add(photoPaths.get(i));
                    Log.d("----", photoPaths.get(i));
                }
            }
        }
        // Each compression runs asynchronously; completions may arrive in any order, so
        // compressedFiles need not match selectedPaths' order.
        for (int i = 0; i < selectedPaths.size(); i++) {
            //photoPath需转File
            final File photoFile = new File(selectedPaths.get(i));
            if (photoFile == null && !photoFile.exists()) {
                ToastUtils.showShortToast(activity, "\u56fe\u7247\u538b\u7f29\u5931\u8d25");
                hideLoading();
            } else {
                Luban.with(this)
                        .load(photoFile)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // A result that is null or missing is not counted, so the upload
                                // starts only once every selected path has produced an existing
                                // file.
                                if (file != null && file.exists()) {
                                    compressedFiles.add(file);
                                    Log.d("----", "lenght = " + file.length());
                                }
                                if (compressedFiles.size() == selectedPaths.size()) {
                                    //压缩成功后调用上传服务器接口
                                    uploadPhotos();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Shows the error with the exception text and ends loading;
                                // compressions already started still run.
                                ToastUtils.showShortToast(activity, "\u56fe\u7247\u538b\u7f29\u5931\u8d25" + e);
                                hideLoading();
                            }
                        }).launch();
            }
        }
    }

    /**
     * 上传压缩后的图片
     */
    public void uploadPhotos() {
        if (compressedFiles != null) {
            Map<String, RequestBody> paramMap = new HashMap<>();
            for (int i = 0; i < compressedFiles.size(); i++) {
                // Every file is sent as image/jpg, whatever its real format.
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), compressedFiles.get(i));
                paramMap.put("file\"; filename=\"" + compressedFiles.get(i).getName(), fileBody);
            }
            complaintApi.uploadFile("file", paramMap)
                    .subscribe(new MySubscriber<List<UploadFileRsp>>(activity) {
                        @Override
                        public void onSuccess(BaseRsp<List<UploadFileRsp>> baseRsp) {
                            // The server's list replaces any earlier result before the complaint
                            // is sent.
                            uploadedFiles.clear();
                            uploadedFiles.addAll(baseRsp.getData());
                            submitComplaint();
                        }

                        @Override
                        public void onFailure(BaseRsp<List<UploadFileRsp>> baseRsp) {
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * 提交投诉
     */
    private void submitComplaint() {
        // Form fields are read from the values captured in onViewClicked, not from the views, so
        // text edited after submit is not sent.
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        // The uploaded files' ids, comma-separated. With no photos this sends "".
        List<String> ids = new ArrayList<>();
        for (UploadFileRsp file : uploadedFiles) {
            ids.add(file.getId());
        }
        map.put("idsStr", ListUtils.join(ids));
        map.put("link_tel", contactPhone);
        map.put("title", target);
        map.put("name", contactName);
        // On success a toast is shown and the activity closes; on failure only loading is hidden,
        // so the form stays filled for another try.
        complaintApi.submitComplaint(map).subscribe(new MySubscriber<Object>(activity) {
            @Override
            public void onSuccess(BaseRsp<Object> objectBaseRsp) {
                showToast("\u63d0\u4ea4\u6210\u529f\uff01");
                finish();
            }

            @Override
            public void onFailure(BaseRsp<Object> objectBaseRsp) {
                hideLoading();
            }
        });
    }

}

/*
 * Hosts the app's four bottom-tab pages and sets up push messaging and a delayed update check.
 * initViews fills the static fragments list, gives it to a pager adapter, links the TabLayout to
 * the pager and sets each tab's icon and label. initPush initializes the push SDK either right
 * away or after the permission request answered in onRequestPermissionsResult. When a user is
 * logged in and the stored flag is still false, it also binds the push client id to that account.
 * A LoginStateEvent from EventBus reruns initPush, and onDestroy unregisters from EventBus and
 * drops any pending delayed check.
 */
package com.galtadex.huanghk.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.galtadex.autoupdate.listener.UpdateListener;
import com.galtadex.autoupdate.util.AutoUpdateUtils;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.service2.UserApi;
import com.galtadex.huanghk.base.BaseActivity;
import com.galtadex.huanghk.http.response.BaseRsp;
import com.galtadex.huanghk.service.DemoIntentService;
import com.galtadex.huanghk.service.DemoPushService;
import com.galtadex.huanghk.ui.Home.HomeFragment;
import com.galtadex.huanghk.ui.discovery.DiscoveryFragment;
import com.galtadex.huanghk.ui.mine.MineFragment;
import com.galtadex.huanghk.ui.shop.ShopFragment;
import com.galtadex.huanghk.utils.ActivityStack;
import com.galtadex.huanghk.utils.PreferenceUtils;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.event.LoginStateEvent;
import com.galtadex.huanghk.view.NotScrollViewPager;
import com.igexin.sdk.PushManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class MainActivity extends BaseActivity {
    @Bind(R.id.activity_main)
    LinearLayout mActivityMain;
    @Bind(R.id.btn_goUser)
    ImageView mBtnGoUser;
    @Bind(R.id.go_back)
    RelativeLayout mGoBack;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.ll_right)
    LinearLayout mLlRight;
    @Bind(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.viewpager)
    NotScrollViewPager mViewpager;
    /**
     * Starting at 0 means the first back press is always more than 2000 ms after it, so that press
     * only shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * The list is static, so every MainActivity instance shares it, and FragmentAdapter reads it.
     * Each call to initViews clears and refills it, which replaces the pages of any earlier
     * instance.
     */
    static List<Fragment> fragments = new ArrayList<>();
    private Class pushServiceClass = DemoPushService.class;
    /**
     * Taken when the activity is constructed. It serves as "now" both for the one-day comparison
     * and for the time saved after a completed check.
     */
    private long createTime = System.currentTimeMillis();
    /**
     * Created during construction, so it posts to the main looper. It holds the delayed update
     * check that onDestroy cancels.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A null token removes every pending callback and message on this handler, not only the
        // update check.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initViews() {

        // Without clearing, a recreated activity would append four more fragments to the shared
        // static list and end up with eight pages.
        fragments.clear();
        fragments.add(new HomeFragment());
        fragments.add(new DiscoveryFragment());
        fragments.add(new ShopFragment());
        fragments.add(new MineFragment());
        FragmentAdapter pagerAdapter = new FragmentAdapter(getSupportFragmentManager());
        // The adapter serves the fragment instances from the static list in index order, so tab i
        // shows fragments.get(i).
        mViewpager.setAdapter(pagerAdapter);
        //设置缓存页数
        mViewpager.setOffscreenPageLimit(3);
        //绑定关联TabLayout与ViewPager
        mTabLayout.setupWithViewPager(mViewpager);
        //设置底部Tab图标与文字
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            String title = "";
            Drawable drawable = null;
            // The case numbers must match the order of the fragments.add calls above. For example,
            // case 2 labels the tab that shows ShopFragment.
            switch (i) {
                case 0:
                    drawable = ContextCompat.getDrawable(this, R.drawable.tab_item_home);
                    title = "首页";
                    break;
                case 1:
                    drawable = ContextCompat.getDrawable(this, R.drawable.tab_item_discovery);
                    title = "发现";
                    break;
                case 2:
                    drawable = ContextCompat.getDrawable(this, R.drawable.tab_item_market);
                    title = "商城";
                    break;
                case 3:
                    drawable = ContextCompat.getDrawable(this, R.drawable.tab_item_mine);
                    title = "我的";
                    break;

            }
            // getTabAt returns null for an index with no tab, so this check skips such an index
            // instead of throwing.
            if (tab != null) {
                tab.setIcon(drawable);
                tab.setText(title);
            }
        }
        initPush();
        checkUpdate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret;
        // A repeat count of 0 accepts only the first event of a press. Holding the key down
        // therefore cannot count as the second press that exits the app.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * 两次按返回键间隔不超过2秒时退出程序，否则提示再按一次
     */
    public void handleBackPress() {
        // For example, with the last press at 10000 ms, a press at 11500 ms gives 1500, which is
        // within 2000, so the app exits. A press at 12500 ms gives 2500, so the toast shows again
        // and the timer restarts.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Kills the whole process instead of finishing this activity, so no other activity or
            // lifecycle callback runs afterwards.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    /**
     * 初始化个推
     */
    private void initPush() {
        String userPhone = SpUtils.getString("USER_PHONE");
        PackageManager pkgManager = getPackageManager();

        // 读写 sd card 权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // read phone state 权限
        boolean phoneStatePermission =
                pkgManager.checkPermission(Manifest.permission.READ_PHONE_STATE, getPackageName()) == PackageManager.PERMISSION_GRANTED;

        // Because && binds tighter than ||, this reads as (API 23+ and no storage permission) or
        // no phone-state permission. In that case the SDK is initialized later in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !sdCardWritePermission || !phoneStatePermission) {
            requestPermissions();
        } else {
            PushManager.getInstance().initialize(this.getApplicationContext(), pushServiceClass);
        }

        // 注册 DemoIntentService 接收推送数据
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), DemoIntentService.class);


        // Only a user with the IS_LOGIN_BY_WX flag set or a non-empty stored phone gets the client
        // id bound.
        if (SpUtils.getBoolean("IS_LOGIN_BY_WX") || !userPhone.equals("")) {

            // The client id can be null before the SDK has registered. Binding is then skipped
            // until initPush runs again, either on a login event or when the activity is next
            // created.
            String cid = PushManager.getInstance().getClientid(this);
            if (!SpUtils.getBoolean("IS_BIND_GETUI") && cid != null) {
                Map<String, String> params = new HashMap<>();
                params.put("cid", cid);
                // The flag is set only on a successful response. Errors are ignored, which leaves
                // the flag false so the next initPush call tries again.
                new UserApi().bindAlias(params)
                        .subscribe(new Subscriber<BaseRsp<Object>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(BaseRsp<Object> rsp) {
                                if (rsp.isSuccess()) {
                                    SpUtils.putBoolean("IS_BIND_GETUI", true);
                                }
                            }
                        });
            }
        }

    }

    private void requestPermissions() {
        // Request code 1029 is the value onRequestPermissionsResult matches to recognise this
        // request.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                .permission.READ_PHONE_STATE}, 1029);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1029) {
            // The length check expects exactly the two permissions requested. A cancelled request
            // returns an empty array and falls to the else branch.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                PushManager.getInstance().initialize(this.getApplicationContext(), pushServiceClass);
            } else {
                // Denial only logs a warning. The SDK is still initialized, so push setup never
                // depends on the user granting the permissions.
                Log.e(tag, "We highly recommend that you need to grant the special permissions before initializing " +
                        "the SDK, otherwise some " +
                        "functions will not work");
                PushManager.getInstance().initialize(this.getApplicationContext(), pushServiceClass);
            }
        } else {
            // Results for any other request code go to the superclass untouched.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. Only the LOGIN_STATE_CHANGED message
     * reruns initPush, which lets the alias be bound right after a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        if (event.getMessage().equals("LOGIN_STATE_CHANGED")) {
            initPush();
        }
    }


    /**
     * The adapter hands back the existing instances from the static list instead of creating new
     * ones. It is non-static, so it keeps a reference to this activity.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * 检查app版本
     */

    protected void checkUpdate() {
        // Runs 3000 ms after initViews, on the main looper, so the update check stays out of
        // startup. onDestroy removes it if the activity goes first.
        handler.postDelayed(new Runnable() {
            public void run() {
                // 86400000 ms is one day. For example, with createTime at 100,000,000 and the last
                // check at 50,000,000, the gap is 50,000,000, so no check runs.
                if (createTime - PreferenceUtils.getLastUpdateCheckTime(MainActivity.this) <= 86400000L) {
                    // 距上次检查不足一天，不再检查
                } else
                    AutoUpdateUtils.getInstance(MainActivity.this)
                        .checkUpdate(new UpdateListener() {
                            @Override
                            public void onComplete() {
                                // The time is saved only on completion, so a check that never
                                // completes is attempted again on the next launch. The value saved
                                // is createTime, not the time of completion.
                                PreferenceUtils.saveLastUpdateCheckTime(MainActivity.this, createTime);
                            }

                            @Override
                            public void onMessage(String str) {
                            }

                            @Override
                            public void onExit() {
                                // The update library can ask the app to close, for example for a
                                // forced update it reports through onExit; ActivityStack.exitApp
                                // handles that.
                                ActivityStack.exitApp();
                            }
                        });
            }
        }, 3000);
    }
}

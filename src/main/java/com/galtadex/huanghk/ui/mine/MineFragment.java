/*
 * Runs the personal center tab: it shows the stored login state, nickname, avatar and points, and
 * routes taps to the login, profile, order, message, settings and points screens. Every displayed
 * value is read from SpUtils. The fragment refreshes by re-reading storage in dispatchFirstVisible
 * at view creation, after the profile screen returns OK, and on a LOGIN_STATE_CHANGED event. Most
 * entries check IS_LOGIN_SUCCESS first and open LoginActivity instead when it is false. EventBus
 * registration spans onAttach to onDetach, and view binding spans onCreateView to onDestroyView.
 */
package com.galtadex.huanghk.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.base.BaseLazyFragment;
import com.galtadex.huanghk.ui.login.login.LoginActivity;
import com.galtadex.huanghk.ui.mine.integral.IntegralActivity;
import com.galtadex.huanghk.ui.mine.message.MessageListActivity;
import com.galtadex.huanghk.ui.mine.myinfo.MyInfoActivity;
import com.galtadex.huanghk.ui.shop.MyOrderActivity;
import com.galtadex.huanghk.ui.mine.message.SystemMessageActivity;
import com.galtadex.huanghk.utils.ToastHelper;
import com.galtadex.huanghk.utils.SpUtils;
import com.galtadex.huanghk.utils.event.LoginStateEvent;
import com.mikhaellopez.circularimageview.CircularImageView;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseLazyFragment {

    @Bind(R.id.iv_header)
    CircularImageView mIvHeader;
    @Bind(R.id.ll_self_info)
    LinearLayout mLlSelfInfo;
    @Bind(R.id.ll_order)
    LinearLayout mLlOrder;
    @Bind(R.id.ll_message)
    LinearLayout mLlMessage;
    @Bind(R.id.ll_setting)
    LinearLayout mLlSetting;
    @Bind(R.id.tv_username)
    TextView mTvUsername;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated here directly. Passing null as the parent means the root's layout
        // params from the XML are not applied.
        View view = inflater.inflate(R.layout.frag_mine, null);
        // Binding must come before dispatchFirstVisible, which writes to the bound views and would
        // find null fields otherwise.
        ButterKnife.bind(this, view);
        dispatchFirstVisible();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach, so LoginStateEvent is delivered only while the
        // fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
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
        // The layout is inflated in onCreateView, which does not use this value.
        return 0;
    }

    /**
     * Request codes choose what onActivityResult does. 1025 (login) gets no handling there. 1031
     * (settings and points) is checked for a logout result. 1032 (profile) triggers a refresh.
     * Tapping the avatar while logged in does nothing.
     */
    @OnClick({R.id.iv_header, R.id.ll_self_info, R.id.ll_order, R.id.ll_sys_message, R.id.ll_message, R.id.ll_setting, R.id.ll_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                if (!SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1025);
                }
                break;
            case R.id.ll_self_info:
                if (!SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1025);
                } else {
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    startActivityForResult(intent, 1032);
                }
                break;
            case R.id.ll_order:
                if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    Intent intent = new Intent(getActivity(), MyOrderActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1025);
                }
                break;
            // Unlike the other branches, this one opens login with startActivity, so no result
            // comes back here. It also shows a please-log-in toast.
            case R.id.ll_sys_message:
                if (SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
                    startActivity(intent);
                } else {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                    ToastHelper.showToast(getActivity(), "请先登录");
                }
                break;
            case R.id.ll_message:
                if (!SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 1025);
                } else {
                    // Uses the context field from the base class rather than getActivity.
                    startActivity(new Intent(context, MessageListActivity.class));
                }
                break;
            case R.id.ll_setting:
                // Settings opens whether or not the user is logged in.
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(intent, 1031);
                break;
            case R.id.ll_integral:
                if (!SpUtils.getBoolean("IS_LOGIN_SUCCESS")) {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(loginIntent, 1025);
                } else {
                    Intent integralIntent = new Intent(getActivity(), IntegralActivity.class);
                    // Reuses request 1031, so a RESULT_OK from the points screen also has its
                    // RESULT_TYPE extra checked in onActivityResult.
                    startActivityForResult(integralIntent, 1031);
                }
                break;
        }
    }

    @Bind(R.id.tv_integral)
    TextView tvIntegral;

    //赋值
    private void dispatchFirstVisible() {
        // Re-reads the login flag, nickname, avatar URL and points from SpUtils and fills the
        // name, avatar and points views. It is safe to call repeatedly, because each branch
        // overwrites all three.
        boolean loginState = SpUtils.getBoolean("IS_LOGIN_SUCCESS");
        String userName = SpUtils.getString("USER_NICK_NAME");
        String userPhoto = SpUtils.getString("USER_HEADER_URL");
        int userPoint = SpUtils.getInt("USER_POINT");
        if (loginState) {
            // An empty nickname, or the literal text null in any case, shows a blank name instead.
            mTvUsername.setText(TextUtils.isEmpty(userName) || "null".equalsIgnoreCase(userName) ? "" : userName);
            // Glide loads the avatar URL asynchronously and falls back to the logged-out icon if
            // the load fails.
            Glide.with(context)
                    .load(userPhoto)
                    .error(R.mipmap.icon_head_unlogin)
                    .into(mIvHeader);
            // For example, a USER_POINT of 120 is shown as 120积分.
            tvIntegral.setText(userPoint + "积分");
        } else {
            // Logged-out look: default icon, the not-logged-in label and an empty points text.
            mIvHeader.setImageResource(R.mipmap.icon_head_unlogin);
            mTvUsername.setText("未登录");
            tvIntegral.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for 1031 must carry an intent with a RESULT_TYPE extra, since both are
        // dereferenced. The value logout resets the header to the logged-out look without
        // re-reading storage.
        if (requestCode == 1031 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("RESULT_TYPE");
            if (result.equals("logout")) {
                mIvHeader.setImageResource(R.mipmap.icon_head_unlogin);
                mTvUsername.setText("未登录");
                tvIntegral.setText("");
            }
        }
        // The profile screen returning OK re-reads storage, so an edited name or avatar appears.
        if (requestCode == 1032 && resultCode == Activity.RESULT_OK) {
            dispatchFirstVisible();
        }
    }

    /**
     * Delivered on the main thread, so dispatchFirstVisible may touch views directly. Messages
     * other than LOGIN_STATE_CHANGED are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginStateEvent event) {
        if (event.getMessage().equals("LOGIN_STATE_CHANGED")) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the seven bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }
}

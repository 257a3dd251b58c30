/*
 * Binds each system message to the shared message row, showing its name, time and intro, and hides
 * the row's delete area because these rows offer no deletion.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.mine.myinfo.SystemMessageBean;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageBean, BaseViewHolder> {
    private Context context;
    /**
     * The same list is also passed to the base class as its starting data.
     */
    private List<SystemMessageBean> messages;
    private int layoutId;

    public SystemMessageAdapter(int layoutResId, Context context, List<SystemMessageBean> messages) {
        super(layoutResId, messages);
        this.context = context;
        this.messages = messages;
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageBean bean) {
        // A null item or holder leaves the row as inflated, with nothing set.
        if (bean != null && holder != null) {
            holder.setText(R.id.tv_title, bean.getName());
            holder.setText(R.id.tv_time, bean.getCreate_time());
            holder.setText(R.id.tv_message, bean.getIntro());
            holder.getView(R.id.ll_delete).setVisibility(View.GONE);
        }
    }
}

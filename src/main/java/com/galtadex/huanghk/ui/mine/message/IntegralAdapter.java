/*
 * Renders each point record as a row showing its creation time and its signed point change, using
 * the item layout id given at construction.
 */
package com.galtadex.huanghk.ui.mine.message;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.ui.mine.myinfo.IntegralBean;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter {
        private List<IntegralBean> integrals;
        private Context context;
        private int layoutId;

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
                // The adapter is declared without a type argument, so each item arrives as Object
                // and is cast here. An item that is not an IntegralBean throws ClassCastException.
                convertItem(helper, (IntegralBean) item);
        }

        public IntegralAdapter(int layoutResId, Context context, List<IntegralBean> integrals) {
                super(layoutResId, integrals);
                this.context = context;
                this.integrals = integrals;
        }

        protected void convertItem(BaseViewHolder helper, IntegralBean item) {
             if (item !=null){
                 if (helper!=null){
                     helper.setText(R.id.tv_time,TextUtils.isEmpty(item.getCreate_time())?"":item.getCreate_time());
                     // Non-negative changes get a "+ " prefix. For example, 5 shows "+ 5积分" and 0
                     // shows "+ 0积分", while -3 shows "-3积分" with its own minus sign.
                     if (item.getAdd_point() >=0){
                         helper.setText(R.id.tv_point,"+ "+item.getAdd_point()+"积分");
                     }else{
                         helper.setText(R.id.tv_point,item.getAdd_point()+"积分");
                     }
                 }
             }



        }

}

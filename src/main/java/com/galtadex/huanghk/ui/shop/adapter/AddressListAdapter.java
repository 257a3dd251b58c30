/*
 * Renders each shipping address as a list row with name, phone, area plus street and a default
 * marker, and forwards the row's buttons to the owning AddressActivity. BaseQuickAdapter calls
 * convert for each row, and convert hands the work to bindAddress. The set-default, edit and
 * delete taps call the activity's setDefaultAddress, editAddress and deleteAddress with the bound
 * address or its id. The list given to the constructor is kept so the adapter can tell which row
 * is last.
 */
package com.galtadex.huanghk.ui.shop.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtadex.huanghk.R;
import com.galtadex.huanghk.http.bean.shop.AddressBean;
import com.galtadex.huanghk.ui.shop.AddressActivity;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    private int layoutResId;
    private AddressActivity activity;
    /**
     * Same list reference that is passed to the superclass; bindAddress looks up row positions in
     * it, so it must hold the items being shown.
     */
    private List<AddressBean> addressList;

    public AddressListAdapter(int layoutResId, AddressActivity mActivity, List<AddressBean> adressList) {
        super(layoutResId, adressList);
        activity = mActivity;
        addressList = adressList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean item) {

        bindAddress(helper, item);
    }


    protected void bindAddress(BaseViewHolder helper, final AddressBean address) {
        if (address != null && helper != null) {
            // Position comes from indexOf on the stored list, and only the last row hides its
            // divider; with three addresses, only index 2 does.
            int index = addressList.indexOf(address);
            if (index == addressList.size() - 1) {
                helper.getView(R.id.tag_black_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tag_black_line).setVisibility(View.VISIBLE);
            }
            // Registers the three buttons as child views with the library; the listeners set
            // further down send their taps straight to the activity.
            helper.addOnClickListener(R.id.iv_set_defult);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_del);
            ((TextView) helper.getView(R.id.tv_name)).setText(address.full_name);
            ((TextView) helper.getView(R.id.tv_tel)).setText(address.tel);
            ((TextView) helper.getView(R.id.tv_address)).setText(address.area
                    + address.address);
            // Only the exact string Y marks a default, so null or any other value gets the
            // unselected icon and the set-default label. Both branches set the icon and the label
            // because rows are recycled.
            if("Y".equals(address.is_default)){
                ((TextView)helper.getView(R.id.tv_is_defult)).setText("默认地址");
                Drawable drawable = activity.getResources().getDrawable(
                        R.mipmap.ico_select);

                ((ImageView) helper.getView(R.id.iv_set_defult)).setImageDrawable(drawable);

            }else{

                Drawable drawable = activity.getResources().getDrawable(
                        R.mipmap.ico_no_select);

                ((ImageView) helper.getView(R.id.iv_set_defult)).setImageDrawable(drawable);
                ((TextView)helper.getView(R.id.tv_is_defult)).setText("设为默认地址");
            }

            helper.getView(R.id.iv_set_defult).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the marker on the current default does nothing, so only a
                    // non-default address triggers a request.
                    if (!"Y".equals(address.is_default)) {
                        activity.setDefaultAddress(address.id);

                    }
                }
            });
            helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    activity.editAddress(address);

                }
            });
            helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    activity.deleteAddress(address.id);

                }
            });
        }
    }
}

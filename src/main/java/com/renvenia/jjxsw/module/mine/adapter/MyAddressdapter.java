/*
 * Binds each AddressBean to a row showing the address, the recipient name and the phone number,
 * plus a default marker. Taps on the choose, delete and edit views are not handled here. They are
 * registered as child clicks for the adapter's item-child click listener, which the host sets.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AddressBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.widget.RTextView;

public class MyAddressdapter extends MyQuickAdapter<AddressBean, BaseViewHolder> {

    public MyAddressdapter() {
        super(R.layout.item_address_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_address_desc, item.address)
                .setText(R.id.tv_adderss_name, item.truename)
                .setText(R.id.tv_address_phone, item.phone);

        helper.addOnClickListener(R.id.cb_choose);
        helper.addOnClickListener(R.id.rtv_detele);
        helper.addOnClickListener(R.id.rtv_bj);
        RTextView cb = helper.getView(R.id.cb_choose);
        // Both branches set an icon, so a recycled row never keeps the previous address's marker.
        // Only the exact string "1" counts as the default; any other value shows the unselected
        // icon.
        if (item.is_default.equals("1")) {
            cb.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_choose));
        } else {
            cb.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_un_choose));
        }
    }
}

/*
 * Validates an address form and, when it passes, saves it with NetBiz.adredit. The server's
 * BaseResponse goes to the view's adredit callback, or the error message is toasted. Only name,
 * mobile, region and detail are checked. The id, label, street, coordinates, gate and geohash are
 * sent without any check.
 */
package com.renvenia.jjxsw.module.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.module.mine.contract.AddAddressContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

public class AddAddressPresenter extends AddAddressContract.Presenter {
    @Override
    public void adredit(String id, String name, String mobile, String label, String detail, String region, String street, String latitude, String longitude, String gate, String geohash) {
        // TextUtils.isEmpty treats null and the empty string alike. The checks run in the order
        // name, mobile, region, detail, and the first empty field shows one toast and returns. For
        // example, an empty name and an empty mobile report only the name.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(mContext, "请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShort(mContext, "请输入联系人手机号");
            return;
        }

        if (TextUtils.isEmpty(region)) {
            ToastUtil.showShort(mContext, "请选择收货地址");
            return;
        }

        if (TextUtils.isEmpty(detail)) {
            ToastUtil.showShort(mContext, "请输入详细地址");
            return;
        }

        // Declared inside the method so its callbacks reach the enclosing presenter's mView and
        // mContext. It is only created after all four checks pass.
        class AddressEditSubscriber extends RxSubscriber<BaseResponse>{
            AddressEditSubscriber(Context mContext,  boolean showDialog) {
                super(mContext,  showDialog);
            }

            @Override
            protected void _onNext(BaseResponse o) {
                mView.adredit(o);
            }

            @Override
            protected void _onError(int code, String message) {
                ToastUtil.showShort(mContext, message.toString());
            }
        }
        // All eleven arguments go to NetBiz in the same order as the parameters, and the
        // disposable is added to mRxManage.
        mRxManage.add(NetBiz.adredit(id,name,mobile,label,detail,region,street,latitude,longitude,gate,geohash)
                .subscribeWith(new AddressEditSubscriber(mContext, true)).getDisposable());
    }
}

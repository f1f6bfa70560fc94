/*
 * Declares the address list contract: the presenter loads the addresses, marks one as default, or
 * deletes one by id. Each result returns through the same-named view callback, as a list of
 * AddressBean for loading and as a BaseResponse otherwise.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.bean.AddressBean;
import com.renvenia.jjxsw.component.BasePresenter;

import java.util.List;

public interface MyAddressContract {

    interface View {

        void address(List<AddressBean> list);

        void adrdefault(BaseResponse baseResponse);

        void adrdel(BaseResponse baseResponse);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void address();

        public abstract void adrdefault(String addressId);

        public abstract void adrdel(String addressId);
    }
}

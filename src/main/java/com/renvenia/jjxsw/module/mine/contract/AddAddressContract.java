/*
 * Pairs the add-or-edit-address screen with its presenter. The screen calls the presenter's
 * adredit with the form's fields, and the presenter reports the server's reply back through
 * View.adredit.
 */
package com.renvenia.jjxsw.module.mine.contract;

import com.common.base.rx.BaseResponse;
import com.renvenia.jjxsw.component.BasePresenter;

/**
 * Contract for adding or editing one delivery address; an empty id adds a new one.
 */
public interface AddAddressContract {

    interface View {
        void adredit(BaseResponse response);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The eleven strings go to m/adredit in this order.
         */
        public abstract void adredit(String id, String name, String mobile, String is_default, String address,
                                     String province, String city, String area, String provinceId, String cityId, String areaId);
    }
}

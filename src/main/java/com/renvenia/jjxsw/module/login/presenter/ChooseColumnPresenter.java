/*
 * Fetches the column list from NetBiz and passes it to the attached view. A failure only shows the
 * error message as a short toast.
 */
package com.renvenia.jjxsw.module.login.presenter;

import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.module.login.contract.ChooseColumnContract;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;

import java.util.List;

public class ChooseColumnPresenter extends ChooseColumnContract.Presenter {

    @Override
    public void getColumnList() {
        // The Disposable returned by subscribeWith is added to mRxManage, the same way every
        // request in these presenters is tracked.
        mRxManage.add(NetBiz.getColumnList()
                .subscribeWith(new RxSubscriber<List<ColumnListBean>>(mContext, true) {

                    @Override
                    protected void _onNext(List<ColumnListBean> columnListData) {
                        // On success the list goes to the view unchanged; on error the view gets
                        // no callback at all.
                        mView.getColumnList(columnListData);
                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        ToastUtil.showShort(mContext, msg.toString());
                    }
                }).getDisposable());
    }
}

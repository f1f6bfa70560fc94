/*
 * Holds the view, the context and an RxManager shared by one presenter's requests. Each presenter
 * creates its own RxManager, so clearing it in onDestroy touches only this presenter's
 * subscriptions. mView keeps the view even after onDestroy.
 */
package com.renvenia.jjxsw.component;

import android.content.Context;

import com.common.base.rx.RxManager;

/**
 * Base of every presenter. BaseActivity/BaseFragment create it reflectively (TUtil) and set
 * mContext; the view hands itself over through setVM.
 */
public abstract class BasePresenter<V> {
    public Context mContext;
    public V mView;
    public RxManager mRxManage = new RxManager();

    public void setVM(V v) {
        this.mView = v;
    }

    /** Drops the running requests and bus listeners of this presenter. */
    public void onDestroy() {
        mRxManage.clear();
    }
}

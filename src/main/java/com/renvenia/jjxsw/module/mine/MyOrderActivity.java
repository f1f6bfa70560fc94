/*
 * Lists the user's orders of one kind and handles cancelling and paying them. initPresenter reads
 * the kind and subscribes to the refresh event before attaching the view. initView builds the list
 * and its click handling, and initData asks for the orders. The presenter answers through myorder,
 * cancelOrder and nowpays. Every reload sends the same type that was read at start.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MyOrderBean;
import com.renvenia.jjxsw.bean.PayBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.adapter.MyOrderdapter;
import com.renvenia.jjxsw.module.mine.contract.MyOrderContract;
import com.renvenia.jjxsw.module.mine.presenter.MyOrderPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * My orders of one kind, chosen by the String "type" extra ("1" unpaid, "2" paid). An unpaid
 * order can be cancelled or paid through WeChat; a paid one leads to my courses.
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresenter> implements MyOrderContract.View {

    @BindView(R.id.rc_order)
    RecyclerView rc_order;

    private MyOrderdapter orderdapter;
    /**
     * Never null: a reply whose data is null is replaced by an empty list.
     */
    private List<MyOrderBean.DataBean> mlists = new ArrayList<>();
    /**
     * Sent unchanged with every list request; it is null when the intent carries no "type" extra.
     */
    private String type;

    @Override
    public void initPresenter() {
        type = getIntent().getStringExtra("type");
        // "FINISH" comes from the payment result, which opens a new order list; anything else
        // reloads this one.
        mRxManager.on("REFRESH_DINGDAN", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if ("FINISH".equals(s)) {
                    finish();
                } else {
                    mPresenter.myorder(type);
                }
            }
        });
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("我的订单");
        // The adapter shows this view whenever the list is empty, which includes a reply with no
        // data.
        View empty = View.inflate(this, R.layout.activity_empty_layout, null);
        ((RTextView) empty.findViewById(R.id.rtv_empty)).setText("暂无订单~");
        orderdapter = new MyOrderdapter();
        rc_order.setLayoutManager(new LinearLayoutManager(this));
        rc_order.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7), DensityUtil.dp2px(this, 10.0f)));
        // bindToRecyclerView also sets this adapter on rc_order.
        orderdapter.bindToRecyclerView(rc_order);
        orderdapter.setEmptyView(empty);
        orderdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read once and captured by the dialog callback, so confirming cancels the order
                // that was tapped even if the list is replaced in the meantime.
                MyOrderBean.DataBean order = mlists.get(position);
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        // Kept in the inherited dialog field; only the confirm button sends the
                        // cancel request.
                        dialog = DialogUtil.create2BtnInfoDialog(MyOrderActivity.this, true, "温馨提示", "确定要取消订单吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                mPresenter.cancelOrder(order.id);
                            }
                        });
                        break;
                    case R.id.tv_zf:
                        // An order with pay_status "0" goes on to payment; any other value opens
                        // MyCourseActivity.
                        if (order.pay_status.equals("0")) {
                            mPresenter.nowpays(order.id);
                        } else {
                            startAct(MyOrderActivity.this, MyCourseActivity.class);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // cancelOrder and the refresh event re-run this same request with the same type.
        mPresenter.myorder(type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_layout;
    }

    @Override
    public void myorder(MyOrderBean myOrderBean) {
        // mlists is the adapter's list: child clicks index it by position.
        mlists = myOrderBean.data == null ? new ArrayList<>() : myOrderBean.data;
        orderdapter.setNewData(mlists);
    }

    @Override
    public void cancelOrder(BaseResponse baseResponse) {
        // After a successful cancel the whole list is fetched again; the row is not removed
        // locally.
        ToastUtil.showShort(this, "取消订单成功！");
        mPresenter.myorder(type);
    }

    @Override
    public void nowpays(PayBean payBean) {
        // The result comes back through WXPayEntryActivity.
        mPresenter.pay(payBean);
    }
}

/*
 * Builds one order before payment and then pays for it. initPresenter reads the order kind from
 * the intent, and initView builds the matching adapter and listens for refresh events. initData
 * asks for the order, and payment or paypack then fill in the address, the rows and the total. The
 * pay button sends the vid and address_id from that reply. A successful pay request comes back
 * through coursepay or coursepayBao and is handed to the presenter's pay.
 */
package com.renvenia.jjxsw.module.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AddressBean;
import com.renvenia.jjxsw.bean.PayBean;
import com.renvenia.jjxsw.bean.PayPacktBean;
import com.renvenia.jjxsw.bean.PaymentBean;
import com.renvenia.jjxsw.bean.ShoppingBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.MyAddressActivity;
import com.renvenia.jjxsw.module.shop.contract.ConfirmOrderContract;
import com.renvenia.jjxsw.module.shop.odapter.ConfirmOrderAdapter;
import com.renvenia.jjxsw.module.shop.odapter.ConfirmOrderAdapter1;
import com.renvenia.jjxsw.module.shop.presenter.ConfirmOrderPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;

/**
 * Order confirmation. "type" "1" buys the course "id" with the cart rows the server adds to it
 * (m/payment, a row can be removed), "2" buys the package "id" (m/payment/paypack). The address
 * comes from the server's default, chosen in MyAddressActivity; paying sends the WeChat request.
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View {
    @BindView(R.id.ll_choose_address)
    LinearLayout ll_choose_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_address_detail)
    TextView tv_address_detail;
    @BindView(R.id.tv_no_address)
    TextView tv_no_address;
    @BindView(R.id.rc_order)
    RecyclerView rc_order;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * Both come from the intent; delcars later sets id to "".
     */
    private String type, id;
    /**
     * Both start as "" and are set from each order reply; the pay button sends them as they stand,
     * so a tap before the first reply sends empty strings.
     */
    private String address_id = "", vid = "";
    /**
     * Fixed at start: true only when type is "2", so any other or missing type takes the course
     * path.
     */
    private boolean isPackage;
    /**
     * Only the adapter for the current kind is created and the other stays null; payment uses
     * orderAdapter and paypack uses packAdapter, matching the request initData sent.
     */
    private ConfirmOrderAdapter orderAdapter;
    private ConfirmOrderAdapter1 packAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order_layout;
    }

    @Override
    public void initPresenter() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        isPackage = "2".equals(type);
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        rc_order.setLayoutManager(new LinearLayoutManager(this));
        rc_order.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7), DensityUtil.dp2px(this, 10)));
        if (isPackage) {
            packAdapter = new ConfirmOrderAdapter1();
            packAdapter.bindToRecyclerView(rc_order);
        } else {
            orderAdapter = new ConfirmOrderAdapter();
            orderAdapter.bindToRecyclerView(rc_order);
            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is read from the adapter's data when tapped; the confirm callback
                    // keeps only that row's id.
                    final ShoppingBean bean = (ShoppingBean) adapter.getData().get(position);
                    DialogUtil.create2BtnInfoDialog(ConfirmOrderActivity.this, true, "温馨提示", "确定要移除该课程吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                        @Override
                        public void confirm() {
                            // Success comes back through delcars, which reloads the order.
                            mPresenter.delcars(bean.id);
                        }
                    });
                }
            });
        }
        // MyAddressActivity (type 2) posts "REFRESH_DINGDAN" after making the chosen address the
        // default, so the order is reloaded with it; the payment result screen posts "FINISH".
        mRxManager.on("REFRESH_DINGDAN", (String s) -> {
            if ("FINISH".equals(s)) {
                finish();
            } else {
                // Runs initData again, which requests the intent's id, or "" once a row has been
                // removed.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        if (isPackage) {
            mPresenter.paypack(id);
        } else {
            mPresenter.payment(id);
        }
    }

    /**
     * These are the two views the binding routes to this method; doClick below switches on the
     * same ids.
     */
    @OnClick({R.id.ll_choose_address, R.id.tv_pay})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_address:
                Bundle bundle = new Bundle();
                // The chosen address is not returned as an activity result; this screen sees it
                // only through the REFRESH_DINGDAN reload.
                bundle.putInt("type", 2);
                startAct(this, MyAddressActivity.class, bundle);
                break;
            case R.id.tv_pay:
                // The presenter refuses an empty address.
                if (isPackage) {
                    // The package call also carries the package id; the course call sends only vid
                    // and the address.
                    mPresenter.coursepayBao(id, address_id, vid);
                } else {
                    mPresenter.coursepay(vid, address_id);
                }
                break;
        }
    }

    private void setAddress(AddressBean address) {
        // A null address resets address_id to "", and the no-address hint then replaces the name
        // and detail lines.
        address_id = address == null ? "" : address.id;
        tv_no_address.setVisibility(address == null ? View.VISIBLE : View.GONE);
        tv_address_name.setVisibility(address == null ? View.GONE : View.VISIBLE);
        tv_address_detail.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            // Two spaces separate the name from the phone; the detail line joins province, city,
            // area and street with no separators.
            tv_address_name.setText(address.truename + "  " + address.phone);
            tv_address_detail.setText(address.province_name + address.city_name + address.area_name + address.address);
        }
    }

    @Override
    public void payment(PaymentBean bean) {
        // Replaced on every reply, so pay always sends the latest order's vid.
        vid = bean.vid;
        setAddress(bean.address);
        orderAdapter.setNewData(bean.list);
        tv_total_price.setText("合计：￥" + bean.price);
    }

    @Override
    public void paypack(PayPacktBean bean) {
        vid = bean.vid;
        setAddress(bean.address);
        packAdapter.setNewData(bean.list);
        // The package total is read from money, while the course total is read from price.
        tv_total_price.setText("合计：￥" + bean.money);
    }

    @Override
    public void delcars(BaseResponse bean) {
        ToastUtil.showShort(this, "移除成功！");
        // From now on the cart as it stands, so a removed course is not put back.
        id = "";
        initData();
    }

    @Override
    public void coursepay(PayBean bean) {
        // Both pay replies lead to the same pay call; only the request that produced them differs.
        mPresenter.pay(bean);
    }

    @Override
    public void coursepayBao(PayBean bean) {
        mPresenter.pay(bean);
    }
}

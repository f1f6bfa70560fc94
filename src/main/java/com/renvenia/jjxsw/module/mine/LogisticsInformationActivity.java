/*
 * Shows the user's address list, fetched from the presenter on every onResume, and lets each row
 * set the default address, open AddAddressActivity for editing, or be deleted after a confirm
 * dialog. The presenter answers through the MyAddressContract.View methods: address() swaps in the
 * new list, and both change callbacks ask for the list again instead of editing it locally. The
 * empty view also carries a button that opens AddAddressActivity for a new address.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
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
import com.renvenia.jjxsw.bean.AddressBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.adapter.MyAddressdapter;
import com.renvenia.jjxsw.module.mine.contract.MyAddressContract;
import com.renvenia.jjxsw.module.mine.presenter.MyAddressPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInformationActivity extends BaseActivity<MyAddressPresenter> implements MyAddressContract.View {


    @BindView(R.id.rc_address)
    RecyclerView rc_address;
    private MyAddressdapter addressdapter;
    /**
     * The list the adapter shows, as received in address().
     */
    private List<AddressBean> mlists=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_information_layout;
    }

    @Override
    public void initPresenter() {
        // Hands this activity to the presenter as its view, so its replies arrive in the callbacks
        // below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setOrangeTitle();
        setTitle("物流信息");
        View view=View.inflate(this,R.layout.activity_empy_address_layout,null);
        RTextView rtv_text=view.findViewById(R.id.rtv_text);
        rtv_text.setText("暂无物流信息~");
        addressdapter=new MyAddressdapter();
        rc_address.setLayoutManager(new LinearLayoutManager(this));
        rc_address.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this,R.color.f7), DensityUtil.dp2px(this, 10f)));
        addressdapter.bindToRecyclerView(rc_address);
        // Shown while the list is empty, which includes the time before the first address() reply.
        addressdapter.setEmptyView(view);

        view.findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add screen with no bundle, unlike the edit branch below, which passes
                // the row's id and bean.
                startAct(LogisticsInformationActivity.this, AddAddressActivity.class);
            }
        });

        addressdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.cb_choose:
                        // Asks the presenter to make this row's address the default; the list
                        // reloads in adrdefault.
                        mPresenter.adrdefault(mlists.get(position).id);
                        break;
                    case R.id.rtv_bj:
                        Bundle bundle=new Bundle();
                        bundle.putString("id",mlists.get(position).id);
                        // The cast needs AddressBean to be Serializable, otherwise it throws
                        // ClassCastException.
                        bundle.putSerializable("bean", (Serializable) mlists.get(position));
                        startAct(LogisticsInformationActivity.this, AddAddressActivity.class,bundle);
                        break;
                    case R.id.rtv_detele:
                        DialogUtil.create2BtnInfoDialog(LogisticsInformationActivity.this, true, "温馨提示", "确定要删除吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                // Runs only if the user confirms, and reads mlists at that moment,
                                // not when the dialog opened.
                                mPresenter.adrdel(mlists.get(position).id);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here also reloads the list after returning from AddAddressActivity.
        mPresenter.address();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void address(List<AddressBean> list) {
        // mlists must be the same list the adapter shows, since click handlers index it by
        // adapter position.
        mlists=list;
        addressdapter.setNewData(list);
    }

    @Override
    public void adrdefault(BaseResponse bean) {
        // Re-fetches rather than changing mlists locally, so the shown default comes from the
        // presenter's reply.
        mPresenter.address();
        ToastUtil.showShort(this,"添加地址成功！");
    }

    @Override
    public void adrdel(BaseResponse bean) {
        mPresenter.address();
        ToastUtil.showShort(this,"删除地址成功！");
    }
}

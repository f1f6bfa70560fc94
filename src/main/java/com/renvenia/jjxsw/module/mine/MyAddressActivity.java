/*
 * Lists the user's shipping addresses, with delete, edit and set-default actions on each row and a
 * button to add one. onResume asks the presenter for the list each time, which also refreshes it
 * after returning from AddAddressActivity. Replies arrive in address(), adrdefault() and adrdel().
 * Both change callbacks reload the list, except that in mode 2 a default change posts a refresh
 * event and closes the screen instead.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.view.View;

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

public class MyAddressActivity extends BaseActivity<MyAddressPresenter> implements MyAddressContract.View {


    @BindView(R.id.rc_address)
    RecyclerView rc_address;
    private MyAddressdapter addressdapter;

    /**
     * Read from the int extra "type", with the current value 0 as the default. Only the value 2
     * changes behaviour.
     */
    private int type;

    /**
     * Shares the adapter's data, so a row position indexes straight into it. It starts empty, so
     * the three-address limit passes before the first load.
     */
    private List<AddressBean> mlists=new ArrayList<>();

    @Override
    public void initPresenter() {
        type = getIntent().getIntExtra("type",type);
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("收货地址");

        // The empty view is inflated with no parent. Its button opens the add screen with no
        // bundle, whereas the tv_address path sends an "id" of "".
        View empty = View.inflate(this, R.layout.activity_empy_address_layout, null);
        ((RTextView) empty.findViewById(R.id.rtv_text)).setText("暂无地址~");
        addressdapter = new MyAddressdapter();
        rc_address.setLayoutManager(new LinearLayoutManager(this));
        rc_address.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7), DensityUtil.dp2px(this, 10.0f)));
        addressdapter.bindToRecyclerView(rc_address);
        addressdapter.setEmptyView(empty);
        empty.findViewById(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(MyAddressActivity.this,AddAddressActivity.class);
            }
        });
        addressdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rtv_detele:
                        // Deletion asks for confirmation first. The id is read from mlists when
                        // the user confirms, using the position captured at the click.
                        DialogUtil.create2BtnInfoDialog(MyAddressActivity.this, true, "温馨提示", "确定要删除吗？", "取消", "确定", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                mPresenter.adrdel(mlists.get(position).id);
                            }
                        });
                        break;
                    case R.id.rtv_bj:
                        // Editing passes the row's id plus the whole bean. The add path sends an
                        // empty id instead.
                        Bundle bundle=new Bundle();
                        bundle.putString("id",mlists.get(position).id);
                        bundle.putSerializable("bean",(Serializable) mlists.get(position));
                        startAct(MyAddressActivity.this, AddAddressActivity.class,bundle);
                        break;
                    case R.id.cb_choose:
                        // The checkbox sets the default in every mode. In mode 2 the reply also
                        // closes the screen.
                        mPresenter.adrdefault(mlists.get(position).id);
                        break;
                }
            }
        });

        addressdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Picker mode: mark the address default; the reply (adrdefault) tells the order
                // screen to refresh via the event bus and closes this screen.
                if (type==2){
                    mPresenter.adrdefault(mlists.get(i).id);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers both the first load and returning from the add or edit
        // screen.
        mPresenter.address();
    }

    @OnClick({R.id.tv_address})
    @Override
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                // The limit counts the last loaded list. With three addresses the user only gets a
                // toast and no screen opens.
                if (mlists.size()>=3){
                    ToastUtil.showShort(this,"地址最多填写三个！");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("id","");
                startAct(MyAddressActivity.this, AddAddressActivity.class,bundle);
                break;
        }
    }

    @Override
    public void address(List<AddressBean> data) {
        // The same list object goes to mlists and the adapter, keeping click positions aligned
        // with what is shown.
        mlists=data;
        addressdapter.setNewData(data);
    }

    @Override
    public void adrdefault(BaseResponse baseResponse) {
        // In mode 2 it posts an event whose tag and payload are both "REFRESH_DINGDAN" and returns
        // without reloading. Otherwise it reloads and shows a toast.
        if (type==2){
            mRxManager.post("REFRESH_DINGDAN","REFRESH_DINGDAN");
            finish();
            return;
        }
        mPresenter.address();
        ToastUtil.showShort(this,"添加地址成功！");
    }

    @Override
    public void adrdel(BaseResponse baseResponse) {
        // Reloading after a delete brings mlists and the row positions back in step with the
        // server list.
        mPresenter.address();
        ToastUtil.showShort(this,"删除地址成功！");
    }

    @Override
    protected void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_layout;
    }

}

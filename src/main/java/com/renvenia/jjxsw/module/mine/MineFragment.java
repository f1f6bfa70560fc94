/*
 * Profile screen: shows the account's avatar, nickname and phone, the chosen course column name,
 * and two four-column grids of fixed shortcut items, with taps on six views opening other screens.
 * The header fields come from AccountManager in initData, while the column name is reread from
 * shared preferences on each onResume. An "APP_MY" event on mRxManager calls onResume directly, so
 * the label refreshes without the fragment being resumed. doClick builds one Bundle per tap and
 * fills it only in the branches that pass extras.
 */
package com.renvenia.jjxsw.module.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.login.ChooseColumnActivity;
import com.renvenia.jjxsw.module.mine.adapter.Minedapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.RTextView;

import io.reactivex.functions.Consumer;

public class MineFragment extends BaseFragment {

    @BindView(R.id.rc_xuexi)
    RecyclerView rc_xuexi;
    @BindView(R.id.rc_gongju)
    RecyclerView rc_gongju;
    @BindView(R.id.iv_my_head)
    ImageView iv_my_head;
    @BindView(R.id.my_tv_title)
    TextView my_tv_title;
    @BindView(R.id.my_phone)
    TextView my_phone;
    @BindView(R.id.my_tv_zhiwei)
    RTextView my_tv_zhiwei;

    private Minedapter itemAdapter;
    private Minedapter itemAdapter1;
    @Override
    public void initPresenter() {
        mRxManager.on("APP_MY", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Calling onResume by hand also reruns super.onResume; here it serves to reread
                // the column name.
                onResume();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }


    @Override
    protected void initView() {
        setInitDataNow(true);
         itemAdapter=new Minedapter();
        rc_xuexi.setLayoutManager(new GridLayoutManager(getActivity(),4));
        itemAdapter.bindToRecyclerView(rc_xuexi);
        // Both grids get static lists from ItemBean and are not reloaded afterwards.
        itemAdapter.setNewData(ItemBean.getXueXi());
         itemAdapter1=new Minedapter();
        rc_gongju.setLayoutManager(new GridLayoutManager(getActivity(),4));
        itemAdapter1.bindToRecyclerView(rc_gongju);
        itemAdapter1.setNewData(ItemBean.getGongJu());
    }

    @Override
    protected void initData() {
        Log.e("学习助手", "initData: ========我的" );
        // Each header field shows what getAccount returns when initData runs; they are not
        // refreshed on resume.
        ImageLoadUtil.loadCircleImg(getActivity(),  AccountManager.getInstance().getAccount(getActivity()).headImgUrl,iv_my_head,R.mipmap.img_head);
        my_tv_title.setText( AccountManager.getInstance().getAccount(getActivity()).nickname);
        my_phone.setText(AccountManager.getInstance().getAccount(getActivity()).mobile);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so the label follows the stored preference.
        my_tv_zhiwei.setText(SPUtil.getString(getActivity(), "COURSE_COLUMN_NAME"));
    }

    @OnClick({R.id.my_tv_zhiwei,R.id.rtv_dzf,R.id.rtv_yzf,R.id.rtv_jh,R.id.rtv_wl,R.id.iv_message})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.my_tv_zhiwei:
                // Passed as an int here, while the order branches pass "type" as a String, so each
                // receiving screen must read it with the matching getter.
                bundle.putInt("type",1);
                startAct(getActivity(), ChooseColumnActivity.class,bundle);
                break;
            case R.id.iv_message:
                ToolUtils.callPhone(getActivity());
                break;
            case R.id.rtv_jh:
                startAct(getActivity(), CourseActivationActivity.class);
                break;
            case R.id.rtv_wl:
                startAct(getActivity(), LogisticsInformationActivity.class);
                break;
            case R.id.rtv_dzf:
                // "1" and "2" select which order list MyOrderActivity receives for the two order
                // buttons.
                bundle.putString("type","1");
                startAct(getActivity(), MyOrderActivity.class,bundle);
                break;
            case R.id.rtv_yzf:
                bundle.putString("type","2");
                startAct(getActivity(), MyOrderActivity.class,bundle);
                break;
        }
    }


}

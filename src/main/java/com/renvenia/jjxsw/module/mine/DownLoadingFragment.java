/*
 * Lists the video downloads held by the download manager whose file names match this fragment's
 * code argument and the signed-in account. One button either pauses or resumes them all or, in
 * delete mode, deletes the checked items. initPresenter must run first to set code, initView
 * builds the adapter that setDel and the click handlers use, and initData fills downloadingInfos,
 * the same list the adapter shows, so adapter positions index it directly. Progress reaches the
 * list through a manager update listener that refreshes the adapter on the UI thread, and
 * isAllPause tracks which action the button offers next.
 */
package com.renvenia.jjxsw.module.mine;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownVideoBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.mine.adapter.DownloadingAdapter;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class DownLoadingFragment extends BaseFragment {

    @BindView(R.id.rc_video)
    RecyclerView rc_video;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    private View view;
    private DownloadingAdapter downVideodapter;
    /**
     * After initData this is the adapter's own data, so a flag set here is what the row checkbox
     * shows and what doClick deletes.
     */
    private List<DownVideoBean> downloadingInfos = new ArrayList<>();

    /**
     * True while the list is in delete mode; item taps then stop toggling downloads.
     */
    private boolean isDel=false;
    @Override
    public void initPresenter() {
        // Throws if the fragment was created without arguments; the code read here is the filter
        // initData applies.
        code=getArguments().getString("code");
        Log.e("学习助手", "initPresenter: ===="+code );
    }

    /**
     *
     * @param isDel true显示 false 不显示
     */
    public void setDel(boolean isDel,boolean isCheck){
        this.isDel=isDel;
        // Needs initView to have run, since the adapter is created there.
        downVideodapter.setDel(isDel);
        // Every item's check state is set to isCheck, so one call can enter delete mode with all
        // items selected or none.
        for (int i = 0; i < downloadingInfos.size(); i++) {
            downloadingInfos.get(i).flag=isCheck;
        }
        downVideodapter.notifyDataSetChanged();
        if(isDel){
            tv_confirm.setText("删除");
        }else {
            // Leaving delete mode takes the button label from the manager's live downloading count
            // rather than from isAllPause.
            initAllPause();
        }
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_download_video_layout;
    }


    @Override
    public void initView() {
        setTitle("视频列表");
        view = View.inflate(getActivity(),R.layout.activity_empty_layout,null);
        RTextView rtv_empty=view.findViewById(R.id.rtv_empty);
        rtv_empty.setText("暂无下载~");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setText("全部暂停");
        downVideodapter=new DownloadingAdapter();
        downVideodapter.setDel(isDel);
        rc_video.setLayoutManager(new LinearLayoutManager(getActivity()));
        rc_video.setAdapter(downVideodapter);
        downVideodapter.setEmptyView(view);

        downVideodapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read from the adapter's data, which is downloadingInfos once initData has run.
                DownVideoBean downVideoBean= (DownVideoBean) adapter.getData().get(position);
                if(!isDel){
                    // Toggles only this download, then re-derives the button label, since one
                    // toggle can change whether anything is still downloading.
                    VodDownloadManager.getInstance().resumeOrPauseDownload(downVideoBean.downloadOperator);
                    downVideodapter.notifyDataSetChanged();
                    initAllPause();
                }
            }
        });

        downVideodapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.cb_choose){
                    // Indexing downloadingInfos by adapter position holds because the adapter was
                    // given this same list.
                    downloadingInfos.get(position).flag=!downloadingInfos.get(position).flag;
                    downVideodapter.notifyDataSetChanged();
                }
            }
        });

        VodDownloadManager.getInstance().setOnUpdateDownload(new VodDownloadManager.OnUpdateDownload() {
            @Override
            public void updateDownload() {
                // getActivity() is null once the fragment is detached, so a late update is
                // dropped here.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        downVideodapter.notifyDataSetChanged();
                        Log.e("学习助手", "run: ====下载更新" );
                    }
                });
            }
        });

    }
    /**
     * initData keeps a download only when pieces of its file name equal this value followed by the
     * account id.
     */
    private String code;
    /**
     * True when the button currently offers to start all; setStatus flips it before acting.
     */
    private boolean isAllPause=false;
    /**
     * Number of items deleted by the last delete tap; zero means nothing was checked.
     */
    private int count=0;
    private  String strArray[]=null;
    @Override
    protected void initData() {
        // Rebuilt from scratch on every call, so deleted operators drop out when doClick calls
        // this again.
        downloadingInfos.clear();
        for (int i = 0; i < VodDownloadManager.getInstance().getDownloadOperators().size(); i++) {
            if(!VodDownloadManager.getInstance().getDownloadOperators().isEmpty()){
                 // Each file name must split on '&' into at least eight pieces, or the indexing on
                 // the next line throws.
                 strArray=((DownloadOperator) VodDownloadManager.getInstance().getDownloadOperators().get(i)).getVodDownloadBean().getFileName().split("&");
                // Pieces 0, 2 and 7 are joined with no separator; with code "K1" and account id
                // "42", a name whose pieces 0, 2 and 7 are "K", "1" and "42" matches.
                if((strArray[0] + strArray[2] + strArray[7]).equals(code + AccountManager.getInstance().getAccount(getActivity()).id)){
                    downloadingInfos.add(new DownVideoBean((DownloadOperator) VodDownloadManager.getInstance().getDownloadOperators().get(i),false));
                }
            }
        }
        downVideodapter.setNewData(downloadingInfos);
    }

    @OnClick(R.id.tv_confirm)
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()){
            case R.id.tv_confirm:
                if(isDel){
                    count=0;
                    for (int i = 0; i < downloadingInfos.size(); i++) {
                        if(downloadingInfos.get(i).flag){
                            // Deletes through the manager only; the local list is rebuilt by
                            // initData after the loop, so indices stay valid during the scan.
                            VodDownloadManager.getInstance().deleteDownloadInfo(downloadingInfos.get(i).downloadOperator);
                            count++;
                        }
                    }
                    if(count==0){
                        ToastUtil.showShort(getActivity(),"请至少选择一项");
                    }else {
                        initData();
                    }
                }else {
                    setStatus();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forcing isAllPause to true makes setStatus take its resume branch, so each time the
        // fragment resumes every listed download is resumed and the button offers pause-all.
        isAllPause = true;
        setStatus();
    }

    /**
     * 切换全部开始/全部暂停状态
     */
    public void setStatus(){
        if(isAllPause){
            isAllPause = false;
            tv_confirm.setText("全部暂停");
            for (int i = 0; i < downloadingInfos.size(); i++) {
                // Resumes only the downloads listed here, while the pause branch calls the
                // manager-wide pauseAllDownload.
                VodDownloadManager.getInstance().resumeDownload(downloadingInfos.get(i).downloadOperator);
            }
        }else {
            isAllPause = true;
            tv_confirm.setText("全部开始");
            VodDownloadManager.getInstance().pauseAllDownload();
        }
    }

    /**
     * 按正在下载的数量刷新按钮状态
     */
    private void initAllPause() {
        if(VodDownloadManager.getInstance().getDownloadingCount()>0){
            isAllPause = false;
            tv_confirm.setText("全部暂停");
        }else {
            isAllPause = true;
            tv_confirm.setText("全部开始");
        }
    }
}

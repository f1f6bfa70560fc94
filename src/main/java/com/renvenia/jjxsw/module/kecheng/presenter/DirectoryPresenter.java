/*
 * Shows a course's video directory for one course_id and tid, with each entry marked by its
 * download state, and gates a download click. Status comes first from downloads saved in DataSet,
 * then from the operators held by VodDownloadManager. Both sources identify a video by field 4 of
 * an '&'-split title or file name. xiaZai checks is_voucher and is_bought and may ask through a
 * dialog before opening the download screen.
 */
package com.renvenia.jjxsw.module.kecheng.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.common.base.utils.NetWorkUtils;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.kecheng.contract.DirectoryContract;
import com.renvenia.jjxsw.module.mine.DownLoadVideoActivity;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.network.RxSubscriber;
import com.renvenia.jjxsw.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class DirectoryPresenter extends DirectoryContract.Presenter {

    // Fields of a download title / file name, joined by '&'
    private String[] parts =null;
    /**
     * Replaced on each directory response and read only inside getVideoList.
     */
    private List<DownloadInfo> downloadInfos = new ArrayList<>();
    @Override
    public void getVideoList(String course_id, String tid) {
        mRxManage.add(NetBiz.getVideoList(course_id, tid).subscribeWith(new RxSubscriber<List<MuluBean>>(mContext, true) {
            @Override
            protected void _onNext(List<MuluBean> muluBeans) {

                // Only downloads saved for this course_id, tid and the logged-in account id are
                // fetched, so other courses or users cannot set a status here.
                downloadInfos = DataSet.getDownloadInfosByCourseAndTeacher(course_id,tid, AccountManager.getInstance().getAccount(mContext).id);

                // A title such as "a&b&c&d&101" splits to parts[4] = "101". The MuluBean whose id
                // is "101" then takes that record's status as downStatus.
                for (int j=0;j<downloadInfos.size();j++){
                    parts = downloadInfos.get(j).getTitle().split("&");
                    for (int i = 0; i < muluBeans.size(); i++) {
                         if (parts[4].equals(muluBeans.get(i).id)) {
                             muluBeans.get(i).downStatus = downloadInfos.get(j).getStatus();
                         }
                     }
                }

                // Live operators are scanned after the saved records, so where a video appears in
                // both, the operator's status overwrites the saved one.
                for (int i = 0 ; i<  VodDownloadManager.getInstance().getDownloadOperators().size();i++){
                    if (!VodDownloadManager.getInstance().getDownloadOperators().isEmpty()){
                        parts = ((DownloadOperator) VodDownloadManager.getInstance().getDownloadOperators().get(i)).getVodDownloadBean().getFileName().split("&");

                        // The operator's file name must hold the course id at index 0, tid at
                        // index 2 and account id at index 7. These are joined and compared as one
                        // string: "12", "3" and "45" give "12345", as does course_id "12" + tid
                        // "3" + id "45".
                        if ((parts[0]+parts[2]+parts[7]).equals(course_id+tid+ AccountManager.getInstance().getAccount(mContext).id)){
                            for (int j = 0; j < muluBeans.size(); j++) {
                                if (parts[4].equals(muluBeans.get(j).id)) {
                                    muluBeans.get(j).downStatus = ((DownloadOperator) VodDownloadManager.getInstance().getDownloadOperators().get(i)).getStatus();
                                }
                             }
                         }
                    }
                }
                // The same list goes to the view with downStatus filled in; entries without a
                // matching download keep the downStatus they arrived with.
                mView.getVideoList(muluBeans);
            }

            @Override
            protected void _onError(int code, String error) {
                ToastUtil.showShort(mContext,error.toString());
            }
        }).getDisposable());
    }


    /**
     * 点击小图标下载
     *
     * @param course_id
     * @param tid
     */
    public void xiaZai(String course_id, String tid,String is_voucher ,String is_bought) {
        // One intent carrying course_id and tid is built first and reused by every branch that
        // opens DownLoadVideoActivity.
        Intent intentDown = new Intent(mContext, DownLoadVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("tid", tid);
        intentDown.putExtras(bundle);
           /*点击下载先去判断是不是免费课程
            如果是收费课程，先判断是否已经购买
            如果是免费课程直接跳进下载页面*/
        if (!is_voucher.equals("0")) {
            // Reached when is_voucher is not "0". Here is_bought "0" only shows a
            // purchase-required toast, and nothing is opened.
            if (is_bought.equals("0")) {
                ToastUtil.showShort(mContext, "您需要购买后才可以下载");
            } else {
                // When isPhoneNetConnected reports true, the dialog's first button opens the
                // download screen and the second opens the system Wi-Fi settings; otherwise the
                // screen opens at once.
                if (NetWorkUtils.isPhoneNetConnected(mContext)) {
                    DialogUtil.create2BtnInfoDialog1(mContext, false, "", mContext.getResources().getString(R.string.app_net_xz_tishi), "继续下载", "去设置", new DialogUtil.OnComfirmListening() {
                        @Override
                        public void confirm() {
                            mContext.startActivity(intentDown);
                        }
                    }, new DialogUtil.OnComfirmListening() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            mContext.startActivity(intent);
                        }
                    });
                } else {
                    mContext.startActivity(intentDown);
                }
            }
        } else {
            // With is_voucher "0" purchase is not checked, but the same network prompt applies.
            if (NetWorkUtils.isPhoneNetConnected(mContext)) {
                DialogUtil.create2BtnInfoDialog1(mContext, false, "", mContext.getResources().getString(R.string.app_net_xz_tishi), "继续下载", "去设置", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        mContext.startActivity(intentDown);
                    }
                }, new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                mContext.startActivity(intentDown);
            }
        }

    }
}

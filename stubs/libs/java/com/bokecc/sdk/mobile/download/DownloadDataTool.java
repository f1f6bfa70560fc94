/* Stand-in for the CC video SDK (not served on Maven Central): the stored task records, kept by VodDownloadManager. */
package com.bokecc.sdk.mobile.download;

import android.content.Context;

import java.util.ArrayList;

public class DownloadDataTool {
    private static final DownloadDataTool INSTANCE = new DownloadDataTool();

    /** Also initialises VodDownloadManager with the context when that has not happened yet. */
    public static DownloadDataTool getInstance(Context context) {
        VodDownloadManager.getInstance().init(context);
        return INSTANCE;
    }

    public ArrayList<VodDownloadBean> getAllVodDownloadInfoList() {
        ArrayList<VodDownloadBean> list = new ArrayList<>();
        for (DownloadOperator op : VodDownloadManager.getInstance().getDownloadOperators()) {
            list.add(op.getVodDownloadBean());
        }
        return list;
    }

    /** Removes the record and its task (an unfinished part file goes too). */
    public void deleteVodDownloadInfo(VodDownloadBean bean) {
        for (DownloadOperator op : VodDownloadManager.getInstance().getDownloadOperators()) {
            if (op.getVodDownloadBean() == bean) VodDownloadManager.getInstance().deleteDownloadInfo(op);
        }
    }
}

/*
 * Pairs a bokecc DownloadOperator with a boolean flag; not Serializable.
 */
package com.renvenia.jjxsw.bean;

import com.bokecc.sdk.mobile.download.DownloadOperator;

public class DownVideoBean {
    public DownloadOperator downloadOperator;
    /**
     * The only constructor always overwrites this false default.
     */
    public boolean flag = false;

    public DownVideoBean(DownloadOperator downloadOperator, boolean flag) {
        this.downloadOperator = downloadOperator;
        this.flag = flag;
    }
}

/*
 * Serializable page of DataBean records with string paging metadata and an int per_page; each
 * record holds string ids and timestamps plus a nested DownloadBean in down.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class MyZiLiaoBean implements Serializable {

    public String current_page;
    public String first_page_url;
    public String from;
    public String last_page;
    public String last_page_url;
    public String next_page_url;
    public String path;
    public int per_page;
    public String prev_page_url;
    public String to;
    public String total;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String uid;
        public String type;
        public String download_id;
        public String subject_id;
        public String column_id;
        public String created_at;
        public String updated_at;
        /**
         * DownloadBean must itself be Serializable for a DataBean to serialize, because down is
         * not transient.
         */
        public DownloadBean down;

    }
}

/*
 * Serializable page reply that pairs the server's page size with that page's DownloadBean list.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of study materials. A page shorter than per_page is the last one.
 */
public class ZiLiaobean implements Serializable {

    public int per_page;
    public List<DownloadBean> data;

}

/*
 * Wraps either a Video or a header for a sectioned list; isMore is set only through the header
 * constructor and stays false for video entries.
 */
package com.renvenia.jjxsw.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section list entry: a header or a Video.
 */
public class MySection extends SectionEntity<Video> {

    public boolean isMore;

    public MySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public MySection(Video t) {
        super(t);
    }
}

/* Stand-in for BRVAH 2.x (not served on Maven Central): a small working replacement with only the
 * members this app calls. */
package com.chad.library.adapter.base.entity;

/** A row of BaseSectionQuickAdapter: a header with its text, or an item t. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}

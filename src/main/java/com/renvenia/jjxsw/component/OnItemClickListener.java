/*
 * Callback for a click on a list row, giving its position and an action code.
 */
package com.renvenia.jjxsw.component;

public interface OnItemClickListener {
    /**
     * 条目点击事件
     */
    void onItemClick(int position,int action);
}

/*
 * Treats a List as empty when it is null or has no elements.
 */
package com.common.base.utils;

import java.util.List;

/**
 * 判空的工具类
 *
 */
public class NullUtil {

    /**
     * 判断一个集合是否为空
     *
     * @param sourceList 集合
     * @return sourceList为null或sourceList.size()==0时返回true
     */
    public static boolean isEmpty(List sourceList) {
        boolean res = false;
        // The || short-circuits, so size() is never called on null.
        if (sourceList == null
                || sourceList.size() == 0
        ) {
            res = true;
        }
        return res;
    }

}

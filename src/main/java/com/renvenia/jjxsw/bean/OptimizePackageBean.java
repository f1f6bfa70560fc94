/*
 * Wraps the package's course list; each entry is a PatternBean.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of m/getOptimizePackage: the package's courses.
 */
public class OptimizePackageBean implements Serializable {

    public List<PatternBean> course;

}

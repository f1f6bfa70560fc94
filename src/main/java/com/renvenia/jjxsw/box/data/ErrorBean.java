package com.renvenia.jjxsw.box.data;

import java.io.Serializable;

/**
 * Reply of m/myerror (NetBiz.myerror). Nothing in the app calls it or reads its fields.
 */
public class ErrorBean implements Serializable {

}

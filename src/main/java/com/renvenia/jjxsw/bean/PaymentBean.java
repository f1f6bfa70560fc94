/*
 * Course checkout reply; price holds the total as a string, and each cart row is a ShoppingBean.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of m/payment (course checkout): the cart rows, their total and the default address.
 */
public class PaymentBean implements Serializable {

    public String vid;
    public String price;
    public AddressBean address;
    public List<ShoppingBean> list;

}

/*
 * Checkout reply for a whole package: the total money, an address, and one ShoppingBeans row per
 * included course, with every amount as a string.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of m/payment/paypack (package checkout).
 */
public class PayPacktBean implements Serializable {

    public String vid;
    public String money;
    public AddressBean address;
    public List<ShoppingBeans> list;

    /**
     * One course of the package as listed on the order page.
     */
    public static class ShoppingBeans implements Serializable {

        public String title;
        public String column_name;
        public String money;
        public String thumb;

    }
}

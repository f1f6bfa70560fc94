/*
 * Serializable page of order records: string paging metadata around a data list of DataBean
 * orders. Each order keeps its payment, status, shipping and ticket fields as strings. It holds
 * the address both as one plain string and as a structured AddressAryBean, and its line items as
 * GoodsBean entries. Every nested class implements Serializable, so Java serialization of a whole
 * page does not fail on a nested object.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;
import java.util.List;

public class MyOrderBean implements Serializable {

    public String current_page;
    public String first_page_url;
    public String from;
    public String last_page;
    public String last_page_url;
    public String next_page_url;
    public String path;
    /**
     * A String here, while MyZiLiaoBean and JxDetailsBean declare per_page as an int.
     */
    public String per_page;
    public String prev_page_url;
    public String to;
    public String total;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String id;
        public String uid;
        public String title;
        public String out_trade_no;
        public String order_sn;
        public String amount;
        public String status;
        public String payment;
        public String paytime;
        public String pay_status;
        public String price;
        public String money;
        public String type;
        public String pay_desc;
        public String order_pay;
        public String address_id;
        public String express_id;
        public String express_no;
        public String ticket_id;
        public String created_at;
        public String updated_at;
        /**
         * A single address string; address_ary carries a structured address with province, city
         * and area ids and names, a recipient name and a phone.
         */
        public String address;
        public AddressAryBean address_ary;
        public List<GoodsBean> goods;


        public static class GoodsBean implements Serializable {

            public String id;
            public String order_id;
            public String item_id;
            public String thumb;
            public String title;
            public String price;
            public String updated_at;
            public String created_at;
            public String column;
        }

        public static class AddressAryBean implements Serializable {

            public String id;
            public String uid;
            public String truename;
            public String province_id;
            public String province_name;
            public String city_id;
            public String city_name;
            public String area_id;
            public String area_name;
            public String address;
            public String phone;
            public String is_default;
            public String updated_at;
            public String created_at;
        }
    }
}

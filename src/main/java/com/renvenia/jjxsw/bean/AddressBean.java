/*
 * Holds one address entry. Province, city and area each have an id field and a name field, and
 * is_default is held as a string.
 */
package com.renvenia.jjxsw.bean;

import java.io.Serializable;

public class AddressBean implements Serializable{

    public String id;
    public String uid;
    public String truename;
    public String phone;
    public String created_at;
    public String updated_at;
    public String province_id;
    public String city_id;
    public String area_id;
    public String address;
    public String is_default;
    public String province_name;
    public String city_name;
    public String area_name;

}

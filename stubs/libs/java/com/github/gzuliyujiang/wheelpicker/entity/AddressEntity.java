/* Stand-in for AndroidPicker (not served on Maven Central): a named, coded place, as in assets/china_address.json. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class AddressEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}

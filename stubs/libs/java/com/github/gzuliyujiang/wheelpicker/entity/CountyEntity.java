/* Stand-in for AndroidPicker (not served on Maven Central): a county or district. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity extends AddressEntity {
}

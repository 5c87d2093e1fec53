/*
 * Stand-in for the Baidu location SDK's Address (com.baidu.location), which no registry serves:
 * the administrative parts of a located position that the app reads.
 */
package com.baidu.location;

public class Address {
    public final String province;//省
    public final String city;//市
    public final String district;//区县

    public Address(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }
}

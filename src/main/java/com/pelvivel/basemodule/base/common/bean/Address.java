/*
 * Editable address record used for delivery, home-visit and report-mailing addresses. Every field
 * has a getter, and all but addressId and defaultAddress can also be set, so those two only come
 * from wherever the object is filled.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：收货地址（也用作上门服务地址、报告寄送地址）
 */
public class Address extends BaseBean {
    private int addressId;       // 地址ID
    private String contact;      // 联系人
    /**
     * A new object reads 0 here, which by the codes above means female rather than unset.
     */
    private int sex;             // 联系人性别 1男 0女
    private String phone;        // 联系电话
    private String province;     // 省
    private String city;         // 市
    private String county;       // 区县
    private String address;      // 地图选取的地址
    private String houseNumber;  // 门牌号
    /**
     * A float keeps about seven significant digits, so a longitude near 121 holds only about four
     * decimal places.
     */
    private float latitude;      // 纬度
    private float longitude;     // 经度
    /**
     * Read-only here; it is an int flag compared against 1, not a boolean.
     */
    private int defaultAddress;  // 是否默认地址 1是 0否

    public int getAddressId() {
        return addressId;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public int getDefaultAddress() {
        return defaultAddress;
    }
}

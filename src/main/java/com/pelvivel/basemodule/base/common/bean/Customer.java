/*
 * Member profile as loaded, with setters for the editable fields: names, id card, picture, sex,
 * height and weight. The id, phone, points and order counts are read-only here.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

import java.util.List;

/**
 * 类描述：会员（用户资料）
 */
public class Customer extends BaseBean {
    private int customerId;                        // 会员ID
    private String nickName;                       // 昵称
    private String realName;                       // 真实姓名
    private String phone;                          // 手机号
    private String idCard;                         // 身份证号码
    private String pictureURL;                     // 头像
    /**
     * Boxed so that null can mean unset; unboxing a null into an int throws NullPointerException,
     * so check getSex() != null before comparing with 0 or 1.
     */
    private Integer sex;                           // 性别 0女 1男, 未设置为null
    /**
     * Height is a whole number, while weight below is a float, so a weight of 62.5 is kept but a
     * height of 170.5 cannot be.
     */
    private int stature;                           // 身高
    private float weight;                          // 体重
    /**
     * Read-only here, while User has its own copy with a setter.
     */
    private int remainingPoint;                    // 剩余积分
    /**
     * Each entry holds a count for one status; the field stays null if nothing fills it.
     */
    private List<SubscribeCount> subscribeCounts;  // 各状态订单数量

    public int getCustomerId() {
        return customerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public int getStature() {
        return stature;
    }

    public void setStature(int stature) {
        this.stature = stature;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getRemainingPoint() {
        return remainingPoint;
    }

    public List<SubscribeCount> getSubscribeCounts() {
        return subscribeCounts;
    }
}

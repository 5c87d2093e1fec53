/*
 * Logged-in user record with setters for the profile values copied into it; nickName, realName and
 * idCard can be written but are not read back through this class.
 */
package com.pelvivel.basemodule.base.bean;

/**
 * 类描述：当前登录用户（由会员资料生成）
 */
public class User extends BaseBean {
    /**
     * Stored as a long while Customer's customerId is an int, so copying an id in widens it
     * without loss.
     */
    private long userId;         // 用户ID（会员ID）
    private String nickName;     // 昵称
    private String realName;     // 真实姓名
    private String phone;        // 手机号
    private String idCard;       // 身份证号码
    private int remainingPoint;  // 剩余积分

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getRemainingPoint() {
        return remainingPoint;
    }

    public void setRemainingPoint(int remainingPoint) {
        this.remainingPoint = remainingPoint;
    }
}

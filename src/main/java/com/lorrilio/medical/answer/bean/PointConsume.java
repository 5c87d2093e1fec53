/*
 * Carries the result of the points check made before asking a question: whether asking is allowed,
 * the user's available points and the points the question would cost.
 */
package com.lorrilio.medical.answer.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

public class PointConsume extends BaseBean {
    public boolean isAbleToAskQuestion() {
        return ableToAskQuestion;
    }

    public void setAbleToAskQuestion(boolean ableToAskQuestion) {
        this.ableToAskQuestion = ableToAskQuestion;
    }

    public CustomerPoints getMyPoint() {
        return myPoint;
    }

    public void setMyPoint(CustomerPoints myPoint) {
        this.myPoint = myPoint;
    }

    public int getPointToBeConsume() {
        return pointToBeConsume;
    }

    public void setPointToBeConsume(int pointToBeConsume) {
        this.pointToBeConsume = pointToBeConsume;
    }

    /**
     * 描述：是否有提问权限
     */
    private boolean ableToAskQuestion;
    /**
     * 描述：用户可用积分
     */
    private CustomerPoints myPoint;
    /**
     * 描述：应消耗积分
     */
    private int pointToBeConsume;

    /**
     * Prints only the two points fields; ableToAskQuestion is left out, so a log line from this
     * method does not show whether asking was allowed.
     */
    @Override
    public String toString() {
        return "PointConsume{" +
                "myPoint=" + myPoint +
                ", pointToBeConsume=" + pointToBeConsume +
                '}';
    }
}

/*
 * Receives a list of questions to display through its single method.
 */
package com.lorrilio.medical.answer.view;

import com.lorrilio.medical.answer.bean.Question;

import java.util.List;

public interface IQaView {
    public void showData(List<Question> list);
}

/*
 * Declares one call that submits a question with its text, type code, doctor id and two visibility
 * flags.
 */
package com.lorrilio.medical.answer.persenter;

public interface IQuickQuestionPresenter {
    void startAskQuestion(String questionContent, String typeCode, int doctorId,
                          boolean isPrivate, boolean isOnlyDoctor);
}

/*
 * Callbacks a view implements to show or hide request progress and to display success or failure
 * text.
 */
package com.lorrilio.medical.answer.view.interf;

public interface IQuickQuesView {

    /**
     * 显示请求进度
     */
    void showProgress();

    /**
     * 隐藏进度
     */
    void hideProgress();

    /**
     * 显示成功信息
     */
    void showSuccessMsg(String msg);

    /**
     * 显示失败信息
     */
    void showFailMsg(String msg);


}

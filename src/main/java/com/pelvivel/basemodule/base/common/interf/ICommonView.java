package com.pelvivel.basemodule.base.common.interf;

import java.util.List;

/****
 * @description: 通用视图回调, presenter把请求结果交给实现它的界面
 * T为返回数据的实体类型
 * **/
public interface ICommonView<T> {

    /****
     * 请求失败, msg为失败提示
     * **/
    void onFailure(String msg);

    /****
     * 请求成功, 返回列表数据
     * **/
    void success(List<T> list);

    /****
     * 请求成功, 返回单个对象
     * **/
    void success(T object);
}

package com.pelvivel.basemodule.base.interf;

/****
 * @description: 通用结果回调(如反序列化), 成功返回数据, 失败返回错误码和信息
 * **/
public interface BaseCallBack {

    /****
     * 成功
     * **/
    void success(Object data);

    /****
     * 失败, errorCode为错误码
     * **/
    void failed(int errorCode, Object data);

    /****
     * 失败
     * **/
    void failed(Object data);
}

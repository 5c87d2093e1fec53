/*
 * Generic envelope for a server reply holding a status code, a message and a typed payload;
 * subclasses fix the payload type, and ALiYunManager checks isSuccess before it reads getData.
 */
package com.pelvivel.basemodule.base.network;

import com.pelvivel.basemodule.base.bean.BaseBean;

/****
 * @description: 服务器返回的统一结构 {"code":0,"msg":"","data":...}
 * code为0表示业务成功, 其他值表示业务失败, msg为提示信息
 * **/
public class BaseResponse<T> extends BaseBean {
    public static final int CODE_SUCCESS = 0;//业务成功

    private int code;//状态码
    private String msg;//提示信息
    private T data;//数据

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

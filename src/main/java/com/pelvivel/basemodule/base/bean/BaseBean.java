package com.pelvivel.basemodule.base.bean;

import java.io.Serializable;

/****
 * @description: 实体基类, 实体可通过Intent传递
 * **/
public class BaseBean implements Serializable {
}

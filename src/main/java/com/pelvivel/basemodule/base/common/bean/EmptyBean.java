package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：空实体
 */
public class EmptyBean extends BaseBean{
}

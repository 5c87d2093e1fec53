package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：静态数据（StaticDataResponse的列表项）; 代码中未读取其字段
 */
public class StaticDataBean extends BaseBean {
}

/*
 * Adds no fields or methods of its own to BaseBean.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

public class StringBean extends BaseBean {
}

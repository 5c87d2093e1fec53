/*
 * Holds app-wide shared data; relationList is a static, mutable list that stays null until
 * something assigns it.
 */
package com.lorrilio.medical.application;

import com.pelvivel.basemodule.base.application.BaseConstants;
import com.pelvivel.basemodule.base.common.bean.Relation;

import java.util.List;

/**
 * <p>
 *  本类定义了Application中共享数据的变量.
 * </p>
 */
public class GdConstants extends BaseConstants  {
    public static List<Relation> relationList;
}

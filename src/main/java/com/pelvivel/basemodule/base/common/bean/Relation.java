/*
 * Read-only entry of the relation table: an int id and the display name for it.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：就诊人与会员的关系（关系配置表）
 */
public class Relation extends BaseBean {
    private int relationId;       // 关系ID
    private String relationName;  // 关系名称

    public int getRelationId() {
        return relationId;
    }

    public String getRelationName() {
        return relationName;
    }
}

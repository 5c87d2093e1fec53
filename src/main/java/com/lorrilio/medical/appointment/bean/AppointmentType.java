/*
 * Describes one appointment service item with its code, name, image and UI type. Because
 * childItemList holds items of this same type, a list of these can form a tree of any depth.
 * fatherTypeCode names a parent by code, but nothing in this class links it to a parent's typeCode
 * or checks that it matches the nesting.
 */
package com.lorrilio.medical.appointment.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

import java.util.List;

/**
 * Description: 预约下单的子项 即服务项目
 */
public class AppointmentType extends BaseBean {

    private String typeCode;
    private String typeName;
    private String fatherTypeCode;
    /**
     * May be null or empty for a leaf item. The getter returns this same list object, so changes
     * made through it change this item.
     */
    private List<AppointmentType> childItemList;
    private String imageURL;
    private String uiType; //UI类型

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFatherTypeCode() {
        return fatherTypeCode;
    }

    public void setFatherTypeCode(String fatherTypeCode) {
        this.fatherTypeCode = fatherTypeCode;
    }

    public List<AppointmentType> getChildItemList() {
        return childItemList;
    }

    public void setChildItemList(List<AppointmentType> childItemList) {
        this.childItemList = childItemList;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }
}

/*
 * Models a product category tree: each node has a kindCode and a fatherKindCode linking it to its
 * parent, plus a sonKindList of children. The node also carries display data (picture URLs,
 * uiType) and an isSelect flag that the caller toggles. The three-argument constructor builds a
 * bare node holding only a code, a name and a selection state.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

import java.util.List;

/**
 * 类描述：产品分类
 */

public class GoodsKind extends BaseBean {

    /**
     * Holds category code constants that can be compared with kindCode.
     */
    public static class KindCode {

        /**
         * Code of the card-voucher category, per its label.
         */
        public static final int CODE_CARD = 111; // 卡券
    }

    private int  kindCode;       // 产品编码
    private String headPicURL;   //头像地址
    private String kindName;     // 分类名称
    private String pictureURl;   // 分类封面
    private int fatherKindCode;  // 父级ID
    private long createTime;  // 创建时间
    /**
     * Meant to be 1, 2 or 3 per its label, but nothing restricts the value, and a node built by
     * the three-argument constructor has 0.
     */
    private int uiType;          // ui显示类型 1：卡券 2：图文 3：药品
    /**
     * The accessors are isSelect() and setSelect(), so getter-based tools see a property named
     * select while field-based serializers see isSelect.
     */
    private boolean isSelect;   // 是否被选中

    /**
     * Null for a node with no children until a list is set; a tree walk must check for null.
     */
    private List<GoodsKind> sonKindList; // 子类

    /**
     * Keeps a no-argument constructor alongside the three-argument one, so the class can still be
     * created empty and filled through setters.
     */
    public GoodsKind(){}

    /**
     * Leaves the other fields at their defaults: fatherKindCode 0, uiType 0, createTime 0, and
     * null URLs and child list.
     */
    public GoodsKind(int kindCode,String kindName,boolean isSelect){
        this.kindCode = kindCode;
        this.kindName = kindName;
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getHeadPicURL() {
        return headPicURL;
    }

    public void setHeadPicURL(String headPicURL) {
        this.headPicURL = headPicURL;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public int getUiType() {
        return uiType;
    }

    public int getKindCode() {
        return kindCode;
    }

    public void setKindCode(int kindCode) {
        this.kindCode = kindCode;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public int getFatherKindCode() {
        return fatherKindCode;
    }

    public void setFatherKindCode(int fatherKindCode) {
        this.fatherKindCode = fatherKindCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getPictureURl() {
        return pictureURl;
    }

    public void setPictureURl(String pictureURl) {
        this.pictureURl = pictureURl;
    }

    public List<GoodsKind> getSonKindList() {
        return sonKindList;
    }

    public void setSonKindList(List<GoodsKind> sonKindList) {
        this.sonKindList = sonKindList;
    }
}

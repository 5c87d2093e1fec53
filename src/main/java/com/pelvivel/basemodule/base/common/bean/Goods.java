/*
 * Holds one product as delivered in data: its identity, price, text sections, stock, pictures,
 * reviews, category links, keyword object and sales figures. Every accessor only stores or returns
 * its field, so nested lists and objects are null until set. Appraise, Kind, GoodsText and
 * GoodsPictures fill the nested fields. Some fields have no accessor here.
 */
package com.pelvivel.basemodule.base.common.bean;

import com.pelvivel.basemodule.base.bean.BaseBean;

import java.util.List;

/**
 * 类描述：商品（产品）
 */

public class Goods extends BaseBean {
    private int goodId;                    // 商品ID
    private String name;                   // 商品名称
    /**
     * A float cannot hold many decimal prices exactly, because 0.1 has no exact binary form, so
     * sums or comparisons of prices can drift slightly.
     */
    private float price;                   // 商品原价
    private String instructions;           // 使用说明
    private String specification;          // 规格（包装）
    private String remark;                 // 备注
    private int useCounts;                  //订单次数
    private String typeCode;               // 类型编码
    private String suitPeople;             // 服用人群
    private String reminder;               // 温馨提醒
    private String reportTime;             // 报告时间
    private String process;                 //申请流程
    private String introduction;            //产品介绍
    /**
     * unit and specification are separate fields that both carry a specification label; each
     * accessor touches only its own field.
     */
    private String unit;                    // 规格
    /**
     * Counted in months per its label, but nothing converts it against createTime.
     */
    private long expdate;                   //有效期（月）
    private long createTime;                //创建时间
    private String protocol;                //代办条约
    private long stockNumber;   //库存
    private List<GoodsPictures> pictureList;    //产品图片
    /**
     * May be null, and is not tied to goodAppraiseCounts; the count is its own field and is never
     * derived from this list's size.
     */
    private List<Appraise>goodAppraiseList;     //评价
    private boolean hot;//热销
    private String breviaryInstructions;//简要介绍
    private long goodAppraiseCounts;//评价次数
    /**
     * Kept as a String, so the positive-rating ratio is shown as sent and not computed from the
     * reviews.
     */
    private String goodAppraisePercent;//好评度
    private List<Kind> kindList;  // 关联的产品分类
    /**
     * Meant to be 0 for a physical product and 1 for a virtual one; the setter accepts any int.
     */
    private int goodType;  // 产品类型  实体产品： 0   虚拟产品： 1
    /**
     * The accessors are isDoor() and setDoor(), so getter-based tools see a property named door
     * while field-based serializers see isDoor.
     */
    private boolean isDoor; //是否推荐 首页
    /**
     * SalesAmount and GoodsText are single nested objects, null until set.
     */
    private SalesAmount salesAmount; //销量
    private GoodsText goodText; // 关键字

    public int getGoodId() {
        return goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUseCounts() {
        return useCounts;
    }

    public void setUseCounts(int useCounts) {
        this.useCounts = useCounts;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getSuitPeople() {
        return suitPeople;
    }

    public void setSuitPeople(String suitPeople) {
        this.suitPeople = suitPeople;
    }

    public String getReminder() {
        return reminder;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }
    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getExpdate() {
        return expdate;
    }

    public void setExpdate(long expdate) {
        this.expdate = expdate;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<GoodsPictures> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<GoodsPictures> pictureList) {
        this.pictureList = pictureList;
    }

    public List<Appraise> getGoodAppraiseList() {
        return goodAppraiseList;
    }

    public void setGoodAppraiseList(List<Appraise> goodAppraiseList) {
        this.goodAppraiseList = goodAppraiseList;
    }

    public List<Kind> getKindList() {
        return kindList;
    }

    public void setKindList(List<Kind> kindList) {
        this.kindList = kindList;
    }

    public GoodsText getGoodText() {
        return goodText;
    }

    public void setGoodText(GoodsText goodText) {
        this.goodText = goodText;
    }

    public SalesAmount getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(SalesAmount salesAmount) {
        this.salesAmount = salesAmount;
    }

    /**
     * Pairs with setDoor below; the names follow the boolean-property convention for a property
     * called door.
     */
    public boolean isDoor() {
        return isDoor;
    }

    public void setDoor(boolean door) {
        isDoor = door;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getBreviaryInstructions() {
        return breviaryInstructions;
    }

    public void setBreviaryInstructions(String breviaryInstructions) {
        this.breviaryInstructions = breviaryInstructions;
    }

    public long getGoodAppraiseCounts() {
        return goodAppraiseCounts;
    }

    public void setGoodAppraiseCounts(long goodAppraiseCounts) {
        this.goodAppraiseCounts = goodAppraiseCounts;
    }

    public String getGoodAppraisePercent() {
        return goodAppraisePercent;
    }

    public void setGoodAppraisePercent(String goodAppraisePercent) {
        this.goodAppraisePercent = goodAppraisePercent;
    }

    /**
     * A long count with no lower bound enforced.
     */
    public long getStockNumber() {
        return stockNumber;
    }

    public void setStockNumber(long stockNumber) {
        this.stockNumber = stockNumber;
    }

    /**
     * Same unchecked range as the goodType field.
     */
    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getGoodType() {
        return goodType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}

package com.lorrilio.medical.webshop.presenter;

public interface IWebShopPresenter {

    /**
     * Values for sortType. They are not sent as they are: the model sends SALES as format 2, PRICE
     * as format 1, and DEFAULT as no format.
     */
    public static final int GOODS_LIST_SORT_TYPE_DEFAULT = 0;//默认
    public static final int GOODS_LIST_SORT_TYPE_SALES = 1;//销量
    public static final int GOODS_LIST_SORT_TYPE_PRICE = 2;//价格

    /**
     * web shop 获取所有种类
     */
    void getAllGoodsTypeList();

    /**
     * web shop 获取热门商品列表
     *
     * @param pageNumber
     */
    void getPopularGoodsList(int pageNumber);

    /**
     * 获取子种类列表
     *
     * @param kindCode
     */
    void getGoodsKindListByKindCode(int kindCode);

    /**
     * 按种类获取商品列表
     *
     * @param kindCode
     * @param pageNumber
     */
    void getGoodsListByKindCode(int kindCode, int pageNumber);

    /**
     * Like getGoodsListByKindCode(int, int), but also sends sourcePage=subscribe.
     */
    void getGoodsListByKindCode2(int kindCode, int pageNumber);

    /**
     * 按种类获取商品列表(带排序)
     *
     * @param kindCode
     * @param pageNumber
     * @param sortType
     */
    void getGoodsListByKindCode(int kindCode, int pageNumber, int sortType);

    /**
     * 获取详情
     *
     * @param goodsId
     */
    void getGoodsDetailById(int goodsId);

    /**
     * 搜索商品
     *
     * @param keyWord
     * @param pageNumber
     * @param sortType   0：默认，1：销量，2：价格
     */
    void fuzzyQuery(String keyWord, int goodsType, int pageNumber, int sortType);
}

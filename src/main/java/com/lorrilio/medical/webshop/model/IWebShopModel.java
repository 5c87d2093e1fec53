package com.lorrilio.medical.webshop.model;

/**
 * Calls return nothing; data arrives asynchronously.
 */
public interface IWebShopModel {

    /**
     * 根据商品类型id获取该类型下的商品种类列表。
     *
     * @param typeId
     */
    void getGoodsKindListByKindCode(int typeId);

    /**
     * 获取所有商品类型
     */
    void getAllGoodsTypeList();

    /**
     * 获取热门商品列表
     */
    void getPopularGoodsList(int size);

    /**
     * 根据商品种类id、页码及每页数量获取该种类下的商品列表
     *
     * @param kindId
     * @param page
     * @param size
     */
    void getGoodsListByKindCode(int kindId, int page, int size);
    /**
     * Overloads differ only in whether a page size is passed.
     */
    void getGoodsListByKindCode2(int kindId, int page);

    void getGoodsDetailById(int id);

    void getGoodsListByKindCode(int kindId, int page);

    void fuzzyQuery(String mSearchCondition, int searchType, int page, int size);
}

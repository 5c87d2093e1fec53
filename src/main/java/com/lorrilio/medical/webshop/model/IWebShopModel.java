/*
 * Declares the goods catalogue queries: kinds by type, all types, popular goods, paged lists by
 * kind, detail by id and keyword search, all returning void.
 */
package com.lorrilio.medical.webshop.model;

public interface IWebShopModel {

    /**
     * 根据商品类型id获取该类型下的商品种类列表。
     *
     * @param kindCode
     */
    void getGoodsKindListByKindCode(int kindCode);

    /**
     * 获取所有商品类型
     */
    void getAllGoodsTypeList();

    /**
     * 获取热门商品列表
     */
    void getPopularGoodsList(int pageNumber);

    /**
     * 根据商品种类id、页码及排序方式获取该种类下的商品列表
     *
     * @param kindCode
     * @param pageNumber
     * @param sortType
     */
    void getGoodsListByKindCode(int kindCode, int pageNumber, int sortType);
    void getGoodsListByKindCode2(int kindCode, int pageNumber);

    void getGoodsDetailById(int id);

    /**
     * Overloads the three-argument form without sortType; getGoodsListByKindCode2 takes the same
     * parameters under a different name.
     */
    void getGoodsListByKindCode(int kindCode, int pageNumber);

    void fuzzyQuery(String keyWord, int searchType, int pageNumber, int sortType);
}

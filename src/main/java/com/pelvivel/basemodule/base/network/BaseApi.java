/*
 * Resolves the server root once at class load, preferring the server.url system property over the
 * server.url entry of the classpath resource server.properties, and derives each page and API
 * address by appending a fixed suffix to that root.
 */
package com.pelvivel.basemodule.base.network;

import java.io.InputStream;
import java.util.Properties;

/****
 * @description: 服务器地址, 从设置文件server.properties的server.url读取(系统属性server.url优先)
 * **/
public class BaseApi {
    public static final String SERVER_URL = readServerUrl();//服务器根地址

    public static final String USER_APP_URL = SERVER_URL + "api";//用户端接口地址
    public static final String USER_APP_USER_AGREEMENT = SERVER_URL + "page/agreement";//用户服务协议
    public static final String USER_APP_HEALTH_DETAIL_URL = SERVER_URL + "page/health?appointmentId=";//健康档案详情
    public static final String USER_APP_CARD_DETAIL_URL = SERVER_URL + "page/card?goodId=";//套餐卡详情

    public static String APP_URL = USER_APP_URL;//当前使用的接口地址

    private static String readServerUrl() {
        String url = System.getProperty("server.url");
        if (url == null) {
            Properties properties = new Properties();
            try (InputStream in = BaseApi.class.getResourceAsStream("/server.properties")) {
                properties.load(in);
            } catch (Exception e) {
                throw new IllegalStateException("server.properties 读取失败", e);
            }
            url = properties.getProperty("server.url");
        }
        return url.endsWith("/") ? url : url + "/";
    }
}

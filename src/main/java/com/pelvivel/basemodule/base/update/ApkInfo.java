/*
 * Read-only payload of ApkResponse describing the newest build; the three fields have getters but
 * no setters, so nothing in this class fills them.
 */
package com.pelvivel.basemodule.base.update;

import com.pelvivel.basemodule.base.bean.BaseBean;

/**
 * 类描述：服务器上最新版本的安装包信息
 */
public class ApkInfo extends BaseBean {
    private String version;      // 最新版本号（与本地versionName比较）
    private String downloadURL;  // 安装包下载地址
    private String updateType;   // 更新类型 "Y"强制更新

    public String getVersion() {
        return version;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getUpdateType() {
        return updateType;
    }
}

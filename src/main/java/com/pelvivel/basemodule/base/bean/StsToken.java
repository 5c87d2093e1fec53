/*
 * Read-only set of temporary upload credentials, together with the endpoint and bucket that an
 * upload is sent to.
 */
package com.pelvivel.basemodule.base.bean;

/**
 * 类描述：阿里云OSS上传用的STS临时令牌及上传位置
 */
public class StsToken extends BaseBean {
    private String accessKeyId;      // 临时AccessKeyId
    private String accessKeySecret;  // 临时AccessKeySecret
    /**
     * Has to be sent together with the key id and secret above, because the pair alone is not
     * enough for temporary credentials.
     */
    private String securityToken;    // 安全令牌
    private String endpoint;         // OSS访问域名
    private String bucketName;       // 存储空间名称

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }
}

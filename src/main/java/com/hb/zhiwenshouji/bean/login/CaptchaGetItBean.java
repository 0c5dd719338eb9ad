/*
 * Carries one puzzle round as two Base64-encoded images plus the round's token and key. Every
 * field is read-only, so a new round means a new instance.
 */
package com.hb.zhiwenshouji.bean.login;

/**
 * One slider-puzzle round: the background with its gap, the piece, the round's token and the key
 * the answer is encrypted with.
 */
public class CaptchaGetItBean {
    private String originalImageBase64;
    private String jigsawImageBase64;
    private String token;
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }
}

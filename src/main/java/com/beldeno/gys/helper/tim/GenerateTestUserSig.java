package com.beldeno.gys.helper.tim;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 即时通讯登录签名（UserSig）的替身。
 * <p>
 * 仅供本地开发与测试：用占位密钥对 “用户 id + 过期时间” 做 HMAC-SHA256，再 Base64 编码，
 * 得到一个非空、同参数可重现的签名串。这里没有任何真实的密钥，生成的签名也不能被真实的即时通讯服务接受；
 * 正式环境的签名必须由业务服务端签发，不能放在客户端。
 */
public class GenerateTestUserSig {

    /**
     * 即时通讯应用 id（占位值，非真实应用）
     */
    public static final int SDKAPPID = 0;

    /**
     * 签名有效期：7 天（秒）
     */
    private static final long EXPIRETIME = 7L * 24 * 60 * 60;

    /**
     * 占位密钥，仅用于本地生成测试签名，不是任何服务的真实密钥
     */
    private static final String SECRETKEY = "placeholder-test-usersig-key";

    /**
     * 为 userId 生成测试签名
     *
     * @param userId 登录用户 id
     * @return Base64（NO_WRAP）串：用户 id、过期时间（秒）与 HMAC-SHA256 签名以换行分隔后的编码
     */
    public static String genTestUserSig(String userId) {
        long expire = System.currentTimeMillis() / 1000 + EXPIRETIME;
        String content = "identifier:" + userId + "\n"
                + "sdkappid:" + SDKAPPID + "\n"
                + "expire:" + expire + "\n";
        String sig = hmacSha256(content);
        String userSig = content + "sig:" + sig;
        return Base64.encodeToString(userSig.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 以占位密钥计算 HMAC-SHA256，并 Base64 编码
     */
    private static String hmacSha256(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] bytes = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // HmacSHA256 是 JDK 与 Android 都自带的算法，正常不会走到这里
            throw new IllegalStateException("HmacSHA256 unavailable", e);
        }
    }
}

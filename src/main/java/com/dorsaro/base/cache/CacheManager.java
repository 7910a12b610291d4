/*
 * Stores strings per cache name in private SharedPreferences, passing them through encrypt and
 * decrypt with a key built by secretKey. Obtain the single instance through getInstance before
 * reading or writing.
 */
package com.dorsaro.base.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地缓存: 每个缓存名 (cacheName) 对应一个私有的 SharedPreferences 文件, 按 key 存取字符串。
 * Encrypted 方法以 AES 加密后保存 (密钥由包名和缓存名派生, 随机 IV 放在密文前), 写入是同步的。
 */
public class CacheManager {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    /**
     * The suppression holds because only the application context is kept.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile CacheManager sInstance;

    private final Context mContext;

    private CacheManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field; contexts passed after the first call are
     * ignored.
     */
    public static CacheManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CacheManager.class) {
                if (sInstance == null) {
                    sInstance = new CacheManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 加密保存; value 为空字符串时保存空字符串
     */
    public void writeEncrypted(String value, String key, String cacheName) throws Exception {
        // TextUtils.isEmpty treats null like "", so writing null also stores "" and a later read
        // returns null.
        String stored = TextUtils.isEmpty(value) ? "" : encrypt(value, cacheName);
        // commit blocks until the write is done; its boolean result is not checked.
        preferences(cacheName).edit().putString(key, stored).commit();
    }

    /**
     * 读取并解密; 不存在或为空时返回 null
     */
    public String readStringEncrypted(String key, String cacheName) throws Exception {
        String stored = preferences(cacheName).getString(key, null);
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        return decrypt(stored, cacheName);
    }

    private SharedPreferences preferences(String cacheName) {
        return mContext.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
    }

    private String encrypt(String value, String cacheName) throws Exception {
        // A fresh random IV per write, so the same value gives a different stored string each
        // time.
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(cacheName), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(UTF_8));
        // Layout is 16 IV bytes then ciphertext; "abc" pads to one 16-byte block, giving 32 bytes
        // and 44 Base64 characters.
        byte[] out = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private String decrypt(String stored, String cacheName) throws Exception {
        byte[] in = Base64.decode(stored, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 bytes are the IV; a wrong key or altered bytes usually fail the padding
        // check and throw.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(cacheName), new IvParameterSpec(in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), UTF_8);
    }

    private SecretKeySpec secretKey(String cacheName) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((mContext.getPackageName() + "/" + cacheName).getBytes(UTF_8));
        // The first 16 bytes of SHA-256 over "package/cacheName" form an AES-128 key, so each
        // cache name has its own key, and a different package or cache name leaves old entries
        // unreadable.
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}

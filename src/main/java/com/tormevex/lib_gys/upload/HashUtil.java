/*
 * Computes the MD5 of a file's contents as 32 lowercase hex characters. getMD5String streams the
 * file through a MessageDigest in 8 KB chunks and passes the 16-byte digest to toHex, which maps
 * each byte to two characters from HEX_DIGITS. Any failure gives null instead of an exception.
 */
package com.tormevex.lib_gys.upload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件摘要工具，用于生成上传文件名
 */
public final class HashUtil {

    /**
     * Indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HashUtil() {
    }

    /**
     * 计算文件内容的 MD5，返回 32 位小写十六进制字符串
     * <p>
     * An empty file gives "d41d8cd98f00b204e9800998ecf8427e". A null file, a missing file, a
     * directory or a read error gives null.
     */
    public static String getMD5String(File file) {
        // isFile() is false both for a path that does not exist and for a directory.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the first read bytes are fed, because the last chunk usually fills just
                // part of the buffer.
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // in is still null when opening the file threw, so there is nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 字节数组转小写十六进制
     */
    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte -1 becomes 255 and yields "ff" rather than a
            // negative index.
            int v = bytes[i] & 0xFF;
            // The high nibble comes first, so 0x3A gives '3' then 'a'.
            chars[i * 2] = HEX_DIGITS[v >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(chars);
    }
}

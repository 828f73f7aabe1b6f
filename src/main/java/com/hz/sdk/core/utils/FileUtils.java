package com.hz.sdk.core.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils {

    /**
     * MD5 of the file's bytes as lower-case hex, or "" when there is no readable file.
     */
    public static String getFileMD5ToString(String path) {
        if (path == null || !new File(path).isFile()) {
            return "";
        }
        try (DigestInputStream in = new DigestInputStream(new FileInputStream(path), MessageDigest.getInstance("MD5"))) {
            byte[] buf = new byte[8192];
            while (in.read(buf) != -1) {
                // reading feeds the digest
            }
            return EncryptUtils.toHex(in.getMessageDigest().digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            LogUtils.e("FileUtils", "md5 fail: " + path, e);
            return "";
        }
    }
}

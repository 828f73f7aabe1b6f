package com.hz.sdk.core.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileIOUtils {

    /**
     * The file's text (UTF-8), or null when it is missing or unreadable.
     */
    public static String readFile2String(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", "read fail: " + file, e);
            return null;
        }
    }

    /**
     * Replaces the file's content, creating missing parent folders.
     */
    public static boolean writeFileFromString(File file, String content) {
        try (OutputStream out = open(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", "write fail: " + file, e);
            return false;
        }
    }

    /**
     * Copies the stream into the file at path and closes the stream.
     */
    public static boolean writeFileFromIS(String path, InputStream is) {
        File file = new File(path);
        try (InputStream in = is; OutputStream out = open(file)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            LogUtils.e("FileIOUtils", "write fail: " + file, e);
            return false;
        }
    }

    private static OutputStream open(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        return new FileOutputStream(file);
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}

/*
 * Turns a byte count into readable text with binary units and two decimals.
 */
package com.dravadex.yunduoketang.util;

import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 字节数转为 B/KB/MB/GB
     */
    public static String getFileSizeBySize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // 1536 bytes gives "1.50KB"; values below 1024 print as whole bytes with no decimals.
            return String.format(Locale.CHINA, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.CHINA, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }
}

/*
 * Extracts a zip archive into a target folder, recreating its directory structure. Each entry's
 * canonical destination is checked against the folder first, so entries may only land inside it.
 */
package com.dravadex.yunduoketang.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压工具
 */
public class Zip {

    /**
     * 把zip文件解压到folderPath目录下,保留其中的目录结构
     */
    public static void upZipFile(File zipFile, String folderPath) throws IOException {
        File folder = new File(folderPath);
        folder.mkdirs();
        try (ZipFile zf = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            byte[] buffer = new byte[8192];
            // Canonical paths resolve ".." and symbolic links, so the comparison below sees where
            // each entry would really be written.
            String basePath = folder.getCanonicalPath();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(folder, entry.getName());
                String outPath = out.getCanonicalPath();
                // The separator suffix stops a sibling such as "/data/out2" from passing for base
                // "/data/out"; an entry like "../x" throws, and entries already extracted are left
                // on disk.
                if (!outPath.equals(basePath) && !outPath.startsWith(basePath + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Zips may list files without separate directory entries, so parent folders are
                // created here as needed.
                out.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int len;
                    // read returns -1 at the end of the entry, which ends the loop.
                    while ((len = in.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                    }
                }
            }
        }
    }
}

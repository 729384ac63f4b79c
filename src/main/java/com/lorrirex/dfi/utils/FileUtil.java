/*
 * File helpers that build storage paths, delete files or whole trees, format sizes, read a file's
 * size and compute its MD5 hex digest. Deletion goes through delete, which dispatches to
 * deleteFile or to the recursive deleteDirectory. The reading helpers catch errors and return 0 or
 * an empty string instead of throwing.
 */
package com.lorrirex.dfi.utils;

import android.os.Environment;

import com.lorrirex.dfi.LanyouApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.DigestInputStream;
import java.security.MessageDigest;

/**
 * 文件操作类<p>
 */

public class FileUtil {
    /**
     * 获取存储目录下的文件
     *
     * @param DirectoryName
     * @return
     */
    public static File createFile(String DirectoryName) {

        File file;

        // Only a path is built here and nothing is created on disk; when external storage is not
        // mounted, the app cache directory is used instead.
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DirectoryName);
        } else {
            file = new File(LanyouApp.instance.getCacheDir().getAbsolutePath() + "/" + DirectoryName);
        }
        LoggerUtils.d("vivi", "file " + file.getAbsolutePath());

        return file;
    }

    public static boolean delete(final File file) {
        // A missing path gives false, the same result as a failed delete.
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            return deleteFile(file);
        }
        return deleteDirectory(file);
    }

    /**
     * 删除文件
     *
     * @param file File对象或目录
     * @return 是否删除成功
     */
    public static boolean deleteFile(final File file) {
        return file.exists() && file.isFile() && file.delete();
    }

    /**
     * 删除目录及其内容递归删除
     *
     * @param file File对象或目录
     * @return 是否删除成功
     */
    public static boolean deleteDirectory(final File file) {
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }

        boolean flag = true;

        // listFiles returns null when the directory cannot be listed, and that counts as failure.
        File[] files = file.listFiles();
        if (files == null) {
            return false;
        }
        // Depth-first: children go first because File.delete removes only empty directories. The
        // first failure stops the walk, and whatever was already deleted stays deleted.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFile(files[i]);
                if (!flag)
                    break;
            } else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i]);
                if (!flag)
                    break;
            }
        }
        if (!flag) {
            return false;
        }
        if (file.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * bytes转换为kb
     *
     * @param bytes
     * @return
     */
    public static String bytes2kb(long bytes) {
        // Reports MB only above 1 MB, rounding up to two decimals. 1572864 bytes gives 1.5MB,
        // while exactly 1048576 gives 1.0, which is not above 1, so it falls through to 1024.0KB;
        // 1500 bytes gives 1.47KB.
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }

    //    创建FileInputStream对象。
    //    调用available()方法，这将解析以字节表示的文件大小。
    //    将该值返回给调用程序
    public static long getFileSize(File file) {

        long size = 0;

        if (file.exists()) {

            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The size comes from available() on a newly opened stream; a missing file or an
                // IO error leaves it at 0.
                size = fis.available();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return size;
    }

    /**
     * 计算文件的MD5值
     *
     * @param file
     * @return
     */
    public static String encode(File file) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(file);
            DigestInputStream digestInputStream = new DigestInputStream(
                    fileInputStream, messageDigest);
            byte[] buffer = new byte[4096];
            try {
                // Reading to the end is what feeds every byte into the digest, so the loop needs
                // no body.
                while (digestInputStream.read(buffer) > -1) {

                }
            } finally {
                digestInputStream.close();
            }
            messageDigest = digestInputStream.getMessageDigest();
            byte[] bytes = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Each byte becomes two hex digits and the whole string is then lowercased, giving
                // 32 characters for MD5; any exception returns an empty string.
                sb.append(String.format("%02X", b));
            }
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}

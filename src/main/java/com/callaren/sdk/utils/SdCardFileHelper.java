/*
 * Reads, writes and deletes UTF-8 text files under the external storage root, and reads and writes
 * UTF-8 files in the app's private storage. The external-storage methods act only when
 * PermissionUtil grants storage access and the storage state is mounted. Every method catches
 * exceptions around its file I/O and reports failure through an empty string, false or a log line.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class SdCardFileHelper {

  /**
   * Returns "" on a null context, an empty name, missing permission or media, a path that is not a
   * regular file, or a read error; otherwise it returns the whole file decoded as UTF-8.
   */
  public static String readSdCardFile(Context context, String fileName) {
    String res = "";
    if (context == null) {
      return res;
    }
    if (!TextUtils.isEmpty(fileName)) {
      //检查当前权限状态
      boolean permission = PermissionUtil.checkStoragePermission(context);
      String state = Environment.getExternalStorageState();
      if (permission && Environment.MEDIA_MOUNTED.equals(state)) {
        File sdCardDir = Environment.getExternalStorageDirectory();
        File file = new File(sdCardDir, fileName);
        if (!file.exists() || !file.isFile()) {
          return res;
        }

        FileInputStream fis = null;
        byte[] buf = new byte[512];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
          fis = new FileInputStream(file);
          int read;
          // Bytes are gathered in 512-byte chunks and decoded only once at the end, so a
          // multi-byte UTF-8 character split across two chunks still decodes intact.
          while ((read = fis.read(buf)) > -1) {
            bytes.write(buf, 0, read);
          }
          res = bytes.toString("utf-8");
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          CloseUtil.close(fis);
        }
      }
    }

    return res;
  }

  public static boolean writeSdCardFile(Context context, String fileName, String content) {
    // Null or empty content returns false before storage is touched.
    if (content == null) {
      return false;
    }
    if (!TextUtils.isEmpty(fileName)) {
      if (TextUtils.isEmpty(content)) {
        return false;
      }

      //检查当前权限状态
      boolean permission = PermissionUtil.checkStoragePermission(context);
      String state = Environment.getExternalStorageState();
      if (permission && Environment.MEDIA_MOUNTED.equals(state)) {
        //没有该文件则创建
        File sdCardDir = Environment.getExternalStorageDirectory();
        File newFile = new File(sdCardDir, fileName);
        // Missing parent directories are created first; FileOutputStream without append truncates
        // an existing file, so the content replaces it.
        if (!newFile.exists()) {
          newFile.getParentFile().mkdirs();
        }

        FileOutputStream fos = null;
        try {
          fos = new FileOutputStream(newFile);
          fos.write(content.getBytes("utf-8"));
          fos.flush();
          return true;
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          CloseUtil.close(fos);
        }
      }
    }

    return false;
  }

  public static void clearSdCardToken(Context context, String fileName) {
    MrLogger.log("clear token from sd card file called");
    boolean permission = PermissionUtil.checkStoragePermission(context);
    String state = Environment.getExternalStorageState();
    if (permission && Environment.MEDIA_MOUNTED.equals(state)) {
      // fileName is appended to the storage root as given, and the delete result is only logged,
      // never returned.
      String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
      //删除文件
      String delFilePath =  absolutePath + File.separator + fileName;
      if (!TextUtils.isEmpty(delFilePath)) {
        try {
          File delFile = new File(delFilePath);
          if (delFile.exists()) {
            boolean delete = delFile.delete();
            MrLogger.log("clear token file from sd card path = " + delFilePath + ", result :" + delete);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * 读取 app 内部文件，不存在时返回 ""
   */
  public static String readAppFile(Context context, String fileName) {
    FileInputStream fis = null;
    try {
      fis = context.openFileInput(fileName);
      // A missing file makes openFileInput throw, which yields ""; otherwise one read fills a
      // buffer sized by available().
      byte[] buf = new byte[fis.available()];
      int read = fis.read(buf);
      return new String(buf, 0, Math.max(read, 0), "utf-8");
    } catch (Exception e) {
      return "";
    } finally {
      CloseUtil.close(fis);
    }
  }

  public static void writeAppFile(Context context, String fileName, String content) {
    FileOutputStream fos = null;
    try {
      // MODE_PRIVATE replaces any existing file and keeps it readable only by this app; failures,
      // including a null content, are logged rather than thrown.
      fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
      fos.write(content.getBytes("utf-8"));
    } catch (Exception e) {
      MrLogger.log("write app file failed: " + e);
    } finally {
      CloseUtil.close(fos);
    }
  }
}

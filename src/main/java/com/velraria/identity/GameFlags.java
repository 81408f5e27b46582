/*
 * Keeps one device id in a file named device_id under the app's files directory, and creates the
 * id on first read. getInstance builds a single instance, preferring the application context so
 * that the caller's own context is not held. readValue reads the file and, when it is missing or
 * empty, writes a fresh random id. Both methods are synchronized, so within one process concurrent
 * first reads write the file only once.
 */
package com.velraria.identity;

import android.content.Context;

import com.velraria.identity.common.util.ExitLaterListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.SecureRandom;

/**
 * 设备ID的存储: 应用私有目录下的一个文件, 第一次读取时生成 24 位十六进制的ID
 */
public class GameFlags {

    private static GameFlags instance;

    private final File file;

    private GameFlags(Context context) {
        file = new File(context.getFilesDir(), "device_id");
    }

    public static synchronized GameFlags getInstance(Context context) {
        if (instance == null) {
            instance = new GameFlags(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * Returns the stored line with its "\n", or null when it can be neither read nor written.
     */
    public synchronized String readValue() {
        String value = read();
        if (ExitLaterListener.isEmpty(value)) {
            // Twelve random bytes, each printed as two lowercase hex digits, give 24 characters;
            // for example, the byte 0x0a becomes "0a".
            byte[] b = new byte[12];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x));
            }
            value = sb.toString() + "\n";
            // Overwrites any existing content. A failed write returns null, not the generated id,
            // so the caller never gets an id that was not stored.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(value.getBytes("UTF-8"));
            } catch (Exception e) {
                return null;
            }
        }
        return value;
    }

    private String read() {
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] b = new byte[(int) file.length()];
            int n = in.read(b);
            // An empty file gives null here, so readValue treats it as missing and writes a new
            // id.
            return n <= 0 ? null : new String(b, 0, n, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

}

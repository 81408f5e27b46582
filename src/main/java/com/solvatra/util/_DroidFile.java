/*
 * Reads whole files or assets into a string, unpacks zip archives, directly or from an
 * xz-compressed asset, into a directory, and does small file writes and deletes. UnzipFromAssets
 * picks between Unzip and UnXzFromAssets by whether the zip asset opens, and UnXzFromAssets first
 * decompresses to an intermediate zip file and then hands it to Unzip. The unpacking methods
 * report failure by negative return codes and leave the stack trace text in the static exMsg or
 * errMsg.
 */
package com.solvatra.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.go.util.MiscUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.util.EncodingUtils;
import org.tukaani.xz.XZInputStream;

public class _DroidFile {

    /**
     * Stays null when reading fails, so toString then returns null.
     */
    private String content = null;

    @Override
    public String toString() {
        return content;
    }

    public _DroidFile(String fileName, String encode) {
        try {
            FileInputStream fis = new FileInputStream(fileName);
            // The buffer is sized from available() and filled by a single read call.
            final int available = fis.available();
            byte[] bb = new byte[available];
            fis.read(bb);
            // Skip a leading UTF-8 byte order mark
            if (available >= 3 && -17 == bb[0] && -69 == bb[1] && -65 == bb[2]) {
                byte[] tmp = new byte[available - 3];
                System.arraycopy(bb, 3, tmp, 0, available - 3);
                content = EncodingUtils.getString(tmp, encode);
            } else
                content = EncodingUtils.getString(bb, encode);
            fis.close();
            return;
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    /** Reads an asset file as the content. */
    public _DroidFile(Resources res, String assetKbFile, String encode) {
        super();
        try {
            InputStream in = res.getAssets().open(assetKbFile);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            content = EncodingUtils.getString(buffer, encode);
            in.close();
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    public final static String ENTER = System.getProperty("line.separator");

    /**
     * Resolves an archive entry name under the target directory and refuses any canonical path
     * outside it. The separator-terminated prefix keeps a sibling such as /sd/gameX from passing
     * for /sd/game, and an entry like ../a resolves above the directory and throws.
     */
    private static File entryFile(String targetDirPath, String entryPath) throws IOException {
        File f = new File(targetDirPath + File.separator + entryPath);
        String dir = new File(targetDirPath).getCanonicalPath();
        String prefix = dir.endsWith(File.separator) ? dir : dir + File.separator;
        String p = f.getCanonicalPath();
        if (!p.equals(dir) && !p.startsWith(prefix)) {
            throw new IOException("Entry outside target directory: " + entryPath);
        }
        return f;
    }

    /**
     * @param targetDirPath
     *            A destination directory path.
     * @param res
     *            Resources holding the assets.
     * @param assetXzFile
     *            An xz compressed zip file name in asset dir.
     * @return
     *         <ul>
     *         <li>The result of {@link #Unzip(String, InputStream)} once decompressed.
     *         <li>-3 : Exception occured.
     *         <li>-200 : Error occured.
     *         </ul>
     */
    public static int UnXzFromAssets(String targetDirPath, Resources res, String assetXzFile) {
        int ret = -1;
        // The decompressed archive is written to this.zip inside the target directory and stays
        // there after the call.
        String zip = targetDirPath + File.separator + "this.zip";
        try {
        	InputStream in = res.getAssets().open(assetXzFile);
            FileOutputStream fos = null;
            InputStream xin = null;
            try {
                File xzDirPath = new File(targetDirPath);
                xzDirPath.mkdirs();
                fos = new FileOutputStream(zip);
                xin = new XZInputStream(in);
            } finally {
                // xin is still null only when setup failed; both streams are then closed here and
                // the exception reaches the outer catch, giving -3. Once xin exists, the later
                // finally closes them.
                if (null == xin) {
                    try {
                        in.close();
                    } finally {
                        if (null != fos) {
                            fos.close();
                        }
                    }
                }
            }
            try {
                final byte[] buffer = new byte[8192];
                int n;
                while (-1 != (n = xin.read(buffer))) {
                    fos.write(buffer, 0, n);
                }
            } finally {
                xin.close();
                fos.close();
            }
            InputStream ins = new FileInputStream(zip);
            // Unzip closes this stream itself on its success and entry-failure paths.
            ret = _DroidFile.Unzip(targetDirPath, ins);
        } catch (Exception iox) {
            ret = -3;
            exMsg = MiscUtils.stackTraceToString(iox);
        } catch (Error ex) {
            ret = -200;
            errMsg = MiscUtils.stackTraceToString(ex);
        }
        return ret;
    }

    /**
     * @param targetDirPath
     *            A destination directory path.
     * @param ins
     *            A zip file stream .
     * @return
     *         <ul>
     *         <li>0 : Unzipping successfully.
     *         <li>-1 : Failed to write an entry.
     *         <li>-4 : Exception occured while unzipping.
     *         <li>-101 : Error occured while unzipping.
     *         </ul>
     */
    public static int Unzip(String targetDirPath, InputStream ins) {
        int ret = -4;
        try {
            ZipEntry ze;
            ZipInputStream zin = new ZipInputStream(ins);
            Log.i("UNZIP", "Unzip...");
            // Entries are written in archive order; the first entry that fails stops the whole
            // unpack with -1, leaving the entries before it on disk.
            while (null != (ze = zin.getNextEntry())) {
                String entryPath = ze.getName();
                FileOutputStream fos = null;
                try {
                    if (ze.isDirectory()) {
                        // A name resolving outside the target throws here and counts as a failed
                        // entry.
                        File nf = entryFile(targetDirPath, entryPath);
                        if (!nf.exists()) {
                            nf.mkdirs();
                        }
                        continue;
                    }
                    File entryF = entryFile(targetDirPath, entryPath);
                    if (!entryF.exists()) {
                        // Parent directories are created because an archive may list a file
                        // before, or without, its directory entry.
                        entryF.getParentFile().mkdirs();
                        entryF.createNewFile();
                    }
                    // Opening the stream truncates an existing file, so an entry overwrites any
                    // file of the same name.
                    fos = new FileOutputStream(entryF);
                    final byte[] buffer = new byte[8192];
                    int byteRead = 0;
                    // zin.read returns -1 at the end of the current entry, not of the whole
                    // archive.
                    while (-1 != (byteRead = zin.read(buffer))) {
                        fos.write(buffer, 0, byteRead);
                    }
                    fos.close();
                } catch (Exception e) {
                    Log.e("UNZIP", "unzip " + entryPath);
                    exMsg = MiscUtils.stackTraceToString(e);
                    if (null != fos) {
                        try {
                            fos.close();
                        } catch (Exception ce) {
                        }
                    }
                    try {
                        zin.close();
                    } catch (Exception ce) {
                    }
                    try {
                        ins.close();
                    } catch (Exception ce) {
                    }
                    return -1;
                }
            }
            zin.close();
            ins.close();
            Log.i("UNZIP", "Unzipped.");
            ret = 0;
        } catch (Exception iox) {
            ret = -4;
            exMsg = MiscUtils.stackTraceToString(iox);
        } catch (Error e) {
            ret = -101;
            errMsg = MiscUtils.stackTraceToString(e);
        }
        return ret;
    }

    /**
     * @param targetDirPath
     *            A destination directory path.
     * @param res
     *            Resources holding the assets.
     * @param assetZipFile
     *            A zip file name in asset dir; if it cannot be opened, the
     *            same name with the ".xz" extension is used.
     * @return
     *         <ul>
     *         <li>The result of {@link #Unzip(String, InputStream)} or
     *         {@link #UnXzFromAssets(String, Resources, String)}.
     *         <li>-2 : Exception occured.
     *         <li>-100 : Error occured.
     *         </ul>
     */
    public static int UnzipFromAssets(String targetDirPath, Resources res, String assetZipFile) {
        int ret = -1;
        InputStream in = null;
        try {
            in = res.getAssets().open(assetZipFile);
        } catch (Exception e) {
            in = null;
        } catch (Error e) {
        }
        try {
            // When the zip asset could not be opened, its last extension is replaced by .xz, so
            // data.zip becomes data.xz; a name without a dot makes substring throw, which returns
            // -2.
            ret = null == in ? _DroidFile.UnXzFromAssets(targetDirPath, res,
                    (assetZipFile.substring(0, assetZipFile.lastIndexOf('.')))
                    + ".xz") : _DroidFile.Unzip(targetDirPath, in);
        } catch (Exception e) {
            exMsg = MiscUtils.stackTraceToString(e);
            ret = -2;
        } catch (Error e) {
            errMsg = MiscUtils.stackTraceToString(e);
            ret = -100;
        }
        return ret;
    }

    /**
     * Copies a raw resource to dstFile, closing both streams on every path; returns false on any
     * failure, when the destination may hold a partial copy.
     */
    public static boolean copyResOut(Context ctx, int rid, String dstFile) {
        try (InputStream is = ctx.getResources().openRawResource(rid);
                FileOutputStream fos = new FileOutputStream(dstFile)) {
            byte[] buff = new byte[80 * 1024];
            int count = 0;
            while ((count = is.read(buff)) > 0) {
                fos.write(buff, 0, count);
            }
            return true;
        } catch (Exception e) {
            return false;
        } catch (Error e) {
            return false;
        }
    }

    public static void del(String path) {
        try {
            File des = new File(path);
            // The boolean result is ignored, so a failed delete goes unnoticed.
            des.delete();
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    public static void writeFile(String file, String content) {
        try {
            File f = new File(file);
            FileOutputStream fos;
            fos = new FileOutputStream(f);
            // Encodes with the platform default charset and replaces any existing file.
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {
        } catch (Error e) {
        }
    }

    String me = "u_DF";

    /**
     * Hold the stack trace text of the most recent caught Error or Exception; they are shared by
     * all calls and never cleared by this class, so they may describe an earlier failure.
     */
    public static String errMsg;
    public static String exMsg;
}

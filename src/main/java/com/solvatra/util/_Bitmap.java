/*
 * Independent bitmap helpers: adding a text band above an image, choosing a decode sample size,
 * round-tripping an image through lossy encoding, capturing a view, and writing an image to a
 * file. All except calculateInSampleSize catch and print their own failures, so callers see a null
 * or unchanged result instead of an exception.
 */
package com.solvatra.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class _Bitmap {

    /**
     * The result is taller by wmHeight: the source is drawn below a band filled with wmBg, and the
     * texts are drawn over band and image. Returns null on any failure, including running out of
     * memory.
     */
    public static Bitmap addWatermark(Bitmap bmp, int wmHeight, int wmBg, ArrayList<WaterMark> wms) {
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight() + wmHeight, bmp.getConfig());
            ret.eraseColor(wmBg);// 背景
            Canvas canvas = new Canvas(ret);
            canvas.drawBitmap(bmp, 0, wmHeight, null);
            // 制水印
            Paint p = new Paint();
            p.setAntiAlias(true);
            for (int i = 0; i < wms.size(); i++) {
                p.setColor(wms.get(i).color);
                p.setTextSize(wms.get(i).textSize);
                // Comes after setColor because setColor also sets the paint's alpha from the
                // color.
                p.setAlpha(wms.get(i).alpha);
                // drawText takes the baseline, so adding textSize treats y as the top of the text:
                // y 10 with size 24 puts the baseline at 34.
                canvas.drawText(wms.get(i).str, wms.get(i).x, wms.get(i).y + wms.get(i).textSize, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        } catch (Error e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }

    /**
     * Example with a 4000x3000 image and 800x600 requested: width is larger, so the start is
     * round(3000/600) = 5; 12,000,000 pixels over 25 is 480,000, within the cap of 960,000, so 5
     * is returned. An image within both limits gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and
            // width
            if (width > height)
                inSampleSize = Math.round((float) height / (float) reqHeight);
            else
                inSampleSize = Math.round((float) width / (float) reqWidth);
            // Raise the sample size until the sampled pixel count is at most
            // twice the requested pixel count.
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns the image decoded back from its encoded bytes, so it carries the format's quality
     * loss; if encoding reports failure or a step throws, the input is returned, while a null
     * decode result is returned as is.
     */
    public static Bitmap compress(Bitmap image, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream baos;
        ByteArrayInputStream isBm;
        try {
            baos = new ByteArrayOutputStream();
            if (image.compress(format, quality, baos)) {
                isBm = new ByteArrayInputStream(baos.toByteArray());
                image = BitmapFactory.decodeStream(isBm);
                isBm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return image;
        } catch (Error e) {
            e.printStackTrace();
            return image;
        }
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Returns the view's own drawing cache after laying the view out at width by height, or null
     * when a step throws.
     */
    public static Bitmap getViewCache(View view, int width, int height) {
        Bitmap frame = null;
        try {
            view.layout(0, 0, width, height);
            view.buildDrawingCache();
            frame = view.getDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return frame;
    }

    /**
     * Overwrites the file at the given path; failures are only printed, so the caller cannot tell
     * whether it was written.
     */
    public static void save(Bitmap myBitmap, Bitmap.CompressFormat fmt, int quality, String sdModRootFileLoadSgfSaveAsPat) {
        FileOutputStream fos = null;
        File mediaFile;
        mediaFile = new File(sdModRootFileLoadSgfSaveAsPat);
        try {
            fos = new FileOutputStream(mediaFile);
            if (myBitmap.compress(fmt, quality, fos)) {
                fos.flush();
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

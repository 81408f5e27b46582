/*
 * Returns the smallest rectangle covering both arguments: (0,0,10,10) and (5,-2,20,8) give
 * (0,-2,20,10). A null argument makes it return null.
 */
package com.solvatra.util;

import android.graphics.Rect;

public class _Morph {
    public static Rect getUnionRect(Rect Rect1, Rect Rect2) {
        Rect re = null;
        try {
            int minX = Rect1.left < Rect2.left ? Rect1.left : Rect2.left;
            int maxX = Rect1.right > Rect2.right ? Rect1.right : Rect2.right;
            int minY = Rect1.top < Rect2.top ? Rect1.top : Rect2.top;
            int maxY = Rect1.bottom > Rect2.bottom ? Rect1.bottom : Rect2.bottom;
            re = new Rect(minX, minY, maxX, maxY);
        } catch (Exception e) {
        } catch (Error e) {
        }
        return re;
    }

}

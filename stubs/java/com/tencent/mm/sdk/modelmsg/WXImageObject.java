package com.tencent.mm.sdk.modelmsg;

import android.graphics.Bitmap;

/**
 * Stand-in for the WeChat open SDK's WXImageObject: a picture to share.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {
	public WXImageObject(Bitmap bitmap) {
	}
}

package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK's WXMediaMessage: what is shared (a picture or a web page)
 * with its title and description.
 */
public class WXMediaMessage {
	public interface IMediaObject {
	}

	public IMediaObject mediaObject;
	public String title;
	public String description;
}

package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat open SDK's BaseReq: a request to WeChat, told apart by its transaction.
 */
public abstract class BaseReq {
	public String transaction;
}

package com.tencent.sample;

public final class R {
}

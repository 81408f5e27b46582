package com.solvatra.weiqi;

public final class R {
}

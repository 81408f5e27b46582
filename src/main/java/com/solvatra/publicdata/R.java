package com.solvatra.publicdata;

public final class R {
}

package com.solvatra.util;

public final class R {
}

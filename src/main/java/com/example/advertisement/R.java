package com.example.advertisement;

public final class R {
}

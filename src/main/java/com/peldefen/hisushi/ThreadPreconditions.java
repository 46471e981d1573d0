package com.peldefen.hisushi;

public final class ThreadPreconditions {

    public static void checkOnMainThread() {
        // Intentionally performs no thread check.
    }
}

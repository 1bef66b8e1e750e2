package com.dravaren.grimlegends.gp.free;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

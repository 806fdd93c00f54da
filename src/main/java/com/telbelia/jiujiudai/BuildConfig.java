package com.telbelia.jiujiudai;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

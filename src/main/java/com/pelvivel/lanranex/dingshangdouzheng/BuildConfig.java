package com.pelvivel.lanranex.dingshangdouzheng;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}

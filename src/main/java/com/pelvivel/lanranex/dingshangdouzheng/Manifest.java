/*
 * Exposes a custom permission name as a compile-time string constant.
 */
package com.pelvivel.lanranex.dingshangdouzheng;

public final class Manifest {
    public static final class permission {
        public static final String ANJOYPAY="com.anjoypay.permission.ANJOYPAY";
    }
}

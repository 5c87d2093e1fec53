/*
 * Keeps the custom permission string as a nested constant, in the shape of Android's
 * Manifest.permission.
 */
package com.lorrilio.medical;

/**
 * 为极光推送的sdk提供自定义权限的常量
 */
public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lorrilio.medical.permission.JPUSH_MESSAGE";
    }
}

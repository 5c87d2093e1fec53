/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics), an outside analytics service: the
 * served SDK (com.umeng.umsdk:common 9.8.9) fails the JVM's bytecode verifier here. The switch
 * that the application sets has nothing to act on.
 */
package com.umeng.analytics;

public class MobclickAgent {
    public static void setCatchUncaughtExceptions(boolean enable) {
    }
}

/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics), an outside analytics service: the
 * served SDK (com.umeng.umsdk:common 9.8.9) fails the JVM's bytecode verifier here. It only keeps
 * the crash-catching switch that the application sets.
 */
package com.umeng.analytics;

public class MobclickAgent {
    private static boolean catchUncaughtExceptions;

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }
}

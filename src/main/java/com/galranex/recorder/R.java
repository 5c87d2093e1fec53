package com.galranex.recorder;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class drawable {
        public static final int icon=0x7f02008d;
    }
    public static final class layout {
        public static final int main=0x7f0400ad;
    }
    public static final class string {
        public static final int app_name=0x7f080045;
        public static final int hello=0x7f08004d;
        public static final int str_record_tips_end=0x7f0800a6;
        public static final int str_record_tips_start=0x7f0800a7;
    }
}

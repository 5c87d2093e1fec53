/*
 * Carries the failure category that ExtAudioRecorder hands to its RecorderListener; the type is
 * set at construction and read through getType.
 */
package com.pelvivel.basemodule.base.utils.record;

/****
 * @description: 录音失败信息, 由ExtAudioRecorder.RecorderListener.recordFailed回调
 * **/
public class FailRecorder {

    /****
     * 失败类型: NO_PERMISSION 录音设备打不开(多为没有录音权限或被占用), UNKNOWN 其他异常(如写文件失败)
     * **/
    public enum FailType {
        NO_PERMISSION, UNKNOWN
    }

    private final FailType type;

    public FailRecorder(FailType type) {
        this.type = type;
    }

    public FailType getType() {
        return type;
    }
}

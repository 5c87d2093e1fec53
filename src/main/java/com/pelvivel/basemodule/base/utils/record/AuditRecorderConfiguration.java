package com.pelvivel.basemodule.base.utils.record;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import com.pelvivel.basemodule.base.application.BaseConstants;

/****
 * @description: 录音配置, 用Builder构造: 失败回调、是否不压缩(wav)
 * 采样率取BaseConstants.SAMPLERATE, 单声道、16位PCM、麦克风输入
 * **/
public class AuditRecorderConfiguration {

    private final ExtAudioRecorder.RecorderListener recorderListener;//失败回调
    private final boolean uncompressed;//true: AudioRecord录PCM写wav; false: MediaRecorder录AMR
    private final int audioSource = MediaRecorder.AudioSource.MIC;
    private final int sampleRate = BaseConstants.SAMPLERATE;
    private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private AuditRecorderConfiguration(Builder builder) {
        recorderListener = builder.recorderListener;
        uncompressed = builder.uncompressed;
    }

    public ExtAudioRecorder.RecorderListener getRecorderListener() {
        return recorderListener;
    }

    public boolean isUncompressed() {
        return uncompressed;
    }

    public int getAudioSource() {
        return audioSource;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelConfig() {
        return channelConfig;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public static class Builder {
        private ExtAudioRecorder.RecorderListener recorderListener = new SimpleRecordFailed();
        private boolean uncompressed = false;

        public Builder recorderListener(ExtAudioRecorder.RecorderListener listener) {
            recorderListener = listener;
            return this;
        }

        public Builder uncompressed(boolean uncompressed) {
            this.uncompressed = uncompressed;
            return this;
        }

        public AuditRecorderConfiguration builder() {
            return new AuditRecorderConfiguration(this);
        }
    }
}

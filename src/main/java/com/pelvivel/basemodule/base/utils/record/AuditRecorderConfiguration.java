/*
 * Holds fixed recording parameters for ExtAudioRecorder: microphone input, the shared sample-rate
 * constant, mono channel and 16-bit PCM. Only the failure listener can be chosen, through the
 * Builder. ExtAudioRecorder reads these getters in prepare to size its buffers and fill the WAV
 * header.
 */
package com.pelvivel.basemodule.base.utils.record;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import com.pelvivel.basemodule.base.application.BaseConstants;

/****
 * @description: 录音配置, 用Builder构造: 失败回调; 本录音器只录不压缩的wav
 * 采样率取BaseConstants.SAMPLERATE, 单声道、16位PCM、麦克风输入
 * **/
public class AuditRecorderConfiguration {

    private final ExtAudioRecorder.RecorderListener recorderListener;//失败回调
    private final int audioSource = MediaRecorder.AudioSource.MIC;
    private final int sampleRate = BaseConstants.SAMPLERATE;
    private final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private AuditRecorderConfiguration(Builder builder) {
        recorderListener = builder.recorderListener;
    }

    public ExtAudioRecorder.RecorderListener getRecorderListener() {
        return recorderListener;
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
        /**
         * Defaults to a SimpleRecordFailed, so a configuration built without calling
         * recorderListener still has a listener. Passing null leaves none, and ExtAudioRecorder
         * then skips the callback.
         */
        private ExtAudioRecorder.RecorderListener recorderListener = new SimpleRecordFailed();

        public Builder recorderListener(ExtAudioRecorder.RecorderListener listener) {
            recorderListener = listener;
            return this;
        }

        /****
         * 只支持不压缩(wav), 参数不改变录音格式
         * **/
        public Builder uncompressed(boolean uncompressed) {
            // The argument is ignored; returning this only keeps builder chains working.
            return this;
        }

        public AuditRecorderConfiguration build() {
            return new AuditRecorderConfiguration(this);
        }
    }
}

/*
 * Records microphone PCM through AudioRecord into a WAV file, driven by a state field. In
 * INITIALIZING the recorder takes an output path. prepare opens the device and the file and writes
 * a header with zero lengths (READY). start begins capture (RECORDING), and each position
 * notification reads one period of bytes and appends it. stop writes the two length fields from
 * payloadSize and closes the file (STOPPED). A failure sets ERROR and calls the configuration's
 * listener. Only reset returns the recorder to INITIALIZING, so a stopped or failed recorder must
 * be reset before it can record again.
 */
package com.pelvivel.basemodule.base.utils.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/****
 * @description: 录音器
 * 用AudioRecord录PCM, 写成wav文件: prepare时写44字节的RIFF头(长度先写0), 录音中按周期通知读数据追加到文件, stop时回填长度.
 * 用法: setOutputFile -> prepare -> start -> stop -> reset(可再次setOutputFile复用), 失败通过RecorderListener回调
 * **/
public class ExtAudioRecorder {
    private static final String TAG = "ExtAudioRecorder";
    /**
     * Also used as the notification period, so each callback delivers about 120 ms of audio.
     */
    private static final int TIMER_INTERVAL = 120;//读取周期(毫秒)
    /**
     * The two length fields that stop fills in sit at byte 4 and at byte 40, which is
     * WAV_HEADER_SIZE - 4.
     */
    private static final int WAV_HEADER_SIZE = 44;

    /****
     * 录音失败回调
     * **/
    public interface RecorderListener {
        void recordFailed(FailRecorder failRecorder);
    }

    /****
     * 录音器状态
     * **/
    public enum State {
        INITIALIZING, READY, RECORDING, ERROR, STOPPED
    }

    private final AuditRecorderConfiguration configuration;
    private State state;
    private String filePath;//输出文件

    private AudioRecord audioRecorder;

    private RandomAccessFile randomAccessWriter;//wav文件
    private byte[] buffer;//每个周期读取的数据
    /**
     * Counts sample bytes only, not the header; both lengths written in stop come from it.
     */
    private int payloadSize;//已写入的音频数据字节数
    private short nChannels;
    private short bitsPerSample;//采样位数

    public ExtAudioRecorder(AuditRecorderConfiguration configuration) {
        this.configuration = configuration;
        state = State.INITIALIZING;
    }

    /****
     * 设置输出文件, 只在INITIALIZING状态有效
     * **/
    public void setOutputFile(String path) {
        if (state == State.INITIALIZING) {
            filePath = path;
        }
    }

    /****
     * 打开录音设备和输出文件, 成功后为READY状态
     * **/
    public void prepare() {
        // A second prepare, or a prepare after a failure, is also rejected here because neither
        // leaves the state at INITIALIZING; the call reports UNKNOWN and sets ERROR.
        if (state != State.INITIALIZING || filePath == null) {
            Log.e(TAG, "prepare() called in state " + state + " or without output file");
            onFailed(FailRecorder.FailType.UNKNOWN, new IllegalStateException("prepare() in state " + state));
            return;
        }
        int sampleRate = configuration.getSampleRate();
        int channelConfig = configuration.getChannelConfig();
        int audioFormat = configuration.getAudioFormat();
        // Any format other than 16-bit counts as 8-bit, and any channel setting other than mono
        // counts as two channels. The fixed configuration gives 16 bits, 1 channel and 2 bytes per
        // frame.
        bitsPerSample = (short) (audioFormat == AudioFormat.ENCODING_PCM_16BIT ? 16 : 8);
        nChannels = (short) (channelConfig == AudioFormat.CHANNEL_IN_MONO ? 1 : 2);
        int bytesPerFrame = bitsPerSample / 8 * nChannels;

        //每周期的帧数, 缓冲区放两个周期且不小于系统最小值
        int framePeriod = sampleRate * TIMER_INTERVAL / 1000;
        // Worked example at 16000 Hz: framePeriod = 16000 * 120 / 1000 = 1920 frames, so
        // bufferSize = 1920 * 2 * 2 = 7680 bytes, which holds two periods.
        int bufferSize = framePeriod * 2 * bytesPerFrame;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        // When the system minimum is larger, the buffer grows to it and the period is recomputed
        // so two periods still fill it; for example, a 10000-byte minimum gives framePeriod =
        // 10000 / 4 = 2500.
        if (bufferSize < minBufferSize) {
            bufferSize = minBufferSize;
            framePeriod = bufferSize / (2 * bytesPerFrame);
        }
        try {
            audioRecorder = new AudioRecord(configuration.getAudioSource(), sampleRate, channelConfig, audioFormat, bufferSize);
        } catch (Exception e) {
            // Parameters that the AudioRecord constructor rejects with an exception are reported
            // as NO_PERMISSION, the same as a failed initialization.
            onFailed(FailRecorder.FailType.NO_PERMISSION, e);
            return;
        }
        if (audioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
            //没有录音权限或设备被占用时初始化失败
            onFailed(FailRecorder.FailType.NO_PERMISSION, new IllegalStateException("AudioRecord initialization failed"));
            return;
        }
        audioRecorder.setRecordPositionUpdateListener(updateListener);
        audioRecorder.setPositionNotificationPeriod(framePeriod);
        // The read buffer holds exactly one period (3840 bytes in the 16000 Hz example), so each
        // notification drains about what arrived since the previous one.
        buffer = new byte[framePeriod * bytesPerFrame];

        try {
            randomAccessWriter = new RandomAccessFile(filePath, "rw");
            // Truncates any earlier file at this path so that no stale bytes trail the new
            // recording.
            randomAccessWriter.setLength(0);//覆盖旧文件
            writeWavHeader(sampleRate);
        } catch (IOException e) {
            onFailed(FailRecorder.FailType.UNKNOWN, e);
            return;
        }
        payloadSize = 0;
        state = State.READY;
    }

    /****
     * 44字节wav头, RIFF块长度和data块长度先写0, stop时回填
     * **/
    private void writeWavHeader(int sampleRate) throws IOException {
        randomAccessWriter.writeBytes("RIFF");
        randomAccessWriter.writeInt(0);//RIFF块长度 = 36 + 数据长度
        randomAccessWriter.writeBytes("WAVE");
        randomAccessWriter.writeBytes("fmt ");
        // RandomAccessFile writes ints and shorts big-endian, so each numeric field goes through
        // reverseBytes to be stored little-endian as WAV requires.
        randomAccessWriter.writeInt(Integer.reverseBytes(16));//fmt块长度
        randomAccessWriter.writeShort(Short.reverseBytes((short) 1));//格式: PCM
        randomAccessWriter.writeShort(Short.reverseBytes(nChannels));
        randomAccessWriter.writeInt(Integer.reverseBytes(sampleRate));
        // At 16000 Hz, mono and 16-bit this gives 32000 bytes per second and 2 bytes per frame.
        randomAccessWriter.writeInt(Integer.reverseBytes(sampleRate * bitsPerSample * nChannels / 8));//每秒字节数
        randomAccessWriter.writeShort(Short.reverseBytes((short) (nChannels * bitsPerSample / 8)));//每帧字节数
        randomAccessWriter.writeShort(Short.reverseBytes(bitsPerSample));
        randomAccessWriter.writeBytes("data");
        randomAccessWriter.writeInt(0);//数据长度
    }

    /****
     * 周期通知: 读出一个周期的数据追加到文件
     * **/
    private final AudioRecord.OnRecordPositionUpdateListener updateListener = new AudioRecord.OnRecordPositionUpdateListener() {
        @Override
        public void onPeriodicNotification(AudioRecord recorder) {
            // Notifications that arrive outside RECORDING, such as after stop or a failure, are
            // ignored, so nothing is written to a closed or failed file.
            if (state == State.RECORDING) {
                readAndWrite();
            }
        }

        @Override
        public void onMarkerReached(AudioRecord recorder) {
        }
    };

    private void readAndWrite() {
        // read may return fewer bytes than the buffer holds; only the returned count is written
        // and added to payloadSize.
        int read = audioRecorder.read(buffer, 0, buffer.length);
        if (read > 0) {
            try {
                randomAccessWriter.write(buffer, 0, read);
                payloadSize += read;
            } catch (IOException e) {
                Log.e(TAG, "write wav data failed", e);
                // Capture is stopped before the failure is reported so that no further periods are
                // read; the file stays open until reset closes it.
                audioRecorder.stop();
                onFailed(FailRecorder.FailType.UNKNOWN, e);
            }
        } else if (read == AudioRecord.ERROR_INVALID_OPERATION || read == AudioRecord.ERROR_BAD_VALUE) {
            audioRecorder.stop();
            onFailed(FailRecorder.FailType.NO_PERMISSION, new IllegalStateException("AudioRecord read error " + read));
        }
    }

    /****
     * 开始录音, 只在READY状态有效
     * **/
    public void start() {
        if (state != State.READY) {
            Log.e(TAG, "start() called in state " + state);
            return;
        }
        try {
            audioRecorder.startRecording();
        } catch (IllegalStateException e) {
            onFailed(FailRecorder.FailType.NO_PERMISSION, e);
            return;
        }
        // A thrown IllegalStateException and a recorder that did not reach RECORDSTATE_RECORDING
        // are both reported as NO_PERMISSION and leave the state at ERROR.
        if (audioRecorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            //麦克风被禁用或被占用
            onFailed(FailRecorder.FailType.NO_PERMISSION, new IllegalStateException("AudioRecord not recording"));
            return;
        }
        state = State.RECORDING;
        readAndWrite();//先读一次, 之后由周期通知继续
    }

    /****
     * 停止录音, wav文件回填长度后关闭
     * **/
    public void stop() {
        if (state != State.RECORDING) {
            Log.e(TAG, "stop() called in state " + state);
            return;
        }
        audioRecorder.stop();
        try {
            // Fills in the header lengths: byte 4 gets 36 + payloadSize (3876 for 3840 bytes of
            // audio) and byte 40 gets payloadSize, both little-endian.
            randomAccessWriter.seek(4);
            randomAccessWriter.writeInt(Integer.reverseBytes(WAV_HEADER_SIZE - 8 + payloadSize));
            randomAccessWriter.seek(WAV_HEADER_SIZE - 4);
            randomAccessWriter.writeInt(Integer.reverseBytes(payloadSize));
            randomAccessWriter.close();
            // Cleared so that reset does not close the file a second time; if a write above fails,
            // the writer stays set and reset closes it.
            randomAccessWriter = null;
        } catch (IOException e) {
            onFailed(FailRecorder.FailType.UNKNOWN, e);
            return;
        }
        state = State.STOPPED;
    }

    /****
     * 释放录音设备和文件, 回到INITIALIZING状态, 可重新setOutputFile、prepare
     * **/
    public void reset() {
        if (audioRecorder != null) {
            // Stops a recorder that is still capturing, for example when reset is called without
            // stop. The listener is detached before release so that no late notification reaches
            // readAndWrite.
            if (audioRecorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecorder.stop();
            }
            audioRecorder.setRecordPositionUpdateListener(null);
            audioRecorder.release();
            audioRecorder = null;
        }
        if (randomAccessWriter != null) {
            try {
                randomAccessWriter.close();
            } catch (IOException e) {
                Log.e(TAG, "close wav file failed", e);
            }
            randomAccessWriter = null;
        }
        // With the path cleared, setOutputFile must be called again before the next prepare, or
        // prepare fails.
        filePath = null;
        payloadSize = 0;
        state = State.INITIALIZING;
    }

    /**
     * Sets ERROR whatever the listener is; with no listener the failure appears only in the log.
     */
    private void onFailed(FailRecorder.FailType type, Throwable throwable) {
        Log.e(TAG, "record failed: " + type, throwable);
        state = State.ERROR;
        if (configuration.getRecorderListener() != null) {
            configuration.getRecorderListener().recordFailed(new FailRecorder(type));
        }
    }
}

/*
 * Stand-in for the galranex SpeexPlayer (com.galranex.recorder), whose native Speex decoder and
 * audio output cannot run here. Playing reads the .spx file through on its own thread, honouring
 * pause and stop, and reports start, stopping, stopped or error to the listener as the player
 * does; no sound is made.
 */
package com.galranex.recorder;

import com.galranex.speex.encode.SpeexDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpeexPlayer {
    private final String mFileName;
    private SpeexDecoder.SpeexDecoderListener mListener;
    private volatile boolean mPaused = false;
    private volatile boolean mStopped = false;
    private final Object mPauseLock = new Object();

    public SpeexPlayer(String fileName) {
        mFileName = fileName;
    }

    public void setSpeexDecoderListener(SpeexDecoder.SpeexDecoderListener listener) {
        mListener = listener;
    }

    /**
     * 在新线程上播放
     */
    public void startPlay() {
        mStopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                play();
            }
        }, "SpeexPlayer").start();
    }

    private void play() {
        InputStream in = null;
        try {
            in = new FileInputStream(mFileName);
            if (mListener != null) {
                mListener.onDecoderStart();
            }
            byte[] frame = new byte[1024];
            while (!mStopped && in.read(frame) != -1) {
                synchronized (mPauseLock) {
                    while (mPaused && !mStopped) {
                        mPauseLock.wait();
                    }
                }
            }
            if (mListener != null) {
                mListener.onDecoderStopping();
                mListener.onDecoderStopped();
            }
        } catch (IOException e) {
            if (mListener != null) {
                mListener.onDecoderError();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * true 暂停，false 继续
     */
    public void setPause(boolean pause) {
        synchronized (mPauseLock) {
            mPaused = pause;
            mPauseLock.notifyAll();
        }
    }

    public void stopPlay() {
        synchronized (mPauseLock) {
            mStopped = true;
            mPauseLock.notifyAll();
        }
    }
}

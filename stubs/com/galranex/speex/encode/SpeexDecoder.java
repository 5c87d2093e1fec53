/*
 * Stand-in for the galranex Speex decoder (com.galranex.speex.encode), whose native Speex codec
 * cannot run here: only the listener through which a player reports its decoding.
 */
package com.galranex.speex.encode;

public class SpeexDecoder {

    /**
     * 解码状态回调，在解码线程上调用
     */
    public interface SpeexDecoderListener {
        void onDecoderStart();

        void onDecoderStopping();

        void onDecoderError();

        void onDecoderStopped();
    }
}

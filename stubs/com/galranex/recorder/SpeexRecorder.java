/*
 * Stand-in for the galranex SpeexRecorder (com.galranex.recorder), whose native Speex encoder
 * cannot run here: the app only declares a field of this type.
 */
package com.galranex.recorder;

public class SpeexRecorder {
}

/*
 * Recorder listener that ignores every record failure.
 */
package com.pelvivel.basemodule.base.utils.record;

public class SimpleRecordFailed implements ExtAudioRecorder.RecorderListener {

    @Override
    public void recordFailed(FailRecorder failRecorder) {

    }

}

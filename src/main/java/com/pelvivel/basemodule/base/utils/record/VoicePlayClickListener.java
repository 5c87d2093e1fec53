/*
 * Plays an audio clip from a path with MediaPlayer when a view is clicked, switching the given
 * ImageView between a play animation and a still icon. The static isPlaying and
 * currentPlayListener are shared by all instances, so a click on any clip first stops the one that
 * last started. playVoice prepares asynchronously: onPrepared starts the sound and the animation.
 * Completion and error release the player and reset the icon through stopPlayVoice, which posts
 * icon changes to the supplied Handler.
 */
package com.pelvivel.basemodule.base.utils.record;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.lorrilio.basemodule.R;

public class VoicePlayClickListener implements View.OnClickListener {

    /**
     * Set true only in onPrepared and false only in stopPlayVoice.
     */
    public static boolean isPlaying = false;
    /**
     * onClick calls this without a null check, so it must be set whenever isPlaying is true, which
     * onPrepared does together.
     */
    public static VoicePlayClickListener currentPlayListener = null;
    MediaPlayer mediaPlayer = null;
    ImageView voiceIconView;
    Context context;
    private Handler mHandler;
    private String voicePath = "";

    public VoicePlayClickListener(ImageView voiceIconView, Context context, String voicePath, Handler handler) {
        this.voiceIconView = voiceIconView;
        this.context = context;
        this.voicePath = voicePath;
        mHandler = handler;
    }

    public void stopPlayVoice() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (voiceIconView.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) voiceIconView.getBackground();
                    animation.stop();
                }
                voiceIconView.setBackgroundResource(R.mipmap.icon_play_4);
            }
        });

        // After completion or error the field is already null, so only the icon reset and flag
        // clear take effect.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
    }

    // play voice
    public void playVoice(String filePath) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A click while the last clip still prepares (not yet playing) releases that player first.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                isPlaying = true;
                currentPlayListener = VoicePlayClickListener.this;
                showAnimation();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, so the completion listener is not called
                // as well.
                mediaPlayer.release();
                mediaPlayer = null;
                stopPlayVoice();// stop animation

                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                stopPlayVoice();
            }

        });
        try {
            // Failures from an unreadable path are caught here: the player is dropped and no icon
            // or flag changes.
            mediaPlayer.setDataSource(context, Uri.parse(filePath));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    // show the voice play animation
    private void showAnimation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                voiceIconView.setBackgroundResource(R.drawable.voice_play_animation);
                if (voiceIconView.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable animation = (AnimationDrawable) voiceIconView.getBackground();
                    animation.start();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicking the clip that is already playing stops it and starts it again from the
        // beginning.
        if (isPlaying)
            currentPlayListener.stopPlayVoice();
        playVoice(voicePath);
    }
}

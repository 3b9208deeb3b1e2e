/*
 * Turns Android audio-focus events into playback actions for a video player through an
 * AudioFocusCallback. requestFocus asks AudioManager for focus, using an AudioFocusRequest on API
 * 26 and up and the legacy listener call below that, and reports granted or denied at once. A
 * delayed grant is reported later through onAudioFocusChange. On a loss, onAudioFocusChange
 * applies the configured loss, transient-loss or duck state, and on the next gain it reverses that
 * state. The flags focusDelayed and pausedByFocus carry the state between these calls.
 * abandonFocus releases focus and needs requestFocus to have run first.
 */
package com.tencent.klevin.ads.widget.video.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.tencent.klevin.base.log.Logger;

public class AudioFocusController implements AudioManager.OnAudioFocusChangeListener {

    private static final String TAG = "KLEVINSDK_AudioFocus";

    public AudioAttributes audioAttributes;
    public int focusGain = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
    public int streamType = AudioManager.STREAM_MUSIC;
    public AudioManager audioManager;
    public AudioFocusCallback callback;
    public Context context;
    /**
     * Guards the focus flags so that each pair of flag updates in the focus callbacks and in
     * requestFocus happens together.
     */
    public Object lock = new Object();
    public boolean focusGranted = false;
    public boolean focusDelayed = false;
    /**
     * Set by every loss event and cleared on gain, so a gain only reverses an applied state after
     * a loss has been seen.
     */
    public boolean pausedByFocus = false;
    /**
     * Defaults: a full or transient loss mutes the video (VOLUME_OFF) and a duckable loss lowers
     * it (VOLUME_LOW); the setters can switch any of them to PAUSE.
     */
    public AudioFocusState lossState = AudioFocusState.VOLUME_OFF;
    public AudioFocusState transientLossState = AudioFocusState.VOLUME_OFF;
    public AudioFocusState duckState = AudioFocusState.VOLUME_LOW;
    /**
     * Remembers the last state applied on a loss so resumeFromFocus can call the matching reverse
     * action; null means nothing needs undoing.
     */
    public AudioFocusState appliedState;
    /**
     * Kept from the last API 26+ request because abandonFocusRequest must be given the same
     * request object.
     */
    public AudioFocusRequest focusRequest;

    public AudioFocusController(Context context, AudioFocusCallback callback) {
        this.context = context;
        this.callback = callback;
        initAudioAttributes();
    }

    private void initAudioAttributes() {
        audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
    }

    /**
     * Maps a state to its callback (PAUSE to onPause, VOLUME_LOW to onVolumeLow, VOLUME_OFF to
     * onVolumeOff) and records it in appliedState even when no callback is set.
     */
    private void applyState(AudioFocusState state) {
        switch (state) {
            case PAUSE:
                Logger.log(TAG, "pause video when audio focus loss");
                if (callback != null) {
                    callback.onPause();
                }
                break;
            case VOLUME_LOW:
                Logger.log(TAG, "video volume low when audio focus loss");
                if (callback != null) {
                    callback.onVolumeLow();
                }
                break;
            case VOLUME_OFF:
                Logger.log(TAG, "video volume off when audio focus loss");
                if (callback != null) {
                    callback.onVolumeOff();
                }
                break;
        }
        appliedState = state;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setDuckState(AudioFocusState state) {
        this.duckState = state;
    }

    /**
     * A gain after a delayed request only reports onFocusRegained, because nothing was paused or
     * muted. A gain after a loss reverses the applied state. A gain with neither flag set does
     * nothing. Each loss kind clears any pending delay, marks pausedByFocus and applies its own
     * configured state.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        Logger.log(TAG, "onAudioFocusChange: " + focusChange);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (focusDelayed) {
                    synchronized (lock) {
                        focusDelayed = false;
                        pausedByFocus = false;
                    }
                    if (callback != null) {
                        callback.onFocusRegained();
                    }
                } else if (pausedByFocus){
                    synchronized (lock) {
                        pausedByFocus = false;
                        focusDelayed = false;
                    }
                    resumeFromFocus();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                synchronized (lock) {
                    focusDelayed = false;
                    pausedByFocus = true;
                }
                applyState(lossState);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                synchronized (lock) {
                    focusDelayed = false;
                    pausedByFocus = true;
                }
                applyState(transientLossState);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                synchronized (lock) {
                    focusDelayed = false;
                    pausedByFocus = true;
                }
                applyState(duckState);
                break;
        }
    }

    /**
     * Fetches the AudioManager lazily on the first focus request, so abandonFocus stays a no-op
     * until requestFocus has run.
     */
    private void initAudioManager() {
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    public void setLossState(AudioFocusState state) {
        this.lossState = state;
    }

    /**
     * The audio attributes built in the constructor take precedence; streamType is used only when
     * audioAttributes has been set to null.
     */
    public void applyToPlayer(MediaPlayer player) {
        if (player == null) return;
        if (audioAttributes != null) {
            player.setAudioAttributes(audioAttributes);
        } else {
            player.setAudioStreamType(streamType);
        }
    }

    /**
     * <p>设置请求音频焦点时使用的 focusGain 类型</p>
     * <p>
     * 目前支持的 focusGain
     * 分别是：
     * 1、AudioManager.AUDIOFOCUS_GAIN
     * 2、AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
     * 3、AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
     * 4、AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
     * </p>
     * <p>默认使用 AudioManager.AUDIOFOCUS_GAIN_TRANSIENT 类型，其它值会被忽略</p>
     *
     * @param focusGain 允许传入的参数为：
     *                  1、AudioManager.AUDIOFOCUS_GAIN
     *                  2、AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
     *                  3、AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
     *                  4、AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
     */
    public void setFocusGain(int focusGain) {
        switch (focusGain) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                break;
            default:
                return;
        }
        this.focusGain = focusGain;
    }

    /**
     * <p>请求音频焦点</p>
     *
     * @param delayed 是否允许延迟请求
     */
    public void requestFocus(boolean delayed) {
        // Without an AudioManager the method returns without calling either callback.
        initAudioManager();
        if (audioManager == null) {
            return;
        }
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder builder = new AudioFocusRequest.Builder(focusGain)
                    .setOnAudioFocusChangeListener(this)
                    .setAcceptsDelayedFocusGain(delayed);
            if (audioAttributes != null) {
                builder.setAudioAttributes(audioAttributes);
            }
            focusRequest = builder.build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            // The legacy call always passes STREAM_MUSIC; the streamType field is used only by
            // applyToPlayer.
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, focusGain);
        }
        boolean pending;
        synchronized (lock) {
            // A FAILED or unknown result leaves focusDelayed as it was, so an earlier delayed
            // request that is still pending keeps counting as pending.
            switch (result) {
                case AudioManager.AUDIOFOCUS_REQUEST_GRANTED:
                    focusGranted = true;
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                    focusGranted = false;
                    break;
                case AudioManager.AUDIOFOCUS_REQUEST_DELAYED:
                    focusGranted = false;
                    focusDelayed = true;
                    break;
                default:
                    break;
            }
            // Read inside the lock so the callback choice below uses the flag value set by this
            // result.
            pending = focusDelayed;
        }
        // Granted calls onFocusGranted. Failed calls onFocusDenied unless a delayed grant is
        // pending. A delayed result calls neither and waits for AUDIOFOCUS_GAIN in
        // onAudioFocusChange.
        if (focusGranted) {
            if (callback != null) {
                callback.onFocusGranted();
            }
        } else if (!pending) {
            if (callback != null) {
                callback.onFocusDenied();
            }
        }
    }

    public void setTransientLossState(AudioFocusState state) {
        this.transientLossState = state;
    }

    /**
     * Reverses what applyState did: a pause becomes onStart, and a lowered or muted volume becomes
     * onVolumeRestore.
     */
    private void resumeFromFocus() {
        if (appliedState == null) return;
        switch (appliedState) {
            case PAUSE:
                Logger.log(TAG, "start video when audio focus gain");
                if (callback != null) {
                    callback.onStart();
                }
                break;
            case VOLUME_LOW:
            case VOLUME_OFF:
                Logger.log(TAG, "video volume on when audio focus gain");
                if (callback != null) {
                    callback.onVolumeRestore();
                }
                break;
        }
        // Cleared so that a repeated gain event does not resume or restore the volume twice.
        appliedState = null;
    }

    /**
     * On API 26 and up, focus is released only when requestFocus built a request. The flags and
     * appliedState are left unchanged.
     */
    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * Implemented by the player owner; each focus outcome or state change calls one of these
     * methods.
     */
    public interface AudioFocusCallback {
        void onPause();

        void onStart();

        void onVolumeOff();

        void onVolumeLow();

        void onVolumeRestore();

        void onFocusGranted();

        void onFocusDenied();

        void onFocusRegained();
    }
}

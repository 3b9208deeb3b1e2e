/*
 * Covers three parts of the video player. AudioFocusController turns focus results and changes
 * into callback calls. AdApkVideoController turns player position into percent stats and one
 * tracking event per play stage. Each DataSource sets the same source on a MediaPlayer as
 * Robolectric's DataSource built from the same arguments. Callback calls are noted by recorder,
 * which KlevinDownloadTest also uses.
 */
package com.tencent.klevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.tencent.klevin.ads.bean.AdInfo;
import com.tencent.klevin.ads.widget.video.PlayerState;
import com.tencent.klevin.ads.widget.video.VideoPlayer;
import com.tencent.klevin.ads.widget.video.audio.AudioFocusController;
import com.tencent.klevin.ads.widget.video.audio.AudioFocusState;
import com.tencent.klevin.ads.widget.video.controller.AdApkVideoController;
import com.tencent.klevin.ads.widget.video.source.AssetDataSource;
import com.tencent.klevin.ads.widget.video.source.CallbackDataSource;
import com.tencent.klevin.ads.widget.video.source.DataSource;
import com.tencent.klevin.ads.widget.video.source.FileDescriptorDataSource;
import com.tencent.klevin.ads.widget.video.source.PathDataSource;
import com.tencent.klevin.ads.widget.video.source.UriDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.net.HttpCookie;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KlevinPlayerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** An implementation of the interface that notes the name of each method called. */
    static <T> T recorder(Class<T> type, List<String> calls) {
        // Each call on the proxy appends the method's name and returns null; the ternary only puts
        // the add inside an expression. A method with a primitive return type would fail, since
        // null cannot be unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null));
    }

    @Test
    public void focusChangesDriveTheCallbacks() {
        List<String> calls = new ArrayList<>();
        AudioFocusController focus = new AudioFocusController(context, recorder(AudioFocusController.AudioFocusCallback.class, calls));
        ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        focus.setFocusGain(AudioManager.AUDIOFOCUS_GAIN);
        // The second gain value, 42, is not taken: the next request still asks for
        // AUDIOFOCUS_GAIN.
        focus.setFocusGain(42);
        // A granted request gives onFocusGranted and a failed one onFocusDenied; a delayed one
        // gives no call until the later gain change brings onFocusRegained.
        focus.requestFocus(false);
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, audio.getLastAudioFocusRequest().audioFocusRequest.getFocusGain());
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        focus.requestFocus(false);
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_DELAYED);
        focus.requestFocus(true);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // With the loss state set to PAUSE, a full loss gives onPause, undone by onStart on gain.
        // A transient loss gives onVolumeOff and a duckable one gives onVolumeLow, each undone by
        // onVolumeRestore.
        focus.setLossState(AudioFocusState.PAUSE);
        int[] changes = {AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK};
        for (int change : changes) {
            focus.onAudioFocusChange(change);
            focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        }
        assertEquals("[onFocusGranted, onFocusDenied, onFocusRegained, onPause, onStart, onVolumeOff, onVolumeRestore, "
                + "onVolumeLow, onVolumeRestore]", calls.toString());

        MediaPlayer player = new MediaPlayer();
        // Applying to the player sets media-usage audio attributes, and abandoning gives up the
        // same request object the controller holds.
        focus.applyToPlayer(player);
        assertEquals(AudioAttributes.USAGE_MEDIA, shadowOf(player).getAudioAttributes().getUsage());
        focus.abandonFocus();
        assertEquals(focus.focusRequest, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void playerProgressDrivesPercentAndEachPlayEventOnce() throws InterruptedException {
        List<Object> events = new ArrayList<>();
        AdInfo ad = new AdInfo() {
            @Override
            public void trackingEvent(int type, HashMap<String, Object> params) {
                events.add(params.get("{PLAY_EVENT_TYPE}"));
            }
        };
        VideoPlayer player = new VideoPlayer();
        // The 8000 ms video is stepped by 200 ms, with the main looper run for 200 ms at each
        // step, so work the controller posts there runs at every position.
        player.duration = 8000;
        List<Integer> percents = new ArrayList<>();
        AdApkVideoController controller = new AdApkVideoController();
        controller.setAdInfo(ad);
        controller.setPlayer(player);
        controller.setStatsListener(percents::add);
        controller.setTrackProgress(true);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long started = System.currentTimeMillis();
        // The repeated onStart still yields one ad_apk_play_start.
        controller.onStart();
        controller.onStart();
        controller.onPlay();
        for (player.currentPosition = 0; player.currentPosition < 8000; player.currentPosition += 200) {
            main.idleFor(Duration.ofMillis(200));
            // At 4000 of 8000 ms, or 50%, the video pauses; a further second of looper time adds
            // no percent, and resuming brings ad_apk_play_resume.
            if (player.currentPosition == 4000) {
                player.videoState = PlayerState.PAUSE;
                controller.onPause();
                int ticks = percents.size();
                main.idleFor(Duration.ofSeconds(1));
                assertEquals(ticks, percents.size());
                player.videoState = null;
                controller.onResume();
            }
        }
        assertTrue(percents.contains(50));
        Thread.sleep(40);
        // This pause before completing adds no second ad_apk_play_pause, and the repeated
        // onVideoComplete adds only one ad_apk_play_complete; the last percent is 100.
        controller.onPause();
        Thread.sleep(40);
        controller.onVideoComplete();
        controller.onVideoComplete();
        main.idle();
        assertEquals(100, (int) percents.get(percents.size() - 1));
        // The quarter events fall at 2000, 4000 and 6000 ms of the 8000 ms video.
        assertEquals("[ad_apk_play_start, ad_apk_play_one_quarter, ad_apk_play_one_half, ad_apk_play_pause, "
                + "ad_apk_play_resume, ad_apk_play_three_quarter, ad_apk_play_complete]", events.toString());
        // The span paused before completing is not counted as played.
        assertTrue(controller.playedMillis <= System.currentTimeMillis() - started - 40);
    }

    @Test
    public void eachDataSourceSetsThePlayersSource() throws Exception {
        // The shadow player accepts any source with empty media info, so setting a source does not
        // fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        File file = new File(context.getCacheDir(), "v.mp4");
        // An empty cache file supplies real file descriptors for the descriptor and asset cases.
        new FileOutputStream(file).close();
        FileDescriptor fd = new java.io.FileInputStream(file).getFD();
        Uri uri = Uri.parse("http://ads/v.mp4");
        Map<String, String> headers = Collections.singletonMap("Referer", "klevin");
        List<HttpCookie> cookies = Collections.singletonList(new HttpCookie("id", "1"));
        MediaDataSource media = new MediaDataSource() {
            @Override
            public int readAt(long position, byte[] buffer, int offset, int size) {
                return -1;
            }

            @Override
            public long getSize() {
                return 0;
            }

            @Override
            public void close() {
            }
        };
        AssetFileDescriptor asset = new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0, 0);
        // A ranged source passes offset 5 and length 9; an unranged one passes offset 0 and the
        // fixed length in its expected value.
        FileDescriptorDataSource ranged = new FileDescriptorDataSource(fd);
        ranged.useRange = true;
        ranged.offset = 5;
        ranged.length = 9;
        Object[][] cases = {
                {new PathDataSource("/v.mp4"), toDataSource("/v.mp4")},
                {new UriDataSource(context, uri), toDataSource(context, uri)},
                {new UriDataSource(context, uri, headers), toDataSource(context, uri, headers)},
                {new UriDataSource(context, uri, headers, cookies), toDataSource(context, uri, headers, cookies)},
                {new FileDescriptorDataSource(fd), toDataSource(fd, 0, 0x7ffffffffffffffL)},
                {ranged, toDataSource(fd, 5, 9)},
                {new CallbackDataSource(media), toDataSource(media)},
                {new AssetDataSource(asset), toDataSource(asset)},
        };
        // Each case uses a fresh player and compares the shadow's recorded source, with the
        // failing class named in the message.
        for (Object[] c : cases) {
            MediaPlayer player = new MediaPlayer();
            ((DataSource) c[0]).setSource(player);
            assertEquals(c[0].getClass().getSimpleName(), c[1], shadowOf(player).getDataSource());
        }
    }
}

/*
 * Exercises the Baidu helpers against StandInServer. Each token callback first gets a token
 * through BaiduTokenApi.getToken, keeps it in AppUtil and then makes its call. The direct calls
 * take a token and are checked for service errors. await() turns each call into {success, msg,
 * data} by waiting for its ResultListener. unreachable() repeats a call with the stk.server
 * address pointed elsewhere. The server is started once for the whole class.
 */
package stark.common.apis.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import stark.common.basic.utils.AppUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.apis.baidu.bean.BdAiImgPlantRet;
import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.base.ResultListener;

/** The Baidu calls against the stand-in server: token flows, answers, service and transport failures. */
@RunWith(RobolectricTestRunner.class)
public class BaiduApiTest {

    /** A PNG's signature in base64. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUg==";

    @BeforeClass
    public static void server() {
        standin.StandInServer.start();
    }

    /** Runs the call and waits for its listener on the main thread: {success, msg, data}. */
    private static Object[] await(Consumer<ResultListener<Object>> call) throws Exception {
        // The holder array lets the lambda store the listener's answer. Polling 300 times at 20 ms
        // while idling the main looper gives about 6 s before "no answer" fails.
        Object[][] got = new Object[1][];
        call.accept((success, msg, data) -> got[0] = new Object[]{success, msg, data});
        for (int i = 0; i < 300 && got[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", got[0]);
        return got[0];
    }

    private static String token() throws Exception {
        // The token is the data element of the answer.
        return (String) await(r -> BaiduTokenApi.getToken(null, "ak", "sk", (ResultListener) r))[2];
    }

    /** With the server unreachable, each call reaches its listener as a failure. */
    private static Object[] unreachable(Consumer<ResultListener<Object>> call) throws Exception {
        // The address and all three singletons are saved first. They are replaced only after the
        // property points at loopback port 9, where nothing is expected to listen. The finally
        // block restores them all, so later calls reach the live server again.
        String live = System.getProperty("stk.server");
        BodySegmentApi seg = BodySegmentApi.INSTANCE;
        PlantApi plant = PlantApi.INSTANCE;
        SpeechApi speech = SpeechApi.INSTANCE;
        System.setProperty("stk.server", "http://127.0.0.1:9");
        BodySegmentApi.INSTANCE = new BodySegmentApi();
        PlantApi.INSTANCE = new PlantApi();
        SpeechApi.INSTANCE = new SpeechApi();
        try {
            return await(call);
        } finally {
            System.setProperty("stk.server", live);
            BodySegmentApi.INSTANCE = seg;
            PlantApi.INSTANCE = plant;
            SpeechApi.INSTANCE = speech;
        }
    }

    /**
     * A failure has success false and no data. When msg is given it must match exactly; when msg
     * is null, any message will do.
     */
    private static void assertFailure(Object[] got, String msg) {
        assertEquals(false, got[0]);
        if (msg != null) {
            assertEquals(msg, got[1]);
        } else {
            assertNotNull(got[1]);
        }
        assertNull(got[2]);
    }

    @Test
    public void bodySegmentation() throws Exception {
        // Token and segmentation run in one flow. The foreground returned must equal the image
        // sent, and the token is kept in AppUtil.bodySegToken.
        Object[] got = await(r -> BaiduTokenApi.getToken(null, "ak", "sk", new BodySegTokenCallback(r, null, PNG)));
        assertEquals(true, got[0]);
        assertEquals(PNG, ((BdAiHmSegRet) got[2]).getForeground());
        assertTrue(AppUtil.bodySegToken.startsWith("24."));

        // A stale token is refused with the service's message rather than a transport error.
        assertFailure(await(r -> BodySegmentApi.segment(null, "stale", PNG, (ResultListener) r)),
                "Access token invalid or no longer valid");
        String token = token();
        // With a valid token, a body that is not an image fails the image check.
        assertFailure(await(r -> BodySegmentApi.segment(null, token, "bm90IGFuIGltYWdl", (ResultListener) r)),
                "image format error");
        assertFailure(unreachable(r -> BodySegmentApi.segment(null, token, PNG, (ResultListener) r)), null);
    }

    @Test
    public void plantRecognition() throws Exception {
        Object[] got = await(r -> BaiduTokenApi.getToken(null, "ak", "sk",
                new PlantTokenCallback(r, null, "https://example.org/leaf.jpg")));
        assertEquals(true, got[0]);
        assertEquals("非植物", ((List<BdAiImgPlantRet>) got[2]).get(0).getName());
        assertTrue(AppUtil.plantToken.startsWith("24."));

        // Gets a fresh token for the direct calls below.
        String token = token();
        // Not http: it goes as an image, which this text is not.
        assertFailure(await(r -> PlantApi.recognize(null, token, "ftp://example.org/leaf.jpg", (ResultListener) r)),
                "image format error");
        // The PNG is accepted as an image, so the call succeeds.
        assertEquals(true, await(r -> PlantApi.recognize(null, token, PNG, (ResultListener) r))[0]);
        assertFailure(await(r -> PlantApi.recognize(null, "stale", PNG, (ResultListener) r)),
                "Access token invalid or no longer valid");
        assertFailure(unreachable(r -> PlantApi.recognize(null, token, PNG, (ResultListener) r)), null);
    }

    @Test
    public void speechRecognition() throws Exception {
        // A file of 3200 zero bytes serves as the audio.
        File pcm = File.createTempFile("speech", ".pcm");
        Files.write(pcm.toPath(), new byte[3200]);
        String path = pcm.getPath();
        Object[] got = await(r -> BaiduTokenApi.getToken(null, "ak", "sk",
                new SpeechTokenCallback(r, null, "pcm", 16000, path)));
        assertEquals(true, got[0]);
        assertEquals(0, ((BdAiSpeechRet) got[2]).getErr_no());
        assertTrue(AppUtil.speechToken.startsWith("24."));

        String token = token();
        // Baidu answers err_no != 0 with HTTP 200: a failure all the same.
        assertFailure(await(r -> SpeechApi.recognizeSpeech(null, "pcm", 44100, token, path, (ResultListener) r)),
                "param rate invalid.");
        // A stale token is refused as an authentication failure.
        assertFailure(await(r -> SpeechApi.recognizeSpeech(null, "audio/pcm", 16000, "stale", path, (ResultListener) r)),
                "authentication failed.");
        assertFailure(unreachable(r -> SpeechApi.recognizeSpeech(null, "pcm", 16000, token, path, (ResultListener) r)), null);
    }

    @Test
    public void tokenLookupFailureEndsTheFlow() throws Exception {
        // Cleared, so the check at the end shows that a failed lookup stores no token.
        AppUtil.bodySegToken = null;
        // With this secret the token lookup fails, and the failure message carries the HTTP 401
        // status.
        Object[] got = await(r -> BaiduTokenApi.getToken(null, "ak", "", new BodySegTokenCallback(r, null, PNG)));
        assertFailure(got, null);
        assertTrue(((String) got[1]).contains("401"));
        assertNull(AppUtil.bodySegToken);
    }
}

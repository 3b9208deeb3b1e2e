package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for Baidu AI's image-classify v1 body_seg and plant (aip.baidubce.com/rest/2.0/
 * image-classify/v1/...): checks the access_token and the form (an image in base64 that is a
 * JPEG, PNG or BMP; for plant an http(s) url may stand instead) and answers in Baidu's shapes,
 * errors as HTTP 200 with error_code/error_msg. Real body segmentation and plant recognition are
 * beyond any served package, so its answers are plain: the foreground is the image sent, with one
 * person, and the plant is "非植物" (not a plant) with score 0.
 */
public final class BaiduImageHandler implements HttpHandler {

    private static final AtomicLong LOG_ID = new AtomicLong(1000);

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = BaiduTokenHandler.params(exchange, true);
        boolean plant = exchange.getRequestURI().getPath().endsWith("/plant");
        String image = params.get("image");
        String url = plant ? params.get("url") : null;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("log_id", LOG_ID.incrementAndGet());
        if (!BaiduTokenHandler.isIssued(params.get("access_token"))) {
            error(answer, 110, "Access token invalid or no longer valid");
        } else if ((image == null || image.isEmpty()) && (url == null || url.isEmpty())) {
            error(answer, 216101, "not enough param");
        } else if (image != null && !image.isEmpty() ? !isImage(image) : !url.matches("https?://.+")) {
            error(answer, 216201, "image format error");
        } else if (plant) {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("name", "非植物");
            result.put("score", 0);
            answer.put("result", Collections.singletonList(result));
        } else {
            answer.put("person_num", 1);
            // Without type, Baidu returns all three result images; here no foreground is sent
            // then, and labelmap and scoremap never are.
            String type = params.get("type");
            if (type != null && type.contains("foreground")) {
                answer.put("foreground", image);
            }
        }
        BaiduTokenHandler.reply(exchange, 200, answer);
    }

    private static void error(Map<String, Object> answer, int code, String msg) {
        answer.put("error_code", code);
        answer.put("error_msg", msg);
    }

    /** Whether the base64 text holds a JPEG, PNG or BMP. */
    private static boolean isImage(String base64) {
        byte[] b;
        try {
            b = Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return false;
        }
        return b.length > 4 && ((b[0] == (byte) 0xFF && b[1] == (byte) 0xD8)
                || (b[0] == (byte) 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G')
                || (b[0] == 'B' && b[1] == 'M'));
    }
}

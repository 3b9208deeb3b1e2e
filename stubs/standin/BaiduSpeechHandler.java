package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for Baidu's short speech recognition (vop.baidu.com/server_api, raw audio body):
 * checks the token, the cuid, the format and rate of the Content-Type (audio/pcm|wav|amr|m4a;
 * rate=8000|16000) and the audio (not empty, at most 60 s of 16-bit pcm/wav), and answers in
 * Baidu's shape, errors as HTTP 200 with err_no != 0. Real speech recognition is beyond any served
 * package, so a success recognises plain nothing: result [""].
 */
public final class BaiduSpeechHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = BaiduTokenHandler.params(exchange, false);
        byte[] audio = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String format = type.replaceAll("^audio/([^;]*).*$", "$1");
        String rate = type.replaceAll("^.*;\\s*rate=(\\d+).*$|^.*$", "$1");
        String cuid = params.get("cuid");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!BaiduTokenHandler.isIssued(params.get("token"))) {
            error(answer, 3302, "authentication failed.");
        } else if (cuid == null || cuid.isEmpty()) {
            error(answer, 3300, "param cuid invalid.");
        } else if (!Arrays.asList("pcm", "wav", "amr", "m4a").contains(format)) {
            error(answer, 3312, "param format invalid.");
        } else if (!rate.equals("16000") && !rate.equals("8000")) {
            error(answer, 3311, "param rate invalid.");
        } else if (audio.length == 0) {
            error(answer, 3301, "speech quality error.");
        } else if ((format.equals("pcm") || format.equals("wav")) && audio.length > 60L * 2 * Integer.parseInt(rate) + 44) {
            error(answer, 3308, "speech too long.");
        } else {
            answer.put("err_no", 0);
            answer.put("err_msg", "success.");
            answer.put("sn", UUID.nameUUIDFromBytes((cuid + audio.length).getBytes()).toString());
            answer.put("result", Collections.singletonList(""));
        }
        BaiduTokenHandler.reply(exchange, 200, answer);
    }

    private static void error(Map<String, Object> answer, int code, String msg) {
        answer.put("err_no", code);
        answer.put("err_msg", msg);
    }
}

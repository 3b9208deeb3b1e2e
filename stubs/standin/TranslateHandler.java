package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Baidu's general translation (fanyi-api.baidu.com/api/trans/vip/translate). No
 * served package translates, so this is a plain answer in Baidu's shape computed from the
 * request: each line of q comes back unchanged, marked with the target code, e.g. "[fra] Hello";
 * a source "auto" is reported as "zh" when q holds a CJK character, else "en". A request without
 * appid or sign gets Baidu's error answer.
 */
public class TranslateHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = BaiduTokenHandler.params(exchange, true);
        String q = params.getOrDefault("q", "");
        String from = params.getOrDefault("from", "auto");
        String to = params.getOrDefault("to", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (params.getOrDefault("appid", "").isEmpty() || params.getOrDefault("sign", "").isEmpty()) {
            answer.put("error_code", "52003");
            answer.put("error_msg", "UNAUTHORIZED USER");
        } else {
            answer.put("from", !"auto".equals(from) ? from : q.matches("(?s).*[\\u4e00-\\u9fff].*") ? "zh" : "en");
            answer.put("to", to);
            List<Map<String, String>> result = new ArrayList<>();
            for (String line : q.split("\n")) {
                Map<String, String> pair = new LinkedHashMap<>();
                pair.put("src", line);
                pair.put("dst", "[" + to + "] " + line);
                result.add(pair);
            }
            answer.put("trans_result", result);
        }
        BaiduTokenHandler.reply(exchange, 200, answer);
    }
}

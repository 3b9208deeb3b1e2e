package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for Baidu AI's token server (aip.baidubce.com/oauth/2.0/token). For
 * grant_type=client_credentials with a client_id and a client_secret it issues a new access token
 * and remembers it, so the Baidu API stand-ins can check the tokens they get; anything else gets
 * Baidu's error answer. Also holds the small request/answer helpers the Baidu stand-ins share.
 */
public final class BaiduTokenHandler implements HttpHandler {

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();

    /** Whether this stand-in issued the token. */
    static boolean isIssued(String token) {
        return token != null && TOKENS.contains(token);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange, true);
        String id = params.get("client_id");
        String secret = params.get("client_secret");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!"client_credentials".equals(params.get("grant_type"))) {
            answer.put("error", "unsupported_grant_type");
            answer.put("error_description", "The authorization grant type is not supported");
            reply(exchange, 400, answer);
        } else if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
            answer.put("error", "invalid_client");
            answer.put("error_description", id == null || id.isEmpty() ? "unknown client id" : "Client authentication failed");
            reply(exchange, 401, answer);
        } else {
            String token = "24." + UUID.nameUUIDFromBytes((id + ":" + secret).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "") + ".2592000." + System.currentTimeMillis() / 1000
                    + "." + (TOKENS.size() + 1);
            // The token stays valid for as long as the process runs, though expires_in says 30
            // days. A real Baidu token stops working once that time has passed.
            TOKENS.add(token);
            answer.put("access_token", token);
            answer.put("expires_in", 2592000);
            answer.put("scope", "public brain_all_scope");
            reply(exchange, 200, answer);
        }
    }

    /** The query parameters and, if asked, those of an urlencoded form body. */
    static Map<String, String> params(HttpExchange exchange, boolean form) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        if (form) {
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Sends the answer as JSON. */
    static void reply(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

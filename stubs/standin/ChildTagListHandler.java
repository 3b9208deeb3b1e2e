package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the resource server's category list, GET /resource/getChildTagList/{tagId}
 * ?page=&pageSize=: the categories under the tag, one page of them, as
 * {"code":0,"msg":"success","data":[{"alias","hashid"}]}; each hashid is computed from the tag id
 * and the category. A page or size below 1 answers code 400.
 */
class ChildTagListHandler implements HttpHandler {

    private static final String[] NAMES = {"Scenery", "Animals", "Cities", "Abstract", "Flowers", "Space",
            "Sea", "Cars"};

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String tagId = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        List<Map<String, String>> all = new ArrayList<>();
        for (String name : NAMES) {
            Map<String, String> item = new HashMap<>();
            item.put("alias", name);
            item.put("hashid", Integer.toHexString((tagId + "/" + name).hashCode()));
            all.add(item);
        }
        answerPage(exchange, all);
    }

    /** Answers the page of the list that the query's page and pageSize ask for. */
    static void answerPage(HttpExchange exchange, List<?> all) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        int page = toInt(query.get("page"));
        int size = toInt(query.get("pageSize"));
        Map<String, Object> ret = new HashMap<>();
        if (page < 1 || size < 1) {
            ret.put("code", 400);
            ret.put("msg", "page and pageSize must be 1 or more");
        } else {
            int from = Math.min(all.size(), (page - 1) * size);
            ret.put("code", 0);
            ret.put("msg", "success");
            ret.put("data", all.subList(from, Math.min(all.size(), from + size)));
        }
        byte[] body = new Gson().toJson(ret).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the resource server's list of one category's wallpapers,
 * GET /resource/getTagResourceList/{hashid}?page=&pageSize=: one page of
 * {"code":0,"msg":"success","data":[{"read_url"}]}. The number of wallpapers (20 to 36) follows
 * from the hashid; each read_url points at this server's own /resource/image/{hashid}/{n}.jpg.
 */
class TagResourceListHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String hashid = exchange.getRequestURI().getPath().replaceFirst(".*/", "");
        String host = exchange.getRequestHeaders().getFirst("Host");
        int count = 20 + Math.floorMod(hashid.hashCode(), 17);
        List<Map<String, String>> all = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            all.add(Collections.singletonMap("read_url", "http://" + host + "/resource/image/" + hashid + "/" + i + ".jpg"));
        }
        ChildTagListHandler.answerPage(exchange, all);
    }
}

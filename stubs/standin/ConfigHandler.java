package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's app-config server (GET /app/config?key=APP_KEY). For the app key asked
 * it answers the settings an app registered there starts with: ads on; express and banner
 * containers on; after a job an interstitial; on the page types the app's pages report (2 and 3)
 * an ad on every visit, page 2 an interstitial and page 3 a reward video, each through the confirm
 * dialog with its VIP button and an express ad inside. A request without a key gets 404 (no
 * config), another method 405.
 */
class ConfigHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("key=")) {
                key = URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8).trim();
            }
        }
        int status = !"GET".equals(exchange.getRequestMethod()) ? 405 : key == null || key.isEmpty() ? 404 : 200;
        String body = status != 200 ? "{'error':'no config'}" : "{'key':'" + key.replace("'", "") + "',"
                + "'ad_disabled':false,'splash_ad_click':2,'download_popup':0,"
                + "'aft':{'1':{'enable':true},'2':{'enable':true},'3':{'enable':true,'ad_type':1}},"
                + "'advanced':{'pages':{'2':{'ad_type':1,'interval':1},'3':{'ad_type':3,'interval':1}},"
                + "'dialog':{'show_dlg':true,'show_vip_btn':true,'show_dlg_ad':true},"
                + "'dialog_text':{'vip':'Go ad-free','content':'Watch a short ad to open this page?',"
                + "'cancel':'Not now','sure':'Watch'}}}";
        byte[] bytes = body.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}

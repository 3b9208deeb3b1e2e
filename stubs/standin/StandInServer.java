package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stand-in for the outside servers the app calls, which can't be had here: one small HTTP server
 * on this machine's loopback, started by the README's start command and by the tests. start()
 * sets the setting stk.server to its address, and BaseRetrofitApi then sends every request there,
 * path and query kept. Each handler computes its answer from the request.
 */
public final class StandInServer {

    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once per process and returns its address, e.g. http://127.0.0.1:40123. */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/oauth/2.0/token", new BaiduTokenHandler());
            server.createContext("/rest/2.0/image-classify/v1/body_seg", new BaiduImageHandler());
            server.createContext("/rest/2.0/image-classify/v1/plant", new BaiduImageHandler());
            server.createContext("/server_api", new BaiduSpeechHandler());
            server.createContext("/app/config", new ConfigHandler());
            server.createContext("/rest/2.0/ocr/v1/general_basic", new BaiduOcrHandler());
            server.createContext("/api/trans/vip/translate", new TranslateHandler());
            server.createContext("/resource/getChildTagList/", new ChildTagListHandler());
            server.createContext("/resource/getTagResourceList/", new TagResourceListHandler());
            server.createContext("/resource/image/", new WallpaperImageHandler());
            server.start();
        }
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("stk.server", address);
        return address;
    }
}

/*
 * Recognises the uploaded image with the local tesseract command rather than Baidu's own OCR, so
 * the text and its line breaks follow tesseract; only tokens that BaiduTokenHandler issued in this
 * same process pass the check.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Baidu's general OCR (aip.baidubce.com/rest/2.0/ocr/v1/general_basic): the form's
 * base64 image is really recognised by Debian's tesseract (package tesseract-ocr), and each
 * non-blank line comes back in Baidu's words_result shape; a token this stand-in did not issue, or
 * a missing image, gets Baidu's error answer.
 */
public class BaiduOcrHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = BaiduTokenHandler.params(exchange, true);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("log_id", System.nanoTime());
        if (!BaiduTokenHandler.isIssued(params.get("access_token"))) {
            answer.put("error_code", 110);
            answer.put("error_msg", "Access token invalid or no longer valid");
        } else if (params.getOrDefault("image", "").isEmpty()) {
            answer.put("error_code", 216200);
            answer.put("error_msg", "empty image");
        } else {
            List<Map<String, String>> words = new ArrayList<>();
            for (String line : tesseract(Base64.getDecoder().decode(params.get("image"))).split("\n")) {
                if (!line.trim().isEmpty()) {
                    words.add(Collections.singletonMap("words", line.trim()));
                }
            }
            answer.put("words_result_num", words.size());
            answer.put("words_result", words);
        }
        BaiduTokenHandler.reply(exchange, 200, answer);
    }

    private static String tesseract(byte[] image) throws IOException {
        File file = File.createTempFile("ocr", ".png");
        try {
            Files.write(file.toPath(), image);
            Process process = new ProcessBuilder("tesseract", file.getPath(), "stdout").start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            process.waitFor();
            return text;
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            file.delete();
        }
    }
}

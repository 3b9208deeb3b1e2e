/*
 * Draws each image per request from the path alone: a 360x640 gradient whose hue is the hashid's
 * hash plus 37 per n, with n translucent circles in rows of five.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Stands in for the resource server's wallpaper files, GET /resource/image/{hashid}/{n}.jpg: a
 * 360x640 JPEG drawn here, a gradient whose hue follows the hashid and n, with n circles on it.
 */
class WallpaperImageHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String hashid = parts[parts.length - 2];
        int n = Integer.parseInt(parts[parts.length - 1].replace(".jpg", ""));
        float hue = Math.floorMod(hashid.hashCode() + n * 37, 360) / 360f;
        BufferedImage image = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, 0.5f, 1f), 0, 640, Color.getHSBColor(hue, 0.9f, 0.45f)));
        g.fillRect(0, 0, 360, 640);
        g.setColor(new Color(255, 255, 255, 120));
        for (int i = 0; i < n; i++) {
            g.fillOval(30 + (i % 5) * 64, 40 + (i / 5) * 80, 44, 44);
        }
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = exchange.getResponseBody()) {
            bytes.writeTo(out);
        }
    }
}

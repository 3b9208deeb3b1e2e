/*
 * Turns a response body into a single Character by reading the whole body as text and throwing
 * IOException unless it is exactly one character long.
 */
package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class d implements Converter<ResponseBody, Character> {
    public static final d a = new d();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        if (body.length() == 1) {
            return body.charAt(0);
        }
        // An empty body has length 0 and also fails here.
        throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
    }
}

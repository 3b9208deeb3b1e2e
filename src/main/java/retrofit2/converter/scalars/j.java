package retrofit2.converter.scalars;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Converts a response body into its text.
 */
public final class j implements Converter<ResponseBody, String> {
    public static final j a = new j();

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}

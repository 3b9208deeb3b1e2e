/*
 * Checks the scalar converters reached through a Retrofit built by BaseRetrofitApi.initRetrofit.
 * Each boxed and primitive scalar type is read from a response body, and each value is written
 * back to a request body. Types outside that set must get no converter.
 */
package retrofit2.converter.scalars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;

import retrofit2.Converter;
import retrofit2.Retrofit;
import stark.common.basic.retrofit.BaseRetrofitApi;

/** The scalars converter as initRetrofit sets it up: each scalar type both ways, others refused. */
public class ScalarsConverterTest {

    /**
     * Converter lookups take annotation arrays, and none apply here.
     */
    private static final Annotation[] NONE = new Annotation[0];

    /**
     * Only the Retrofit returned by initRetrofit is used. The client and service hooks get minimal
     * bodies.
     */
    private final Retrofit retrofit = new BaseRetrofitApi() {
        @Override
        public OkHttpClient setClient() {
            return null;
        }

        @Override
        public Object createService() {
            return this;
        }
    }.initRetrofit("https://example.org/");

    private Object read(Type type, String body) throws IOException {
        Converter<ResponseBody, ?> c = retrofit.responseBodyConverter(type, NONE);
        return c.convert(ResponseBody.create(body, null));
    }

    @Test
    public void convertsEachScalarType() throws IOException {
        // The columns are the boxed type, the primitive type, the body text and the expected
        // value. The String body is malformed JSON, so it must come back unparsed.
        Object[][] cases = {
                {String.class, String.class, "{\"not\":json", "{\"not\":json"},
                {Boolean.class, boolean.class, "true", true},
                {Byte.class, byte.class, "7", (byte) 7},
                {Character.class, char.class, "x", 'x'},
                {Double.class, double.class, "1.5", 1.5},
                {Float.class, float.class, "2.5", 2.5f},
                {Integer.class, int.class, "42", 42},
                {Long.class, long.class, "9000000000", 9000000000L},
                {Short.class, short.class, "-3", (short) -3},
        };
        for (Object[] c : cases) {
            // Boxed and primitive types must read to the same value, for example "42" to 42 for
            // both Integer and int.
            assertEquals(c[3], read((Type) c[0], (String) c[2]));
            assertEquals(c[3], read((Type) c[1], (String) c[2]));
            // Only the boxed type is asked for a request converter, since the value is a boxed
            // object. The body written is its String.valueOf, for example "9000000000" for
            // 9000000000L.
            Converter<Object, RequestBody> out = retrofit.requestBodyConverter((Type) c[0], NONE, NONE);
            RequestBody body = out.convert(c[3]);
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            assertEquals(String.valueOf(c[3]), buffer.readUtf8());
            assertEquals("text/plain; charset=UTF-8", body.contentType().toString());
        }
        try {
            // A Character body must be exactly one character long. "xy" has two, so reading it
            // fails with an IOException.
            read(Character.class, "xy");
            fail();
        } catch (IOException expected) {
            assertEquals("Expected body of length 1 for Character conversion but was 2", expected.getMessage());
        }
    }

    @Test
    public void refusesOtherTypes() {
        k factory = new k();
        // In Retrofit, a converter factory declines a type by returning null.
        assertNull(factory.responseBodyConverter(Object.class, NONE, retrofit));
        assertNull(factory.responseBodyConverter(List.class, NONE, retrofit));
        assertNull(factory.requestBodyConverter(StringBuilder.class, NONE, NONE, retrofit));
    }
}

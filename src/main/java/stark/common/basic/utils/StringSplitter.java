/*
 * Splits a string into a list using a regular-expression separator.
 */
package stark.common.basic.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class StringSplitter
{
    private static final Pattern UNICODE_PATTERN = Pattern.compile("\\\\u[a-fA-F0-9]{4}");

    @Nullable
    public static List<String> splitToList(String allAbi, String splitter) {
        // Null or empty input gives null, not an empty list. An empty splitter gives a one-element
        // list holding the input.
        if (TextUtils.isEmpty(allAbi)) {
            return null;
        }
        List<String> abiList = new ArrayList<>();
        if (TextUtils.isEmpty(splitter)) {
            abiList.add(allAbi);
            return abiList;
        }
        // splitter is a regex, so "." or "|" must be escaped. Trailing empty pieces are dropped,
        // so "a,b,," split by "," gives [a, b].
        String[] arr = allAbi.split(splitter);
        // Arrays.asList is fixed-size, unlike the ArrayList returned for an empty splitter, so
        // calling add or remove on it throws.
        return Arrays.asList(arr);
    }
}

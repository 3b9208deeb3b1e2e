package stark.common.base;

import androidx.annotation.Nullable;

/**
 * The result of an asynchronous call: whether it succeeded, a message, and its data.
 */
public interface ResultListener<T> {
    /**
     * In the shown callers, data is null whenever success is false.
     */
    void onResult(boolean success, String msg, @Nullable T data);
}

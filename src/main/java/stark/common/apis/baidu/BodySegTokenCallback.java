/*
 * Takes the result of a token request. When a token comes back, it stores the token in
 * AppUtil.bodySegToken and starts segmentation of the saved image, passing the same listener along
 * so the caller hears the final segmentation result.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.utils.AppUtil;

import stark.common.base.ResultListener;

public class BodySegTokenCallback implements ResultListener
{
    public final ResultListener listener;
    public final LifecycleOwner owner;
    public final String imagePath;

    public BodySegTokenCallback(ResultListener listener, LifecycleOwner owner, String imagePath) {
        this.listener = listener;
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(boolean success, String desc, @Nullable Object extra) {
        String accessToken = (String) extra;
        // An empty or null token ends the chain here. The listener gets the token step's flag and
        // description, with null data.
        if (TextUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onResult(success, desc, null);
            }
        } else {
            AppUtil.bodySegToken = accessToken;
            BodySegmentApi.segment(owner, accessToken, imagePath, listener);
        }
    }
}

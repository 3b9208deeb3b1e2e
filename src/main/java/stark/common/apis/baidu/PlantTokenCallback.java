/*
 * Links a token request to plant recognition. On a nonempty token it saves the token in
 * AppUtil.plantToken and calls PlantApi.recognize with the stored imagePath value, passing the
 * original listener along so it receives the recognition result.
 */
package stark.common.apis.baidu;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.utils.AppUtil;

import stark.common.base.ResultListener;

public class PlantTokenCallback implements ResultListener
{
    public final ResultListener listener;
    public final LifecycleOwner owner;
    public final String imagePath;

    public PlantTokenCallback(ResultListener listener, LifecycleOwner owner, String imagePath) {
        this.listener = listener;
        this.owner = owner;
        this.imagePath = imagePath;
    }

    @Override
    public void onResult(boolean success, String desc, @Nullable Object extra) {
        String accessToken = (String) extra;
        // Without a token nothing is sent, and the listener gets the token step's flag and
        // description with null data.
        if (TextUtils.isEmpty(accessToken)) {
            if (listener != null) {
                listener.onResult(success, desc, null);
            }
        } else {
            AppUtil.plantToken = accessToken;
            PlantApi.recognize(owner, accessToken, imagePath, listener);
        }
    }
}

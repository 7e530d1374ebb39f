package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK's platform object: the QQ app is not here, so a share answers the
 * listener's onComplete with the bundle it was given.
 */
public class Tencent {
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // Called at once with no QQ app; the real SDK answers only after QQ's share screen closes.
        listener.onComplete(params);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(params);
    }
}

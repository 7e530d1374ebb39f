/*
 * Declares only onComplete; the QQ SDK's listener also has onError and onCancel.
 */
package com.tencent.tauth;

/** Stand-in for the QQ SDK's answer listener: the QQ SDK is not here. */
public interface IUiListener {
    void onComplete(Object response);
}

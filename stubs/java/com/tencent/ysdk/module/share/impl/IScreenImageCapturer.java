package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

/** Stand-in for YSDK's screenshot source for sharing: YSDK is not here. */
public interface IScreenImageCapturer {
    Bitmap caputureImage();
}

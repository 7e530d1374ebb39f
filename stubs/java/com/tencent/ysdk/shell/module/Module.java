package com.tencent.ysdk.shell.module;

/** Stand-in for YSDK's module type: YSDK is not here. */
public interface Module {
}

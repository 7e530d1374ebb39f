package com.tencent.ysdk.shell.module;

import com.tencent.tauth.Tencent;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.module.user.impl.UserModule;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for YSDK's module registry: YSDK is not here. It holds the stand-in user modules "user_qq" and "user_wx". */
public class ModuleManager {
    private static final ModuleManager instance = new ModuleManager();
    private final Map<String, Module> modules = new HashMap<String, Module>();

    private ModuleManager() {
        modules.put("user_qq", new UserModule(ePlatform.QQ, new Tencent()));
        modules.put("user_wx", new UserModule(ePlatform.WX, null));
    }

    public static ModuleManager getInstance() {
        return instance;
    }

    public Module getModuleByName(String name) {
        return modules.get(name);
    }
}

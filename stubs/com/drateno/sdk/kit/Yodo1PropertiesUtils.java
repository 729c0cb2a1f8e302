// Host SDK stand-in: the game's SDK config, read from Java system properties (-Dkey=value).
package com.drateno.sdk.kit;

public class Yodo1PropertiesUtils {
    private static final Yodo1PropertiesUtils INSTANCE = new Yodo1PropertiesUtils();

    public static Yodo1PropertiesUtils getInstance() {
        return INSTANCE;
    }

    public String getBasicConfigValue(String key) {
        return System.getProperty(key);
    }
}

/*
 * Reads assets/appcfg.json once, on the first get(), into a Gson JsonObject and answers domain
 * lookups from it, falling back to the caller's default.
 */
package com.evnelio.lelezhuan.app.helper;

import android.text.TextUtils;

import com.evnelio.lelezhuan.app.App;
import com.evnelio.lelezhuan.app.utils.Logger;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;

import okhttp.impl.OkhttpUtil;

/**
 * app配置(assets/appcfg.json，即HttpUrl.BASE_CONFIG)
 */
public class AppConfigHelper {

    private static AppConfigHelper instance;
    /**
     * Starts as an empty object, so a failed read still leaves lookups working and returning their
     * defaults.
     */
    private JsonObject config = new JsonObject();

    /**
     * Synchronized so two threads calling first cannot each build an instance and read the file.
     */
    public static synchronized AppConfigHelper get() {
        if (instance == null) instance = new AppConfigHelper();
        return instance;
    }

    private AppConfigHelper() {
        try (Reader reader = new InputStreamReader(App.get().getAssets().open("appcfg.json"), "UTF-8")) {
            config = OkhttpUtil.GSON.fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            Logger.e("app配置读取失败:" + e.getMessage());
        }
    }

    //接口域名，没有配置时用def
    public String getReqDomain(String def) {
        return value("reqDomain", def);
    }

    //H5域名，没有配置时用def
    public String getH5Domain(String def) {
        return value("h5Domain", def);
    }

    private String value(String key, String def) {
        // A missing key and an empty string both give def; e.g. with reqDomain set to "",
        // getReqDomain("x") returns "x".
        String value = config.has(key) ? config.get(key).getAsString() : null;
        return TextUtils.isEmpty(value) ? def : value;
    }
}

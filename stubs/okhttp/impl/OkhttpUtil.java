package okhttp.impl;

import com.google.gson.Gson;

/**
 * 替代品(stubs/)：作者自有网络库okhttp.impl，只有调用方用到的GSON。
 */
public class OkhttpUtil {

    public static final Gson GSON = new Gson();
}

package weiying.customlib.app.receive;

import android.content.Context;
import android.content.Intent;

/**
 * 替代品(stubs/)：作者自有库weiying.customlib的广播发送，按调用方写成。
 * 广播只发给本app。
 */
public class SendRecvHelper {

    public static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }

    public static void send(Context context, String action) {
        send(context, new Intent(action));
    }
}

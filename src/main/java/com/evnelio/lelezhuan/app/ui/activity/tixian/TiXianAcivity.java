/*
 * Extends Activity without members, so every callback uses the default platform implementation.
 */
package com.evnelio.lelezhuan.app.ui.activity.tixian;

import android.app.Activity;

public class TiXianAcivity extends Activity {
}

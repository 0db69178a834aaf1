/*
 * An Activity subclass with no body, so the platform Activity behaviour applies unchanged.
 */
package com.evnelio.lelezhuan.app.ui.activity.tixian;

import android.app.Activity;

public class BindMobileActivity extends Activity {
}

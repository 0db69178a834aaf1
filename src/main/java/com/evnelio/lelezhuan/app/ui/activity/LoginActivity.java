/*
 * Extends Activity without overriding anything, so every lifecycle callback keeps the platform
 * default.
 */
package com.evnelio.lelezhuan.app.ui.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}

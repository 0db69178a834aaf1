/*
 * Bottom-tab screen built in code: a horizontal RadioGroup of four buttons with the first one
 * checked. Other code changes the selection by sending the act_bottom_switch broadcast with an
 * index.
 */
package com.evnelio.lelezhuan.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 主界面，底部导航tab
 */
public class MainActivity extends Activity {

    RadioGroup tabs;

    //切换底部tab：act_bottom_switch，参数index
    private final BroadcastReceiver switchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The index is zero-based but button ids start at 1, so index 2 checks id 3; a missing
            // extra gives 0 and the first tab.
            tabs.check(intent.getIntExtra("index", 0) + 1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = new RadioGroup(this);
        tabs.setOrientation(RadioGroup.HORIZONTAL);
        tabs.setGravity(Gravity.BOTTOM);
        for (int i = 0; i < 4; i++) {
            RadioButton tab = new RadioButton(this);
            // Ids 1 to 4 are what the receiver's index + 1 and any reader of
            // getCheckedRadioButtonId rely on.
            tab.setId(i + 1);
            tab.setText(String.valueOf(i + 1));
            tabs.addView(tab);
        }
        tabs.check(1);
        setContentView(tabs);
        // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts reach the receiver.
        registerReceiver(switchReceiver, new IntentFilter("act_bottom_switch"), RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(switchReceiver);
        super.onDestroy();
    }
}

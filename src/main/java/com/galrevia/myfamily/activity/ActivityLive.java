/*
 * Without a layout file, builds one TextView as the whole screen and puts the key string into both
 * it and the window title.
 */
package com.galrevia.myfamily.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the event named by the "key" extra that HomeFragment's tiles send.
 */
public class ActivityLive extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getStringExtra("key");
        setTitle(key);
        TextView text = new TextView(this);
        text.setText(key);
        setContentView(text);
    }
}

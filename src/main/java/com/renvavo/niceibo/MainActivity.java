/*
 * Calls Prefs.init before setContentView, so the static preferences handle is set before any view
 * inflated from the layout exists.
 */
package com.renvavo.niceibo;

import android.app.Activity;
import android.os.Bundle;

import com.renvavo.niceibo.Setting.Prefs;
import com.saleh.tv20.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Prefs.init(this);
        setContentView(R.layout.activity_main);
    }
}

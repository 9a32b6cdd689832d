// Stand-in for the outside library com.geekdroid.common (not served by any registry): the base of the
// app's activities. It records the application for AppInstanceUtils and sets no content itself.
package com.geekdroid.common.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.geekdroid.common.uitls.AppInstanceUtils;

public class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppInstanceUtils.remember(this);
        super.onCreate(savedInstanceState);
    }
}

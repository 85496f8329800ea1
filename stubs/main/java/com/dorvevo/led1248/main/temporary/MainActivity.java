/*
 * TEMPORARY stand-in, not outside code: the pages cast their host to main.MainActivity, whose real
 * source (src/main/java/com/dorvevo/led1248/main/MainActivity.java) stays excluded until every page
 * it opens compiles. This one has the real activity's layout and the one member the pages call
 * (switchDeviceFragment), so pages build and run in tests before that. It sits in a folder of its
 * own so that the exclude line of main/MainActivity.java does not match it (javac takes the package
 * from the file). Delete this file in the commit that removes that exclude line.
 */
package com.dorvevo.led1248.main;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorvevo.led1248.R;
import com.dorvevo.led1248.base.BaseActivity;

public class MainActivity extends BaseActivity {

    public static int mDeviceType = -1;

    DrawerLayout mDrawerLayout;
    FrameLayout mLeftContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mLeftContentLayout = findViewById(R.id.left_content_layout);
    }

    public void switchDeviceFragment() {
        if (mDrawerLayout.isDrawerOpen(mLeftContentLayout)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            mDrawerLayout.openDrawer(Gravity.START);
        }
    }
}

/*
 * Hosts one WifiFragment in the window's content frame and does nothing else itself.
 */
package com.vr9.cv62.tvl;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.vr9.cv62.tvl.fragment.WifiFragment;

/**
 * Launcher activity: shows the Wi-Fi screen as its content.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the old fragment; adding again would stack a
        // second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WifiFragment()).commit();
        }
    }
}

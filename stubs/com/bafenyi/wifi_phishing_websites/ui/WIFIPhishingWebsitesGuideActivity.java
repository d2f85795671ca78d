// Stand-in for the phishing-websites guide module's screen.
package com.bafenyi.wifi_phishing_websites.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

import lib.wifi.phishing.module.callback.PermissionHandler;

public class WIFIPhishingWebsitesGuideActivity extends BFYBaseActivity {

    public static PermissionHandler permissionHandler;

    public static void startActivity(Activity activity, String appKey, PermissionHandler handler) {
        permissionHandler = handler;
        activity.startActivity(new Intent(activity, WIFIPhishingWebsitesGuideActivity.class).putExtra("appKey", appKey));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        setContentView(textView);
        permissionHandler.onRequestPermission(this, "phishing_guide", "读取 Wi-Fi 信息需要定位权限",
                new String[]{"android.permission.ACCESS_FINE_LOCATION"}, () -> textView.setText("定位权限已开启"));
    }
}

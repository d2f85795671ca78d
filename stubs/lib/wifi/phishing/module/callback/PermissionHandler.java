// Stand-in for the phishing-websites guide module's type.
package lib.wifi.phishing.module.callback;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface PermissionHandler {
    void onRequestPermission(BFYBaseActivity activity, String adPosition, String des, String[] permissions, PermissionCallback callback);
}

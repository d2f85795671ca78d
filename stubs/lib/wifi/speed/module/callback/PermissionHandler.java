// Stand-in for the speed guide module's type.
package lib.wifi.speed.module.callback;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public interface PermissionHandler {
    void onRequestPermission(BFYBaseActivity activity, String adPosition, String des, String[] permissions, PermissionCallback callback);
}

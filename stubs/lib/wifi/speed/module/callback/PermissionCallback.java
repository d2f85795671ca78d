// Stand-in for the speed guide module's type.
package lib.wifi.speed.module.callback;

public interface PermissionCallback {
    void onSuccess();
}

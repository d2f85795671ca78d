// Stand-in for the personal-information guide module's type.
package lib.wifi.personal.module.callback;

public interface PermissionCallback {
    void onSuccess();
}

// Stand-in for the phishing-websites guide module's type.
package lib.wifi.phishing.module.callback;

public interface PermissionCallback {
    void onSuccess();
}

// Stand-in for the payment-environment guide module's type.
package lib.wifi.payment.module.callback;

public interface PermissionCallback {
    void onSuccess();
}

/*
 * Asks for a set of runtime permissions and answers through one listener call: at once when all
 * are held, false on cancel, or the system's verdict after OK. The system prompt goes through a
 * headless fragment added for that one request, which gets the answer, queues its own removal and
 * forwards the result.
 */
package lib.app.core.common.util;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public class PermissionUtil {

    /**
     * Reports true at once when every permission is granted. Otherwise shows des in a dialog:
     * OK asks the system and reports whether all were granted, cancel reports false. adPosition
     * names an ad slot; no ad is shown.
     */
    public static void requestPermission(BFYBaseActivity activity, String adPosition, int requestCode, String des,
                                         String[] permissions, OnPermissionResultListener listener) {
        // An empty array stays true, so it reports granted with no dialog.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onResult(true);
            return;
        }
        // Not cancelable: back and outside taps don't close it, so only its two buttons end it.
        new AlertDialog.Builder(activity)
                .setMessage(des)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A fragment of its own receives the result, so the activity needs no code for it.
                    PermissionFragment fragment = new PermissionFragment();
                    fragment.listener = listener;
                    // commitNow attaches the fragment before the next line; requestPermissions on
                    // an unattached fragment throws IllegalStateException.
                    activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
                    fragment.requestPermissions(permissions, requestCode);
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onResult(false))
                .show();
    }

    public static class PermissionFragment extends Fragment {

        public OnPermissionResultListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An interrupted request comes back with no results: denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // commit only queues the removal; the listener runs first, while the fragment is still
            // attached.
            requireFragmentManager().beginTransaction().remove(this).commit();
            listener.onResult(granted);
        }
    }

    public interface OnPermissionResultListener {
        void onResult(boolean isGranted);
    }
}

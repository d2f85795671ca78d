/*
 * Runs MainActivity and its WifiFragment under Robolectric, checking the carousel transform,
 * indicator bars, tap debounce and the guides' location permission flow. Each test gets a fresh
 * activity from launch. Robolectric only records started activities, so the permission tests build
 * the speed guide by hand from the intent a tap produced.
 */
package com.vr9.cv62.tvl.fragment;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bafenyi.wifi_payment_environment.ui.WIFIPaymentEnvironmentGuideActivity;
import com.bafenyi.wifi_personal_information.ui.WIFIPersonalInformationGuideActivity;
import com.bafenyi.wifi_phishing_websites.ui.WIFIPhishingWebsitesGuideActivity;
import com.bafenyi.wifi_speed_module.ui.WIFISpeedModuleGuideActivity;
import com.vr9.cv62.tvl.MainActivity;
import com.vr9.cv62.tvl.R;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiFragmentTest {

    /**
     * Expected whenever the permission ends up not granted, whether the system denied it or the
     * dialog was cancelled.
     */
    private static final String DENIED_TOAST = "请到设置-应用-权限管理中开启定位权限";

    private ActivityController<MainActivity> controller;

    private WifiFragment fragment;

    @Before
    public void launch() {
        // setup runs create through visible, so the fragment is attached and laid out before each
        // test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        fragment = (WifiFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Each background must be a ColorDrawable; only the bar at index may carry the selected
     * colour.
     */
    private void assertSelected(int index) {
        View[] indicators = {fragment.v_choice1, fragment.v_choice2, fragment.v_choice3, fragment.v_choice4};
        for (int i = 0; i < 4; i++) {
            int color = controller.get().getColor(i == index ? R.color.selected : R.color.unselected);
            assertEquals(color, ((ColorDrawable) indicators[i].getBackground()).getColor());
        }
    }

    /** Taps a page; returns what it started, or null. */
    private Intent tap(int page) {
        // Relies on all four pages being attached to the pager as children in page order.
        fragment.mViewPager.getChildAt(page).performClick();
        // The intent is removed as it is read; null means the tap started nothing.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    /** Opens the speed guide, presses button in any dialog and answers with result; returns its text. */
    private String openGuide(int button, int result) {
        // Advances the paused looper's clock a second so this tap isn't dropped as a quick repeat.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        WIFISpeedModuleGuideActivity guide = Robolectric.buildActivity(WIFISpeedModuleGuideActivity.class, tap(3)).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Null when the permission is already held; the granted test resets ShadowAlertDialog so
        // an old dialog isn't found.
        if (dialog != null) {
            dialog.getButton(button).performClick();
            // Dialog button clicks are delivered through a posted message, so the listener runs on
            // idle.
            shadowOf(getMainLooper()).idle();
            ShadowActivity.PermissionsRequest request = shadowOf(guide).getLastRequestedPermission();
            if (request != null) {
                // Goes through the activity, which routes it to whoever asked; 0 is
                // PERMISSION_GRANTED, -1 PERMISSION_DENIED.
                guide.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
            }
        }
        // The guide's view gets text only in the success callback, so empty means it never ran.
        return ((TextView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void opensWifiScreen() throws Exception {
        assertEquals(4, fragment.mViewPager.getAdapter().getCount());
        assertSelected(0);

        View screen = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void leavingScreenClearsBindings() {
        // Detach drops the view and attach inflates and binds a new one, so rebinding after an
        // unbind must work.
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(4, fragment.mViewPager.getAdapter().getCount());
        controller.destroy();
        assertNull(fragment.mViewPager);
        assertThrows(IllegalStateException.class, () -> fragment.unbinder.unbind());
    }

    @Test
    public void swipeSelectsIndicatorAndShrinksSidePages() {
        View first = fragment.mViewPager.getChildAt(0);
        View second = fragment.mViewPager.getChildAt(1);
        assertEquals(1f, first.getScaleX(), 0.01f);
        // At item 0 the second page is one width off centre, where the expected floor is scale 0.8
        // and alpha 0.5.
        assertEquals(0.8f, second.getScaleY(), 0.01f);
        assertEquals(0.5f, second.getAlpha(), 0.01f);

        fragment.mViewPager.setCurrentItem(1, false);
        assertSelected(1);
        assertEquals(1f, second.getAlpha(), 0.01f);
        assertEquals(0.8f, first.getScaleX(), 0.01f);
    }

    @Test
    public void tapOpensItsGuideAndQuickRepeatIsDropped() {
        // The first tap after start counts; one straight after it is dropped.
        assertNotNull(tap(1));
        assertNull(tap(2));
        assertSelected(1);

        Class<?>[] guides = {WIFIPhishingWebsitesGuideActivity.class, WIFIPersonalInformationGuideActivity.class,
                WIFIPaymentEnvironmentGuideActivity.class, WIFISpeedModuleGuideActivity.class};
        for (int i = 0; i < 4; i++) {
            // Waits a second before each tap; page i must open the i-th guide class.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(guides[i].getName(), tap(i).getComponent().getClassName());
            assertSelected(i);
        }
    }

    @Test
    public void grantedPermissionTellsGuide() {
        assertEquals("定位权限已开启", openGuide(BUTTON_POSITIVE, 0));
        // Already granted: no dialog.
        shadowOf(controller.get().getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        // Clears the first run's dialog; with none found, the button and result below go unused.
        ShadowAlertDialog.reset();
        assertEquals("定位权限已开启", openGuide(BUTTON_NEGATIVE, -1));
    }

    @Test
    public void deniedOrCancelledPermissionShowsToast() {
        assertEquals("", openGuide(BUTTON_POSITIVE, -1));
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());
        // Clears the first toast so the next check needs a second one.
        ShadowToast.reset();
        // Cancel makes no system request, so result 0 is never delivered.
        assertEquals("", openGuide(BUTTON_NEGATIVE, 0));
        assertEquals(DENIED_TOAST, ShadowToast.getTextOfLatestToast());
    }
}

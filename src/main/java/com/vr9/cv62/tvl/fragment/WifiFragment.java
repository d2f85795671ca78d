/*
 * Shows a four-page icon carousel with a row of four indicator views, and opens one of four WiFi
 * guide screens when a page is tapped. Once the view is created, finishCreateView calls
 * setupViewPager. That method fills the icon list, builds the adapter with a click listener, and
 * attaches the adapter, a page transformer and a page-change listener to the pager. Swiping and
 * tapping both give the indicator with the matching index the selected color and the other three
 * the unselected one. Each guide screen gets a handler that sends its permission requests through
 * PermissionUtil and reports back only when access is granted.
 */
package com.vr9.cv62.tvl.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.wifi_payment_environment.ui.WIFIPaymentEnvironmentGuideActivity;
import com.bafenyi.wifi_personal_information.ui.WIFIPersonalInformationGuideActivity;
import com.bafenyi.wifi_phishing_websites.ui.WIFIPhishingWebsitesGuideActivity;
import com.bafenyi.wifi_speed_module.ui.WIFISpeedModuleGuideActivity;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.wifi.speed.module.callback.PermissionHandler;
import lib.app.core.common.widget.IconPagerAdapter;
import lib.app.core.common.widget.ViewPagerTransformer;
import lib.app.core.common.util.ToastUtil;
import lib.app.core.common.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The bound view fields are set by WifiFragment_ViewBinding. setupViewPager and both listeners use
 * them without null checks, so they must run while the binding holds.
 */
public class WifiFragment extends BaseFragment {

    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;

    /**
     * Icon drawable ids in page order. The switch statements below treat positions 0 to 3 as these
     * four entries in turn.
     */
    public List<Integer> iconIds = new ArrayList<>();

    public IconPagerAdapter pagerAdapter;

    public ViewPagerTransformer pageTransformer;

    /**
     * One indicator per page, in the same order. After any handled tap or page change, exactly one
     * of the four has the selected color.
     */
    @BindView(R.id.v_choice1)
    public View v_choice1;

    @BindView(R.id.v_choice2)
    public View v_choice2;

    @BindView(R.id.v_choice3)
    public View v_choice3;

    @BindView(R.id.v_choice4)
    public View v_choice4;

    /**
     * 初始化轮播图
     */
    public final void setupViewPager() {

        // Clearing first keeps the list at four entries if setupViewPager runs again. Without it,
        // a second call would leave eight icons, and positions 4 to 7 would match no case below.
        iconIds.clear();
        iconIds.add(R.mipmap.ic_fishing);
        iconIds.add(R.mipmap.ic_infor);
        iconIds.add(R.mipmap.ic_attack);
        iconIds.add(R.mipmap.ic_speed);

        // This click listener is the only path that opens a guide screen; swiping alone changes
        // only the indicators.
        pagerAdapter = new IconPagerAdapter(requireContext(), iconIds, new IconPagerAdapter.OnItemClickListener() {

            /**
             * viewpager item click
             * @param position position of the clicked item
             */
            @Override
            public void onItemClick(int position) {
                // Returns before touching the indicators or starting anything whenever
                // isFastClick() reports true.
                if (isFastClick())
                    return;

                // Position 0 opens the phishing-websites guide, 1 the personal-information guide,
                // 2 the payment-environment guide and 3 the speed guide. Each first selects the
                // indicator with the same index; any other position does nothing.
                switch (position) {
                    case 0:
                        v_choice1.setBackgroundResource(R.color.selected);
                        v_choice2.setBackgroundResource(R.color.unselected);
                        v_choice3.setBackgroundResource(R.color.unselected);
                        v_choice4.setBackgroundResource(R.color.unselected);
                        // Each guide module declares its own PermissionHandler and
                        // PermissionCallback types, so the four anonymous handlers use different
                        // fully qualified types even though their bodies match.
                        WIFIPhishingWebsitesGuideActivity.startActivity(requireActivity(), "YOUR_APP_KEY", new lib.wifi.phishing.module.callback.PermissionHandler() {
                            @Override
                            public void onRequestPermission(BFYBaseActivity activity, String adPosition, String des, String[] permissions, lib.wifi.phishing.module.callback.PermissionCallback callback) {

                                // The guide screen supplies the activity, ad position, description
                                // and permission list. These are forwarded unchanged to
                                // PermissionUtil with the fixed value 130, which is the same in
                                // all four handlers.
                                PermissionUtil.requestPermission(activity, adPosition,
                                        130, des, permissions, new PermissionUtil.OnPermissionResultListener() {
                                            @Override
                                            public void onResult(boolean isGranted) {
                                                // Only a grant calls callback.onSuccess(), letting
                                                // the guide screen go on. On denial the callback is
                                                // never called, and the user only sees a toast
                                                // asking them to turn on location permission in the
                                                // system app settings.
                                                if (isGranted) {
                                                    callback.onSuccess();
                                                } else {
                                                    ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                                                }
                                            }
                                        }
                                );
                            }
                        });

                        break;
                    case 1:
                        v_choice1.setBackgroundResource(R.color.unselected);
                        v_choice2.setBackgroundResource(R.color.selected);
                        v_choice3.setBackgroundResource(R.color.unselected);
                        v_choice4.setBackgroundResource(R.color.unselected);
                        WIFIPersonalInformationGuideActivity.startActivity(requireActivity(), "YOUR_APP_KEY", new lib.wifi.personal.module.callback.PermissionHandler() {
                            @Override
                            public void onRequestPermission(BFYBaseActivity activity, String adPosition, String des, String[] permissions, lib.wifi.personal.module.callback.PermissionCallback callback) {

                                PermissionUtil.requestPermission(activity, adPosition,
                                        130, des, permissions, new PermissionUtil.OnPermissionResultListener() {
                                            @Override
                                            public void onResult(boolean isGranted) {
                                                if (isGranted) {
                                                    callback.onSuccess();
                                                } else {
                                                    ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                                                }
                                            }
                                        }
                                );
                            }
                        });
                        break;
                    case 2:
                        v_choice1.setBackgroundResource(R.color.unselected);
                        v_choice2.setBackgroundResource(R.color.unselected);
                        v_choice3.setBackgroundResource(R.color.selected);
                        v_choice4.setBackgroundResource(R.color.unselected);
                        WIFIPaymentEnvironmentGuideActivity.startActivity(requireActivity(), "YOUR_APP_KEY", new lib.wifi.payment.module.callback.PermissionHandler() {
                            @Override
                            public void onRequestPermission(BFYBaseActivity activity, String adPosition, String des, String[] permissions, lib.wifi.payment.module.callback.PermissionCallback callback) {

                                PermissionUtil.requestPermission(activity, adPosition,
                                        130, des, permissions, new PermissionUtil.OnPermissionResultListener() {
                                            @Override
                                            public void onResult(boolean isGranted) {
                                                if (isGranted) {
                                                    callback.onSuccess();
                                                } else {
                                                    ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                                                }
                                            }
                                        }
                                );
                            }
                        });
                        break;
                    case 3:
                        v_choice1.setBackgroundResource(R.color.unselected);
                        v_choice2.setBackgroundResource(R.color.unselected);
                        v_choice3.setBackgroundResource(R.color.unselected);
                        v_choice4.setBackgroundResource(R.color.selected);
                        // Here the handler type is the imported speed-module PermissionHandler,
                        // while the other three cases name theirs in full.
                        WIFISpeedModuleGuideActivity.startActivity(requireActivity(), "YOUR_APP_KEY", new PermissionHandler() {
                            @Override
                            public void onRequestPermission(BFYBaseActivity activity, String adPosition, String des, String[] permissions, lib.wifi.speed.module.callback.PermissionCallback callback) {

                                PermissionUtil.requestPermission(activity, adPosition,
                                        130, des, permissions, new PermissionUtil.OnPermissionResultListener() {
                                            @Override
                                            public void onResult(boolean isGranted) {
                                                if (isGranted) {
                                                    callback.onSuccess();
                                                } else {
                                                    ToastUtil.show(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                                                }
                                            }
                                        }
                                );
                            }
                        });
                        break;
                }
            }
        });

        // The transformer takes both the pager and the adapter, so the adapter must already exist
        // at this point.
        pageTransformer = new ViewPagerTransformer(mViewPager, pagerAdapter);
        mViewPager.setAdapter(pagerAdapter);
        // Passing false keeps the normal child drawing order while pageTransformer is applied to
        // each page as it scrolls.
        mViewPager.setPageTransformer(false, pageTransformer);
        // The limit counts pages on each side of the current one. With four pages, a limit of 3
        // keeps every page alive from any position: from page 0, pages 1, 2 and 3 all stay in
        // range.
        mViewPager.setOffscreenPageLimit(3);

        // Only onPageSelected does any work; both scroll callbacks are empty.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the click listener's indicator updates without launching anything, so
                // the indicator follows the current page after a swipe as well as after a tap.
                switch (position) {
                    case 0:
                        v_choice1.setBackgroundResource(R.color.selected);
                        v_choice2.setBackgroundResource(R.color.unselected);
                        v_choice3.setBackgroundResource(R.color.unselected);
                        v_choice4.setBackgroundResource(R.color.unselected);
                        break;
                    case 1:
                        v_choice1.setBackgroundResource(R.color.unselected);
                        v_choice2.setBackgroundResource(R.color.selected);
                        v_choice3.setBackgroundResource(R.color.unselected);
                        v_choice4.setBackgroundResource(R.color.unselected);
                        break;
                    case 2:
                        v_choice1.setBackgroundResource(R.color.unselected);
                        v_choice2.setBackgroundResource(R.color.unselected);
                        v_choice3.setBackgroundResource(R.color.selected);
                        v_choice4.setBackgroundResource(R.color.unselected);
                        break;
                    case 3:
                        v_choice1.setBackgroundResource(R.color.unselected);
                        v_choice2.setBackgroundResource(R.color.unselected);
                        v_choice3.setBackgroundResource(R.color.unselected);
                        v_choice4.setBackgroundResource(R.color.selected);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // This layout must contain mViewPager and v_choice1 to v_choice4, since
        // WifiFragment_ViewBinding looks each one up as a required view.
        return R.layout.fragment_wifi;
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Runs the whole carousel setup here, and setupViewPager uses the bound views straight
        // away.
        setupViewPager();
    }
}

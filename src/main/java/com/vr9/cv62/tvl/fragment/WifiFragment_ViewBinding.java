/*
 * Looks up five views by id in the given root view and stores them in WifiFragment's fields;
 * unbind later sets those fields back to null. unbind can succeed only once, and a second call
 * throws.
 */
package com.vr9.cv62.tvl.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vr9.cv62.tvl.R;

public class WifiFragment_ViewBinding implements Unbinder {
  public WifiFragment target;

  @UiThread
  public WifiFragment_ViewBinding(WifiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a ViewPager. The string
    // names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.v_choice1 = Utils.findRequiredView(source, R.id.v_choice1, "field 'v_choice1'");
    target.v_choice2 = Utils.findRequiredView(source, R.id.v_choice2, "field 'v_choice2'");
    target.v_choice3 = Utils.findRequiredView(source, R.id.v_choice3, "field 'v_choice3'");
    target.v_choice4 = Utils.findRequiredView(source, R.id.v_choice4, "field 'v_choice4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiFragment target = this.target;
    // Because target is nulled right after this check, a repeated unbind fails here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.v_choice1 = null;
    target.v_choice2 = null;
    target.v_choice3 = null;
    target.v_choice4 = null;
  }
}

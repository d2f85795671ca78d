/*
 * Subclasses supply a layout id and a set-up hook; the Fragment callback order runs the hook only
 * after binding, so bound fields are filled there. isFastClick keeps one timestamp per fragment,
 * shared by all its buttons.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId(), binds its views with ButterKnife, then calls finishCreateView. The
 * bindings are cleared with the view.
 */
public abstract class BaseFragment extends Fragment {

    public static final long FAST_CLICK_INTERVAL = 500;

    // One interval back, so the first tap after start is never fast.
    public long lastClickTime = -FAST_CLICK_INTERVAL;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        finishCreateView(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; unbinding the same Unbinder twice throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * 是否快速点击: true within FAST_CLICK_INTERVAL ms of the last call that returned false
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: calls at 1000 and 1300 ms give false then true, and since a true leaves
        // lastClickTime at 1000, a call at 1600 is false again.
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public abstract int getLayoutId();

    public abstract void finishCreateView(Bundle state);
}

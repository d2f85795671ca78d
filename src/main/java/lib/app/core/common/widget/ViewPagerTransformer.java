/*
 * Called for every attached page on each scroll step; it keeps no state and rereads the pager's
 * size each time.
 */
package lib.app.core.common.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Carousel transformer: the centred page shows at full size, and a page is drawn smaller and
 * fainter the farther it is from the centre, down to MIN_SCALE and MIN_ALPHA one page away.
 */
public class ViewPagerTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.8f;

    public static final float MIN_ALPHA = 0.5f;

    public ViewPager viewPager;

    public IconPagerAdapter pagerAdapter;

    public ViewPagerTransformer(ViewPager viewPager, IconPagerAdapter pagerAdapter) {
        this.viewPager = viewPager;
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void transformPage(View page, float position) {
        // position counts pager widths from the left padding edge, where the centred page starts;
        // the distance is in page widths.
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        float offset = position - (float) viewPager.getPaddingLeft() / clientWidth;
        // Example: pager 1080 px, padding 140 each side, clientWidth 800, page width 1 as
        // IconPagerAdapter leaves it: the centred page at 0.175 gets distance 0; the next at 1.175
        // distance 1, scale 0.8, alpha 0.5; one at 0.675 scale 0.9, alpha 0.75.
        float distance = Math.min(Math.abs(offset / pagerAdapter.getPageWidth(viewPager.getCurrentItem())), 1f);
        float scale = 1 - (1 - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * distance);
    }
}

/*
 * Builds the carousel's pages on demand: each is a bare ImageView made from one drawable id, added
 * to the pager, returned as its own key and removed when the pager drops it.
 */
package lib.app.core.common.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per icon id, in the list's order; a tap on a page reports its position.
 */
public class IconPagerAdapter extends PagerAdapter {

    public Context context;

    public List<Integer> iconIds;

    public OnItemClickListener onItemClickListener;

    public IconPagerAdapter(Context context, List<Integer> iconIds, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.iconIds = iconIds;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return iconIds.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Correct because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(iconIds.get(position));
        // position is captured when the page is made; a page is remade if the pager drops and
        // rebuilds it.
        imageView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

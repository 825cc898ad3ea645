package app.categorydetail;

import nu.veldezo.move.core.feature.category_detail.CategoryDetailFragment;

/**
 * CategoryDetailFragment's members injector. The fragment component implements it, and
 * Hilt_CategoryDetailFragment calls it once, on the first attach.
 */
public interface CategoryDetailFragmentComponent {
    void inject(CategoryDetailFragment categoryDetailFragment);
}

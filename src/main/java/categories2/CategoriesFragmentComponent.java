package categories2;

import nu.veldezo.move.core.feature.categories.CategoriesFragment;

/**
 * CategoriesFragment's members injector. The fragment component implements it, and
 * Hilt_CategoriesFragment calls it once, on the first attach.
 */
public interface CategoriesFragmentComponent {
    void inject(CategoriesFragment categoriesFragment);
}

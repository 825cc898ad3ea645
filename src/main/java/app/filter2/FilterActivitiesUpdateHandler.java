package app.filter2;

import java.util.List;

import app.adapterdelegate.ElementListener;
import app.core.Range;
import app.filter.items.AgeItem;
import app.filter.items.ChipInputItem;
import app.filter.items.DifficultyFilterItem;
import app.filter.items.RatingItem;
import app.filter.items.TimeRangeItem;
import app.filter.model.KeyedValue;
import app.runtime.NullChecks;
import data.paging.PagedSink;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;
import nu.veldezo.move.core.feature.filter_activities.FilterKeys;

/**
 * Routes filter-item change events to the fragment's view model, with the kind of item chosen by
 * index. For that index, element and obj must have the types cast below, or a ClassCastException
 * is thrown.
 */
public final class FilterActivitiesUpdateHandler implements ElementListener {
    public final int index;
    public final FilterActivitiesFragment fragment;

    public FilterActivitiesUpdateHandler(FilterActivitiesFragment filterActivitiesFragment, int index) {
        this.index = index;
        this.fragment = filterActivitiesFragment;
    }

    @Override // app.adapterdelegate.ElementListener
    public final void onEvent(KeyedValue element, Object obj) {
        switch (this.index) {
            case 0: {
                ChipInputItem item = (ChipInputItem) element;
                List tags = (List) obj;
                PagedSink<Object>[] properties = FilterActivitiesFragment.delegatedProperties;
                FilterActivitiesFragment this$0 = this.fragment;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(item, "element");
                // Chip changes apply to any chip input item, whatever its key. The item is passed
                // along so the update knows which one changed.
                this$0.getViewModel().postUpdate(0L, new ChipsFilterUpdate(item, tags));
                return;
            }
            case 1: {
                DifficultyFilterItem item = (DifficultyFilterItem) element;
                List classifications = (List) obj;
                PagedSink<Object>[] properties = FilterActivitiesFragment.delegatedProperties;
                FilterActivitiesFragment this$0 = this.fragment;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(item, "element");
                // Keys are compared by reference. A difficulty item with another key posts
                // nothing, and the time-range and age cases behave the same way.
                if (item.key == FilterKeys.DIFFICULTY) {
                    this$0.getViewModel().postUpdate(0L, new DifficultyFilterUpdate(classifications));
                    return;
                }
                return;
            }
            case 2: {
                RatingItem item = (RatingItem) element;
                // The rating stays an Integer and is never unboxed here, so a null value reaches
                // the updater unchanged.
                Integer rating = (Integer) obj;
                PagedSink<Object>[] properties = FilterActivitiesFragment.delegatedProperties;
                FilterActivitiesFragment this$0 = this.fragment;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(item, "element");
                if (FilterKeys.MINIMUM_RATING == null) {
                    this$0.getViewModel().postUpdate(0L, new app.filter2.MinimumRatingFilterUpdater(rating));
                    return;
                }
                return;
            }
            case 3: {
                TimeRangeItem item = (TimeRangeItem) element;
                Range range = (Range) obj;
                PagedSink<Object>[] properties = FilterActivitiesFragment.delegatedProperties;
                FilterActivitiesFragment this$0 = this.fragment;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(item, "element");
                if (item.key == FilterKeys.TIME_RANGE) {
                    this$0.getViewModel().postUpdate(0L, new TimeRangeFilterUpdate(range));
                    return;
                }
                return;
            }
            default: {
                AgeItem item = (AgeItem) element;
                // The age arrives as an Integer and is forwarded as is, with zero delay.
                Integer received = (Integer) obj;
                PagedSink<Object>[] properties = FilterActivitiesFragment.delegatedProperties;
                FilterActivitiesFragment this$0 = this.fragment;
                NullChecks.checkNotNullParameter(this$0, "this$0");
                NullChecks.checkNotNullParameter(item, "element");
                if (item.key == FilterKeys.AGE) {
                    this$0.getViewModel().postUpdate(0L, new IntFilterUpdate(received));
                    return;
                }
                return;
            }
        }
    }
}

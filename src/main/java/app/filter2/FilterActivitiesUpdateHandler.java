/*
 * Turns value changes from a second group of filter elements (chip input, difficulty, rating, time
 * range, slider) into updates posted on the fragment's view model. The constructor index selects
 * the branch. Each branch casts the element and the value to its own types, so a mismatched
 * pairing raises ClassCastException. All branches pass 0 as the first argument of postUpdate.
 */
package app.filter2;

import java.util.List;

import app.adapterdelegate.ElementListener;
import kotlin.Pair;
import app.filter.model.SliderItem;
import app.filter.model.ChipInputItem;
import app.filter.model.DifficultyFilterItem;
import app.filter.model.RatingItem;
import app.filter.model.TimeRangeItem;
import app.filter.model.KeyedValue;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;
import nu.veldezo.move.core.feature.filter_activities.FilterKeys;

public final class FilterActivitiesUpdateHandler implements ElementListener {
    /**
     * 0 is chip input, 1 difficulty, 2 rating and 3 time range; every other value uses the slider
     * branch.
     */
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
                FilterActivitiesFragment this$0 = this.fragment;
                // The casts come first, and casting null succeeds, so a null element gets past
                // them and is then rejected by this check with a NullPointerException.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                // No key check: the chip element is posted with its tag list for any chip input
                // key.
                this$0.getViewModel().postUpdate(0L, new FilterKeyUpdate(item, tags));
                return;
            }
            case 1: {
                DifficultyFilterItem item = (DifficultyFilterItem) element;
                List classifications = (List) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                // Identity comparison against the FilterKeys constant; a difficulty element under
                // another key posts nothing.
                if (item.getKey() == FilterKeys.DIFFICULTY) {
                    this$0.getViewModel().postUpdate(0L, new ActivityDifficultyFilterUpdate(classifications));
                    return;
                }
                return;
            }
            case 2: {
                RatingItem item = (RatingItem) element;
                Integer rating = (Integer) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                // Only the minimum-rating key posts, and the rating Integer is passed on as
                // received.
                if (item.getKey() == FilterKeys.MINIMUM_RATING) {
                    this$0.getViewModel().postUpdate(0L, new app.filter2.MinimumRatingFilterUpdater(rating));
                    return;
                }
                return;
            }
            case 3: {
                TimeRangeItem item = (TimeRangeItem) element;
                Pair range = (Pair) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                // Time-range elements post the Pair unchanged, and only under the time-range key.
                if (item.getKey() == FilterKeys.TIME_RANGE) {
                    this$0.getViewModel().postUpdate(0L, new TimeRangeFilterUpdate(range));
                    return;
                }
                return;
            }
            // Catches index 4 and any value outside 0 to 3, negatives included; a slider keyed AGE
            // posts its Integer as an IntFilterUpdate.
            default: {
                SliderItem item = (SliderItem) element;
                Integer received = (Integer) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                if (item.getKey() == FilterKeys.AGE) {
                    this$0.getViewModel().postUpdate(0L, new IntFilterUpdate(received));
                    return;
                }
                return;
            }
        }
    }
}

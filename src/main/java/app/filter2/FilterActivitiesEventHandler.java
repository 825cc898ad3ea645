/*
 * Turns value changes from filter list elements into filter updates posted on the fragment's view
 * model. The index given at construction picks one of five branches. Each branch casts the element
 * and the value to the types it expects, so pairing an index with the wrong element type fails
 * with ClassCastException. Every branch passes the fragment through Kotlin's null check before
 * posting.
 */
package app.filter2;

import java.util.List;

import app.adapterdelegate.ElementListener;
import kotlin.Pair;
import app.filter.model.DateRangeItem;
import app.filter.model.RangeSliderItem;
import app.filter.model.TextInputItem;
import app.filter.model.SportItem;
import app.filter.model.SwitchItem;
import app.filter.model.KeyedValue;
import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.move.core.feature.filter_activities.FilterActivitiesFragment;
import nu.veldezo.move.core.feature.filter_activities.FilterKeys;

public final class FilterActivitiesEventHandler implements ElementListener {
    /**
     * 0 is sports, 1 text input, 2 switch and 3 date range; any other value falls to the range
     * slider branch.
     */
    public final int index;
    public final FilterActivitiesFragment fragment;

    public FilterActivitiesEventHandler(FilterActivitiesFragment filterActivitiesFragment, int index) {
        this.index = index;
        this.fragment = filterActivitiesFragment;
    }

    @Override // app.adapterdelegate.ElementListener
    public final void onEvent(KeyedValue element, Object obj) {
        switch (this.index) {
            case 0: {
                SportItem item = (SportItem) element;
                List sports = (List) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "<anonymous parameter 0>");
                // No key check here: any sports element posts the selected list.
                this$0.getViewModel().postUpdate(0L, new SportsFilterUpdate(sports));
                return;
            }
            case 1: {
                TextInputItem item = (TextInputItem) element;
                String query = (String) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                // Keys are compared by identity, so a text input with any other key is ignored and
                // nothing is posted.
                if (item.getKey() == FilterKeys.QUERY) {
                    // Only this branch passes 500 rather than 0 as the first argument of
                    // postUpdate.
                    this$0.getViewModel().postUpdate(500L, new SearchTextFilterUpdate(query));
                    return;
                }
                return;
            }
            case 2: {
                SwitchItem item = (SwitchItem) element;
                Boolean enabled = (Boolean) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                // Like the sports branch, this posts for any key, and it passes the element along
                // with the Boolean state.
                this$0.getViewModel().postUpdate(0L, new SwitchFilterUpdate(item, enabled));
                return;
            }
            case 3: {
                DateRangeItem item = (DateRangeItem) element;
                Pair range = (Pair) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                if (item.getKey() == FilterKeys.DATE_RANGE) {
                    this$0.getViewModel().postUpdate(0L, new DateRangeFilterUpdater(range));
                    return;
                }
                return;
            }
            default: {
                // Reached for index 4 and any other index outside 0 to 3; only the
                // activity-duration key posts an IntRangeFilterUpdate.
                RangeSliderItem item = (RangeSliderItem) element;
                Pair range = (Pair) obj;
                FilterActivitiesFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(item, "element");
                if (item.getKey() == FilterKeys.ACTIVITY_DURATION) {
                    this$0.getViewModel().postUpdate(0L, new IntRangeFilterUpdate(range));
                    return;
                }
                return;
            }
        }
    }
}

/*
 * Handles a toggle of a sport chip in a sport filter question. It rebuilds the holder's chip list,
 * replacing the matching entry with a new FilterOption that carries the new checked state, stores
 * the list back on the holder and then dispatches it. Order is kept, and the other entries stay
 * the same objects.
 */
package app.filter;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Iterator;

import app.filter.model.FilterOption;
import app.filter.model.SportItem;
import kotlin.jvm.internal.Intrinsics;

public final class SportCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final ChipFilterViewHolder holder;

    public final SportItem question;

    public final FilterOption sport;

    public SportCheckedListener(ChipFilterViewHolder chipFilterViewHolder, SportItem sportItem, FilterOption filterOption) {
        this.holder = chipFilterViewHolder;
        this.question = sportItem;
        this.sport = filterOption;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ChipFilterViewHolder chipFilterViewHolder = this.holder;
        SportItem sportItem = this.question;
        FilterOption filterOption = this.sport;
        Intrinsics.checkNotNullParameter(chipFilterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(sportItem, "$question");
        Intrinsics.checkNotNullParameter(filterOption, "$sport");
        // Replaces the toggled sport with a copy carrying the new checked state
        Iterable iterable = (Iterable) chipFilterViewHolder.chips;
        // Pre-sizes the list to the source's size when it is a Collection, or to 10 otherwise.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            FilterOption option = (FilterOption) it.next();
            if (option.id == filterOption.id) {
                String name = filterOption.name;
                Intrinsics.checkNotNullParameter(name, "name");
                // The copy takes its name and icon from this listener's sport rather than the list
                // entry, and every entry with the same id is replaced.
                option = new FilterOption(filterOption.id, name, filterOption.icon, isChecked);
            }
            arrayList.add(option);
        }
        // Stored before dispatching so the next toggle builds on this result: chips [A off, B off]
        // with B turned on gives [A off, B on], and turning A on next gives [A on, B on].
        chipFilterViewHolder.chips = arrayList;
        chipFilterViewHolder.dispatchClick(sportItem, arrayList);
    }
}

/*
 * Handles a tap on a chip's remove control in a chip input question. It builds a new list holding
 * every option except those sharing the tapped option's id, and dispatches that list. The options
 * list itself is left unmodified.
 */
package app.filter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.filter.model.FilterOption;
import app.filter.model.ChipInputItem;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveItemClickListener implements View.OnClickListener {

    public final ChipInputHolder holder;

    public final ChipInputItem question;

    /**
     * The list reference given at construction; removal filters this list, not any newer list the
     * holder may hold later.
     */
    public final List options;

    public final FilterOption item;

    public RemoveItemClickListener(ChipInputHolder chipInputHolder, ChipInputItem chipInputItem, List list, FilterOption filterOption) {
        this.holder = chipInputHolder;
        this.question = chipInputItem;
        this.options = list;
        this.item = filterOption;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChipInputHolder chipInputHolder = this.holder;
        ChipInputItem chipInputItem = this.question;
        List list = this.options;
        FilterOption filterOption = this.item;
        Intrinsics.checkNotNullParameter(chipInputHolder, "this$0");
        Intrinsics.checkNotNullParameter(chipInputItem, "$question");
        Intrinsics.checkNotNullParameter(filterOption, "$item");
        // Iterating a null list would throw a NullPointerException, so options must be set.
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object option : iterable) {
            // Matching is by id, not identity: for ids [1, 2, 3] with 2 tapped, [1, 3] is
            // dispatched, and with no match the same elements go out unchanged.
            if (!(((FilterOption) option).id == filterOption.id)) {
                arrayList.add(option);
            }
        }
        chipInputHolder.dispatchClick(chipInputItem, arrayList);
    }
}

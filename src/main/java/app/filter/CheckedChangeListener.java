/*
 * Routes a switch toggle to one of two view holders, chosen by variant. Variant 0 is a filter
 * switch question answered through SwitchHolder. Any other value forwards to a settings row's
 * callback. Holder and item must match the casts of the chosen branch.
 */
package app.filter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.list.SwitchActionViewHolder;
import nu.veldezo.move.core.feature.settings.SettingsItem;
import app.filter.model.SwitchItem;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final RecyclerView.ViewHolder holder;

    public final Object item;

    /**
     * 0 pairs SwitchHolder with SwitchItem; any other value pairs SwitchActionViewHolder with
     * SettingsItem.SwitchRemote.
     */
    public final int variant;

    public CheckedChangeListener(RecyclerView.ViewHolder viewHolder, Object item, int variant) {
        this.variant = variant;
        this.holder = viewHolder;
        this.item = item;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int variant = this.variant;
        Object item = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        switch (variant) {
            case 0:
                // An unchecked switch question is sent as no answer
                SwitchHolder switchHolder = (SwitchHolder) viewHolder;
                SwitchItem switchItem = (SwitchItem) item;
                Intrinsics.checkNotNullParameter(switchHolder, "this$0");
                Intrinsics.checkNotNullParameter(switchItem, "$question");
                // Only two outcomes reach the holder: Boolean.TRUE when checked, or null when
                // unchecked, never FALSE.
                switchHolder.dispatchClick(switchItem, isChecked ? Boolean.valueOf(isChecked) : null);
                return;
            default:
                SwitchActionViewHolder switchActionViewHolder = (SwitchActionViewHolder) viewHolder;
                SettingsItem.SwitchRemote switchRemote = (SettingsItem.SwitchRemote) item;
                int defaultTitleRes = SwitchActionViewHolder.defaultTitleRes;
                Intrinsics.checkNotNullParameter(switchActionViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(switchRemote, "$item");
                // Unlike case 0, both true and false are forwarded as they are, together with the
                // item's remote action.
                switchActionViewHolder.getOnSwitchChanged().invoke(switchRemote.getAction(), Boolean.valueOf(isChecked));
                return;
        }
    }
}

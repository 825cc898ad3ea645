/*
 * Refreshes the value label of a slider filter question while the slider moves. Variant 0 handles
 * a RangeSlider through RangeSliderFilterViewHolder, and any other value handles a single Slider.
 * The class implements no listener interface; onValueChange takes the source as an Object and
 * casts it, so the caller must pass the slider type matching the variant. fromUser is ignored, so
 * changes made in code also update the text.
 */
package app.filter;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;

import java.util.List;

import app.adapterdelegate.DelegateViewHolder;
import app.filter.model.KeyedValue;
import kotlin.Pair;
import app.filter.model.RangeSliderItem;
import app.filter.model.SliderItem;
import kotlin.jvm.internal.Intrinsics;

public final class SliderChangeListener {

    public final DelegateViewHolder holder;

    public final KeyedValue question;

    /**
     * 0 expects a RangeSliderFilterViewHolder with a RangeSliderItem; any other value expects a
     * SliderFilterViewHolder with a SliderItem.
     */
    public final int variant;

    public SliderChangeListener(DelegateViewHolder delegateViewHolder, KeyedValue keyedValue, int variant) {
        this.variant = variant;
        this.holder = delegateViewHolder;
        this.question = keyedValue;
    }

    public final void onValueChange(Object source, float value, boolean fromUser) {
        int variant = this.variant;
        KeyedValue keyedValue = this.question;
        DelegateViewHolder delegateViewHolder = this.holder;
        switch (variant) {
            case 0:
                RangeSliderFilterViewHolder rangeSliderFilterViewHolder = (RangeSliderFilterViewHolder) delegateViewHolder;
                RangeSliderItem rangeSliderItem = (RangeSliderItem) keyedValue;
                Intrinsics.checkNotNullParameter(rangeSliderFilterViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(rangeSliderItem, "$question");
                Intrinsics.checkNotNullParameter((RangeSlider) source, "slider");
                // The first and last thumb values become the lower and upper bound, each
                // truncated: [2.7, 9.9] gives the pair (2, 9), and an empty list would make first
                // throw NoSuchElementException.
                List<Float> values = ((RangeSlider) source).getValues();
                Intrinsics.checkNotNullExpressionValue(values, "it");
                rangeSliderFilterViewHolder.updateValueText(rangeSliderItem, new Pair(Integer.valueOf((int) ((Number) kotlin.collections.CollectionsKt.first(values)).floatValue()), Integer.valueOf((int) ((Number) kotlin.collections.CollectionsKt.last(values)).floatValue())));
                return;
            default:
                SliderFilterViewHolder sliderFilterViewHolder = (SliderFilterViewHolder) delegateViewHolder;
                SliderItem sliderItem = (SliderItem) keyedValue;
                SliderFilterViewHolder.Companion companion = SliderFilterViewHolder.Companion;
                Intrinsics.checkNotNullParameter(sliderFilterViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(sliderItem, "$question");
                Intrinsics.checkNotNullParameter((Slider) source, "slider");
                // The single value is truncated toward zero, so 4.8 shows as 4.
                sliderFilterViewHolder.updateValueText(sliderItem, (int) ((Slider) source).getValue());
                return;
        }
    }
}

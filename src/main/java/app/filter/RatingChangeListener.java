/*
 * Forwards rating bar changes for a rating question to the holder as a whole number. The fromUser
 * flag is not read, so changes made in code are dispatched as well.
 */
package app.filter;

import android.widget.RatingBar;

import app.filter.model.RatingItem;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final RatingFilterViewHolder holder;

    public final RatingItem question;

    public RatingChangeListener(RatingFilterViewHolder ratingFilterViewHolder, RatingItem ratingItem) {
        this.holder = ratingFilterViewHolder;
        this.question = ratingItem;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingFilterViewHolder ratingFilterViewHolder = this.holder;
        RatingItem ratingItem = this.question;
        Intrinsics.checkNotNullParameter(ratingFilterViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(ratingItem, "$question");
        // A rating of zero is sent as no answer
        Integer valueOf = Integer.valueOf((int) rating);
        if (!(valueOf.intValue() > 0)) {
            valueOf = null;
        }
        ratingFilterViewHolder.dispatchClick(ratingItem, valueOf);
    }
}

package nu.veldezo.move.core.feature.opening_hours;

/**
 * OpeningHoursBottomSheetDialog's members injector. The fragment component implements it, and
 * Hilt_OpeningHoursBottomSheetDialog calls it once, on the first attach.
 */
public interface OpeningHoursBottomSheetDialogEntryPoint {
    void injectOpeningHoursBottomSheetDialog(OpeningHoursBottomSheetDialog dialog);
}

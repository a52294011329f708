package com.zenmebex.swiftfinder.dialog;

import org.jetbrains.annotations.NotNull;

import com.zenmebex.base_model.config.SilentTimePeriod;

/**
 * Callback for a deleted silent time period. The period is annotated not null.
 */
public interface SilentTimePeriodSelectListener {
    void onPeriodDeleted(@NotNull SilentTimePeriod period);
}

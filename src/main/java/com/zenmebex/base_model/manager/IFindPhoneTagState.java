package com.zenmebex.base_model.manager;

/**
 * Tracks which phones and tags are ringing each other, so one button press starts or stops a
 * ring only once.
 */
public interface IFindPhoneTagState {
    boolean canRingPhone(long phoneId);

    boolean canRingTag(long tagId);

    boolean canStopRingPhone(long phoneId);

    boolean canStopRingTag(long tagId);
}

/*
 * Tracks which phone ids and tag ids are marked as ringing, through one process-wide instance.
 * Every check method toggles membership: an id not yet in its list is added and true is returned,
 * while an id already present is removed and false is returned. The phone methods share one list
 * and the tag methods share another, so a ring check and a stop check on the same id affect each
 * other.
 */
package com.zenmebex.swiftfinder.manager

import com.zenmebex.base_model.manager.IFindPhoneTagState

class FindPhoneTagStateManager : IFindPhoneTagState {

    private val ringingPhoneIds = mutableListOf<Long>()
    private val ringingTagIds = mutableListOf<Long>()


    companion object {
        // Lazily created singleton; synchronized so concurrent first calls share one instance.
        // Kotlin callers read it as FindPhoneTagStateManager.instance, Java ones as
        // Companion.getInstance().
        val instance: FindPhoneTagStateManager by lazy { FindPhoneTagStateManager() }
    }

    /**
     * Example: canRingPhone(7) on an empty list returns true and stores 7. A second call returns
     * false and removes 7, so a third call returns true again.
     */
    override fun canRingPhone(phoneId: Long): Boolean {
        val result = !ringingPhoneIds.contains(phoneId)
        if (result) {
            ringingPhoneIds.add(phoneId)
        } else {
            ringingPhoneIds.remove(phoneId)
        }
        return result
    }

    override fun canRingTag(tagId: Long): Boolean {
        val result = !ringingTagIds.contains(tagId)
        if (result) {
            ringingTagIds.add(tagId)
        } else {
            ringingTagIds.remove(tagId)
        }
        return result
    }

    /**
     * Uses the same toggle and the same list as canRingPhone. A stop check right after a
     * successful ring check therefore returns false and clears the id.
     */
    override fun canStopRingPhone(phoneId: Long): Boolean {
        val result = !ringingPhoneIds.contains(phoneId)
        if (result) {
            ringingPhoneIds.add(phoneId)
        } else {
            ringingPhoneIds.remove(phoneId)
        }
        return result
    }

    override fun canStopRingTag(tagId: Long): Boolean {
        val result = !ringingTagIds.contains(tagId)
        if (result) {
            ringingTagIds.add(tagId)
        } else {
            ringingTagIds.remove(tagId)
        }
        return result
    }
}

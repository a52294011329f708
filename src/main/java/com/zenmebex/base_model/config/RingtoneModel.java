/*
 * Describes a ringtone by id, name, a list of tone integers and a current-ringtone flag. Each
 * setter returns the instance for chaining.
 */
package com.zenmebex.base_model.config;

import java.io.Serializable;
import java.util.List;

public class RingtoneModel implements Serializable {
    private int id;
    private boolean isCurrentRingtone;
    private String name;
    private List<Integer> tone;

    /**
     * Equality uses only id: two instances with id 3 but different names or tones are equal. The
     * getClass check means a subclass instance is never equal to a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass()) return false;
        RingtoneModel that = (RingtoneModel) o;
        return id == that.id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Integer> getTone() {
        return tone;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, so hash sets and maps treat
        // ringtones with the same id as one key.
        return id;
    }

    public boolean isCurrentRingtone() {
        return isCurrentRingtone;
    }

    public RingtoneModel setCurrentRingtone(boolean currentRingtone) {
        isCurrentRingtone = currentRingtone;
        return this;
    }

    public RingtoneModel setId(int id) {
        this.id = id;
        return this;
    }

    public RingtoneModel setName(String name) {
        this.name = name;
        return this;
    }

    public RingtoneModel setTone(List<Integer> tone) {
        this.tone = tone;
        return this;
    }
}

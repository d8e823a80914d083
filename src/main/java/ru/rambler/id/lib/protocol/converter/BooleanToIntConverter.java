/*
 * Maps a Boolean to an int for JSON: true gives 1, while null or false gives 0. When reading, any
 * nonzero int, such as 5, is true.
 */
package ru.rambler.id.lib.protocol.converter;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;

public class BooleanToIntConverter extends IntBasedTypeConverter<Boolean> {

    @Override
    public int convertToInt(Boolean bool) {
        return bool != null && bool ? 1 : 0;
    }

    @Override
    public Boolean getFromInt(int integer) {
        return integer != 0;
    }

}

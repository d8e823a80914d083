package ru.rambler.id.lib.protocol.converter;

import helper.AdSdkHelper;

import androidx.annotation.NonNull;

import com.bluelinelabs.logansquare.typeconverters.EnumValueTypeConverter;

import ru.rambler.id.client.model.internal.base.ApiValue;

/**
 * Base converter to convert enum to string and vice-versa.
 * It supports enums that implements {@link ApiValue} interface.
 *
 * @param <T> Enum class or Enum interface that derived from {@link Enum}.
 */
abstract public class BaseEnumConverter<T extends Enum<T>> extends EnumValueTypeConverter<T> {
    /**
     * Tag naming this converter.
     */
    public static final String TAG = "BaseEnumConverter";

    /**
     * Kept at runtime because the type parameter is erased. Lookups need it to check for ApiValue
     * and to list the enum constants.
     */
    public final Class<T> clazz;

    /**
     * Initialization of the {@link EnumValueTypeConverter}. Please note that constructor must be
     * called by sub classes.
     * @param clazz - Enum class.
     */
    public BaseEnumConverter(Class<T> clazz) {
        super(clazz);

        this.clazz = clazz;
        // An enum without ApiValue is reported but still works through the parent converter's
        // default mapping.
        if (!ApiValue.class.isAssignableFrom(clazz)) {
            String.format("BaseEnumConverter: enum %s doesn't implement ApiValue interface", this.clazz.getSimpleName());
            AdSdkHelper.reportError();
        }
    }

    /**
     * Used only when convertToString gets null, so a null field still serializes to a value. It
     * must not return null.
     */
    public abstract @NonNull T getDefaultValueToSerialize();

    @Override
    public String convertToString(T object) {
        if (object instanceof ApiValue) {
            return ((ApiValue) object).getApiValue();
        } else if (object == null) {
            T defaultObject = getDefaultValueToSerialize();
            // Tests the class rather than the default object, since both come from the same enum.
            if (ApiValue.class.isAssignableFrom(clazz)) {
                return ((ApiValue) defaultObject).getApiValue();
            } else {
                return super.convertToString(defaultObject);
            }
        } else {
            return super.convertToString(object);
        }
    }

    /**
     * Final so subclasses cannot bypass the ApiValue lookup below.
     */
    @Override
    public final T getFromString(String apiValue) {
        if (!ApiValue.class.isAssignableFrom(clazz)) {
            return super.getFromString(apiValue);
        } else {
            // Linear scan. The first constant whose API value equals the input wins, so API values
            // should be unique within an enum. A null input matches nothing.
            for (T object : clazz.getEnumConstants()) {
                ApiValue val = (ApiValue) object;
                if (val.getApiValue().equals(apiValue)) {
                    return object;
                }
            }

            // Unknown or null strings give null, not the default value.
            return null;
        }
    }
}

/*
 * Declares a one-way conversion of a T1 value into a T2.
 */
package ru.vellavio.championat.data.common;

public interface Mapper<T1, T2> {

    T2 transform(T1 first);

}

/*
 * Plain holder of two nullable integer bounds and two strings, with no behavior of its own.
 */
package ru.rambler.id.protocol.common;

public class ApiSchemaElement {

    public Integer maximum;

    public Integer minimum;

    public String regexp;

    public String description;
}

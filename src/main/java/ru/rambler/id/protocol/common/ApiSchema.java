/*
 * Declares an empty public class with no fields or methods.
 */
package ru.rambler.id.protocol.common;

public class ApiSchema {

}

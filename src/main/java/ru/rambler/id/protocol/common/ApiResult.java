package ru.rambler.id.protocol.common;

/**
 * Base of every response result; subclasses add the fields of their method.
 */
public class ApiResult {

}

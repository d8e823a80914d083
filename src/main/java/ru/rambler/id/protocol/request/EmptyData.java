package ru.rambler.id.protocol.request;

import ru.rambler.id.protocol.common.ApiRequestData;

/**
 * Request body with no fields of its own.
 */
public class EmptyData extends ApiRequestData {

}

package ru.rambler.id.protocol.response.result;

import ru.rambler.id.lib.data.InternalProfileData;
import ru.rambler.id.protocol.common.ApiResult;

/**
 * Result of load_profile: the profile of the session's user.
 */
public class LoadProfileResult extends ApiResult {

    /**
     * Null when profile is absent or is not an object.
     */
    public InternalProfileData profile;
}

/*
 * Request data that adds three boolean flags to the session id held by SessionData. The
 * constructors either leave all the flags false or set all three together.
 */
package ru.rambler.id.protocol.request;

public class LoadProfileData extends SessionData {
    public boolean externalProfiles;

    public boolean phone;

    public boolean getRawPhone;

    public LoadProfileData() {
    }

    /**
     * The flags keep Java's default of false.
     */
    public LoadProfileData(String sessionId) {
        super(sessionId);
    }

    public LoadProfileData(String sessionId, boolean externalProfiles, boolean phone, boolean getRawPhone) {
        super(sessionId);
        this.externalProfiles = externalProfiles;
        this.phone = phone;
        this.getRawPhone = getRawPhone;
    }
}

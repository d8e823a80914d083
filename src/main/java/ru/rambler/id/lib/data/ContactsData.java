/*
 * A LoganSquare data holder for one contact entry. Its timestamps are primitive longs, so absent
 * values read as 0, while absent strings stay null.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class ContactsData {

    @JsonField(name = "confirmation_ip")
    public String confirmationIp;

    @JsonField(name = "confirmation_timestamp")
    public long confirmationTimestamp;

    @JsonField(name = "contact")
    public String contact;

    @JsonField(name = "creation_ip")
    public String creationIp;

    @JsonField(name = "creation_timestamp")
    public long creationTimestamp;

    @JsonField(name = "type")
    public String type;

}

/*
 * A LoganSquare data holder for the confirmed and unconfirmed address lists. Either list is null
 * when its key is missing or is not an array.
 */
package ru.rambler.id.lib.data;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class EmailsData {

    @JsonField(name = "confirmed")
    public List<String> confirmedEmailsList;

    @JsonField(name = "unconfirmed")
    public List<String> unconfirmedEmailsList;

}

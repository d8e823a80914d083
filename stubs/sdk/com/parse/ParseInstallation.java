// Stand-in for the Parse SDK's installation (com.parse.ParseInstallation). There is no Parse service to save to:
// a save reports that as its error.
package com.parse;

public class ParseInstallation {
    private static final ParseInstallation current = new ParseInstallation();

    public static ParseInstallation getCurrentInstallation() {
        return current;
    }

    public void saveEventually(SaveCallback callback) {
        if (callback != null) {
            callback.done(new ParseException("no Parse service (stand-in)"));
        }
    }
}

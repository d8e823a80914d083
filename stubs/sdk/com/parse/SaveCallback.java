// Stand-in for the Parse SDK's save callback (com.parse.SaveCallback).
package com.parse;

public abstract class SaveCallback {
    public abstract void done(ParseException e);
}

// Stand-in for the Parse SDK's exception (com.parse.ParseException).
package com.parse;

public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }
}

// Stand-in for the maker's ad library (ru.rambler.common.ad): reads a value back from a cached stream.
package ru.rambler.common.ad;

import java.io.BufferedInputStream;
import java.io.IOException;

public interface IOReadAction<T> {

    T perform(BufferedInputStream bufferedInputStream) throws IOException;
}

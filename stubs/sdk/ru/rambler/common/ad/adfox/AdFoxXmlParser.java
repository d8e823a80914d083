// Stand-in for the maker's ad library (ru.rambler.common.ad.adfox): runs a SAX handler over an AdFox XML answer.
package ru.rambler.common.ad.adfox;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public final class AdFoxXmlParser {

    private AdFoxXmlParser() {
    }

    /** A SAX handler that gives what it read. */
    public abstract static class Handler<T> extends DefaultHandler {
        public abstract T getResult();
    }

    public static <T> T parse(String xml, Handler<T> handler) throws SAXException {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml)), handler);
        } catch (SAXException e) {
            throw e;
        } catch (Exception e) {
            throw new SAXException(e);
        }
        return handler.getResult();
    }
}

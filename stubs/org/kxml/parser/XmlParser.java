// Stand-in for kXML 1, which no registry serves: only the members that xmlChartParser calls.
// The XML itself is read by the JDK's javax.xml.stream.
package org.kxml.parser;

import java.io.IOException;
import java.io.Reader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlParser {

    private XMLStreamReader reader;
    // the next event, once peeked
    private ParseEvent next;

    public XmlParser(Reader in) throws IOException {
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
        try {
            reader = factory.createXMLStreamReader(in);
        } catch (XMLStreamException e) {
            throw new IOException(e);
        }
    }

    // the next event, without taking it
    private ParseEvent peek() throws IOException {
        try {
            while (next == null) {
                switch (reader.next()) {
                case XMLStreamReader.START_ELEMENT:
                    next = new ParseEvent(ParseEvent.START_TAG, reader.getLocalName());
                    for (int i = 0; i < reader.getAttributeCount(); i++) {
                        next.attributes.put(reader.getAttributeLocalName(i),
                                new Attribute(reader.getAttributeValue(i)));
                    }
                    break;
                case XMLStreamReader.END_ELEMENT:
                    next = new ParseEvent(ParseEvent.END_TAG, reader.getLocalName());
                    break;
                case XMLStreamReader.END_DOCUMENT:
                    next = new ParseEvent(ParseEvent.END_DOCUMENT, null);
                    break;
                case XMLStreamReader.CHARACTERS:
                case XMLStreamReader.CDATA:
                case XMLStreamReader.SPACE:
                    next = new ParseEvent(ParseEvent.TEXT, null);
                    next.text = reader.getText();
                    break;
                default:
                    // comments and processing instructions are passed over
                }
            }
        } catch (XMLStreamException e) {
            throw new IOException(e);
        }
        return next;
    }

    public ParseEvent read() throws IOException {
        ParseEvent event = peek();
        next = null;
        return event;
    }

    // pass over text that is only whitespace
    public void skip() throws IOException {
        while (peek().getType() == ParseEvent.TEXT && peek().text.trim().length() == 0) {
            next = null;
        }
    }

    // the text up to the next tag
    public String readText() throws IOException {
        StringBuffer text = new StringBuffer();
        while (peek().getType() == ParseEvent.TEXT) {
            text.append(read().text);
        }
        return text.toString();
    }
}

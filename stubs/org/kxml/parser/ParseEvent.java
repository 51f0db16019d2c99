// Stand-in for kXML 1, which no registry serves: one event read by XmlParser, with only the
// members that xmlChartParser calls.
package org.kxml.parser;

import java.util.Hashtable;

public class ParseEvent {

    // event types; TEXT is this stand-in's own
    public static final int END_DOCUMENT = 8, END_TAG = 16, START_TAG = 64, TEXT = 128;

    private int type;
    private String name;
    // the text of a TEXT event
    String text;
    Hashtable attributes = new Hashtable();

    ParseEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    // null when the tag has no such attribute
    public Attribute getAttribute(String name) {
        return (Attribute) attributes.get(name);
    }
}

// Stand-in for kXML 1, which no registry serves: an attribute of a start tag.
package org.kxml.parser;

public class Attribute {

    private String value;

    Attribute(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

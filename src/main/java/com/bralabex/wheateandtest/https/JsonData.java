/*
 * Top-level request pairing a Header and a Body; setHeard fills the field named header, so the
 * JSON key stays "header".
 */
package com.bralabex.wheateandtest.https;

/**
 * A whole request: {"header": {...}, "body": {"data": {...}}}.
 */
public class JsonData {
    private Header header;
    private Body body;

    public void setHeard(Header header) {
        this.header = header;
    }

    public void setBody(Body body) {
        this.body = body;
    }
}

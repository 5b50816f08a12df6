package com.zalveto.data;

/**
 * A definition offered for download: its label and the SDK's key for it.
 */
public class DefinitionBean {
    private String text;
    private int definitionKey;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getDefinitionKey() {
        return definitionKey;
    }

    public void setDefinitionKey(int definitionKey) {
        this.definitionKey = definitionKey;
    }
}

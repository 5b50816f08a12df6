package com.zalveto.data;

/**
 * A definition the player offers: its label, the SDK's value for it, and whether it is the one
 * playing.
 */
public class DefinitionInfo {
    private final String definitionText;
    private final int definition;
    private boolean selected;

    public DefinitionInfo(String definitionText, int definition, boolean selected) {
        this.definitionText = definitionText;
        this.definition = definition;
        this.selected = selected;
    }

    public String getDefinitionText() {
        return definitionText;
    }

    public int getDefinition() {
        return definition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

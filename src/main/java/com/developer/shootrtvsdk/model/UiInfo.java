/*
 * Bean for button layout settings (size, position and margin) plus font size parameters. It
 * applies no defaults or range checks, so unset ints read 0 and unset references read null.
 */
package com.developer.shootrtvsdk.model;

public class UiInfo {

    private int buttonSize;
    private String buttonPosition;
    private FontSizeParams fontSize;
    private int buttonMargin;

    public int getButtonSize() {
        return buttonSize;
    }

    public void setButtonSize(int buttonSize) {
        this.buttonSize = buttonSize;
    }

    public String getButtonPosition() {
        return buttonPosition;
    }

    public void setButtonPosition(String buttonPosition) {
        this.buttonPosition = buttonPosition;
    }

    public FontSizeParams getFontSize() {
        return fontSize;
    }

    public void setFontSize(FontSizeParams fontSize) {
        this.fontSize = fontSize;
    }

    public int getButtonMargin() {
        return buttonMargin;
    }

    public void setButtonMargin(int buttonMargin) {
        this.buttonMargin = buttonMargin;
    }
}

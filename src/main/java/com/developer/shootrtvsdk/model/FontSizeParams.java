package com.developer.shootrtvsdk.model;

/**
 * Font size settings of UiInfo; no values are set in the SDK.
 */
public class FontSizeParams {
}

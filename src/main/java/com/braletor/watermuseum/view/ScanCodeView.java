package com.braletor.watermuseum.view;

/**
 * Empty marker type for a view, with no callbacks declared.
 */
public interface ScanCodeView {
}

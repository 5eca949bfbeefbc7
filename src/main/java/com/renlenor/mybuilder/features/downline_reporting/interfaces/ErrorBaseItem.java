package com.renlenor.mybuilder.features.downline_reporting.interfaces;

/**
 * A tile item of a widget: its error text, empty when the item has none (see Widget.haveErrors).
 */
public interface ErrorBaseItem {
    String getMessage();
}

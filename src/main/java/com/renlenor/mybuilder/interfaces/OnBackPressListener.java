package com.renlenor.mybuilder.interfaces;

public interface OnBackPressListener {
    /**
     * Method called in order to call back button action
     * @return false if you have nothing to do, true if we should do our stuff
     */
    boolean onBackPressed();
}

package com.renlenor.mybuilder.interfaces;

public interface OnResultListener {
    
    /**
     * Notifies when a given action was completed
     */
    void onResult(boolean successful);
}

package com.renlenor.mybuilder.features.sharing;

/**
 * Answer to whether a share may be copied.
 */
public class ConfirmCopy {

    public interface OnConfirmCopyListener {
        void showResult(boolean result);
    }
}

/*
 * Supplies the holder's single QAFlavorUtils instance wherever a Function0 is expected.
 */
package com.renlenor.mybuilder.utils

internal object QAFlavorUtilsInstanceInitializer : Function0<QAFlavorUtils> {
    override fun invoke(): QAFlavorUtils {
        return QAFlavorUtils.Companion.HOLDER.INSTANCE
    }
}

/*
 * A concrete PDF viewer activity whose behaviour is all inherited from BasePdfActivity.
 */
package com.renlenor.mybuilder.features.pdf_viewer;

public class PdfActivity extends BasePdfActivity {
}

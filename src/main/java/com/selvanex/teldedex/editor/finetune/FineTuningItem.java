package com.selvanex.teldedex.editor.finetune;

/**
 * What a fine-tuning gesture adjusts; the preview hands it to FineTuningListener.onTuningItemSelected.
 */
public class FineTuningItem {
}

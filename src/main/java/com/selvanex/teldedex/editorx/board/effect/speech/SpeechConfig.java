package com.selvanex.teldedex.editorx.board.effect.speech;

/**
 * The stored speech-to-text counters: how often the prompt and the guide have been shown.
 */
class SpeechConfig {
    private int promptCount;
    private int guideCount;

    public int getPromptCount() {
        return promptCount;
    }

    public void setPromptCount(int promptCount) {
        this.promptCount = promptCount;
    }

    public int getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(int guideCount) {
        this.guideCount = guideCount;
    }
}

/*
 * Event object that carries an integer type for a quick-phrase click.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

public class QuickPhraseClickEvent {
    public int type;

    public QuickPhraseClickEvent(int type) {
        this.type = type;
    }
}

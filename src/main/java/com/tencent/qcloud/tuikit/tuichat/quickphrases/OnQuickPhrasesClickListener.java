/*
 * Callbacks for picking a quick phrase's text, and for the add and manage actions, which receive a
 * category title and id.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

public interface OnQuickPhrasesClickListener {
    void onQuickPhrasesClick(String content);

    void onQuickPhrasesAddClick(String title, String id);

    void onQuickPhrasesManagerClick(String title, String id);
}

// Stand-in for TUIKit tuichat InputView: the input row under the messages, built in code: a text field, the
// quick-phrase entry the app's makers added (常用语), the prescription (Rp), audio and video call buttons and a send
// button. The chat page wires and shows them.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputView extends LinearLayout {
    public final EditText editText;
    public final Button phraseButton;
    public final Button rpButton;
    public final Button audioButton;
    public final Button videoButton;
    public final Button sendButton;

    public InputView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        phraseButton = button(context, "常用语");
        rpButton = button(context, "Rp");
        audioButton = button(context, "语音");
        videoButton = button(context, "视频");
        sendButton = button(context, "发送");
    }

    private Button button(Context context, String text) {
        Button b = new Button(context);
        b.setText(text);
        b.setMinWidth(0); // a button's default 88 dp would leave the field no room beside four of them
        b.setMinimumWidth(0);
        addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return b;
    }

    /** The quick-phrase callbacks the app's makers added: load the phrase groups; manage ("manager") or add to a group. */
    public interface OnPhraseListener {
        void onPhrasesData();

        void onPhraseClick(String type, String groupName, String groupID);
    }
}

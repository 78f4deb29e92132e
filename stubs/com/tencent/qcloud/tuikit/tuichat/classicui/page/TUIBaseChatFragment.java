// Stand-in for TUIKit tuichat TUIBaseChatFragment: a chat page built in code (ChatView: the conversation of the
// "chatInfo" argument as text lines, an input row) that sends through its presenter and the IM SDK stand-in. The
// members marked "makers'" are the app's makers' additions to TUIKit, among them the quick-phrase panel
// (QuickPhrasesFragment) that the input's 常用语 button opens. Buttons follow TUIChatConfigs' general config as it is
// when the view is built.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.EndOrderMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.config.GeneralConfig;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.quickphrases.OnQuickPhrasesClickListener;
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickCateEntity;
import com.tencent.qcloud.tuikit.tuichat.quickphrases.QuickPhrasesFragment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class TUIBaseChatFragment extends Fragment {
    private ChatView chatView;
    private OnClickRpListener onClickRp;
    private boolean inputGone;
    private InputView.OnPhraseListener onCommonLangListener;
    private QuickPhrasesFragment phrases;

    public abstract ChatPresenter getPresenter();

    /** Adds the call kit's parameters that name who is called. */
    protected abstract void putCallees(Map<String, Object> param, ChatInfo chatInfo);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatView = new ChatView(requireContext());
        InputView input = chatView.inputView;
        GeneralConfig config = TUIChatConfigs.getConfigs().getGeneralConfig();
        // The app sets rpDisable true for the consultation's own doctor (the one who prescribes) and false in a joint
        // consultation (hzFlag 1, where calls are off too), so true shows the Rp button.
        input.rpButton.setVisibility(config.isRpDisable() ? View.VISIBLE : View.GONE);
        input.audioButton.setVisibility(config.isEnableAudioCall() ? View.VISIBLE : View.GONE);
        input.videoButton.setVisibility(config.isEnableVideoCall() ? View.VISIBLE : View.GONE);
        input.setVisibility(inputGone ? View.GONE : View.VISIBLE);
        input.sendButton.setOnClickListener(v -> {
            String text = input.editText.getText().toString();
            if (text.trim().isEmpty()) return;
            sendTextMessage(text);
            input.editText.setText("");
        });
        input.rpButton.setOnClickListener(v -> {
            if (onClickRp != null) onClickRp.onClickRp();
        });
        input.audioButton.setOnClickListener(v -> call("audio"));
        input.videoButton.setOnClickListener(v -> call("video"));
        input.phraseButton.setOnClickListener(v -> togglePhrases());
        getPresenter().setChatInfo(chatInfo());
        getPresenter().setMessageListAdapter(chatView.mAdapter);
        return chatView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getPresenter().setMessageListAdapter(null);
    }

    private ChatInfo chatInfo() {
        return (ChatInfo) requireArguments().getSerializable("chatInfo");
    }

    /** Null until the view is built. */
    public ChatView getChatView() {
        return chatView;
    }

    /** Makers': runs the listener when the Rp button is pressed. */
    public void setOnClickRp(OnClickRpListener onClickRp) {
        this.onClickRp = onClickRp;
    }

    /** Makers': hides the input row (a finished consultation), now or when the view is built. */
    public void goneInputView() {
        inputGone = true;
        if (chatView != null) {
            chatView.inputView.setVisibility(View.GONE);
            chatView.panel.setVisibility(View.GONE);
        }
    }

    /** Makers': the quick-phrase callbacks of the chat page (load the groups; add to a group or manage them). */
    public void setOnCommonLangListener(InputView.OnPhraseListener onCommonLangListener) {
        this.onCommonLangListener = onCommonLangListener;
    }

    /** Makers': the phrase groups for the open panel (asked for by onPhrasesData). */
    public void setQuickPhrasesData(List<QuickCateEntity> cates) {
        if (phrases != null && phrases.getView() != null) phrases.setQuickPhrasesData(cates);
    }

    /** Opens the quick-phrase panel under the input and asks the app for the groups, or closes it. */
    private void togglePhrases() {
        if (chatView.panel.getVisibility() == View.VISIBLE) {
            chatView.panel.setVisibility(View.GONE);
            return;
        }
        phrases = new QuickPhrasesFragment(new ArrayList<>());
        phrases.setOnQuickPhrasesClickListener(new OnQuickPhrasesClickListener() {
            @Override
            public void onQuickPhrasesClick(String content) {
                chatView.inputView.editText.setText(content);
                chatView.inputView.editText.setSelection(content.length());
                chatView.panel.setVisibility(View.GONE);
            }

            @Override
            public void onQuickPhrasesAddClick(String title, String id) {
                if (onCommonLangListener != null) onCommonLangListener.onPhraseClick("add", title, id);
            }

            @Override
            public void onQuickPhrasesManagerClick(String title, String id) {
                if (onCommonLangListener != null) onCommonLangListener.onPhraseClick("manager", title, id);
            }
        });
        getChildFragmentManager().beginTransaction().replace(chatView.panel.getId(), phrases).commitNow();
        chatView.panel.setVisibility(View.VISIBLE);
        if (onCommonLangListener != null) onCommonLangListener.onPhrasesData();
    }

    /** Makers': sends a text message to this chat. */
    public void sendTextMessage(String text) {
        send(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** A prescription card (custom message "recipe_view", as CustomRecipeMessageBean reads it). */
    protected void sendRecipeMessage(String id, String name, String diagnosis, String title, String content,
                                     String total, int isWestern) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("businessID", "recipe_view");
        data.put("id", id);
        data.put("name", name);
        data.put("diagnosis", diagnosis);
        data.put("rpTitle", title);
        data.put("rpContent", content);
        data.put("rpTotal", total);
        data.put("isWestern", isWestern);
        byte[] bytes = new Gson().toJson(data).getBytes(StandardCharsets.UTF_8);
        send(V2TIMManager.getMessageManager().createCustomMessage(bytes));
    }

    /** Makers': sends the evaluation invitation that ends the consultation (EndOrderMessageBean); callback hears of it. */
    public void sendEndOrder(V2TIMSendCallback<V2TIMMessage> callback) {
        byte[] bytes = new Gson().toJson(new EndOrderMessageBean()).getBytes(StandardCharsets.UTF_8);
        getPresenter().setChatInfo(chatInfo());
        getPresenter().sendMessage(V2TIMManager.getMessageManager().createCustomMessage(bytes), callback);
    }

    private void send(V2TIMMessage message) {
        getPresenter().setChatInfo(chatInfo());
        getPresenter().sendMessage(message, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage sent) {
            }

            @Override
            public void onError(int code, String desc) {
                Toast.makeText(TUIChatService.getAppContext(), "发送失败：" + desc, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void call(String type) {
        Map<String, Object> param = new HashMap<>();
        putCallees(param, chatInfo());
        param.put("type", type);
        TUICore.callService("TUICallingService", "call", param);
    }

    public interface OnClickRpListener {
        void onClickRp();
    }
}

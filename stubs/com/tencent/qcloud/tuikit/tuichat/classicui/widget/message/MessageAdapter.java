// Stand-in for TUIKit tuichat MessageAdapter: one row per message, the sender over the content. A text message is its
// text; the custom messages the app's makers registered are drawn by their holders (a prescription card,
// "recipe_view", with CustomRecipeMessageHolder, showing the status the app last reported through updatePresStatus,
// also a makers' addition; an evaluation result, "visits evaluation result", with CustomScoreMessageHolder); any other
// custom message is its business id in brackets.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomRecipeMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomScopMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.IMStatusIds;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomRecipeMessageHolder;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.CustomScoreMessageHolder;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TEXT = 0, RECIPE = 1, SCORE = 2;
    /**
     * Holds raw IM messages, whereas TUIKit's MessageAdapter holds the TUIMessageBean items the
     * presenter makes from them.
     */
    private final List<V2TIMMessage> messages = new ArrayList<>();
    private final Map<String, Integer> presStatus = new HashMap<>();

    public void setMessages(List<V2TIMMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    public void updatePresStatus(List<IMStatusIds> statuses) {
        for (IMStatusIds s : statuses) presStatus.put(s.getId(), s.getStatus());
        notifyDataSetChanged();
    }

    /** The ids of the prescription cards in the list. */
    public List<String> getRecipeIds() {
        List<String> ids = new ArrayList<>();
        for (V2TIMMessage m : messages) {
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && "recipe_view".equals(data(m).get("businessID"))) {
                ids.add(String.valueOf(data(m).get("id")));
            }
        }
        return ids;
    }

    private static Map<?, ?> data(V2TIMMessage m) {
        return new Gson().fromJson(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8), Map.class);
    }

    @Override
    public int getItemViewType(int position) {
        V2TIMMessage m = messages.get(position);
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) return TEXT;
        Object business = data(m).get("businessID");
        if ("recipe_view".equals(business)) return RECIPE;
        return "visits evaluation result".equals(business) ? SCORE : TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row here is a plain vertical layout led by one sender line, whereas TUIKit builds
        // each row from its view-holder factory, with avatar and bubble.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 12, 24, 12);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(new TextView(parent.getContext()));
        if (viewType == RECIPE) return new CustomRecipeMessageHolder(row);
        if (viewType == SCORE) return new CustomScoreMessageHolder(row);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        V2TIMMessage m = messages.get(position);
        TextView sender = (TextView) ((ViewGroup) holder.itemView).getChildAt(0);
        if (holder instanceof CustomRecipeMessageHolder) {
            CustomRecipeMessageBean bean = new CustomRecipeMessageBean();
            bean.onProcessMessage(m);
            Integer status = presStatus.get(bean.getId());
            if (status != null) bean.setPreStatus(status);
            sender.setText(m.getSender());
            ((MessageContentHolder) holder).layoutVariableViews(bean, position);
        } else if (holder instanceof CustomScoreMessageHolder) {
            CustomScopMessageBean bean = new CustomScopMessageBean();
            bean.onProcessMessage(m);
            sender.setText(m.getSender());
            ((MessageContentHolder) holder).layoutVariableViews(bean, position);
        } else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            sender.setText(m.getSender() + "：" + m.getTextElem().getText());
        } else {
            sender.setText(m.getSender() + "：[" + data(m).get("businessID") + "]");
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}

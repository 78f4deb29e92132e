// Stand-in for TUIKit tuichat MessageAdapter: one text line per message ("sender：text"; a prescription card as its
// name, diagnosis and title, with its status once the app has reported it through updatePresStatus, an addition of
// the app's makers).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.IMStatusIds;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.LineHolder> {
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

    /** The status last reported for a prescription id, or null. */
    public Integer getPresStatus(String id) {
        return presStatus.get(id);
    }

    /** The line shown for a message. */
    public String getLine(int position) {
        V2TIMMessage m = messages.get(position);
        if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) return m.getSender() + "：" + m.getTextElem().getText();
        Map<?, ?> data = new Gson().fromJson(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8), Map.class);
        if (!"recipe_view".equals(data.get("businessID"))) return m.getSender() + "：[" + data.get("businessID") + "]";
        Integer status = presStatus.get(String.valueOf(data.get("id")));
        return m.getSender() + "：[电子处方] " + data.get("name") + " " + data.get("diagnosis") + " " + data.get("rpTitle")
                + (status == null ? "" : "（状态 " + status + "）");
    }

    @NonNull
    @Override
    public LineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView line = new TextView(parent.getContext());
        line.setPadding(24, 12, 24, 12);
        return new LineHolder(line);
    }

    @Override
    public void onBindViewHolder(@NonNull LineHolder holder, int position) {
        ((TextView) holder.itemView).setText(getLine(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class LineHolder extends RecyclerView.ViewHolder {
        LineHolder(TextView itemView) {
            super(itemView);
        }
    }
}

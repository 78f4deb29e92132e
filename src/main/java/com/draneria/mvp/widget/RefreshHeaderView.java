/*
 * A SmartRefreshLayout header drawn as one centred grey line of text. onStateChanged rewrites that
 * line for each new state: release to refresh, refreshing, refresh finished, or the pull-down
 * prompt.
 */
package com.draneria.mvp.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/** The header of every refreshable list: one line saying what pulling down does now. */
public class RefreshHeaderView extends SimpleComponent implements RefreshHeader {
    private final TextView text;

    public RefreshHeaderView(Context context) {
        super(context, null, 0);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(0xFF999999);
        // 16 dp in pixels: at density 2.0 this is 32 px above and below the text.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                text.setText("释放立即刷新");
                break;
            case Refreshing:
            // Released shares the refreshing text, so the line changes as soon as the finger
            // lifts.
            case RefreshReleased:
                text.setText("正在刷新…");
                break;
            case RefreshFinish:
                text.setText("刷新完成");
                break;
            default:
                // Any other state, such as idle or still pulling, shows the pull-down prompt, so
                // the text resets after a finish.
                text.setText("下拉可以刷新");
        }
    }
}

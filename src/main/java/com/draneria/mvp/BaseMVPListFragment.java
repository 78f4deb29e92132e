package com.draneria.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draneria.mvp.base.IBasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xy51.medical.doctor.R;

/**
 * A fragment around one list: its layout holds a SmartRefreshLayout rootRefresh and a RecyclerView
 * rootRecycler. Both are public, read by the screens that host the fragment.
 */
public abstract class BaseMVPListFragment<P extends IBasePresenter, VB extends ViewBinding>
        extends BaseMVPFragment<P, VB> implements OnRefreshLoadMoreListener {
    public SmartRefreshLayout rootRefresh;
    public RecyclerView recyclerView;

    /** Overrides call super first, then use rootRefresh and recyclerView. */
    @Override
    protected void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootRefresh = view.findViewById(R.id.rootRefresh);
        recyclerView = view.findViewById(R.id.rootRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        rootRefresh.setOnRefreshLoadMoreListener(this);
    }

    public SmartRefreshLayout getRootRefresh() {
        return rootRefresh;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}

package com.draneria.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.draneria.mvp.base.IBasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.xy51.medical.doctor.R;

/** A screen around one list: the layout holds a SmartRefreshLayout rootRefresh and a RecyclerView rootRecycler. */
public abstract class BaseMVPListActivity<P extends IBasePresenter, VB extends ViewBinding>
        extends BaseMVPActivity<P, VB> implements OnRefreshLoadMoreListener {
    protected SmartRefreshLayout rootRefresh;
    protected RecyclerView recyclerView;

    /** Overrides call super first, then use rootRefresh and recyclerView. */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        View root = initListLayout();
        rootRefresh = root.findViewById(R.id.rootRefresh);
        recyclerView = root.findViewById(R.id.rootRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rootRefresh.setOnRefreshLoadMoreListener(this);
    }

    /** The view that holds the list. */
    protected View initListLayout() {
        return binding.getRoot();
    }

    @Override
    protected void obtainData() {
    }
}

/*
 * Shows quick-phrase categories as swipeable tabs, with one QuickItemFragment page per category,
 * plus add, edit and settings actions. The categories come from the constructor or from
 * setQuickPhrasesData. initViewPager builds parallel titles and fragments lists in category order,
 * so the selected tab position also indexes cateList. Phrase taps from every page and all three
 * action buttons go to the single listener set by setOnQuickPhrasesClickListener, which is read
 * only when a click happens. With no categories, an empty panel replaces the menu and the actions
 * pass an empty title and id.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SlidingTabLayout;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;

import java.util.ArrayList;
import java.util.List;

public class QuickPhrasesFragment extends BaseInputFragment {
    /**
     * Starts empty; the list constructor replaces it with the caller's own list object, which
     * setQuickPhrasesData then clears and refills in place.
     */
    private List<QuickCateEntity> cateList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout tlTitle;
    private LinearLayoutCompat llEmpty;
    private TextView tvAdd;
    private TextView tvEdit;
    private TextView tvSet;
    private ConstraintLayout llMenu;
    private View mView;
    private OnQuickPhrasesClickListener listener;

    public void setOnQuickPhrasesClickListener(OnQuickPhrasesClickListener listener) {
        this.listener = listener;
    }

    public QuickPhrasesFragment(List<QuickCateEntity> cateList) {
        super();
        this.cateList = cateList;
    }

    public QuickPhrasesFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_quick_phrase, container, false);
        llEmpty = mView.findViewById(R.id.llEmpty);
        tvAdd = mView.findViewById(R.id.tvAdd);
        tvEdit = mView.findViewById(R.id.tvEdit);
        tvSet = mView.findViewById(R.id.tvSet);
        llMenu = mView.findViewById(R.id.llMenu);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty list shows the empty panel and hides the menu that holds the action
        // buttons.
        if (cateList == null || cateList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            llMenu.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llMenu.setVisibility(View.VISIBLE);
        }
        initViewPager(view);
        initListener();
    }

    private void initViewPager(View view) {
        // Index i of titles and fragments matches cateList.get(i), which setOnClickListener relies
        // on.
        for (QuickCateEntity cate : cateList) {
            titles.add(cate.getName());
            Fragment fragment = QuickItemFragment.newInstance(cate.getId());
            ((QuickItemFragment)fragment).setOnQuickPhrasesClickListener(new OnQuickPhrasesClickListener() {
                @Override
                public void onQuickPhrasesClick(String content) {
                    if (listener != null) {
                        listener.onQuickPhrasesClick(content);
                    }
                }

                @Override
                public void onQuickPhrasesAddClick(String title, String id) {
                }

                @Override
                public void onQuickPhrasesManagerClick(String title, String id) {
                }
            });
            fragments.add(fragment);
        }
        ViewPager2 vpContent = view.findViewById(R.id.vpContent);
        tlTitle = view.findViewById(R.id.tlTitle);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(new FragmentVpAdapter(requireActivity(), fragments));
        // The tab layout receives a copy of titles, so later changes to titles do not alter the
        // tabs it already shows.
        tlTitle.setViewPager2(vpContent, new ArrayList<>(titles));
    }

    private void initListener() {
        // Resolve the listener at click time; it may still be unset here
        setOnClickListener(tvAdd, (title, id) -> listener.onQuickPhrasesAddClick(title, id));
        // Edit and settings both lead to onQuickPhrasesManagerClick with the same title and id.
        setOnClickListener(tvEdit, (title, id) -> listener.onQuickPhrasesManagerClick(title, id));
        setOnClickListener(tvSet, (title, id) -> listener.onQuickPhrasesManagerClick(title, id));
    }

    private void setOnClickListener(TextView view, MyAction callback) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing, and the current tab is not even read.
                if (listener != null) {
                    if (cateList == null || cateList.size() == 0) {
                        callback.accept("", "");
                    } else {
                        // The current tab position indexes both lists; for example, with the third
                        // tab selected, position 2 gives titles.get(2) and
                        // cateList.get(2).getId().
                        int position = tlTitle.getCurrentTab();
                        String title = titles.get(position);
                        String id = cateList.get(position).getId();
                        callback.accept(title, id);
                    }
                }
            }
        });
    }

    /**
     * Replaces all categories after the view exists, since it uses llEmpty, llMenu and mView.
     * titles and fragments are cleared before initViewPager rebuilds them, so three categories
     * give exactly three tabs and pages.
     */
    public void setQuickPhrasesData(List<QuickCateEntity> quickCates) {
        cateList.clear();
        cateList.addAll(quickCates);
        titles.clear();
        fragments.clear();
        if (cateList == null || cateList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            llMenu.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llMenu.setVisibility(View.VISIBLE);
        }
        initViewPager(mView);
    }

    /**
     * Receives the title and id of the selected category, or two empty strings when there are no
     * categories.
     */
    public interface MyAction {
        void accept(String title, String id);
    }
}

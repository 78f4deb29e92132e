/*
 * Shows the phrases of one quick-phrase category as a list and fetches them over the default
 * EventBus. The category id travels in the fragment arguments. onViewCreated attaches an adapter
 * over the shared data list and posts a request event carrying that id. A subscriber running on
 * the main thread fills the list only when a response carries the same id. The fragment registers
 * in onCreate and unregisters in onDestroy, and tapping a phrase forwards its text to the listener
 * set through setOnQuickPhrasesClickListener.
 */
package com.tencent.qcloud.tuikit.tuichat.quickphrases;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.BaseInputFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuickItemFragment extends BaseInputFragment {
    /**
     * Stores the category id under "id"; loadData and onQuickPhraseEvent both read it back, so
     * instances need to be created here rather than with the bare constructor.
     */
    public static QuickItemFragment newInstance(String id) {
        QuickItemFragment fragment = new QuickItemFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private View mView;
    private RecyclerView quickList;
    private TextView emptyText;
    private QuickListAdapter adapter;
    /**
     * The adapter keeps this same list object, so clearing and refilling it here is what changes
     * the rows shown.
     */
    private List<String> data = new ArrayList<>();
    private OnQuickPhrasesClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_quick_list_e, container, false);
        quickList = mView.findViewById(R.id.quickList);
        emptyText = mView.findViewById(R.id.emptyText);
        Log.d("QuickListFragment", "onCreateView: " + quickList);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        quickList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuickListAdapter(data);
        quickList.setAdapter(adapter);
        loadData();
    }

    public void loadData() {
        // Posts the request with this fragment's id and an empty list; the phrases come back
        // separately as a QuickPhraseResponseEvent.
        EventBus.getDefault().post(new QuickPhraseRequestEvent(getArguments().getString("id"), new ArrayList<>()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuickPhraseEvent(QuickPhraseResponseEvent event) {
        // Every registered page receives every response, so the id comparison keeps each page to
        // its own category's phrases.
        if (getArguments().getString("id").equals(event.getId())) {
            // An empty response only swaps visibility and leaves the old entries in data, hidden
            // behind the empty text.
            if (event.getData().size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
                quickList.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.GONE);
                quickList.setVisibility(View.VISIBLE);
                data.clear();
                data.addAll(event.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnQuickPhrasesClickListener(OnQuickPhrasesClickListener listener) {
        this.listener = listener;
    }

    //region Adapter
    class QuickListAdapter extends RecyclerView.Adapter<QuickListAdapter.QuickListViewHolder> {
        private List<String> data;

        /**
         * Keeps the caller's list reference rather than a copy, which lets the fragment update
         * rows through its own data field.
         */
        QuickListAdapter(List<String> data) {
            super();
            this.data = data;
        }

        @NonNull
        @Override
        public QuickListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.quick_list_item_text, parent, false);
            return new QuickListViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull QuickListViewHolder holder, int position) {
            String item = data.get(position);
            holder.bind(item);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        class QuickListViewHolder extends RecyclerView.ViewHolder {
            private TextView listItemText;
            private TextView tvExpand;

            QuickListViewHolder(@NonNull View itemView) {
                super(itemView);
                listItemText = itemView.findViewById(R.id.tvItem);
                tvExpand = itemView.findViewById(R.id.tvExpand);
            }

            void bind(final String text) {
                listItemText.setText(text);
                listItemText.setMaxLines(1);
                // The expand toggle appears only for text longer than 26 characters; for example,
                // a 30-character phrase shows it and a 26-character phrase does not.
                if (text.length() > 26) {
                    tvExpand.setVisibility(View.VISIBLE);
                } else {
                    tvExpand.setVisibility(View.GONE);
                }
                // Listeners are set again on every bind because rows are recycled, and the
                // setMaxLines(1) above collapses any row that was expanded before reuse. Each
                // click flips between one line and unlimited lines.
                tvExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listItemText.getMaxLines() == Integer.MAX_VALUE) {
                            listItemText.setMaxLines(1);
                        } else {
                            listItemText.setMaxLines(Integer.MAX_VALUE);
                        }
                    }
                });
                listItemText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fragment's listener is read at click time, so a listener set after
                        // binding still receives taps.
                        if (listener != null) {
                            listener.onQuickPhrasesClick(text);
                        }
                    }
                });
            }
        }
    }
    //endregion
}

/*
 * Shows call shows in a two-column refreshable list that is loaded page by page from a URL
 * template. fetchData formats the template with pageIndex and hands a FetchCallback to
 * CallShowApi. On success, showItems replaces or extends items, and filterAds pushes the non-ad
 * entries to the adapter. LoadMoreListener and FetchCallback change pageIndex, and ShowClickRouter
 * reads items and the adapter, so these members are not private.
 */
package com.melmerix.callassistant.business.call.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privevia.assemble.base.BaseFragment;
import com.privevia.assemble.log.Logger;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.CallShowApi;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.business.call.adapter.CallShowAdapter;
import com.melmerix.callassistant.customviews.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CallShowFragment extends BaseFragment {
    private View rootView;
    protected CallShowAdapter adapter;
    protected RefreshRecyclerView recyclerView;
    protected List<CallShowDO> items;
    /**
     * Page numbers start at 1; while it is 1, the next result replaces the list instead of being
     * appended.
     */
    int pageIndex = 1;
    private String url;

    public final void setUrl(String url) {
        this.url = url;
    }

    public CallShowFragment() {
        super();
        this.items = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreation, so the adapter and listeners are set
        // up only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_call, container, false);

            recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.layout_refresh_recyclerview);

            adapter = new CallShowAdapter(getContext());
            adapter.setOnCallShowClickListener(new ShowClickRouter(this));
            recyclerView.setSpanCount(2);
            recyclerView.setAdapter(adapter);
            recyclerView.setRefreshCallback(new LoadMoreListener(this));
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a returning view reloads the page at the current
        // pageIndex.
        fetchData();
    }

    protected void fetchData() {
        Logger.debug("fetchData pageIndex:" + pageIndex);
        // setUrl must be called before this; the page number is the only format argument, so
        // pageIndex 3 puts 3 into the template.
        String loadUrl = String.format(this.url, pageIndex);
        Logger.debug("fetchData url:" + loadUrl);
        new CallShowApi().loadCallShows(
                loadUrl,
                new FetchCallback(this));
    }

    protected final void showItems(List<CallShowDO> callShows) {
        if (pageIndex == 1) {
            items.clear();
            // On page 1 the fetched list itself becomes items, so later pages are appended to that
            // same list.
            items = callShows;
        } else {
            items.addAll(callShows);
        }
        filterAds(items);
    }

    protected final void filterAds(List<CallShowDO> callShows) {
        // items keeps its ad entries and only this filtered copy goes to the adapter, so adapter
        // positions can differ from positions in items.
        List<CallShowDO> callShowDOS = new ArrayList<>();
        for (CallShowDO currItem : callShows) {
            if (!currItem.is_ad) {
                callShowDOS.add(currItem);
            }
        }
        adapter.setData(callShowDOS);
    }
}

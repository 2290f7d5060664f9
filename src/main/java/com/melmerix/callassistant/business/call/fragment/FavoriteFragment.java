/*
 * Lists favorited call shows from the local FavCallObject cache instead of the network, reusing
 * the parent's list, adapter and ad filtering.
 */
package com.melmerix.callassistant.business.call.fragment;

import android.os.Bundle;
import android.view.View;

import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.cache.FavCallObject;

import java.util.List;

public final class FavoriteFragment extends CallShowFragment {
    public FavoriteFragment() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.reloadData();
    }

    @Override
    protected final void fetchData() {
        List<CallShowDO> favCalls = FavCallObject.getFavCallObject().getList();
        items.clear();
        items = favCalls;
        filterAds(favCalls);
        // The load is synchronous, so the refresh indicator is stopped as soon as the list is set.
        recyclerView.finishRefresh();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter stays null until onCreateView has run, so a visibility change before that is
        // ignored; after that, each time the page becomes visible it re-reads the favorites.
        if (isVisibleToUser && adapter != null) {
            fetchData();
        }
    }
}

/*
 * Lists the device's videos from MediaStore in a four-column grid. onCreateView builds and wires
 * the list, adapter and click listener once and caches rootView. onViewCreated queries the
 * external video table and builds items holding only the title and file path. It stores them in
 * videoList, which LocalVideoItemClickListener reads to open the detail screen.
 */
package com.melmerix.callassistant.business.mime;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.api.domain.LocalVideoDO;
import com.melmerix.callassistant.business.mime.localvideo.LocalVideoAdapter;

import java.util.ArrayList;
import java.util.List;

public final class LocalVideoFragment extends Fragment {
   private View rootView;
   private LocalVideoAdapter adapter;
   private RecyclerView recyclerView;
   /**
    * Package-visible so the item click listener can read it. It is null when the query returned no
    * cursor.
    */
   List<LocalVideoDO> videoList;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // rootView is kept when the view is recreated, so the adapter and listener are built only
      // once per fragment instance.
      if (this.rootView == null) {
         this.rootView = inflater.inflate(R.layout.fragment_mine_local, container, false);
         this.recyclerView = (RecyclerView)this.rootView.findViewById(R.id.layout_recyclerview);
         this.adapter = new LocalVideoAdapter(this.getContext());
         this.recyclerView.setAdapter(this.adapter);
         RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getContext(), 4);
         this.recyclerView.setLayoutManager(layoutManager);
         LocalVideoItemClickListener itemClickListener = new LocalVideoItemClickListener(this);
         this.adapter.setListener(itemClickListener);
      }

      return this.rootView;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Cursor cursor;
      List<LocalVideoDO> list;
      // query can return null; in that case the adapter receives a null list, not an empty one.
      if (this != null && (cursor = this.getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) != null) {
         list = new ArrayList<>();

         while(cursor.moveToNext()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent. Of the
            // values read, only title and _data are stored in the item.
            int id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
            String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            String album = cursor.getString(cursor.getColumnIndexOrThrow("album"));
            String artist = cursor.getString(cursor.getColumnIndexOrThrow("artist"));
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            int duration = cursor.getInt(cursor.getColumnIndexOrThrow("duration"));
            long size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
            LocalVideoDO video = new LocalVideoDO();
            video.title = title;
            video.videoPath = path;
            list.add(video);
         }

         cursor.close();
      } else {
         list = null;
      }

      // This runs on every view creation, so coming back to the fragment queries again and
      // replaces the adapter's data.
      this.videoList = list;
      this.adapter.setData(this.videoList);
   }
}

/*
 * One picker page: it queries MediaStore for a single media kind and shows the results in a
 * four-column grid built in code. The kind travels in the arguments as the enum's name, so pages
 * are made through of(). onCreateView loads the list, makes the adapter and sends its callbacks to
 * the host activity. The host must therefore implement ItemClickCallback<SelectMediaEntity> and
 * View.OnClickListener. The adapter field is public so the activity can read the page's entities
 * and refresh it, and it stays null until the view is created.
 */
package com.valtaza.picselect;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.adapter.MediaSelectAdapter;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the picker: the device's images or videos (MediaStore, newest first) in a grid.
 * Toggles and preview taps go to the activity.
 */
public class MediaGridFragment extends Fragment {
    private static final String ARG_TYPE = "type";
    public MediaSelectAdapter adapter;

    public static MediaGridFragment of(MediaType.Type type) {
        MediaGridFragment fragment = new MediaGridFragment();
        Bundle args = new Bundle();
        // Stored as the enum's name so it fits in a Bundle; onCreateView turns it back with
        // valueOf.
        args.putString(ARG_TYPE, type.name());
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // load runs the content query before the grid is shown, on the thread that creates the
        // view.
        adapter = new MediaSelectAdapter(requireContext(), load(MediaType.Type.valueOf(requireArguments().getString(ARG_TYPE))));
        // If the host activity does not implement these interfaces, the casts throw
        // ClassCastException.
        adapter.itemCallback = (ItemClickCallback<SelectMediaEntity>) requireActivity();
        adapter.clickListener = (View.OnClickListener) requireActivity();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    private List<SelectMediaEntity> load(MediaType.Type type) {
        boolean video = type == MediaType.Type.VIDEO;
        // Images and videos live in separate MediaStore tables; only videos add the DURATION
        // column.
        Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        List<SelectMediaEntity> list = new ArrayList<>();
        // DATE_ADDED DESC lists the newest first. The try-with-resources closes the cursor, and a
        // null cursor gives an empty list.
        try (Cursor cursor = requireContext().getContentResolver().query(base, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // Column indexes follow the projection: 0 is the id, 1 the file path, 2 the
                // duration (videos only). The content uri is the base uri with the id appended,
                // e.g. id 42 gives the base followed by /42.
                entity.setUri(ContentUris.withAppendedId(base, cursor.getLong(0)).toString());
                entity.setPath(cursor.getString(1));
                entity.setType(type);
                if (video) {
                    entity.setDuration(cursor.getLong(2));
                }
                list.add(entity);
            }
        }
        return list;
    }
}

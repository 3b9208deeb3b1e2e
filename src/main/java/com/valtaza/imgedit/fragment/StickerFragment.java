/*
 * Runs the sticker tool over the editor. A StickerView overlay goes into the activity's fl_work
 * container, and the adapter lists the images of the assets folder "stickers".
 * getImageFromAssetsFile decodes one asset path into a bitmap. Applying has the activity draw the
 * overlay into the main bitmap and take the result. Closing the view removes the overlay.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.adapter.StickerAdapter;
import com.valtaza.imgedit.view.StickerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * The sticker panel: the stickers of the assets folder "stickers"; a picked one lies over the
 * picture, applying draws them into it.
 */
public class StickerFragment extends Fragment {
    public ImgEditActivity mImgEditActivity;
    public StickerView mStickerView;
    private ViewGroup mWork;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ie_tool, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        mImgEditActivity = (ImgEditActivity) requireActivity();
        mStickerView = new StickerView(mImgEditActivity);
        mWork = mImgEditActivity.findViewById(R.id.fl_work);
        mWork.addView(mStickerView);
        StickerAdapter adapter = new StickerAdapter(mImgEditActivity);
        adapter.listener = new StickerFragmentListener(this);
        // The folder path is relative to the assets root.
        adapter.loadAssets("stickers");
        ((RecyclerView) view.findViewById(R.id.rv_tool)).setAdapter(adapter);
        view.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // drawOnMain builds a bitmap from the overlay and the main picture, and
                // onBitmapReady takes it.
                mImgEditActivity.onBitmapReady(mImgEditActivity.drawOnMain(mStickerView));
            }
        });
    }

    /**
     * Decodes an image of the assets ("folder/file"); null if it can't be read.
     */
    public Bitmap getImageFromAssetsFile(String path) {
        // try-with-resources closes the stream whether decoding returns or throws.
        try (InputStream in = mImgEditActivity.getAssets().open(path)) {
            // decodeStream returns null for data it cannot decode, so callers get null in that
            // case as well as on an IOException.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mWork.removeView(mStickerView);
    }
}

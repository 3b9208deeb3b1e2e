/*
 * Runs the crop tool as a panel over the editor. Opening it lays a CropView over the picture in
 * the activity's fl_work container and lists the crop ratios. After the picture's first layout,
 * the frame starts on the whole bitmap. Applying maps the frame into bitmap pixels, clamps it,
 * cuts that part out and hands it to the activity. Closing the view takes the overlay away again.
 */
package com.valtaza.imgedit.fragment;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.ImgEditActivity;
import com.valtaza.imgedit.R;
import com.valtaza.imgedit.adapter.CropRatioAdapter;
import com.valtaza.imgedit.model.RatioItem;
import com.valtaza.imgedit.view.CropView;

import java.util.Arrays;
import java.util.List;

/**
 * The crop panel: a crop frame of the picked ratio lies over the picture; applying keeps what is
 * inside it.
 */
public class CropFragment extends Fragment {
    public ImgEditActivity mImgEditActivity;
    public CropView mCropView;
    private ViewGroup mWork;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ie_tool, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The host must be ImgEditActivity, or this cast throws.
        mImgEditActivity = (ImgEditActivity) requireActivity();
        mCropView = new CropView(mImgEditActivity);
        mWork = mImgEditActivity.findViewById(R.id.fl_work);
        mWork.addView(mCropView);
        int icon = R.drawable.ic_ie_ratio;
        // Each ratio is width over height, so 3 / 4f gives 0.75. The first entry's 0 means the
        // whole image.
        List<RatioItem> ratios = Arrays.asList(new RatioItem(getString(R.string.ie_full), icon, 0),
                new RatioItem("1:1", icon, 1f), new RatioItem("3:4", icon, 3 / 4f),
                new RatioItem("4:3", icon, 4 / 3f), new RatioItem("9:16", icon, 9 / 16f),
                new RatioItem("16:9", icon, 16 / 9f));
        CropRatioAdapter adapter = new CropRatioAdapter(ratios);
        adapter.listener = new CropFragmentRatioListener(this);
        ((RecyclerView) view.findViewById(R.id.rv_tool)).setAdapter(adapter);
        // The first frame waits for the layout that gives the picture its place beside the panel.
        mCropView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removes itself first, so only the first layout sets the frame and later layouts
                // leave it as it is.
                v.removeOnLayoutChangeListener(this);
                mCropView.setRatioCropRect(mImgEditActivity.mImgView.getBitmapRect(), ratios.get(0).getRatio());
            }
        });
        view.findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the rect because getCropRect returns the view's own rect and mapRect
                // changes its argument in place. Without the copy, the frame on screen would move.
                RectF rect = new RectF(mCropView.getCropRect());
                // Converts the frame from view coordinates into the main bitmap's pixel
                // coordinates.
                mImgEditActivity.viewToBitmap().mapRect(rect);
                Bitmap main = mImgEditActivity.getMainBit();
                // Rounding may reach a pixel past the bitmap's edge.
                int left = Math.max(0, Math.round(rect.left));
                int top = Math.max(0, Math.round(rect.top));
                int right = Math.min(main.getWidth(), Math.round(rect.right));
                int bottom = Math.min(main.getHeight(), Math.round(rect.bottom));
                // The frame from 10 to 110 on x gives a width of 100. createBitmap needs a width
                // and height above zero, so the frame must cover at least one pixel of the bitmap.
                mImgEditActivity.onBitmapReady(Bitmap.createBitmap(main, left, top, right - left, bottom - top));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The overlay was added to the activity's container rather than to this view, so it must
        // be removed here or it would stay over the picture.
        mWork.removeView(mCropView);
    }
}

/*
 * Exercises the media picker on rows served by MediaStoreProvider. It covers the image and video
 * grids inside a ViewPager, numbered selection capped by EXTRA_MAX, the strip of selected items,
 * the full-screen preview with video playback, tab switching, and thumbnail loading. Loading runs
 * on background threads and through Glide, so the helpers mix real sleeps with idling the main
 * looper and poll until a picture appears.
 */
package com.valtaza.picselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valtaza.picselect.adapter.MediaPreviewAdapter;
import com.valtaza.picselect.adapter.VideoPreviewAdapter;
import com.valtaza.picselect.constants.MediaType;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSelectActivityTest {

    /**
     * Registers the provider under the "media" authority, fills it with the given names, then
     * opens the picker with the maximum as a string extra. The final idle lets the first query and
     * binding finish before any row is looked up.
     */
    private PictureSelectActivity open(String max, String... media) throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        MediaStoreProvider.put(RuntimeEnvironment.getApplication(), media);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureSelectActivity.class)
                .putExtra(PictureSelectActivity.EXTRA_MAX, max);
        PictureSelectActivity activity = Robolectric.buildActivity(PictureSelectActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Each of the 10 rounds sleeps 30 ms of real time so background work can progress, then
     * advances the main looper by 50 ms to run what that work posted. One call costs about 300 ms
     * of real time and 500 ms of looper time.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for Glide (or a thumbnail task) to give the view its picture. */
    private static void awaitPicture(ImageView view) throws InterruptedException {
        // Gives up after 50 idle calls, about 15 s of real time, so a picture that never arrives
        // fails the assertion instead of hanging the test.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            idle();
        }
        assertNotNull(view.getDrawable());
    }

    /**
     * Page 0 holds the images and page 1 the videos, both taken from the pager's children, so both
     * pages must already be created.
     */
    private static RecyclerView page(Activity activity, int index) {
        return (RecyclerView) ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(index);
    }

    /**
     * The row must already be bound, or the null holder fails here.
     */
    private static View cell(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void tap(RecyclerView list, int position, int id) throws InterruptedException {
        cell(list, position, id).performClick();
        idle();
    }

    /**
     * Entities carry full paths, so they are compared by file name only.
     */
    private static String path(SelectMediaEntity entity) {
        return new File(entity.getPath()).getName();
    }

    @Test
    public void pickShowsTheMediaKeepsTheOrderUpToTheMaximumAndHandsItBack() throws Exception {
        // Maximum 2 over three images and one video. The number after the colon shows up as the
        // duration: 75000 ms is 75 s, shown as 01:15.
        PictureSelectActivity activity = open("2", "a.png", "b.png", "c.png", "clip.mp4:75000");
        RecyclerView images = page(activity, 0);
        assertEquals(3, images.getAdapter().getItemCount());
        awaitPicture((ImageView) cell(images, 0, R.id.ivPreviewImg));
        assertEquals("01:15", ((TextView) cell(page(activity, 1), 0, R.id.tvVideoDuration)).getText().toString());

        // The numbers follow tap order: position 2, tapped first, shows 1, and position 0 shows 2.
        // The third tap is refused at the limit, so position 1 shows no number and the button
        // reads 2/2.
        tap(images, 2, R.id.ivPreviewImg);
        tap(images, 0, R.id.ivPreviewImg);
        tap(images, 1, R.id.ivPreviewImg); // over the maximum: refused
        assertEquals("1", ((TextView) cell(images, 2, R.id.tvSelectNum)).getText().toString());
        assertEquals("2", ((TextView) cell(images, 0, R.id.tvSelectNum)).getText().toString());
        assertEquals(View.GONE, cell(images, 1, R.id.tvSelectNum).getVisibility());
        assertEquals("Done (2/2)", ((TextView) activity.findViewById(R.id.tvConfirm)).getText().toString());

        // Confirm returns RESULT_OK with the picks serialised under RESULT_SELECTED, which must
        // list a.png before c.png, and finishes the activity.
        activity.findViewById(R.id.tvConfirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<SelectMediaEntity> result = (List<SelectMediaEntity>) shadowOf(activity).getResultIntent()
                .getSerializableExtra(PictureSelectActivity.RESULT_SELECTED);
        assertEquals(Arrays.asList("a.png", "c.png"), Arrays.asList(path(result.get(0)), path(result.get(1))));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withMaximumOneANewPickReplacesTheOld() throws Exception {
        // With a maximum of 1 the picker swaps the pick instead of refusing it. Position 1 holds
        // a.png here, so after the second tap it is the only entry in the static
        // MediaSelection.selected. The entity at position 0 loses both its check and its number.
        PictureSelectActivity activity = open("1", "a.png", "b.png");
        RecyclerView images = page(activity, 0);
        SelectMediaEntity first = ((com.valtaza.picselect.adapter.MediaSelectAdapter) images.getAdapter()).entities.get(0);
        tap(images, 0, R.id.ivPreviewImg);
        tap(images, 1, R.id.ivPreviewImg);
        assertEquals(1, MediaSelection.selected.size());
        assertEquals("a.png", path(MediaSelection.selected.get(0)));
        assertFalse(first.isChecked());
        assertEquals(View.GONE, cell(images, 0, R.id.tvSelectNum).getVisibility());
    }

    @Test
    public void previewShowsThePickedItemAndPlaysAVideo() throws Exception {
        PictureSelectActivity activity = open("9", "a.png", "b.png", "clip.mp4:3000");
        RecyclerView preview = activity.findViewById(R.id.rvPreview);
        // The preview button on image 1 opens the preview list scrolled to item 1, and
        // awaitPicture waits for that item's photoView to get its picture.
        tap(page(activity, 0), 1, R.id.ivPreviewBtn);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(1, ((LinearLayoutManager) preview.getLayoutManager()).findFirstVisibleItemPosition());
        awaitPicture((ImageView) cell(preview, 1, R.id.photoView));

        // Back closes the image preview. A video opened in preview shows its cover view and hides
        // the photo view.
        activity.onBackPressed();
        tap(page(activity, 1), 0, R.id.ivPreviewBtn);
        assertEquals(View.VISIBLE, cell(preview, 0, R.id.videoCoverView).getVisibility());
        assertEquals(View.GONE, cell(preview, 0, R.id.photoView).getVisibility());
        // Playing registers the VideoView in activeVideos. Back must stop it and hide the preview
        // list.
        tap(preview, 0, R.id.ivPlay);
        VideoView video = ((VideoPreviewAdapter) preview.getAdapter()).activeVideos.get(0);
        assertTrue(video.isPlaying());
        activity.onBackPressed();
        assertFalse(video.isPlaying());
        assertEquals(View.GONE, preview.getVisibility());
    }

    @Test
    public void removingFromTheStripUnselectsAndRenumbers() throws Exception {
        PictureSelectActivity activity = open("9", "a.png", "b.png");
        RecyclerView images = page(activity, 0);
        // Two picks put two entries in the strip. Entry 0 of MediaSelection.selected is the pick
        // from grid position 0, the one tapped first.
        tap(images, 0, R.id.ivPreviewImg);
        tap(images, 1, R.id.ivPreviewImg);
        RecyclerView strip = activity.findViewById(R.id.rvSelected);
        assertEquals(2, strip.getAdapter().getItemCount());
        SelectMediaEntity removed = MediaSelection.selected.get(0);
        // Deleting strip item 0 unchecks that entity and clears grid position 0's number. The
        // remaining pick is renumbered to 1.
        tap(strip, 0, R.id.ivDelete);
        assertEquals(1, strip.getAdapter().getItemCount());
        assertFalse(removed.isChecked());
        assertEquals(View.GONE, cell(images, 0, R.id.tvSelectNum).getVisibility());
        assertEquals("1", ((TextView) cell(images, 1, R.id.tvSelectNum)).getText().toString());
    }

    @Test
    public void tabsSwitchPages() throws Exception {
        PictureSelectActivity activity = open("9", "a.png");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        ViewGroup titles = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.magicIndicator)).getChildAt(0);
        // Tab titles are taken from the indicator's first child. Clicking "Videos" moves the
        // pager, and moving the pager back updates which title is selected.
        assertEquals("Videos", ((TextView) titles.getChildAt(1)).getText().toString());
        titles.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(titles.getChildAt(1).isSelected());
        pager.setCurrentItem(0);
        assertTrue(titles.getChildAt(0).isSelected());
        assertFalse(titles.getChildAt(1).isSelected());
    }

    @Test
    public void aVideoThumbnailThatFailsIsNotReloadedForever() throws Exception {
        // The video is listed first and its file deleted afterwards, so its thumbnail load fails.
        PictureSelectActivity activity = open("9", "gone.mp4:1000");
        RecyclerView videos = page(activity, 1);
        new File(((com.valtaza.picselect.adapter.MediaSelectAdapter) videos.getAdapter()).entities.get(0).getPath()).delete();
        MediaPreviewAdapter strip = (MediaPreviewAdapter) ((RecyclerView) activity.findViewById(R.id.rvSelected)).getAdapter();
        // A one-element array serves as a mutable counter that the anonymous observer can update.
        int[] rebinds = {0};
        strip.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                rebinds[0]++;
            }
        });
        // Selecting the video adds it to the strip. During about 1.5 s of further idling the strip
        // must report no onItemRangeChanged, so a failed thumbnail does not set off a change that
        // reloads it again and again.
        tap(videos, 0, R.id.ivPreviewImg);
        for (int i = 0; i < 5; i++) {
            idle();
        }
        assertEquals(0, rebinds[0]);
    }

    @Test
    public void belowAndroid10AVideoCoverGoesToTheCoverView() throws Exception {
        PictureSelectActivity activity = open("9", "clip.mp4:1000");
        SelectMediaEntity video = ((com.valtaza.picselect.adapter.MediaSelectAdapter) page(activity, 1).getAdapter()).entities.get(0);
        // A standalone adapter is built for this single video, outside the activity's own lists.
        VideoPreviewAdapter adapter = new VideoPreviewAdapter(activity, Arrays.asList(video));
        VideoPreviewAdapter.VideoViewHolder holder =
                (VideoPreviewAdapter.VideoViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Measuring and laying out at a fixed 200x200 gives the holder's views a real size before
        // binding, since Glide waits for a view's size before it loads.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        holder.itemView.layout(0, 0, 200, 200);
        // SDK_INT is a static field. It is set to 28 (Android 9) only around the bind and restored
        // in finally, so later tests see the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            adapter.onBindViewHolder(holder, 0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // On that path the cover must land in coverView, and photoView must stay empty.
        awaitPicture(holder.coverView);
        assertNull(holder.photoView.getDrawable());
    }
}

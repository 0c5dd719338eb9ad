/*
 * Builds its own child views in code: a FrameLayout holding the background and the piece, with a
 * SeekBar below. The slider runs from 0 to SLIDER_MAX. movePiece maps that progress onto the
 * on-screen distance the piece may travel, and onStopTrackingTouch maps it onto the same distance
 * in bitmap pixels for the listener. Nothing moves or is reported until setImages has supplied
 * both bitmaps.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Slider puzzle: the background with its gap, the piece above it, and a slider that moves the piece
 * sideways. Letting go of the slider reports where the piece stands, in pixels of the background
 * image.
 */
public class DragImageView extends LinearLayout {
    /**
     * A fine step gives the reported distance sub-pixel resolution: with 240 px of travel, each
     * step is 0.24 px.
     */
    private static final int SLIDER_MAX = 1000;

    private final ImageView background;
    private final ImageView piece;
    private final SeekBar slider;
    private Bitmap backgroundBitmap;
    private Bitmap pieceBitmap;
    private DragListener dragListener;

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout puzzle = new FrameLayout(context);
        background = new ImageView(context);
        background.setAdjustViewBounds(true);
        // With adjustViewBounds and a wrap_content height, the image keeps the bitmap's
        // proportions, so one horizontal scale factor maps bitmap pixels to view pixels.
        background.setScaleType(ImageView.ScaleType.FIT_XY);
        puzzle.addView(background, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        piece = new ImageView(context);
        piece.setScaleType(ImageView.ScaleType.FIT_XY);
        // Starts at 0 by 0; movePiece gives it its real size once the background has been laid
        // out.
        puzzle.addView(piece, new FrameLayout.LayoutParams(0, 0));
        addView(puzzle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider = new SeekBar(context);
        slider.setMax(SLIDER_MAX);
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for programmatic changes too, such as reset's setProgress(0), so the piece
                // always follows the slider.
                movePiece();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (dragListener != null && backgroundBitmap != null && pieceBitmap != null) {
                    // Example: a background 300 px wide and a piece 60 px wide give a travel of
                    // 240, so releasing at progress 500 reports 240 * 500 / 1000 = 120.0.
                    dragListener.onDrag(travel() * slider.getProgress() / SLIDER_MAX);
                }
            }
        });
        // The scale depends on the background's laid-out width, so any layout pass sizes and
        // places the piece again.
        puzzle.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> movePiece());
    }

    public void setImages(Bitmap backgroundBitmap, Bitmap pieceBitmap) {
        this.backgroundBitmap = backgroundBitmap;
        this.pieceBitmap = pieceBitmap;
        background.setImageBitmap(backgroundBitmap);
        piece.setImageBitmap(pieceBitmap);
        reset();
    }

    /**
     * Whether the slider can be moved; it cannot while no puzzle is loaded.
     */
    public void setSBUnMove(boolean movable) {
        slider.setEnabled(movable);
    }

    public void setDragListenner(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void reset() {
        // Removing the tint undoes markVerified's green. reset does not enable the slider again;
        // setSBUnMove(true) does that.
        slider.setProgressTintList(null);
        slider.setProgress(0);
        movePiece();
    }

    /**
     * Shows the puzzle as solved: the slider turns green and stays where it is.
     */
    public void markVerified() {
        slider.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#2EAD5B")));
        slider.setEnabled(false);
    }

    /**
     * How far, in background pixels, the piece can travel.
     */
    private double travel() {
        // Clamped at 0 so that a piece wider than the background cannot give a negative distance;
        // both bitmaps must be set.
        return Math.max(0, backgroundBitmap.getWidth() - pieceBitmap.getWidth());
    }

    private void movePiece() {
        // Before layout the width is 0, which would make the scale 0; the layout listener calls
        // this again once there is a size.
        if (backgroundBitmap == null || pieceBitmap == null || background.getWidth() == 0) {
            return;
        }
        // Screen pixels per bitmap pixel: a 300 px bitmap shown 900 px wide gives 3.
        double scale = (double) background.getWidth() / backgroundBitmap.getWidth();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) piece.getLayoutParams();
        int width = (int) Math.round(pieceBitmap.getWidth() * scale);
        // The piece spans the background view's whole height and is stretched to it by FIT_XY.
        int height = background.getHeight();
        // setLayoutParams asks for a new layout, which runs the layout listener and so movePiece
        // again; comparing first keeps that from repeating without end.
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            piece.setLayoutParams(params);
        }
        // Example: travel 240, scale 3 and progress 500 give 240 * 3 * 500 / 1000 = 360 screen
        // pixels.
        piece.setTranslationX((float) (travel() * scale * slider.getProgress() / SLIDER_MAX));
    }

    public interface DragListener {
        /**
         * distance is in background bitmap pixels, from 0 up to the piece's full travel.
         */
        void onDrag(double distance);
    }
}

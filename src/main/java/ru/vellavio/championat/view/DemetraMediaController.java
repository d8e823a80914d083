package ru.vellavio.championat.view;

import android.content.Context;
import android.widget.MediaController;

/**
 * Playback controls of the video screen.
 */
public class DemetraMediaController extends MediaController {

    public DemetraMediaController(Context context) {
        // There is no XML constructor, so this is made in code only.
        super(context);
    }
}

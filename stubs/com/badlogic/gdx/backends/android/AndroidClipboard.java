// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.backends.android;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.badlogic.gdx.utils.Clipboard;

/** The system clipboard's text. */
public class AndroidClipboard implements Clipboard {
    private final ClipboardManager manager;

    public AndroidClipboard(Context context) {
        manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public String getContents() {
        ClipData clip = manager.getPrimaryClip();
        return clip == null || clip.getItemCount() == 0 ? null : String.valueOf(clip.getItemAt(0).getText());
    }

    public void setContents(String contents) {
        manager.setPrimaryClip(ClipData.newPlainText("", contents));
    }
}

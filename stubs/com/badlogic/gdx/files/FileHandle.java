// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.files;

import java.io.File;

/** A file the engine reads. */
public class FileHandle {
    private final File file;

    public FileHandle(File file) {
        this.file = file;
    }

    public File file() {
        return file;
    }
}

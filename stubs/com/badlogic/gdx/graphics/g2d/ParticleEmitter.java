// Stand-in for the B4A fork of libGDX 1.0.0 (com.badlogic.gdx), which no registry serves: an engine
// and renderer, kept to the members the wrapper calls, with plain state and no drawing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.nio.file.Files;

/** A particle emitter; it keeps the settings it loaded as lines of text. */
public class ParticleEmitter {
    java.util.List<String> settings = new java.util.ArrayList<>();

    public ParticleEmitter() {
    }

    public ParticleEmitter(ParticleEmitter emitter) {
        settings.addAll(emitter.settings);
    }

    public void load(FileHandle file) throws java.io.IOException {
        settings = Files.readAllLines(file.file().toPath());
    }
}

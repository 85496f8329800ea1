package com.dorvevo.led1248.glide;

import java.io.File;

/**
 * A cached picture file whose header DptModelLoader restores before Glide decodes it. Equal for
 * the same path, so Glide's cache keys match.
 */
public class DptFile {
    private final File file;

    public DptFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DptFile && file.equals(((DptFile) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }

    @Override
    public String toString() {
        return "DptFile{" + file + '}';
    }
}

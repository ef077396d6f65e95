package cn.synenor.rrwallet.utils.network.entity;

import java.io.File;

/**
 * One file part of an upload: the image subtype ("jpeg", "jpg", ...), the file and the form
 * field it goes under.
 */
public class PutFile {
    private final String type;
    private final File file;
    private final String name;

    public PutFile(String type, File file, String name) {
        this.type = type;
        this.file = file;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }
}

/*
 * Maps each lowercase file extension, such as png, to its enum constant. The static block fills
 * nameStore once from values(), so getvalueOfByName is a single map lookup.
 */
package com.velnetro.qnee.commons.core;

import java.util.HashMap;
import java.util.Map;

/**
 * OSS 对象的文件类型，按小写的文件后缀查找
 */
public enum FileType {
    HTML("html"),
    JSON("json"),
    XLSX("xlsx"),
    MP3("mp3"),
    JPG("jpg"),
    JPEG("jpeg"),
    PNG("png"),
    GIF("gif");

    private final String name;

    private static final Map<String, FileType> nameStore = new HashMap<>();

    static {
        for (FileType fileType : FileType.values()) {
            nameStore.put(fileType.name, fileType);
        }
    }

    FileType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for an unknown extension or for null.
     */
    public static FileType getvalueOfByName(String name) {
        // The lookup is case-sensitive: "PNG" is not found, because only the lowercase names are
        // keys.
        return nameStore.get(name);
    }
}

package com.stark.novelcreator.lib.model.bean;

/** Stand-in for the book-creator library's bookshelf (category) bean: a name and an image. */
public class Bookshelf {
    private final String name;
    private final int imageRes;

    private Bookshelf(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public static Bookshelf createBookShelf(String name, int imageRes) {
        return new Bookshelf(name, imageRes);
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}

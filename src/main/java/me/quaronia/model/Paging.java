package me.quaronia.model;

import me.quaronia.enums.PageType;

/**
 * One pager entry: number is the page it leads to.
 */
public class Paging {

    private final PageType type;
    private final int number;

    public Paging(PageType type, int number) {
        this.type = type;
        this.number = number;
    }

    public PageType getType() {
        return type;
    }

    public int getNumber() {
        return number;
    }
}

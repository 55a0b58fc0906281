/*
 * Small working replacement for PullToRefresh's label interface
 * (com.handmark.pulltorefresh.library.ILoadingLayout), a UI library that no registry serves.
 */
package com.handmark.pulltorefresh.library;

/**
 * The texts of a pull label.
 */
public interface ILoadingLayout {

    /** The text shown while pulling, before the pull is far enough to refresh. */
    void setPullLabel(CharSequence pullLabel);

    /** A second line telling when the last refresh was. */
    void setLastUpdatedLabel(CharSequence label);
}

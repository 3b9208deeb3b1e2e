package com.valtaza.picselect.interfaces;

/**
 * Told which item of a list was acted on.
 */
public interface ItemClickCallback<T> {
    /**
     * position is the item's index in the list that reported it.
     */
    void onItemClick(int position, T item);
}

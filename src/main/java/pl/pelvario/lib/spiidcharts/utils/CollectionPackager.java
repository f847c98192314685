package pl.pelvario.lib.spiidcharts.utils;

import java.util.ArrayList;

public class CollectionPackager {

    /**
     * Method used to convert item to an ArrayList
     */
    public static <T> ArrayList<T> packageIt(T item) {
        // Always a new mutable list of one element; a null item is kept.
        ArrayList<T> collection = new ArrayList<>();
        collection.add(item);
        return collection;
    }

}

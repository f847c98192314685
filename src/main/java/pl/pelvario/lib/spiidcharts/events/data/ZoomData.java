package pl.pelvario.lib.spiidcharts.events.data;

/**
 * Stores the range of indexes selected by zooming a chart.
 * The smaller of the two given indexes always becomes the start index.
 */
public class ZoomData {

    private int startIndex;
    private int lastIndex;

    public ZoomData(int min, int max) {
        // Equal indexes take the else branch and give the same start and last. For example, (7, 3)
        // gives start 3 and last 7.
        if (min < max) {
            this.startIndex = min;
            this.lastIndex = max;
        } else {
            this.startIndex = max;
            this.lastIndex = min;
        }
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }
}

package pl.pelvario.lib.spiidcharts.models.interfaces;

import java.util.List;

/**
 * T is the element type accepted by updateData; getDataProvider returns untyped elements.
 */
public interface DataProviderInterface<T> {

    /**
     * Used to update the data with a list
     */
    public void updateData(List<T> dataProvider);

    /**
     * Used to get data from the chart
     */
    public List<?> getDataProvider();
}

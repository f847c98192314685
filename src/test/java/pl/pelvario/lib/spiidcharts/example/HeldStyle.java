package pl.pelvario.lib.spiidcharts.example;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.faces.bean.ApplicationScoped;
import javax.faces.bean.ManagedBean;

/**
 * The style of the chart on plain.xhtml. While a test has set release, a read of it waits there,
 * in the middle of the chart's render, so that another render can run beside it.
 */
@ManagedBean(name = "heldStyle")
@ApplicationScoped
public class HeldStyle {

    static final CountDownLatch reached = new CountDownLatch(1);
    static volatile CountDownLatch release;

    public String getStyle() throws InterruptedException {
        CountDownLatch held = release;
        if (held != null) {
            reached.countDown();
            held.await(10, TimeUnit.SECONDS);
        }
        return "width: 100%; height: 300px;";
    }
}
